/*
 * A spinner that draws a 270-degree arc and moves its start angle 8 degrees on each frame, asking
 * for the next frame from inside onDraw itself.
 */
package com.velbeto.aerox.winzone;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class RadialProgress extends View {
	
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private float angle = 0;
	
	public RadialProgress(Context _context) {
		super(_context);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
		paint.setColor(0xFF3F3780);
	}
	
	@Override
	protected void onDraw(Canvas _canvas) {
		float _inset = paint.getStrokeWidth();
		// The inset is the whole stroke width, so the stroke, which is centred on the oval, stays
		// inside the view.
		oval.set(_inset, _inset, getWidth() - _inset, getHeight() - _inset);
		_canvas.drawArc(oval, angle, 270, false, paint);
		// For example, 352 plus 8 wraps to 0, so the angle stays within 0 to 352.
		angle = (angle + 8) % 360;
		postInvalidateOnAnimation();
	}
}
