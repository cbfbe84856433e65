// Stand-in for the Glide image slider library: only the indicator visibility setting.
package com.glide.slider.library.indicators;

public class PagerIndicator {
	public enum IndicatorVisibility {
		Visible, Invisible
	}
}
