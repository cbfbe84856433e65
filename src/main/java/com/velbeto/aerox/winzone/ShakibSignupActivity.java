/*
 * Registers a new account and starts password recovery, both by posting form data to a server
 * whose base URL is read from the "Api" preferences. Signup checks the form locally, then sends it
 * with the device's Android ID and Firebase token. A reply of "Data Insertion Success" or "Data
 * Insertion And Update Success" stores login state in the "User" preferences and opens the home
 * screen. Recovery posts one email to the same base URL plus "forget.php". Both requests show the
 * progress dialog through _TelegramLoader(true), and their listeners hide it before reacting to
 * the plain-text reply.
 */
package com.velbeto.aerox.winzone;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class ShakibSignupActivity extends AppCompatActivity {
	
	/**
	 * Parameter map shared by both requests. Each click replaces it with a fresh map, passes it to
	 * setParams, and clears it right after the request starts.
	 */
	private HashMap<String, Object> Map = new HashMap<>();
	/**
	 * Read from Settings.Secure.ANDROID_ID in initializeLogic. Until then it holds "".
	 */
	private String DeviceId = "";
	/**
	 * Set only when the token task in _FcmDeviceID succeeds. A signup sent before that task
	 * finishes carries the initial "" as fcm_key.
	 */
	private String FcmId = "";
	private String Promo = "";
	/**
	 * One Intent is reused for both the login and home screens. setClass overwrites its target
	 * before each startActivity.
	 */
	private Intent Screen = new Intent();
	/**
	 * Created on the first call to _TelegramLoader(true) and reused after that, so only one loader
	 * dialog exists at a time.
	 */
	private ProgressDialog DsProg;
	
	private LinearLayout linear1;
	private ScrollView vscroll1;
	private LinearLayout Bg1;
	private LinearLayout linear2;
	private LinearLayout Bg2;
	private ImageView imageview1;
	private TextView textview1;
	private LinearLayout Bg3;
	private TextInputLayout UserBox;
	private TextInputLayout EmailBox;
	private TextInputLayout PhoneBox;
	private TextInputLayout PasswordBox;
	private TextInputLayout PromoBox;
	private LinearLayout Register;
	private LinearLayout Bg4;
	private TextInputLayout FirstBox;
	private TextInputLayout LastBox;
	private TextInputEditText Firstname;
	private TextInputEditText Lastname;
	private TextInputEditText Username;
	private TextInputEditText Email;
	private TextInputEditText Number;
	private TextInputEditText Password;
	private TextInputEditText Promocode;
	private TextView Tv1;
	private TextView Login;
	
	/**
	 * MySql carries the signup request, and Recovery below carries the password-reset request.
	 * Each has its own listener.
	 */
	private RequestNetwork MySql;
	/**
	 * After a successful signup it holds "Logged", "Email" and "FcmId".
	 */
	private SharedPreferences User;
	/**
	 * Holds the server base URL under the key "Api". When that key is missing, getString returns
	 * "", so the request URL is only the appended path.
	 */
	private SharedPreferences Api;
	private RequestNetwork Recovery;
	private OnCompleteListener Fcm_onCompleteListener;
	/**
	 * The signup and recovery listeners are assigned near the end of initialize, after the click
	 * handlers are wired. The handlers read these fields only when clicked, and by then they are
	 * set.
	 */
	private RequestNetwork.RequestListener _MySql_request_listener;
	private RequestNetwork.RequestListener _Recovery_request_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.shakib_signup);
		
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	/**
	 * Looks up every view, creates both request objects and both preference files, and attaches
	 * the click handlers and response listeners.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		Bg1 = (LinearLayout) findViewById(R.id.Bg1);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		Bg2 = (LinearLayout) findViewById(R.id.Bg2);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		textview1 = (TextView) findViewById(R.id.textview1);
		Bg3 = (LinearLayout) findViewById(R.id.Bg3);
		UserBox = (TextInputLayout) findViewById(R.id.UserBox);
		EmailBox = (TextInputLayout) findViewById(R.id.EmailBox);
		PhoneBox = (TextInputLayout) findViewById(R.id.PhoneBox);
		PasswordBox = (TextInputLayout) findViewById(R.id.PasswordBox);
		PromoBox = (TextInputLayout) findViewById(R.id.PromoBox);
		Register = (LinearLayout) findViewById(R.id.Register);
		Bg4 = (LinearLayout) findViewById(R.id.Bg4);
		FirstBox = (TextInputLayout) findViewById(R.id.FirstBox);
		LastBox = (TextInputLayout) findViewById(R.id.LastBox);
		Firstname = (TextInputEditText) findViewById(R.id.Firstname);
		Lastname = (TextInputEditText) findViewById(R.id.Lastname);
		Username = (TextInputEditText) findViewById(R.id.Username);
		Email = (TextInputEditText) findViewById(R.id.Email);
		Number = (TextInputEditText) findViewById(R.id.Number);
		Password = (TextInputEditText) findViewById(R.id.Password);
		Promocode = (TextInputEditText) findViewById(R.id.Promocode);
		Tv1 = (TextView) findViewById(R.id.Tv1);
		Login = (TextView) findViewById(R.id.Login);
		MySql = new RequestNetwork(this);
		User = getSharedPreferences("User", Activity.MODE_PRIVATE);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		Recovery = new RequestNetwork(this);
		
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Opens the login screen without finishing this activity, so it stays on the back
				// stack.
				Screen.setClass(getApplicationContext(), ShakibLoginActivity.class);
				startActivity(Screen);
			}
		});
		
		Register.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The checks are nested, so only the first failing rule shows a message. For
				// example, "abc" as the username passes the empty test, then fails 3 < 3 and shows
				// "Username Minimum 4 Digits". The promo code is left out of the empty test, so it
				// is optional.
				if (!Firstname.getText().toString().isEmpty() && !Lastname.getText().toString().isEmpty() && !Username.getText().toString().isEmpty() && !Email.getText().toString().isEmpty() && !Number.getText().toString().isEmpty() && !Password.getText().toString().isEmpty()) {
					if (3 < Username.getText().toString().length()) {
						// The match is case-sensitive, so only addresses ending exactly in
						// "@gmail.com" pass.
						if (Email.getText().toString().endsWith("@gmail.com")) {
							// "01712345678" passes: it has 11 characters and starts with "01".
							// "+8801712345678" fails the length test.
							if (Number.getText().toString().length() == 11 && Number.getText().toString().startsWith("01")) {
								// Only this length test trims the password. The raw text is sent,
								// so "  abc  " trims to 3 characters and is rejected.
								if (5 < Password.getText().toString().trim().length()) {
										// When a VPN is reported, finishAffinity closes this
										// activity and the ones below it in the task, and no
										// request is sent.
										if (VpnDetection.IsVpnConnected(getApplicationContext())) {
										
										finishAffinity();
									
									}
									else {
										// Every field goes out as a request parameter under the
										// key the server expects. refer_code can be an empty
										// string.
										Map = new HashMap<>();
										Map.put("first_name", Firstname.getText().toString());
										Map.put("last_name", Lastname.getText().toString());
										Map.put("username", Username.getText().toString());
										Map.put("email", Email.getText().toString());
										Map.put("number", Number.getText().toString());
										Map.put("password", Password.getText().toString());
										Map.put("device_id", DeviceId);
										Map.put("fcm_key", FcmId);
										Map.put("refer_code", Promocode.getText().toString());
										MySql.setParams(Map, RequestNetworkController.REQUEST_PARAM);
										// POSTs to the stored base URL joined with a ten-byte
										// path. The anonymous object's toString builds those bytes
										// and turns them into a String with the platform default
										// charset.
										MySql.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object(){int Ds;public String toString(){byte[] bs = new byte[10];bs[0]=(byte)(1429863951>>>15);bs[1]=(byte)(1766478445>>>24);bs[2]=(byte)(-217120353>>>2);bs[3]=(byte)(-1217214508>>>23);bs[4]=(byte)(1465804291>>>20);bs[5]=(byte)(-1162842029>>>8);bs[6]=(byte)(722563197>>>11);bs[7]=(byte)(1209495055>>>5);bs[8]=(byte)(2123065501>>>8);Ds=-2079453202;bs[9]=(byte)(-2079453202>>>13);return new String(bs);}}.toString()), "", _MySql_request_listener);
										Map.clear();
										// The loader is shown only after the request has started.
										// Both branches of _MySql_request_listener hide it again.
										_TelegramLoader(true);
										SketchwareUtil.hideKeyboard(getApplicationContext());
									}
								}
								else {
									SketchwareUtil.showMessage(getApplicationContext(), "Password Minimum 6 Digits");
								}
							}
							else {
								SketchwareUtil.showMessage(getApplicationContext(), "Invalid Mobile Number!");
							}
						}
						else {
							SketchwareUtil.showMessage(getApplicationContext(), "Invalid Email Address!");
						}
					}
					else {
						SketchwareUtil.showMessage(getApplicationContext(), "Username Minimum 4 Digits");
					}
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "Fill All The Details");
				}
			}
		});
		
		Bg4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				AlertDialog Dialog = new AlertDialog.Builder(ShakibSignupActivity.this).create();
				// A new dialog and layout are built on every click, so no state carries over
				// between openings.
				View inflate = getLayoutInflater().inflate(R.layout.forgot, null);
				// A transparent window background lets the inflated layout's own shape show
				// through.
				Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
				Dialog.setView(inflate);
				
				// This local Email hides the activity's Email field. The reset button therefore
				// reads the dialog's input, not the signup form.
				TextInputLayout layout = (TextInputLayout)inflate.findViewById(R.id.EmailBox);EditText Email = (EditText) inflate.findViewById(R.id.Email);
				Button cancelButton = inflate.findViewById(R.id.Cancel);
				Button resetButton = inflate.findViewById(R.id.Reset);
				layout.setBoxStrokeColor(0xFF000000);
				// Gray fill, light-gray ripple, 10 px corners and a zero-width black stroke.
				_RippleRound(cancelButton, "#9E9E9E", "#E0E0E0", 10, 0, "#000000");
				_RippleRound(resetButton, "#1976D3", "#9FA8DA", 10, 0, "#000000");
				
				cancelButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						Dialog.dismiss();
					}
				});
				
				resetButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						// Unlike signup, recovery checks only that the email is not empty. It does
						// not check the domain.
						if (Email.getText().toString().isEmpty()) {
							SketchwareUtil.showMessage(getApplicationContext(), "Please Enter Registered Email");
						}
						else {
								// Same VPN rule as signup: when a VPN is reported the task closes
								// and nothing is sent.
								if (VpnDetection.IsVpnConnected(getApplicationContext())) {
								
								finishAffinity();
							
							}
							else {
								Map = new HashMap<>();
								Map.put("email", Email.getText().toString());
								Recovery.setParams(Map, RequestNetworkController.REQUEST_PARAM);
								Recovery.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat("forget.php"), "", _Recovery_request_listener);
								Map.clear();
								// The dialog is dismissed before the loader appears, so the loader
								// is the only dialog on screen.
								Dialog.dismiss();
								_TelegramLoader(true);
								
							}
						}
					}
				});
				Dialog.show();
			}
		});
		
		Fcm_onCompleteListener = new OnCompleteListener<InstanceIdResult>() {
			@Override
			public void onComplete(Task<InstanceIdResult> _param1) {
				
			}
		};
		
		_MySql_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _tag = _param1;
				final String _response = _param2;
				final HashMap<String, Object> _responseHeaders = _param3;
				_TelegramLoader(false);
				// The reply is compared as exact strings, so any change in the server's wording or
				// whitespace falls through to "Registration Cancelled".
				if (_response.equals("Data Insertion Success") || _response.equals("Data Insertion And Update Success")) {
					// Each key is written with its own synchronous commit. The stored email comes
					// from the form field, not from the server reply.
					User.edit().putString("Logged", "True").commit();
					User.edit().putString("Email", Email.getText().toString()).commit();
					User.edit().putString("FcmId", FcmId).commit();
					Screen.setClass(getApplicationContext(), ShakibHomeActivity.class);
					startActivity(Screen);
					overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
					// finish removes this screen, so Back from the home screen does not return to
					// signup.
					finish();
				}
				else {
					// Known rejection messages are shown exactly as the server sent them.
					if (_response.equals("Device Is Already Registered")) {
						SketchwareUtil.showMessage(getApplicationContext(), _response);
					}
					else {
						if (_response.equals("Username Already Exists")) {
							SketchwareUtil.showMessage(getApplicationContext(), _response);
						}
						else {
							if (_response.equals("Email Is Already Registered")) {
								SketchwareUtil.showMessage(getApplicationContext(), _response);
							}
							else {
								if (_response.equals("Number Is Already Registered")) {
									SketchwareUtil.showMessage(getApplicationContext(), _response);
								}
								else {
									if (_response.equals("Invalid Promo Code")) {
										SketchwareUtil.showMessage(getApplicationContext(), _response);
									}
									else {
										SketchwareUtil.showMessage(getApplicationContext(), "Registration Cancelled");
									}
								}
							}
						}
					}
				}
			}
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				final String _tag = _param1;
				final String _message = _param2;
				// Called when the request fails instead of returning a reply. The loader is still
				// hidden so the screen does not stay blocked.
				_TelegramLoader(false);
				SketchwareUtil.showMessage(getApplicationContext(), "NO CONNECTION !");
			}
		};
		
		_Recovery_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _tag = _param1;
				final String _response = _param2;
				final HashMap<String, Object> _responseHeaders = _param3;
				_TelegramLoader(false);
				// Whatever text the server returns is shown as a toast, whether it reports success
				// or failure.
				SketchwareUtil.showMessage(getApplicationContext(), _response);
			}
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				final String _tag = _param1;
				final String _message = _param2;
				_TelegramLoader(false);
				SketchwareUtil.showMessage(getApplicationContext(), "No Internet 😢");
			}
		};
	}
	
	private void initializeLogic() {
		setTitle("Create An Account");
		// The anonymous GradientDrawable subclass sets its corner radius and color in getIns and
		// returns itself, so it can be built inline. Here that gives 15 px corners and a white
		// fill.
		Bg2.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)15, 0xFFFFFFFF));
		FirstBox.setBoxStrokeColor(0xFF000000);
		LastBox.setBoxStrokeColor(0xFF000000);
		UserBox.setBoxStrokeColor(0xFF000000);
		EmailBox.setBoxStrokeColor(0xFF000000);
		PhoneBox.setBoxStrokeColor(0xFF000000);
		PasswordBox.setBoxStrokeColor(0xFF000000);
		PromoBox.setBoxStrokeColor(0xFF000000);
		Register.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns((int)30, 0xFF1A237E));
		// 30 px corners, a 3 px dark-blue stroke and a fully transparent fill, which draws an
		// outlined button.
		Bg4.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns((int)30, (int)3, 0xFF1A237E, 0x00000000));
		// The token request is asynchronous and finishes later. The Android ID on the next line is
		// read synchronously.
		_FcmDeviceID();
		DeviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		// The email is picked from a Google account instead of being typed
		Email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View _view, boolean _hasFocus) {
				// Clearing focus as soon as it is gained stops typing in the field. It also makes
				// the next tap raise a focus change again and reopen the chooser.
				if (_hasFocus) {
					Email.clearFocus();
					// The account-type filter "com.google" limits the chooser to Google accounts.
					// Request code 94 is matched in onActivityResult.
					Intent intent = AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, false, null, null, null, null);
					startActivityForResult(intent, 94);
				}
			}
		});
		
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		switch (_requestCode) {
			case 94:
				// If the chooser is cancelled, the email field keeps its previous text.
				if (_resultCode == Activity.RESULT_OK) {
					String _accountName = _data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
					Email.setText(_accountName);
				}
				else {
				}
				break;
			default:
				break;
		}
	}
	
	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	/**
	 * Sets a ripple background. _focus is the resting fill, _pressed is the ripple color, and
	 * _round and _stroke are pixel values truncated to float and int. Any leading '#' on
	 * _strokeColor is removed and added back, so "#000000" and "000000" both parse as black. The
	 * color state list uses an empty state set, which matches every state.
	 */
	public void _RippleRound(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeColor) {
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
		GG.setColor(Color.parseColor(_focus));
		GG.setCornerRadius((float)_round);
		GG.setStroke((int) _stroke,Color.parseColor("#" + _strokeColor.replace("#", "")));
		_view.setBackground(new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(_pressed)}), GG, null));
	}
	
	
	/**
	 * Requests the Firebase instance token asynchronously. If the task fails, FcmId keeps its
	 * current value.
	 */
	public void _FcmDeviceID() {
		FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() { @Override public void onComplete(@NonNull Task<InstanceIdResult> task) 
			{if (task.isSuccessful()) {FcmId = task.getResult().getToken();}}});
		
	}
	
	
	/**
	 * true creates the dialog on first use, then shows it. false dismisses it if it exists, so
	 * hiding before any show does nothing. requestWindowFeature must come before any content is
	 * set, which is why it runs only when the dialog is created. setContentView runs after show on
	 * every call, so the loading layout is inflated again and the RadialProgress added to Progress
	 * is the only one there.
	 */
	public void _TelegramLoader(final boolean _visibility) {
		if (_visibility) {
			if (DsProg==null){
				DsProg = new ProgressDialog(this);
				
				DsProg.setCancelable(false);
				DsProg.setCanceledOnTouchOutside(false);
				DsProg.requestWindowFeature(Window.FEATURE_NO_TITLE);
				DsProg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			}
			
			DsProg.show();
			DsProg.setContentView(R.layout.loading);
			LinearLayout ProgBg =(LinearLayout) DsProg.findViewById(R.id.ProgBg);
			LinearLayout Progress =(LinearLayout) DsProg.findViewById(R.id.Progress);
			
			android.graphics.drawable.GradientDrawable CC = new android.graphics.drawable.GradientDrawable();
			CC.setColor(Color.parseColor("#E0E0E0"));
			CC.setCornerRadius(30);
			CC.setStroke((int) 0,Color.WHITE);
			ProgBg.setBackground(CC);
			
			Progress.addView(new RadialProgress(this));
		}
		else {
			if (DsProg!=null) {
				DsProg.dismiss();
			}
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
	public float getDip(int _input) {
		// Converts dp to pixels at the current density. For example, 16 dp at density 2.0 gives
		// 32.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
