/*
 * Shows a referral screen: on start it leaves the whole task if VpnDetection reports a VPN;
 * otherwise it POSTs the saved email and puts the "username" field of the JSON reply into the
 * Promo text. The Refer button opens a share chooser with a fixed message, and tapping Promo or
 * imageview1 copies the Promo text to the clipboard. onCreate must run initialize before
 * initializeLogic, because the request started there hands over _MySql_request_listener, which
 * initialize builds. Back navigation, from the toolbar or the system, finishes with reverse slide
 * animations, and the first menu entry opens ShakibReferralActivity.
 */
package com.velbeto.aerox.winzone;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class ShakibReferActivity extends  AppCompatActivity  {
	
	/**
	 * Request parameters; replaced with a fresh map before each request and cleared right after
	 * the call is started.
	 */
	private HashMap<String, Object> Map1 = new HashMap<>();
	/**
	 * Holds the parsed JSON reply; only its "username" entry is read.
	 */
	private HashMap<String, Object> Map2 = new HashMap<>();
	/**
	 * Reused for menu navigation; its target class is set again before each start.
	 */
	private Intent Screen = new Intent();
	
	private AppBarLayout _app_bar;
	private CoordinatorLayout _coordinator;
	private Toolbar _toolbar;
	
	private LinearLayout linear1;
	private ScrollView vscroll2;
	private LinearLayout linear2;
	private LinearLayout Bg1;
	private LinearLayout Bg2;
	private LinearLayout linear3;
	private LinearLayout linear4;
	private LinearLayout linear5;
	private ImageView Img1;
	private TextView Tv1;
	private TextView Tv2;
	private LinearLayout linear6;
	private LinearLayout linear7;
	private Button Refer;
	private LinearLayout linear12;
	private LinearLayout linear8;
	private TextView Tv3;
	private TextView Promo;
	private LinearLayout linear13;
	private ImageView imageview1;
	private LottieAnimationView lottie1;
	
	private RequestNetwork MySql;
	/**
	 * The "User" preference file, read here only for the "Email" key.
	 */
	private SharedPreferences User;
	/**
	 * The "Api" preference file, whose "Api" key supplies the base of the request address.
	 */
	private SharedPreferences Api;
	private RequestNetwork.RequestListener _MySql_request_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.shakib_refer);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		_app_bar = findViewById(R.id._app_bar);
		_coordinator = findViewById(R.id._coordinator);
		_toolbar = findViewById(R.id._toolbar);
		// The toolbar must be installed as the action bar first, or getSupportActionBar below
		// returns null.
		setSupportActionBar(_toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		// Routes the toolbar arrow through onBackPressed, so both kinds of back use the same exit
		// animation.
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _v) {
				onBackPressed();
			}
		});
		
		linear1 = findViewById(R.id.linear1);
		vscroll2 = findViewById(R.id.vscroll2);
		linear2 = findViewById(R.id.linear2);
		Bg1 = findViewById(R.id.Bg1);
		Bg2 = findViewById(R.id.Bg2);
		linear3 = findViewById(R.id.linear3);
		linear4 = findViewById(R.id.linear4);
		linear5 = findViewById(R.id.linear5);
		Img1 = findViewById(R.id.Img1);
		Tv1 = findViewById(R.id.Tv1);
		Tv2 = findViewById(R.id.Tv2);
		linear6 = findViewById(R.id.linear6);
		linear7 = findViewById(R.id.linear7);
		Refer = findViewById(R.id.Refer);
		linear12 = findViewById(R.id.linear12);
		linear8 = findViewById(R.id.linear8);
		Tv3 = findViewById(R.id.Tv3);
		Promo = findViewById(R.id.Promo);
		linear13 = findViewById(R.id.linear13);
		imageview1 = findViewById(R.id.imageview1);
		lottie1 = findViewById(R.id.lottie1);
		MySql = new RequestNetwork(this);
		User = getSharedPreferences("User", Activity.MODE_PRIVATE);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		
		Refer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Intent send = new Intent();
				send.setAction(Intent.ACTION_SEND);
				send.putExtra(Intent.EXTRA_TEXT, "Addicted To Free Fire? Want To Make Some Cash Out Of It? Try Out Crazy Tour, An Esports Platform. Join Daily Free Fire  Matches & Get Rewards On Each Kill You Score. Get Huge Prize On Getting Booyah. Just Download The Android App & Register\n\nDownload Link:\n https://download.example");
				send.setType("text/plain");
				// The chooser lets the user pick any app that accepts plain text.
				startActivity(Intent.createChooser(send, "Share"));
			}
		});
		
		Promo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				((ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", Promo.getText().toString()));
				SketchwareUtil.showMessage(getApplicationContext(), "Copied");
			}
		});
		
		linear13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				((ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", Promo.getText().toString()));
				SketchwareUtil.showMessage(getApplicationContext(), "Copy Successful ✅");
			}
		});
		
		_MySql_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				// The reply must be a JSON object with a "username" key. Gson turns JSON numbers
				// into Double here, so a username of 42 would show as "42.0".
				Map2 = new Gson().fromJson(_param2, new TypeToken<HashMap<String, Object>>(){}.getType());
				Promo.setText(Map2.get("username").toString());
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				SketchwareUtil.showMessage(getApplicationContext(), "NO CONNECTION !");
				// A failed request closes the screen with the same reverse animation as back.
				finish();
				overridePendingTransition(R.anim.slide_in_reverse, R.anim.slide_out_reverse);
			}
		};
	}
	
	private void initializeLogic() {
		// Clearing the outline provider removes the app bar's elevation shadow.
		_app_bar.setOutlineProvider(null);
		setTitle("");
		_toolbar.setNavigationContentDescription("BACK");
		// Setting the navigation bar colour needs API 21. The light flag asks for dark icons so
		// they stay visible on the white bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setNavigationBarColor(Color.parseColor("#FFFFFF"));
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
		}
		// Close the app entirely while a VPN is active
		if (VpnDetection.IsVpnConnected(getApplicationContext())) {
			finishAffinity();
		}
		else {
			Map1 = new HashMap<>();
			Map1.put("type", "one");
			// Sends an empty string when no email has been saved.
			Map1.put("email", User.getString("Email", ""));
			MySql.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
			// The address is the stored "Api" value with a string built at run time from nine
			// bytes appended. If "Api" was never saved, that string alone is used.
			MySql.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object() { int Ds; public String toString() { byte[]bs = new byte[9]; bs[0] = (byte) (910783991 >>> 8); bs[1] = (byte) (1117580665 >>> 14); bs[2] = (byte) (-1120396941 >>> 6); bs[3] = (byte) (-1525634614 >>> 2); bs[4] = (byte) (658190804 >>> 20); bs[5] = (byte) (-189220657 >>> 18); bs[6] = (byte) (560865161 >>> 13); bs[7] = (byte) (-923339357 >>> 2); Ds = -1017370062; bs[8] = (byte) (-1017370062 >>> 14); return new String(bs);}}.toString()), "", _MySql_request_listener);
			Map1.clear();
		}
		// Makes the code selectable for long-press copying as well as tap-to-copy.
		Promo.setTextIsSelectable(true);
		Refer.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_regular.ttf"), Typeface.BOLD);
		Tv1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_black.ttf"), Typeface.NORMAL);
		lottie1.setAnimation("refer.json");
		// An anonymous GradientDrawable subclass whose getIns configures and returns itself, so
		// the background is built in one expression: 20 px corners, a 3 px border, and ARGB
		// colours.
		linear8.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) {
				this.setCornerRadius(radius);
				this.setStroke(strokeWidth, strokeColor);
				this.setColor(fillColor);
				return this;
			}
		}.getIns((int)20, (int)3, (int)0xFF3F3780, (int)0xFF0F0B26));
		linear12.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int radius, int fillColor) {
				this.setCornerRadius(radius);
				this.setColor(fillColor);
				return this;
			}
		}.getIns((int)20, (int)0xFF3F3780));
		Refer.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int radius, int fillColor) {
				this.setCornerRadius(radius);
				this.setColor(fillColor);
				return this;
			}
		}.getIns((int)35, (int)0xFF3F3780));
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu _menu) {
		// Item ids 0 and 1 are what onOptionsItemSelected compares against.
		_menu.add(Menu.NONE, 0, Menu.NONE, "My Referrals");
		_menu.add(Menu.NONE, 1, Menu.NONE, "Terms And Condition");
		return super.onCreateOptionsMenu(_menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem _item) {
		int _id = _item.getItemId();
		final String _title = (String) _item.getTitle();
		// Only id 0 starts a screen; other ids fall through to the default handling.
		if (_id == 0) {
			Screen.setClass(getApplicationContext(), ShakibReferralActivity.class);
			startActivity(Screen);
			overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
		}
		return super.onOptionsItemSelected(_item);
	}
	
	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.slide_in_reverse, R.anim.slide_out_reverse);
	}
	/**
	 * Sets a ripple background over a rounded, stroked shape. _color1 and _color2 need their
	 * leading '#', but _strokeclr works with or without it: "FF0000" and "#FF0000" both become
	 * "#FF0000". RippleDrawable needs API 21.
	 */
	public void _RippleRound(final View _view, final String _color1, final String _color2, final double _round, final double _stroke, final String _strokeclr) {
		GradientDrawable GG = new GradientDrawable();
		GG.setColor(Color.parseColor(_color1));
		GG.setCornerRadius((float) _round);
		GG.setStroke((int) _stroke, Color.parseColor("#" + _strokeclr.replace("#", "")));
		// A single state list with an empty state set matches every state, so the ripple always
		// uses _color2. The null mask bounds the ripple by the content drawable.
		RippleDrawable RE = new RippleDrawable(new ColorStateList(new int[][]{new int[]{}}, new int[]{ Color.parseColor(_color2)}), GG, null);
		_view.setBackground(RE);
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// Coordinates are relative to the window, not the screen.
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
		// Both bounds are inclusive: with min 1 and max 6, nextInt(6) gives 0..5, and adding 1
		// gives 1..6. If max is below min, nextInt gets a non-positive bound and throws
		// IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The sparse array can hold positions that were unchecked, so only entries whose value is
		// true are kept, and each is returned as a double.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Scales by screen density: at density 2.0, an input of 10 returns 20.0 pixels.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Reports the current display metrics, so the value changes with orientation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
