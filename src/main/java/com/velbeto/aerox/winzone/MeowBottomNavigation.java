/*
 * A horizontal bar of equal-width icon cells, one for each Model passed to add, where show marks
 * the cell whose model has the given id. A click on a cell that is not selected calls show and
 * then the click listener; a click on the selected one only calls the reselect listener. show
 * finds cells by index, so the i-th child view must belong to the i-th model. The three listeners
 * are optional and are read when each event happens.
 */
package com.velbeto.aerox.winzone;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class MeowBottomNavigation extends LinearLayout {
	
	private ArrayList<Model> models = new ArrayList<>();
	/**
	 * -1 means nothing is selected yet, so a Model whose id is -1 counts as selected from the
	 * start and its clicks are reported as reselects.
	 */
	private int selectedId = -1;
	private ClickListener clickListener;
	private ReselectListener reselectListener;
	private ShowListener showListener;
	
	public MeowBottomNavigation(Context _context, AttributeSet _attrs) {
		super(_context, _attrs);
		setOrientation(HORIZONTAL);
		setBackgroundColor(0xFF271F52);
	}
	
	public void add(final Model _model) {
		ImageView _cell = new ImageView(getContext());
		_cell.setImageResource(_model.icon);
		_cell.setScaleType(ImageView.ScaleType.CENTER);
		_cell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (_model.getId() == selectedId) {
					if (reselectListener != null) reselectListener.onReselectItem(_model);
				}
				else {
					show(_model.getId(), true);
					if (clickListener != null) clickListener.onClickItem(_model);
				}
			}
		});
		// Zero width with weight 1 splits the bar evenly among the cells. The view and its model
		// are appended together, so index i matches in both lists.
		addView(_cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		models.add(_model);
	}
	
	public void show(int _id, boolean _animate) {
		for (int _i = 0; _i < models.size(); _i++) {
			View _cell = getChildAt(_i);
			// Every cell is repainted, so the old selection loses its colour. With an id that no
			// model has, no cell is marked and selectedId keeps its old value.
			boolean _marked = models.get(_i).getId() == _id;
			_cell.setBackgroundColor(_marked ? 0xFF693DB6 : 0x00000000);
			if (_marked) {
				selectedId = _id;
				if (_animate) {
					// The cell starts at 80 percent of its size and grows back to full size over
					// 200 ms.
					_cell.setScaleX(0.8f);
					_cell.setScaleY(0.8f);
					_cell.animate().scaleX(1).scaleY(1).setDuration(200);
				}
				// This fires for calls from code as well as clicks, and on a click it runs before
				// the click listener.
				if (showListener != null) showListener.onShowItem(models.get(_i));
			}
		}
	}
	
	public void setOnClickMenuListener(ClickListener _listener) {
		clickListener = _listener;
	}
	
	public void setOnReselectListener(ReselectListener _listener) {
		reselectListener = _listener;
	}
	
	public void setOnShowListener(ShowListener _listener) {
		showListener = _listener;
	}
	
	public static class Model {
		private int id;
		private int icon;
		
		public Model(int _id, int _icon) {
			id = _id;
			icon = _icon;
		}
		
		public int getId() {
			return id;
		}
	}
	
	public interface ClickListener {
		void onClickItem(Model _model);
	}
	
	public interface ReselectListener {
		void onReselectItem(Model _model);
	}
	
	public interface ShowListener {
		void onShowItem(Model _model);
	}
}
