/*
 * Lets a signed-in user register one, two or four players for a match whose details arrive as
 * Intent string extras. On every start it posts the stored email to a user endpoint, and the reply
 * sets the shown balance (balance plus winning) along with the refer_by and username values that
 * later join requests send. The radio listeners and that reply each recompute the Join label as
 * ADD MONEY, JOIN NOW or MATCH FULL from balance, fee times team size and remaining capacity, and
 * tapping Join acts on whatever label is showing. Confirming in a dialog calls _PlayerJoining,
 * which posts the names to a join endpoint behind a loading dialog. On the exact reply "Join
 * Successfully" it stores Join=True in the Finish preferences and closes, while a Firebase child
 * listener on "Ds Admin" keeps Bonus in step with the Settings child's Referral Bonus.
 */
package com.velbeto.aerox.winzone;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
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
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import xyz.hasnat.sweettoast.SweetToast;

public class ShakibJoinffActivity extends AppCompatActivity {
	
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	/**
	 * Request parameter map, rebuilt from scratch before each request in onStart and
	 * _PlayerJoining and emptied after the request is started.
	 */
	private HashMap<String, Object> Map1 = new HashMap<>();
	/**
	 * Holds the parsed user reply; its balance, winning, refer_by and username keys feed the
	 * balance label and the join parameters.
	 */
	private HashMap<String, Object> Map2 = new HashMap<>();
	private String Bonus = "";
	/**
	 * Both stay empty strings until the user reply arrives, so a join confirmed before then sends
	 * empty refer_code and username.
	 */
	private String refer_by = "";
	private String username = "";
	/**
	 * Reused Intent for opening the wallet screen from the ADD MONEY path.
	 */
	private Intent Screen = new Intent();
	/**
	 * Created lazily on the first _TelegramLoader(true) and reused for every later show and
	 * dismiss.
	 */
	private ProgressDialog DsProg;
	
	private RequestNetwork MySql;
	private RequestNetwork Users;
	/**
	 * Api holds the base URL under key "Api"; User holds Email, Balance, Winning and FcmId; Finish
	 * receives the Join flag after a successful join.
	 */
	private SharedPreferences Api;
	private SharedPreferences User;
	private SharedPreferences Finish;
	
	private AppBarLayout _app_bar;
	private CoordinatorLayout _coordinator;
	private Toolbar _toolbar;
	
	private LinearLayout Bg1;
	private ScrollView Scroll1;
	private TextView Tv10;
	private TextView Join;
	private LinearLayout Bg9;
	private LinearLayout Bg2;
	private LinearLayout Bg7;
	private TextView Title;
	private LinearLayout Bg3;
	private TextView Tv1;
	private LinearLayout Bg4;
	private TextView Tv2;
	private LinearLayout Bg5;
	private TextView Tv3;
	private LinearLayout Bg6;
	private TextView Tv4;
	private TextView Balance;
	private TextView Tv5;
	private TextView Fee;
	private TextView Tv6;
	private TextView Entry;
	private TextView Spots;
	private TextView Type;
	private TextView Tv8;
	private LinearLayout Bg8;
	private TextView Tv7;
	private TextView Tv9;
	private TextInputLayout Player1Box;
	private TextInputLayout Player2Box;
	private TextInputLayout Player3Box;
	private TextInputLayout Player4Box;
	private RadioButton Radio1;
	private RadioButton Radio2;
	private RadioButton Radio3;
	private TextInputEditText Player1Name;
	private TextInputEditText Player2Name;
	private TextInputEditText Player3Name;
	private TextInputEditText Player4Name;
	
	/**
	 * The listener is attached at the end of initialize and detached in onDestroy, so callbacks
	 * only arrive while this activity exists.
	 */
	private DatabaseReference Admin = _firebase.getReference("Ds Admin");
	private ChildEventListener _Admin_child_listener;
	private RequestNetwork.RequestListener _Users_request_listener;
	private RequestNetwork.RequestListener _MySql_request_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.shakib_joinff);
		// initialize attaches the Admin listener before initializeApp runs here; the database
		// instance itself was already obtained by the field initializers when the activity was
		// constructed.
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		// Must follow initialize, because initializeLogic and the _GetMatchesDetails call inside
		// it use the bound views and radio listeners.
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		_app_bar = (AppBarLayout) findViewById(R.id._app_bar);
		_coordinator = (CoordinatorLayout) findViewById(R.id._coordinator);
		_toolbar = (Toolbar) findViewById(R.id._toolbar);
		setSupportActionBar(_toolbar);
		// setSupportActionBar on the previous line is what makes getSupportActionBar return this
		// toolbar instead of null.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		Bg1 = (LinearLayout) findViewById(R.id.Bg1);
		Scroll1 = (ScrollView) findViewById(R.id.Scroll1);
		Tv10 = (TextView) findViewById(R.id.Tv10);
		Join = (TextView) findViewById(R.id.Join);
		Bg9 = (LinearLayout) findViewById(R.id.Bg9);
		Bg2 = (LinearLayout) findViewById(R.id.Bg2);
		Bg7 = (LinearLayout) findViewById(R.id.Bg7);
		Title = (TextView) findViewById(R.id.Title);
		Bg3 = (LinearLayout) findViewById(R.id.Bg3);
		Tv1 = (TextView) findViewById(R.id.Tv1);
		Bg4 = (LinearLayout) findViewById(R.id.Bg4);
		Tv2 = (TextView) findViewById(R.id.Tv2);
		Bg5 = (LinearLayout) findViewById(R.id.Bg5);
		Tv3 = (TextView) findViewById(R.id.Tv3);
		Bg6 = (LinearLayout) findViewById(R.id.Bg6);
		Tv4 = (TextView) findViewById(R.id.Tv4);
		Balance = (TextView) findViewById(R.id.Balance);
		Tv5 = (TextView) findViewById(R.id.Tv5);
		Fee = (TextView) findViewById(R.id.Fee);
		Tv6 = (TextView) findViewById(R.id.Tv6);
		Entry = (TextView) findViewById(R.id.Entry);
		Spots = (TextView) findViewById(R.id.Spots);
		Type = (TextView) findViewById(R.id.Type);
		Tv8 = (TextView) findViewById(R.id.Tv8);
		Bg8 = (LinearLayout) findViewById(R.id.Bg8);
		Tv7 = (TextView) findViewById(R.id.Tv7);
		Tv9 = (TextView) findViewById(R.id.Tv9);
		Player1Box = (TextInputLayout) findViewById(R.id.Player1Box);
		Player2Box = (TextInputLayout) findViewById(R.id.Player2Box);
		Player3Box = (TextInputLayout) findViewById(R.id.Player3Box);
		Player4Box = (TextInputLayout) findViewById(R.id.Player4Box);
		Radio1 = (RadioButton) findViewById(R.id.Radio1);
		Radio2 = (RadioButton) findViewById(R.id.Radio2);
		Radio3 = (RadioButton) findViewById(R.id.Radio3);
		Player1Name = (TextInputEditText) findViewById(R.id.Player1Name);
		Player2Name = (TextInputEditText) findViewById(R.id.Player2Name);
		Player3Name = (TextInputEditText) findViewById(R.id.Player3Name);
		Player4Name = (TextInputEditText) findViewById(R.id.Player4Name);
		Users = new RequestNetwork(this);
		MySql = new RequestNetwork(this);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		User = getSharedPreferences("User", Activity.MODE_PRIVATE);
		Finish = getSharedPreferences("Finish", Activity.MODE_PRIVATE);
		
		// A new dialog is built on each tap, and the branch taken depends only on Join's current
		// text, which the radio listeners and the user reply keep up to date.
		Join.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				AlertDialog.Builder ConfirmDialog = new AlertDialog.Builder(ShakibJoinffActivity.this);
				View inflate = getLayoutInflater().inflate(R.layout.join,null);
				AlertDialog Dialog = ConfirmDialog.create();
				// The transparent window background lets the rounded shapes of R.layout.join show
				// without the default dialog frame.
				Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
				Dialog.setView(inflate);
				TextView txtName = inflate.findViewById(R.id.Name);
				Button btnCancel = inflate.findViewById(R.id.Cancel);
				Button btnConfirm = inflate.findViewById(R.id.Confirm);
				_RippleRound(btnCancel, "#9E9E9E", "#E0E0E0", 10, 0, "#000000");
				_RippleRound(btnConfirm, "#000000", "#EEEEEE", 10, 0, "#000000");
				// The dialog created above is never shown on this path; the user goes straight to
				// the wallet screen.
				if (Join.getText().toString().equals("ADD MONEY")) {
					Screen.setClass(getApplicationContext(), ShakibWalletActivity.class);
					startActivity(Screen);
					overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
				}
				else {
					// Only JOIN NOW leads to a join; with MATCH FULL showing, a tap does nothing.
					if (Join.getText().toString().equals("JOIN NOW")) {
						// Team size follows the checked radio. When neither Radio1 nor Radio2 is
						// checked, the last branch applies and all four name fields must be
						// filled, even if Radio3 is also unchecked.
						if (Radio1.isChecked()) {
							if (Player1Name.getText().toString().isEmpty()) {
								
								SketchwareUtil.showMessage(getApplicationContext(), "Please Enter Your Game Username");
							}
							else {
								txtName.setText(Player1Name.getText().toString());
								// Each branch attaches its own Confirm listener with the team
								// size, so the dialog sends exactly the count whose names it just
								// listed.
								btnConfirm.setOnClickListener( new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										Dialog.dismiss();
										_PlayerJoining(1);
									}
								});
								btnCancel.setOnClickListener( new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										Dialog.dismiss();
									}
								});
								Dialog.show();
							}
						}
						else {
							if (Radio2.isChecked()) {
								if (Player1Name.getText().toString().isEmpty() || Player2Name.getText().toString().isEmpty()) {
									
									SketchwareUtil.showMessage(getApplicationContext(), "Please Enter Your Game Username");
								}
								else {
									// Names are stacked with blank lines between them for review,
									// e.g. "A" and "B" become "A\n\nB".
									txtName.setText(Player1Name.getText().toString().concat("\n\n".concat(Player2Name.getText().toString())));
									btnConfirm.setOnClickListener( new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											Dialog.dismiss();
											_PlayerJoining(2);
										}
									});
									btnCancel.setOnClickListener( new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											Dialog.dismiss();
										}
									});
									Dialog.show();
								}
							}
							else {
								if (Player1Name.getText().toString().isEmpty() || Player2Name.getText().toString().isEmpty() || Player3Name.getText().toString().isEmpty() || Player4Name.getText().toString().isEmpty()) {
									
									SketchwareUtil.showMessage(getApplicationContext(), "Please Enter Your Game Username");
								}
								else {
									txtName.setText(Player1Name.getText().toString().concat("\n\n".concat(Player2Name.getText().toString().concat("\n\n".concat(Player3Name.getText().toString().concat("\n\n".concat(Player4Name.getText().toString())))))));
									btnConfirm.setOnClickListener( new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											Dialog.dismiss();
											_PlayerJoining(4);
										}
									});
									btnCancel.setOnClickListener( new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											Dialog.dismiss();
										}
									});
									Dialog.show();
								}
							}
						}
					}
				}
			}
		});
		
		// The three radios act as a hand-made exclusive group: checking one unchecks the other
		// two. Their listeners then fire with false and do nothing.
		Radio1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					Radio2.setChecked(false);
					Radio3.setChecked(false);
					// Bg5 is hidden for solo and shown for duo and squad, which are the only cases
					// that write the multiplied fee into Entry.
					Bg5.setVisibility(View.GONE);
					Player1Box.setVisibility(View.VISIBLE);
					Player2Box.setVisibility(View.GONE);
					Player3Box.setVisibility(View.GONE);
					Player4Box.setVisibility(View.GONE);
					// Affordability test: balance must exceed fee minus 1, so for whole amounts a
					// fee of 20 needs a balance of at least 20 (19 > 19 is false). The "Entry
					// Fee", "Total Player" and "Total Joiner" extras must be numeric strings, or
					// parseDouble throws.
					if (Double.parseDouble(Balance.getText().toString().replace("৳", "")) > Double.parseDouble(getIntent().getStringExtra("Entry Fee")) - 1) {
						Tv10.setVisibility(View.GONE);
						// One free slot is enough for solo: 100 total and 99 joined gives JOIN
						// NOW, and 100 joined gives MATCH FULL.
						if (Double.parseDouble(getIntent().getStringExtra("Total Player")) > Double.parseDouble(getIntent().getStringExtra("Total Joiner"))) {
							Join.setText("JOIN NOW");
						}
						else {
							Join.setText("MATCH FULL");
						}
					}
					else {
						Tv10.setVisibility(View.VISIBLE);
						Join.setText("ADD MONEY");
					}
				}
			}
		});
		
		Radio2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					Radio1.setChecked(false);
					Radio3.setChecked(false);
					Bg5.setVisibility(View.VISIBLE);
					// Shows the fee for two players truncated to a whole number by the long cast,
					// e.g. 12.3 becomes 24.6, shown as ৳24.
					Entry.setText("৳".concat(String.valueOf((long)(Double.parseDouble(getIntent().getStringExtra("Entry Fee")) * 2))));
					Player1Box.setVisibility(View.VISIBLE);
					Player2Box.setVisibility(View.VISIBLE);
					Player3Box.setVisibility(View.GONE);
					Player4Box.setVisibility(View.GONE);
					// Fee 20 for a duo needs a balance above 39, i.e. at least 40.
					if (Double.parseDouble(Balance.getText().toString().replace("৳", "")) > Double.parseDouble(getIntent().getStringExtra("Entry Fee")) * 2 - 1) {
						Tv10.setVisibility(View.GONE);
						// Needs two free slots: 100 total and 98 joined gives 100 > 99, so JOIN
						// NOW; with 99 joined, 100 > 100 fails and the label is MATCH FULL.
						if (Double.parseDouble(getIntent().getStringExtra("Total Player")) > Double.parseDouble(getIntent().getStringExtra("Total Joiner")) + 2 - 1) {
							Join.setText("JOIN NOW");
						}
						else {
							Join.setText("MATCH FULL");
						}
					}
					else {
						Tv10.setVisibility(View.VISIBLE);
						Join.setText("ADD MONEY");
					}
				}
			}
		});
		
		Radio3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					Radio1.setChecked(false);
					Radio2.setChecked(false);
					Bg5.setVisibility(View.VISIBLE);
					// Fee for four players, truncated the same way as the duo fee, e.g. 15 becomes
					// ৳60.
					Entry.setText("৳".concat(String.valueOf((long)(Double.parseDouble(getIntent().getStringExtra("Entry Fee")) * 4))));
					Player1Box.setVisibility(View.VISIBLE);
					Player2Box.setVisibility(View.VISIBLE);
					Player3Box.setVisibility(View.VISIBLE);
					Player4Box.setVisibility(View.VISIBLE);
					if (Double.parseDouble(Balance.getText().toString().replace("৳", "")) > Double.parseDouble(getIntent().getStringExtra("Entry Fee")) * 4 - 1) {
						Tv10.setVisibility(View.GONE);
						// Needs four free slots: total must exceed joined plus 3, e.g. 100 total
						// allows squads while at most 96 have joined.
						if (Double.parseDouble(getIntent().getStringExtra("Total Player")) > Double.parseDouble(getIntent().getStringExtra("Total Joiner")) + 4 - 1) {
							Join.setText("JOIN NOW");
						}
						else {
							Join.setText("MATCH FULL");
						}
					}
					else {
						Tv10.setVisibility(View.VISIBLE);
						Join.setText("ADD MONEY");
					}
				}
			}
		});
		
		// Handles the user reply requested in onStart; the error path closes the screen, because
		// joining needs the fresh balance and referral data.
		_Users_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _tag = _param1;
				final String _response = _param2;
				final HashMap<String, Object> _responseHeaders = _param3;
				// Gson maps JSON numbers to Double, so values like 50.0 still parse below. Each
				// key read here must be present, or toString on the missing value throws.
				Map2 = new Gson().fromJson(_response, new TypeToken<HashMap<String, Object>>(){}.getType());
				// Adds balance and winning and drops the fraction, e.g. 50.7 and 10 give ৳60.
				Balance.setText("৳".concat(String.valueOf((long)(Double.parseDouble(Map2.get("balance").toString()) + Double.parseDouble(Map2.get("winning").toString())))));
				refer_by = Map2.get("refer_by").toString();
				username = Map2.get("username").toString();
				// Takes the team size from the checked radio (defaulting to 1 when none is
				// checked) and applies the same balance and capacity thresholds the radio
				// listeners use.
				final double _entry = Radio3.isChecked() ? 4 : (Radio2.isChecked() ? 2 : 1);
				if (Double.parseDouble(Balance.getText().toString().replace("৳", "")) > Double.parseDouble(getIntent().getStringExtra("Entry Fee")) * _entry - 1) {
					Tv10.setVisibility(View.GONE);
					if (Double.parseDouble(getIntent().getStringExtra("Total Player")) > Double.parseDouble(getIntent().getStringExtra("Total Joiner")) + _entry - 1) {
						Join.setText("JOIN NOW");
					}
					else {
						Join.setText("MATCH FULL");
					}
				}
				else {
					Tv10.setVisibility(View.VISIBLE);
					Join.setText("ADD MONEY");
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				final String _tag = _param1;
				final String _message = _param2;
				
				SketchwareUtil.showMessage(getApplicationContext(), "NO CONNECTION!");
				finish();
				overridePendingTransition(R.anim.slide_in_reverse, R.anim.slide_out_reverse);
			}
		};
		
		_MySql_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _tag = _param1;
				final String _response = _param2;
				final HashMap<String, Object> _responseHeaders = _param3;
				// The loader is hidden first on both success and error, so it never stays up after
				// the join request ends.
				_TelegramLoader(false);
				// Success needs this exact reply text; any other body is shown to the user as a
				// message, and the screen stays open for another attempt.
				if (_response.equals("Join Successfully")) {
					SweetToast.success(getApplicationContext(), "Successfully Joined!");
					// commit writes the flag synchronously, so it is stored before the activity
					// finishes.
					Finish.edit().putString("Join", "True").commit();
					finish();
					overridePendingTransition(R.anim.slide_in_reverse, R.anim.slide_out_reverse);
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), _response);
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				final String _tag = _param1;
				final String _message = _param2;
				_TelegramLoader(false);
				
				SketchwareUtil.showMessage(getApplicationContext(), "NO CONNECTION!");
			}
		};
		
		// Reads only the Settings child of "Ds Admin". Each child's value must deserialize into a
		// map, and Bonus changes only when that map contains Referral Bonus.
		_Admin_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// onChildAdded fires once for each existing child when the listener is attached,
				// so Bonus picks up the current setting without a separate read.
				if (_childKey.equals("Settings")) {
					if (_childValue.containsKey("Referral Bonus")) {
						Bonus = _childValue.get("Referral Bonus").toString();
					}
				}
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals("Settings")) {
					if (_childValue.containsKey("Referral Bonus")) {
						Bonus = _childValue.get("Referral Bonus").toString();
					}
				}
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
			}
		};
		Admin.addChildEventListener(_Admin_child_listener);
	}
	
	private void initializeLogic() {
		// A null outline provider removes the app bar's elevation shadow.
		_app_bar.setOutlineProvider(null);
		setTitle("Joining Match");
		_toolbar.setNavigationContentDescription("BACK");
		_RippleRound(Join, "#66BB6A", "#A5D6A7", 10, 0, "#000000");
		_GetMatchesDetails();
		Scroll1.setVerticalScrollBarEnabled(false);
		Tv10.setVisibility(View.GONE);
		// Firebase delivers child callbacks on the main thread after onCreate returns, so a
		// Settings value arriving later replaces this default.
		Bonus = "0";
		// Shows the cached balance until the user reply replaces it. Both preferences must hold
		// numeric strings, because the empty default would make parseDouble throw.
		Balance.setText("৳".concat(String.valueOf((long)(Double.parseDouble(User.getString("Balance", "")) + Double.parseDouble(User.getString("Winning", ""))))));
	}
	/**
	 * Also reached from the toolbar's up arrow, so both exits use the reverse slide animation.
	 */
	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.slide_in_reverse, R.anim.slide_out_reverse);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		Admin.removeEventListener(_Admin_child_listener);
	}
	
	/**
	 * Runs every time the screen becomes visible, so the balance and Join label refresh after the
	 * user returns from the wallet.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (VpnDetection.IsVpnConnected(getApplicationContext())) {
			// finishAffinity closes this activity and every activity below it in the same task.
			finishAffinity();
		}
		else {
			Map1 = new HashMap<>();
			Map1.put("type", "one");
			Map1.put("email", User.getString("Email", ""));
			// Sends type "one" and the stored email as request parameters.
			Users.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
			// The endpoint is the stored base URL followed by a suffix that the anonymous object
			// builds in toString from shifted integer constants and returns as a String.
			Users.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object() {
				int Ds;
				
				@Override
				public String toString() {
					byte[] bs = new byte[9];
					bs[0] = (byte) (910783991 >>> 8);
					bs[1] = (byte) (1117580665 >>> 14);
					bs[2] = (byte) (-1120396941 >>> 6);
					bs[3] = (byte) (-1525634614 >>> 2);
					bs[4] = (byte) (658190804 >>> 20);
					bs[5] = (byte) (-189220657 >>> 18);
					bs[6] = (byte) (560865161 >>> 13);
					bs[7] = (byte) (-923339357 >>> 2);
					Ds = -1017370062;
					bs[8] = (byte) (-1017370062 >>> 14);
					return new String(bs);
				}
			}.toString()), "", _Users_request_listener);
			Map1.clear();
		}
	}
	/**
	 * Fills the header from the "Match Title", "Entry Fee", "Spots Left" and "Entry Type" extras
	 * and sets which join options show. "Entry Type" must be present, because concat and equals on
	 * null throw.
	 */
	public void _GetMatchesDetails() {
		Title.setText(getIntent().getStringExtra("Match Title"));
		Fee.setText("৳".concat(getIntent().getStringExtra("Entry Fee")));
		Spots.setText(getIntent().getStringExtra("Spots Left"));
		Type.setText(getIntent().getStringExtra("Entry Type").concat(" Registration"));
		if (getIntent().getStringExtra("Entry Type").equals("Solo")) {
			Tv8.setVisibility(View.GONE);
			Bg8.setVisibility(View.GONE);
			// Checking Radio1 fires its listener, which shows only the first name field and sets
			// the Join label.
			Radio1.setChecked(true);
		}
		else {
			if (getIntent().getStringExtra("Entry Type").equals("Duo")) {
				// Duo matches offer solo and duo only, with every name field hidden until a radio
				// is picked.
				Radio3.setVisibility(View.GONE);
				Player1Box.setVisibility(View.GONE);
				Player2Box.setVisibility(View.GONE);
				Player3Box.setVisibility(View.GONE);
				Player4Box.setVisibility(View.GONE);
			}
			else {
				// Any type other than Solo or Duo keeps all three options and hides every name
				// field until a radio is picked.
				Tv8.setText("This Is Duo Match. You Can Join As Solo, Duo Or Squad");
				Player1Box.setVisibility(View.GONE);
				Player2Box.setVisibility(View.GONE);
				Player3Box.setVisibility(View.GONE);
				Player4Box.setVisibility(View.GONE);
			}
		}
	}
	
	
	/**
	 * Gives a view a rounded solid background with a pressed-state ripple in _pressedColor. _round
	 * is a corner radius in pixels, not dp, and _stroke is the border width in pixels.
	 */
	public void _RippleRound(final View _view, final String _color, final String _pressedColor, final double _round, final double _stroke, final String _strokeColor) {
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
		GG.setColor(Color.parseColor(_color));
		GG.setCornerRadius((float)_round);
		// Stripping and re-adding "#" lets the stroke color be passed with or without it, e.g.
		// "000000" and "#000000" both parse.
		GG.setStroke((int) _stroke, Color.parseColor("#"+_strokeColor.replace("#", "")));
		// A single empty state set applies the pressed color in every state. With no mask, the
		// ripple is clipped to the rounded content drawable.
		android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[] {(Color.parseColor(_pressedColor))}), GG, null);
		_view.setBackground(RE);
	}
	
	
	/**
	 * true shows a non-cancelable, untitled loading dialog; false dismisses it if it was ever
	 * created.
	 */
	public void _TelegramLoader(final boolean _show) {
		if (_show) {
			if (DsProg == null) {
				DsProg = new ProgressDialog(this);
				DsProg.setCancelable(false);
				DsProg.setCanceledOnTouchOutside(false);
				DsProg.requestWindowFeature(Window.FEATURE_NO_TITLE);
				DsProg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			}
			// setContentView comes after show and re-inflates R.layout.loading each time, so
			// Progress is a fresh container holding a single RadialProgress.
			DsProg.show();
			DsProg.setContentView(R.layout.loading);
			LinearLayout ProgBg = DsProg.findViewById(R.id.ProgBg);
			LinearLayout Progress = DsProg.findViewById(R.id.Progress);
			android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
			GG.setColor(Color.parseColor("#E0E0E0"));
			GG.setCornerRadius(30f);
			GG.setStroke(0, 0xFFFFFFFF);
			ProgBg.setBackground(GG);
			Progress.addView(new RadialProgress(this));
		}
		else {
			if (DsProg != null) {
				DsProg.dismiss();
			}
		}
	}
	
	
	/**
	 * _players must be 1, 2 or 4; any other value sends nothing. The VPN check repeats here,
	 * because the user may connect one after onStart.
	 */
	public void _PlayerJoining(final double _players) {
		if (VpnDetection.IsVpnConnected(getApplicationContext())) {
			finishAffinity();
		}
		else {
			if (_players == 1) {
				Map1 = new HashMap<>();
				Map1.put("type", "solo");
				Map1.put("entry", "1");
				Map1.put("name", Player1Name.getText().toString());
				Map1.put("email", User.getString("Email", ""));
				Map1.put("match_id", getIntent().getStringExtra("Id"));
				Map1.put("fcm_key", User.getString("FcmId", ""));
				// Solo sends the raw fee extra, since Entry is only filled with a multiplied fee
				// when duo or squad is chosen.
				Map1.put("entry_fee", getIntent().getStringExtra("Entry Fee"));
				Map1.put("refer_code", refer_by);
				Map1.put("refer_type", "refer");
				Map1.put("username", username);
				MySql.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
				MySql.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object() {
					int Ds;
					
					@Override
					public String toString() {
						byte[] bs = new byte[12];
						bs[0] = (byte) (872648017 >>> 5);
						bs[1] = (byte) (1814238079 >>> 3);
						bs[2] = (byte) (-1563180165 >>> 17);
						bs[3] = (byte) (-105372627 >>> 18);
						bs[4] = (byte) (1744736883 >>> 24);
						bs[5] = (byte) (839660114 >>> 13);
						bs[6] = (byte) (916940559 >>> 23);
						bs[7] = (byte) (-1699556770 >>> 15);
						bs[8] = (byte) (1100289794 >>> 7);
						bs[9] = (byte) (1012494487 >>> 8);
						bs[10] = (byte) (1830698077 >>> 21);
						Ds = -2142369476;
						bs[11] = (byte) (-2142369476 >>> 13);
						return new String(bs);
					}
				}.toString()), "", _MySql_request_listener);
				Map1.clear();
				// Shown right after the request is started; both join callbacks hide it again.
				_TelegramLoader(true);
			}
			if (_players == 2) {
				Map1 = new HashMap<>();
				Map1.put("type", "duo");
				Map1.put("entry", "2");
				Map1.put("name", Player1Name.getText().toString());
				Map1.put("name2", Player2Name.getText().toString());
				Map1.put("email", User.getString("Email", ""));
				Map1.put("match_id", getIntent().getStringExtra("Id"));
				Map1.put("fcm_key", User.getString("FcmId", ""));
				// Sends the multiplied fee shown in Entry without the currency sign, e.g. "৳40"
				// becomes "40".
				Map1.put("entry_fee", Entry.getText().toString().replace("৳", ""));
				Map1.put("refer_code", refer_by);
				Map1.put("refer_type", "refer");
				Map1.put("username", username);
				MySql.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
				MySql.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object() {
					int Ds;
					
					@Override
					public String toString() {
						byte[] bs = new byte[12];
						bs[0] = (byte) (872648017 >>> 5);
						bs[1] = (byte) (1814238079 >>> 3);
						bs[2] = (byte) (-1563180165 >>> 17);
						bs[3] = (byte) (-105372627 >>> 18);
						bs[4] = (byte) (1744736883 >>> 24);
						bs[5] = (byte) (839660114 >>> 13);
						bs[6] = (byte) (916940559 >>> 23);
						bs[7] = (byte) (-1699556770 >>> 15);
						bs[8] = (byte) (1100289794 >>> 7);
						bs[9] = (byte) (1012494487 >>> 8);
						bs[10] = (byte) (1830698077 >>> 21);
						Ds = -2142369476;
						bs[11] = (byte) (-2142369476 >>> 13);
						return new String(bs);
					}
				}.toString()), "", _MySql_request_listener);
				Map1.clear();
				_TelegramLoader(true);
			}
			if (_players == 4) {
				Map1 = new HashMap<>();
				Map1.put("type", "squad");
				Map1.put("entry", "4");
				Map1.put("name", Player1Name.getText().toString());
				Map1.put("name2", Player2Name.getText().toString());
				Map1.put("name3", Player3Name.getText().toString());
				Map1.put("name4", Player4Name.getText().toString());
				Map1.put("email", User.getString("Email", ""));
				Map1.put("match_id", getIntent().getStringExtra("Id"));
				Map1.put("fcm_key", User.getString("FcmId", ""));
				// Same as duo, but with four names and the fee times four taken from Entry.
				Map1.put("entry_fee", Entry.getText().toString().replace("৳", ""));
				Map1.put("refer_code", refer_by);
				Map1.put("refer_type", "refer");
				Map1.put("username", username);
				MySql.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
				MySql.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object() {
					int Ds;
					
					@Override
					public String toString() {
						byte[] bs = new byte[12];
						bs[0] = (byte) (872648017 >>> 5);
						bs[1] = (byte) (1814238079 >>> 3);
						bs[2] = (byte) (-1563180165 >>> 17);
						bs[3] = (byte) (-105372627 >>> 18);
						bs[4] = (byte) (1744736883 >>> 24);
						bs[5] = (byte) (839660114 >>> 13);
						bs[6] = (byte) (916940559 >>> 23);
						bs[7] = (byte) (-1699556770 >>> 15);
						bs[8] = (byte) (1100289794 >>> 7);
						bs[9] = (byte) (1012494487 >>> 8);
						bs[10] = (byte) (1830698077 >>> 21);
						Ds = -2142369476;
						bs[11] = (byte) (-2142369476 >>> 13);
						return new String(bs);
					}
				}.toString()), "", _MySql_request_listener);
				Map1.clear();
				_TelegramLoader(true);
			}
		}
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Returns the view's x position in window coordinates, not screen coordinates.
	 */
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	/**
	 * Returns the view's y position in window coordinates.
	 */
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	/**
	 * Inclusive on both ends: _min 1 and _max 6 give nextInt(6) + 1, i.e. 1 to 6. _max must not be
	 * less than _min, because nextInt rejects a bound that isn't positive.
	 */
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
	
	/**
	 * Converts dp to pixels with the screen density, e.g. 16 at density 2.0 gives 32.0.
	 */
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	/**
	 * Width and height come from the current display metrics, so they follow the orientation in
	 * effect when called.
	 */
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
}
