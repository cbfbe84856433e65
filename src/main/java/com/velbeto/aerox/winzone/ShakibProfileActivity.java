/*
 * Shows and edits the signed-in user's profile: a screen of name, username, email and phone fields
 * plus a password-change section. On start it posts a load request for the email saved in the
 * "User" preferences and fills the fields from the JSON reply. The Save and Change buttons check
 * their inputs, then post either an "edit" or a "pass" request through one shared requester whose
 * listener shows a toast chosen by the reply text. Each of the three network paths first checks
 * for a VPN and, if one is active, closes the app's task instead of sending anything.
 */
package com.velbeto.aerox.winzone;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import xyz.hasnat.sweettoast.SweetToast;

public class ShakibProfileActivity extends AppCompatActivity {
	
	/**
	 * Parameter map for outgoing requests; each sender replaces it with a fresh map, fills it,
	 * hands it to a requester and then clears it.
	 */
	private HashMap<String, Object> Map1 = new HashMap<>();
	/**
	 * Holds the profile parsed from the load reply, with keys such as "first_name", "email" and
	 * "password".
	 */
	private HashMap<String, Object> Map2 = new HashMap<>();
	/**
	 * Set from the "password" value of the load reply.
	 */
	private String OldPass = "";
	
	private AppBarLayout _app_bar;
	private CoordinatorLayout _coordinator;
	private Toolbar _toolbar;
	private ScrollView vscroll2;
	private LinearLayout linear1;
	private LinearLayout Bg1;
	private TextView Tv1;
	private LinearLayout Bg2;
	private TextInputLayout UserBox;
	private TextInputLayout EmailBox;
	private TextInputLayout PhoneBox;
	private LinearLayout Save;
	private TextView Tv2;
	private TextInputLayout PasswordBox;
	private TextInputLayout NewBox;
	private TextInputLayout ConfirmBox;
	private LinearLayout Change;
	private TextInputLayout FirstBox;
	private TextInputLayout LastBox;
	private TextInputEditText Firstname;
	private TextInputEditText Lastname;
	private TextInputEditText Username;
	private TextInputEditText Email;
	private TextInputEditText Number;
	private TextView Tv3;
	private TextInputEditText Password;
	private TextInputEditText NewPass;
	private TextInputEditText ConfirmPass;
	private TextView Tv4;
	
	private SharedPreferences User;
	/**
	 * Sends the single profile-load request made from initializeLogic.
	 */
	private RequestNetwork MySql;
	private RequestNetwork.RequestListener _MySql_request_listener;
	/**
	 * Shared by Save and Change; the tag each passes ("" or "Pass") is how the listener tells the
	 * two replies apart.
	 */
	private RequestNetwork Update;
	private RequestNetwork.RequestListener _Update_request_listener;
	/**
	 * Stores the server base address under the key "Api"; each request URL is that value followed
	 * by a fixed nine-character suffix built from a byte array.
	 */
	private SharedPreferences Api;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// initialize must run before initializeLogic, because the latter uses the views and the
		// load listener that initialize assigns.
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.shakib_profile);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		_app_bar = findViewById(R.id._app_bar);
		_coordinator = findViewById(R.id._coordinator);
		_toolbar = findViewById(R.id._toolbar);
		setSupportActionBar(_toolbar);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		linear1 = findViewById(R.id.linear1);
		vscroll2 = findViewById(R.id.vscroll2);
		Bg1 = findViewById(R.id.Bg1);
		Tv1 = findViewById(R.id.Tv1);
		Bg2 = findViewById(R.id.Bg2);
		UserBox = findViewById(R.id.UserBox);
		EmailBox = findViewById(R.id.EmailBox);
		PhoneBox = findViewById(R.id.PhoneBox);
		Save = findViewById(R.id.Save);
		Tv2 = findViewById(R.id.Tv2);
		PasswordBox = findViewById(R.id.PasswordBox);
		NewBox = findViewById(R.id.NewBox);
		ConfirmBox = findViewById(R.id.ConfirmBox);
		Change = findViewById(R.id.Change);
		FirstBox = findViewById(R.id.FirstBox);
		LastBox = findViewById(R.id.LastBox);
		Firstname = findViewById(R.id.Firstname);
		Lastname = findViewById(R.id.Lastname);
		Username = findViewById(R.id.Username);
		Email = findViewById(R.id.Email);
		Number = findViewById(R.id.Number);
		Tv3 = findViewById(R.id.Tv3);
		Password = findViewById(R.id.Password);
		NewPass = findViewById(R.id.NewPass);
		ConfirmPass = findViewById(R.id.ConfirmPass);
		Tv4 = findViewById(R.id.Tv4);
		User = getSharedPreferences("User", Activity.MODE_PRIVATE);
		MySql = new RequestNetwork(this);
		Update = new RequestNetwork(this);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		
		Save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// If first name, last name or number is empty, the click does nothing and shows no
				// message; email is not checked here.
				if (!Firstname.getText().toString().isEmpty() && !Lastname.getText().toString().isEmpty() && !Number.getText().toString().isEmpty()) {
					// Accepts only an 11-character number starting with "01", e.g. "01712345678"
					// passes, while "1712345678" (10 characters) or "02712345678" fails.
					if (Number.getText().toString().length() == 11 && Number.getText().toString().startsWith("01")) {
						// finishAffinity closes this activity and the ones below it in the same
						// task, so the edit is never sent while a VPN is up.
						if (VpnDetection.IsVpnConnected(getApplicationContext())) {
							finishAffinity();
						}
						else {
							Map1 = new HashMap<>();
							Map1.put("type", "edit");
							Map1.put("first_name", Firstname.getText().toString());
							Map1.put("last_name", Lastname.getText().toString());
							Map1.put("email", Email.getText().toString());
							Map1.put("number", Number.getText().toString());
							Update.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
							// The empty tag marks this as a profile edit; the update listener
							// treats any tag other than "Pass" that way.
							Update.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object(){int Ds;public String toString(){byte[]bs=new byte[9];bs[0]=(byte)(910783991>>>8);bs[1]=(byte)(1117580665>>>14);bs[2]=(byte)(-1120396941>>>6);bs[3]=(byte)(-1525634614>>>2);bs[4]=(byte)(658190804>>>20);bs[5]=(byte)(-189220657>>>18);bs[6]=(byte)(560865161>>>13);bs[7]=(byte)(-923339357>>>2);Ds=-1017370062;bs[8]=(byte)(Ds>>>14);return new String(bs);}}.toString()), "", _Update_request_listener);
							Map1.clear();
						}
					}
					else {
						SweetToast.error(getApplicationContext(), "Invalid Mobile Number");
					}
				}
			}
		});
		
		Change.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Each check has its own message: empty fields, then mismatch, then length.
				if (!Password.getText().toString().isEmpty() && !NewPass.getText().toString().isEmpty() && !ConfirmPass.getText().toString().isEmpty()) {
					if (NewPass.getText().toString().equals(ConfirmPass.getText().toString())) {
						// Means length of at least six: "abcde" (5) is rejected, "abcdef" (6) is
						// accepted.
						if (5 < NewPass.getText().toString().length()) {
							if (VpnDetection.IsVpnConnected(getApplicationContext())) {
								finishAffinity();
							}
							else {
								Map1 = new HashMap<>();
								Map1.put("type", "pass");
								// The account is named by the Email field as loaded, not by the
								// saved "User" preference.
								Map1.put("email", Email.getText().toString());
								Map1.put("oldpass", Password.getText().toString());
								Map1.put("newpass", NewPass.getText().toString());
								Update.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
								// The "Pass" tag is what the update listener compares its first
								// argument with to pick the password-reply branch.
								Update.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object(){int Ds;public String toString(){byte[]bs=new byte[9];bs[0]=(byte)(910783991>>>8);bs[1]=(byte)(1117580665>>>14);bs[2]=(byte)(-1120396941>>>6);bs[3]=(byte)(-1525634614>>>2);bs[4]=(byte)(658190804>>>20);bs[5]=(byte)(-189220657>>>18);bs[6]=(byte)(560865161>>>13);bs[7]=(byte)(-923339357>>>2);Ds=-1017370062;bs[8]=(byte)(Ds>>>14);return new String(bs);}}.toString()), "Pass", _Update_request_listener);
								Map1.clear();
							}
						}
						else {
							SweetToast.error(getApplicationContext(), "Password Minimum 6 Digits");
						}
					}
					else {
						SweetToast.error(getApplicationContext(), "Password Mismatch!");
					}
				}
				else {
					SweetToast.error(getApplicationContext(), "Please Fill All The Details");
				}
			}
		});
		
		// Expects a JSON object; every key read below must be present, since toString is called on
		// each value.
		_MySql_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _response = _param2;
				Map2 = new Gson().fromJson(_response, new TypeToken<HashMap<String, Object>>(){}.getType());
				Firstname.setText(Map2.get("first_name").toString());
				Lastname.setText(Map2.get("last_name").toString());
				Username.setText(Map2.get("username").toString());
				Email.setText(Map2.get("email").toString());
				Number.setText(Map2.get("number").toString());
				OldPass = Map2.get("password").toString();
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				// On a failed load the screen closes with the reverse slide, as the user would
				// otherwise see empty fields.
				SketchwareUtil.showMessage(getApplicationContext(), "NO CONNECTION !");
				finish();
				overridePendingTransition(R.anim.slide_in_reverse, R.anim.slide_out_reverse);
			}
		};
		
		// Success is detected only by exact reply text; any other reply text gets the generic
		// error toast for its branch.
		_Update_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _tag = _param1;
				final String _response = _param2;
				if (_tag.equals("Pass")) {
					// The incorrect-old-password reply gets its own toast; any text other than the
					// two known replies counts as a failure.
					if (_response.equals("Old Password Is Incorrect!")) {
						SweetToast.error(getApplicationContext(), "Old Password Is Incorrect!");
					}
					else {
						if (_response.equals("Password Changed Successfully")) {
							SweetToast.success(getApplicationContext(), _response);
						}
						else {
							SweetToast.error(getApplicationContext(), "Error Changing Password");
						}
					}
				}
				else {
					if (_response.equals("Profile Updated Successfully")) {
						SweetToast.success(getApplicationContext(), _response);
					}
					else {
						SweetToast.error(getApplicationContext(), "Error Updating Profile");
					}
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				// Unlike a failed load, a failed update leaves the screen open so the user can
				// retry.
				SketchwareUtil.showMessage(getApplicationContext(), "NO CONNECTION !");
			}
		};
	}
	
	private void initializeLogic() {
		_app_bar.setOutlineProvider(null);
		setTitle("My Profile");
		_toolbar.setNavigationContentDescription("BACK");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window w = getWindow();
			// Required for setNavigationBarColor to take effect; white with the light flag keeps
			// the navigation icons dark enough to see.
			w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			w.setNavigationBarColor(Color.parseColor("#FFFFFF"));
			w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
		}
		// Same VPN gate as the buttons: with a VPN active the load is never requested and the task
		// closes.
		if (VpnDetection.IsVpnConnected(getApplicationContext())) {
			finishAffinity();
		}
		else {
			Map1 = new HashMap<>();
			Map1.put("type", "one");
			// An empty string is sent if no email has been saved.
			Map1.put("email", User.getString("Email", ""));
			MySql.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
			MySql.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object(){int Ds;public String toString(){byte[]bs=new byte[9];bs[0]=(byte)(910783991>>>8);bs[1]=(byte)(1117580665>>>14);bs[2]=(byte)(-1120396941>>>6);bs[3]=(byte)(-1525634614>>>2);bs[4]=(byte)(658190804>>>20);bs[5]=(byte)(-189220657>>>18);bs[6]=(byte)(560865161>>>13);bs[7]=(byte)(-923339357>>>2);Ds=-1017370062;bs[8]=(byte)(Ds>>>14);return new String(bs);}}.toString()), "", _MySql_request_listener);
			Map1.clear();
		}
		
        // The anonymous subclass lets the radius (20 px) and opaque colour 0xFF3F3780 be set
        // inside one expression, since getIns returns the drawable itself.
        Save.setBackground(new GradientDrawable()  { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)20, 0xFF3F3780));
		Change.setBackground(new GradientDrawable()  { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)20, 0xFF3F3780));
        
		// Sets the outline colour of every input box to white.
		ConfirmBox.setBoxStrokeColor(Color.WHITE);
		NewBox.setBoxStrokeColor(Color.WHITE);
		PasswordBox.setBoxStrokeColor(Color.WHITE);

		NewBox.setBoxStrokeColor(Color.WHITE);
		FirstBox.setBoxStrokeColor(Color.WHITE);
		LastBox.setBoxStrokeColor(Color.WHITE);

		PhoneBox.setBoxStrokeColor(Color.WHITE);
		EmailBox.setBoxStrokeColor(Color.WHITE);
		UserBox.setBoxStrokeColor(Color.WHITE);
	}
	
	
	@Override
	public void onBackPressed() {
		// Finishes with the reverse slide, matching the toolbar back arrow, which calls this
		// method.
		finish();
		overridePendingTransition(R.anim.slide_in_reverse, R.anim.slide_out_reverse);
	}

	/**
	 * Builds a rounded, stroked background filled with _focus and wraps it in a ripple of colour
	 * _pressed. The stroke colour has any "#" removed and one put back, so "FF0000" and "#FF0000"
	 * both parse. The single empty state set in the ColorStateList matches every state, so the
	 * ripple always uses _pressed.
	 */
	public void _RippleRound (final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeColor) {
		GradientDrawable GG = new GradientDrawable();
		GG.setColor(Color.parseColor(_focus));
		GG.setCornerRadius((float)_round);
		GG.setStroke((int) _stroke, Color.parseColor("#"+_strokeColor.replace("#", "")));
		RippleDrawable RE = new RippleDrawable(new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(_pressed)}), GG, null);
		_view.setBackground(RE);
	}
	
	@Deprecated
	public void showMessage(String _s) {
		// Short plain toast with the application context, unlike the SweetToast messages used
		// elsewhere.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// Returns the view's x position in its window, in pixels.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		// Returns the view's y position in its window, in pixels.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both bounds are inclusive: for 1 and 6, nextInt(6) gives 0 to 5, plus 1 gives 1 to 6. If
		// _max is below _min the bound is not positive and nextInt throws
		// IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The sparse array can hold positions mapped to false, so only entries whose value is true
		// are copied, as doubles, in key order.
		SparseBooleanArray _arr = _list.getCheckedItemPositions() ;
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels with the screen density; at density 2.0, an input of 10 gives
		// 20.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Width of the current display metrics in pixels.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		// Height of the current display metrics in pixels.
		return getResources().getDisplayMetrics().heightPixels;
	}
}
