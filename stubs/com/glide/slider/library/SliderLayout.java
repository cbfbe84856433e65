// Stand-in for the Glide image slider library: shows its slides one at a time, moving on every duration ms.
package com.glide.slider.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import com.glide.slider.library.animations.DescriptionAnimation;
import com.glide.slider.library.indicators.PagerIndicator;
import com.glide.slider.library.slidertypes.BaseSliderView;
import java.util.ArrayList;

public class SliderLayout extends FrameLayout {
	public enum Transformer {
		Default
	}

	public enum PresetIndicators {
		Center_Bottom
	}

	private final ArrayList<View> slides = new ArrayList<>();
	private int current;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable next = () -> {
		show((current + 1) % slides.size());
		cycle();
	};
	private long duration = 4000;
	private boolean stopOnTouch;
	private boolean stopped;
	private DescriptionAnimation animation;

	/**
	 * Unlike the library's SliderLayout, this stub has no AttributeSet constructor, so it cannot
	 * be inflated from layout XML.
	 */
	public SliderLayout(Context context) {
		super(context);
	}

	public void addSlider(BaseSliderView slider) {
		slides.add(slider.getView());
		if (slides.size() == 1) show(0);
		cycle();
	}

	public void setDuration(long duration) {
		this.duration = duration;
		cycle();
	}

	public void stopCyclingWhenTouch(boolean stop) {
		stopOnTouch = stop;
	}

	public void setIndicatorVisibility(PagerIndicator.IndicatorVisibility visibility) {
		// no indicator is drawn
	}

	public void setPresetTransformer(Transformer transformer) {
		// Default: the plain switch of show()
	}

	public void setPresetIndicator(PresetIndicators indicator) {
		// no indicator is drawn
	}

	public void setCustomAnimation(DescriptionAnimation animation) {
		this.animation = animation;
	}

	/**
	 * The library pages slides in a ViewPager; here only the current slide's view is attached.
	 */
	private void show(int i) {
		current = i;
		removeAllViews();
		View v = slides.get(i);
		addView(v);
		View d = v.findViewWithTag("description");
		if (animation != null && d != null) animation.animate(d);
	}

	private void cycle() {
		handler.removeCallbacks(next);
		if (slides.size() > 1 && !stopped) handler.postDelayed(next, duration);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (stopOnTouch) {
			stopped = true;
			handler.removeCallbacks(next);
		}
		return false;
	}
}
