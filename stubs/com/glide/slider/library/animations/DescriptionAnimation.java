// Stand-in for the Glide image slider library: fades a slide's description in when the slide is shown.
package com.glide.slider.library.animations;

import android.view.View;

public class DescriptionAnimation {
	public void animate(View description) {
		description.setAlpha(0f);
		description.animate().alpha(1f).setDuration(400);
	}
}
