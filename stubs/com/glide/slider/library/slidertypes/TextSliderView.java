// Stand-in for the Glide image slider library: a slide of a Glide-loaded image with its description over it.
package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class TextSliderView extends BaseSliderView {
	public TextSliderView(Context context) {
		super(context);
	}

	@Override
	public View getView() {
		// The library inflates its own slide layout; this stub builds the image, description and
		// progress views in code, anew on each call.
		FrameLayout root = new FrameLayout(mContext);
		ImageView image = new ImageView(mContext);
		root.addView(image, new FrameLayout.LayoutParams(-1, -1));
		TextView text = new TextView(mContext);
		text.setText(description);
		text.setTextColor(0xFFFFFFFF);
		text.setBackgroundColor(0x77000000);
		text.setPadding(16, 8, 16, 8);
		text.setTag("description");
		root.addView(text, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
		final ProgressBar progress = new ProgressBar(mContext);
		progress.setVisibility(progressBarVisible ? View.VISIBLE : View.GONE);
		root.addView(progress, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
		root.setOnClickListener(v -> {
			if (onSliderClickListener != null) onSliderClickListener.onSliderClick(this);
		});
		Glide.with(mContext).load(url).apply(requestOptions).listener(new RequestListener<Drawable>() {
			@Override
			public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
				progress.setVisibility(View.GONE);
				return false;
			}

			@Override
			public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
				progress.setVisibility(View.GONE);
				return false;
			}
		}).into(image);
		return root;
	}
}
