// Stand-in for the Glide image slider library: a slide's settings (image, description, click) and its view.
package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import com.bumptech.glide.request.RequestOptions;

public abstract class BaseSliderView {
	protected Context mContext;
	protected String url;
	protected String description;
	protected RequestOptions requestOptions = new RequestOptions();
	protected boolean progressBarVisible;
	protected OnSliderClickListener onSliderClickListener;
	private Bundle bundle;

	protected BaseSliderView(Context context) {
		mContext = context;
	}

	public BaseSliderView image(String url) {
		this.url = url;
		return this;
	}

	public BaseSliderView description(String description) {
		this.description = description;
		return this;
	}

	public BaseSliderView setRequestOption(RequestOptions requestOptions) {
		this.requestOptions = requestOptions;
		return this;
	}

	public BaseSliderView setProgressBarVisible(boolean visible) {
		progressBarVisible = visible;
		return this;
	}

	public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
		onSliderClickListener = listener;
		return this;
	}

	public BaseSliderView bundle(Bundle bundle) {
		this.bundle = bundle;
		return this;
	}

	public Bundle getBundle() {
		return bundle;
	}

	public abstract View getView();

	public interface OnSliderClickListener {
		void onSliderClick(BaseSliderView slider);
	}
}
