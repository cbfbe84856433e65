/*
 * Shows the signed-in user's add-money and withdraw transaction histories, fetched by POST from a
 * server whose base address comes from preferences. On start, and on each tap of the Type1 or
 * Type2 tab, the screen hides both lists, sends the stored email with a table name ("addmoney" or
 * "withdraw") and shows a blocking progress dialog. The shared listener uses the request tag to
 * choose the list: it parses the JSON rows into ListMap1 or ListMap2 and gives them to
 * ListView1Adapter or ListView2Adapter, or it shows the Bg3 panel when the server reports no data.
 * The listener must be assigned before any request starts, and initialize does this before
 * initializeLogic sends the first one. When a VPN is detected, no request is sent and the whole
 * task is closed.
 */
package com.velbeto.aerox.winzone;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class ShakibHistoryActivity extends AppCompatActivity {
	
	/**
	 * Request parameter map, rebuilt for each POST with a "table" name and the stored user email.
	 */
	private HashMap<String, Object> Map1 = new HashMap<>();
	
	/**
	 * Last parsed add-money rows, each a map that ListView1Adapter reads by key.
	 */
	private ArrayList<HashMap<String, Object>> ListMap1 = new ArrayList<>();
	/**
	 * Last parsed withdraw rows, read by ListView2Adapter.
	 */
	private ArrayList<HashMap<String, Object>> ListMap2 = new ArrayList<>();
	
	private AppBarLayout _app_bar;
	private CoordinatorLayout _coordinator;
	private Toolbar _toolbar;
	
	private LinearLayout Bg1;
	private LinearLayout Bg2;
	private TextView Tv3;
	private LinearLayout Bg3;
	private ListView ListView1;
	private ListView ListView2;
	
	private LinearLayout Type1;
	private LinearLayout Type2;
	private ImageView Img1;
	private TextView Tv1;
	private ImageView Img2;
	private ImageView Img3;
	private TextView Tv2;
	private ImageView Img4;
	private LottieAnimationView Lottie1;
	private TextView Tv4;
	private TextView Tv5;
	
	/**
	 * Read only for the "Email" key, which selects whose transactions are requested; if the key is
	 * absent, an empty email is sent.
	 */
	private SharedPreferences User;
	private RequestNetwork MySql;
	private ProgressDialog Progress;
	/**
	 * Holds the base server address under "Api"; each request appends a fixed path to it.
	 */
	private SharedPreferences Api;
	/**
	 * One listener serves all three request sites and routes each response by its tag.
	 */
	private RequestNetwork.RequestListener _MySql_request_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be set before initialize, because every findViewById there searches it.
		setContentView(R.layout.shakib_history);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		// Runs after initialize, so the first request gets bound views and a non-null listener.
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		_app_bar = findViewById(R.id._app_bar);
		_coordinator = findViewById(R.id._coordinator);
		_toolbar = findViewById(R.id._toolbar);
		setSupportActionBar(_toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		// The up arrow takes the same path as the back key, so both close the screen with the
		// reverse slide.
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		Bg1 = findViewById(R.id.Bg1);
		Bg2 = findViewById(R.id.Bg2);
		Tv3 = findViewById(R.id.Tv3);
		Bg3 = findViewById(R.id.Bg3);
		ListView1 = findViewById(R.id.ListView1);
		ListView2 = findViewById(R.id.ListView2);
		Type1 = findViewById(R.id.Type1);
		Type2 = findViewById(R.id.Type2);
		Img1 = findViewById(R.id.Img1);
		Tv1 = findViewById(R.id.Tv1);
		Img2 = findViewById(R.id.Img2);
		Img3 = findViewById(R.id.Img3);
		Tv2 = findViewById(R.id.Tv2);
		Img4 = findViewById(R.id.Img4);
		Lottie1 = findViewById(R.id.Lottie1);
		Tv4 = findViewById(R.id.Tv4);
		Tv5 = findViewById(R.id.Tv5);
		User = getSharedPreferences("User", Activity.MODE_PRIVATE);
		MySql = new RequestNetwork(this);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		
		// Add-money tab: marks this tab with Img2, hides both lists and the empty panel, then
		// refetches the "addmoney" table.
		Type1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Both tabs get the same rounded background (radius 13 px, one colour), so only
				// the visible check image shows which tab is selected.
				Type1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)13, (int)0xFF3F3780));
				Type2.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)13, (int)0xFF3F3780));
				Img2.setVisibility(View.VISIBLE);
				Img4.setVisibility(View.INVISIBLE);
				Tv3.setText("Wallet Transaction");
				Tv5.setText("Add Some Money!");
				Bg3.setVisibility(View.GONE);
				ListView1.setVisibility(View.GONE);
				ListView2.setVisibility(View.GONE);
				// With a VPN active, the task is closed and nothing is sent; the dialog code after
				// this if-else runs in both cases.
				if (VpnDetection.IsVpnConnected(getApplicationContext())) {
					finishAffinity();
				}
				else {
					Map1 = new HashMap<>();
					Map1.put("table", "addmoney");
					Map1.put("email", User.getString("Email", ""));
					MySql.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
					// POSTs to the stored base address plus a fixed suffix built from a byte array
					// at call time; the tag "Add Money" tells the listener to fill ListView1.
					MySql.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object() { int Ds; public String toString() { byte[] bs = new byte[11]; bs[0] = (byte) (-220957053 >>> 4); bs[1] = (byte) (-315204268 >>> 21); bs[2] = (byte) (-508036377 >>> 1); bs[3] = (byte) (-777090811 >>> 13); bs[4] = (byte) (1190416384 >>> 20); bs[5] = (byte) (-1450203701 >>> 2); bs[6] = (byte) (-869204507 >>> 2); bs[7] = (byte) (366572213 >>> 11); bs[8] = (byte) (901886985 >>> 18); bs[9] = (byte) (852506841 >>> 17); Ds = 1198451424; bs[10] = (byte) (1198451424 >>> 1); return new String(bs);}}.toString()), "Add Money", _MySql_request_listener);
					Map1.clear();
				}
				// A new dialog replaces the field on every request, so onResponse dismisses the
				// one shown last; because it cannot be cancelled, it stays until a response or an
				// error arrives.
				Progress = new ProgressDialog(ShakibHistoryActivity.this);
				Progress.setMessage("Loading Transactions...");
				{
					Drawable drawable = new ProgressBar(ShakibHistoryActivity.this).getIndeterminateDrawable().mutate();
					drawable.setColorFilter(Color.parseColor("#E91E63"), PorterDuff.Mode.SRC_IN);
					Progress.setIndeterminateDrawable(drawable);
				}
				Progress.setCancelable(false);
				Progress.show();
			}
		});
		
		// Withdraw tab: the same steps as Type1, but it shows Img4, queries the "withdraw" table
		// and uses the "Withdraw" tag.
		Type2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Type1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)13, (int)0xFF3F3780));
				Type2.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)13, (int)0xFF3F3780));
				Img2.setVisibility(View.INVISIBLE);
				Img4.setVisibility(View.VISIBLE);
				Tv3.setText("Withdraw Transaction");
				Tv5.setText("Withdraw Some Money!");
				Bg3.setVisibility(View.GONE);
				ListView1.setVisibility(View.GONE);
				ListView2.setVisibility(View.GONE);
				if (VpnDetection.IsVpnConnected(getApplicationContext())) {
					finishAffinity();
				}
				else {
					Map1 = new HashMap<>();
					Map1.put("table", "withdraw");
					Map1.put("email", User.getString("Email", ""));
					MySql.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
					MySql.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object() { int Ds; public String toString() { byte[] bs = new byte[11]; bs[0] = (byte) (-220957053 >>> 4); bs[1] = (byte) (-315204268 >>> 21); bs[2] = (byte) (-508036377 >>> 1); bs[3] = (byte) (-777090811 >>> 13); bs[4] = (byte) (1190416384 >>> 20); bs[5] = (byte) (-1450203701 >>> 2); bs[6] = (byte) (-869204507 >>> 2); bs[7] = (byte) (366572213 >>> 11); bs[8] = (byte) (901886985 >>> 18); bs[9] = (byte) (852506841 >>> 17); Ds = 1198451424; bs[10] = (byte) (1198451424 >>> 1); return new String(bs);}}.toString()), "Withdraw", _MySql_request_listener);
					Map1.clear();
				}
				Progress = new ProgressDialog(ShakibHistoryActivity.this);
				Progress.setMessage("Loading Transactions...");
				{
					Drawable drawable = new ProgressBar(ShakibHistoryActivity.this).getIndeterminateDrawable().mutate();
					drawable.setColorFilter(Color.parseColor("#E91E63"), PorterDuff.Mode.SRC_IN);
					Progress.setIndeterminateDrawable(drawable);
				}
				Progress.setCancelable(false);
				Progress.show();
			}
		});
		
		_MySql_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				// The dialog is dismissed before branching, so it closes for both tags and for the
				// empty case.
				Progress.dismiss();
				final String _tag = _param1;
				final String _response = _param2;
				// The tag given at request time picks the list: "Add Money" fills ListView1, and
				// any other tag, such as "Withdraw", fills ListView2.
				if (_tag.equals("Add Money")) {
					// The server reports an empty table with this exact text rather than a JSON
					// array; the header and the list are hidden and Bg3 is shown in their place.
					if (_response.equals("No Data Found")) {
						Tv3.setVisibility(View.GONE);
						ListView1.setVisibility(View.GONE);
						Bg3.setVisibility(View.VISIBLE);
					}
					else {
						// Any other body must be a JSON array of objects, or fromJson throws. Gson
						// turns JSON numbers in these Object-typed maps into Double, so an amount
						// sent as 250 shows as "250.0", while the string "250" stays "250".
						ListMap1 = new Gson().fromJson(_response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						// A fresh adapter is set on each response, so the list shows only the
						// latest fetch.
						ListView1.setAdapter(new ListView1Adapter(ListMap1));
						((BaseAdapter)ListView1.getAdapter()).notifyDataSetChanged();
						Bg3.setVisibility(View.GONE);
						Tv3.setVisibility(View.VISIBLE);
						ListView1.setVisibility(View.VISIBLE);
					}
				}
				else {
					if (_response.equals("No Data Found")) {
						Tv3.setVisibility(View.GONE);
						ListView2.setVisibility(View.GONE);
						Bg3.setVisibility(View.VISIBLE);
					}
					else {
						ListMap2 = new Gson().fromJson(_response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						ListView2.setAdapter(new ListView2Adapter(ListMap2));
						((BaseAdapter)ListView2.getAdapter()).notifyDataSetChanged();
						Bg3.setVisibility(View.GONE);
						Tv3.setVisibility(View.VISIBLE);
						ListView2.setVisibility(View.VISIBLE);
					}
				}
			}
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				// Any network error shows a toast and closes the screen, instead of leaving it in
				// the loading state.
				Progress.dismiss();
				SketchwareUtil.showMessage(getApplicationContext(), "NO CONNECTION !");
				finish();
				overridePendingTransition(R.anim.slide_in_reverse, R.anim.slide_out_reverse);
			}
		};
	}
	
	private void initializeLogic() {
		// Clearing the outline provider removes the app bar's elevation shadow.
		_app_bar.setOutlineProvider(null);
		setTitle("My Transactions");
		_toolbar.setNavigationContentDescription("BACK");
		// Makes the navigation bar white; the light flag requests dark navigation icons so they
		// stay visible on it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window w = getWindow();
			w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			w.setNavigationBarColor(Color.parseColor("#FFFFFF"));
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
		}
		// The starting state matches the add-money tab: Img2 is visible, Img4 is gone, and both
		// lists and Bg3 stay hidden until the first response.
		Type1.setElevation(3);
		Type1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)13, (int)0xFF3F3780));
		Type2.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)13, (int)0xFF3F3780));
		_ImageColor(Img2, "#FFFFFF");
		_ImageColor(Img4, "#FFFFFF");
		Type2.setElevation(3);
		Img4.setVisibility(View.GONE);
		// Text sizes here are in sp, because setTextSize(float) uses scaled pixels.
		Tv3.setTextSize((float)17);
		Bg3.setVisibility(View.GONE);
		Tv4.setTextSize((float)23);
		ListView1.setVisibility(View.GONE);
		ListView2.setVisibility(View.GONE);
		ListView1.setVerticalScrollBarEnabled(false);
		ListView2.setVerticalScrollBarEnabled(false);
		// Sends the same first request as the Type1 handler, so the screen opens on the add-money
		// history.
		if (VpnDetection.IsVpnConnected(getApplicationContext())) {
			finishAffinity();
		}
		else {
			Map1 = new HashMap<>();
			Map1.put("table", "addmoney");
			Map1.put("email", User.getString("Email", ""));
			MySql.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
			MySql.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object() { int Ds; public String toString() { byte[] bs = new byte[11]; bs[0] = (byte) (-220957053 >>> 4); bs[1] = (byte) (-315204268 >>> 21); bs[2] = (byte) (-508036377 >>> 1); bs[3] = (byte) (-777090811 >>> 13); bs[4] = (byte) (1190416384 >>> 20); bs[5] = (byte) (-1450203701 >>> 2); bs[6] = (byte) (-869204507 >>> 2); bs[7] = (byte) (366572213 >>> 11); bs[8] = (byte) (901886985 >>> 18); bs[9] = (byte) (852506841 >>> 17); Ds = 1198451424; bs[10] = (byte) (1198451424 >>> 1); return new String(bs);}}.toString()), "Add Money", _MySql_request_listener);
			Map1.clear();
		}
		Progress = new ProgressDialog(ShakibHistoryActivity.this);
		Progress.setMessage("Loading Transactions...");
		{
			Drawable drawable = new ProgressBar(ShakibHistoryActivity.this).getIndeterminateDrawable().mutate();
			drawable.setColorFilter(Color.parseColor("#E91E63"), PorterDuff.Mode.SRC_IN);
			Progress.setIndeterminateDrawable(drawable);
		}
		Progress.setCancelable(false);
		Progress.show();
	}
	
	@Override
	public void onBackPressed() {
		// super is not called; the screen finishes directly and uses the reverse slide for both
		// the back key and the toolbar arrow.
		finish();
		overridePendingTransition(R.anim.slide_in_reverse, R.anim.slide_out_reverse);
	}
	
	/**
	 * Gives a view a rounded, stroked background with a ripple. The single empty state set matches
	 * every state, so _pressed is always the ripple colour. The stroke colour works with or
	 * without '#': "E91E63" and "#E91E63" both become "#E91E63". A colour string that
	 * Color.parseColor cannot read throws IllegalArgumentException.
	 */
	public void _RippleRound(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeclr) {
		GradientDrawable GG = new GradientDrawable();
		GG.setColor(Color.parseColor(_focus));
		GG.setCornerRadius((float)_round);
		GG.setStroke((int) _stroke, Color.parseColor("#" + _strokeclr.replace("#", "")));
		RippleDrawable RE = new RippleDrawable(new ColorStateList(new int[][]{new int[]{}}, new int[]{ Color.parseColor(_pressed)}), GG, null);
		_view.setBackground(RE);
	}
	
	/**
	 * Tints the whole image with one colour; clearing first drops any earlier filter.
	 */
	public void _ImageColor(final ImageView _image, final String _color) {
		_image.clearColorFilter();
		_image.setColorFilter(Color.parseColor(_color));
	}
	
	/**
	 * Adapter for add-money rows. Each row map needs trxid, date, time, number, status and amount,
	 * because every value is read through toString and a missing key throws NullPointerException.
	 */
	public class ListView1Adapter extends BaseAdapter {
		ArrayList<HashMap<String, Object>> _data;
		public ListView1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		@Override
		public int getCount() {
			return _data.size();
		}
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = getLayoutInflater();
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.history, null);
			}
			
			final CardView cardview1 = _view.findViewById(R.id.cardview1);
			final LinearLayout Bg1 = _view.findViewById(R.id.Bg1);
			final LinearLayout Bg2 = _view.findViewById(R.id.Bg2);
			final LinearLayout Bg3 = _view.findViewById(R.id.Bg3);
			final TextView OrderID = _view.findViewById(R.id.OrderID);
			final TextView Date = _view.findViewById(R.id.Date);
			final TextView Time = _view.findViewById(R.id.Time);
			final TextView TrxID = _view.findViewById(R.id.TrxID);
			final TextView Amount = _view.findViewById(R.id.Amount);
			
			Bg1.setBackgroundColor(0xFF3F3780);
			OrderID.setText("TXN ID: ".concat(_data.get(_position).get("trxid").toString()));
			Date.setText(_data.get(_position).get("date").toString());
			Time.setText(_data.get(_position).get("time").toString());
			TrxID.setText("Number: ".concat(_data.get(_position).get("number").toString()));
			// Status sets both the colour and the sign: "Success" gives green "+৳250", "Failed"
			// gives red "-৳250", and any other status gives amber "৳250".
			if (_data.get(_position).get("status").toString().equals("Success")) {
				Amount.setTextColor(0xFF43A047);
				Amount.setText("+৳".concat(_data.get(_position).get("amount").toString()));
			}
			else {
				if (_data.get(_position).get("status").toString().equals("Failed")) {
					Amount.setTextColor(0xFFF44336);
					Amount.setText("-৳".concat(_data.get(_position).get("amount").toString()));
				}
				else {
					Amount.setTextColor(0xFFFFB300);
					Amount.setText("৳".concat(_data.get(_position).get("amount").toString()));
				}
			}
			
			return _view;
		}
	}
	
	/**
	 * Adapter for withdraw rows. It uses the same keys and row layout as ListView1Adapter, with an
	 * "Order ID: " label instead of "TXN ID: ".
	 */
	public class ListView2Adapter extends BaseAdapter {
		ArrayList<HashMap<String, Object>> _data;
		public ListView2Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		@Override
		public int getCount() {
			return _data.size();
		}
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = getLayoutInflater();
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.history, null);
			}

			final CardView cardview1 = _view.findViewById(R.id.cardview1);
			final LinearLayout Bg1 = _view.findViewById(R.id.Bg1);
			final LinearLayout Bg2 = _view.findViewById(R.id.Bg2);
			final LinearLayout Bg3 = _view.findViewById(R.id.Bg3);
			final TextView OrderID = _view.findViewById(R.id.OrderID);
			final TextView Date = _view.findViewById(R.id.Date);
			final TextView Time = _view.findViewById(R.id.Time);
			final TextView TrxID = _view.findViewById(R.id.TrxID);
			final TextView Amount = _view.findViewById(R.id.Amount);

			Bg1.setBackgroundColor(0xFF3F3780);
			OrderID.setText("Order ID: ".concat(_data.get(_position).get("trxid").toString()));
			Date.setText(_data.get(_position).get("date").toString());
			Time.setText(_data.get(_position).get("time").toString());
			TrxID.setText("Number: ".concat(_data.get(_position).get("number").toString()));
			// Unlike the add-money list, the amount never gets a sign; status changes only the
			// colour (green for Success, red for Failed, amber otherwise).
			Amount.setText("৳".concat(_data.get(_position).get("amount").toString()));
			if (_data.get(_position).get("status").toString().equals("Success")) {
				Amount.setTextColor(0xFF43A047);
			}
			else {
				if (_data.get(_position).get("status").toString().equals("Failed")) {
					Amount.setTextColor(0xFFF44336);
				}
				else {
					Amount.setTextColor(0xFFFFB300);
				}
			}

			return _view;
		}
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
