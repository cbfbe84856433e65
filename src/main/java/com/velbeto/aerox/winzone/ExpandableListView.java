/*
 * A ListView that measures tall enough for all its rows and keeps that height in its layout params
 * once setExpanded(true) is called; otherwise it measures like a plain ListView.
 */
package com.velbeto.aerox.winzone;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ExpandableListView extends ListView {
	
	private boolean expanded = false;
	
	public ExpandableListView(Context _context, AttributeSet _attrs) {
		super(_context, _attrs);
	}
	
	public void setExpanded(boolean _expanded) {
		expanded = _expanded;
		requestLayout();
	}
	
	@Override
	protected void onMeasure(int _widthMeasureSpec, int _heightMeasureSpec) {
		if (expanded) {
			// As tall as all its rows, so that the ScrollView around it scrolls them
			super.onMeasure(_widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
			getLayoutParams().height = getMeasuredHeight();
		}
		else {
			super.onMeasure(_widthMeasureSpec, _heightMeasureSpec);
		}
	}
}
