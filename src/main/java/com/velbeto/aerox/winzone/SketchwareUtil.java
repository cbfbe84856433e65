/*
 * Two static helpers: one shows a short toast with the given text, and one toggles the soft
 * keyboard through the input method manager.
 */
package com.velbeto.aerox.winzone;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

public class SketchwareUtil {
	
	public static void showMessage(Context _context, String _s) {
		Toast.makeText(_context, _s, Toast.LENGTH_SHORT).show();
	}
	
	public static void hideKeyboard(Context _context) {
		InputMethodManager _inputMethodManager = (InputMethodManager) _context.getSystemService(Context.INPUT_METHOD_SERVICE);
		_inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
	}
}
