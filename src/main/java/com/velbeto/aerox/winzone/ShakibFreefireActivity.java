/*
 * Shows a pull-to-refresh list of open matches whose match_type equals the "Type" intent extra,
 * loaded by POSTing two table names to an endpoint built from the stored "Api" base address. The
 * response listener first fills ListMap2 with join records from "Table 2", then _GameDisplay turns
 * the "Table 1" rows into ListMap1 with precomputed countdown fields and hands them to
 * ListView1Adapter. For each row, getView calls _JoiningStatus, which sets the shared HasJoined
 * flag that the same getView call reads a little later, so that order must hold. A Firebase child
 * listener on "Ds Admin" keeps Group in step with a stored link. Every load path checks
 * VpnDetection first and closes the whole task instead of loading when it reports a VPN.
 */
package com.velbeto.aerox.winzone;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShakibFreefireActivity extends AppCompatActivity {

	/**
	 * Field initializers run in declaration order, so this instance exists before Admin below is
	 * derived from it, and both exist before onCreate runs.
	 */
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	private AppBarLayout _app_bar;
	private CoordinatorLayout _coordinator;
	private Toolbar _toolbar;
	private LinearLayout Bg1;
	private SwipeRefreshLayout Bg2;
	private ScrollView Scroll1;
	private LinearLayout Bg3;
	private LottieAnimationView Lottie1;
	private TextView Tv1;
	private TextView Tv2;
	/**
	 * Every row appended in _GameDisplay installs a fresh adapter on this view; initializeLogic
	 * calls setExpanded(true) on it and hides it until data arrives.
	 */
	private ExpandableListView ListView1;
	/**
	 * Scratch map with three uses: request parameters before each fetch, each row map built in
	 * _GameDisplay, and the parameters of the refresh started from a row's img_table. Each use
	 * reassigns or clears it, so nothing should keep relying on its contents.
	 */
	private HashMap<String, Object> Map1 = new HashMap<>();
	/**
	 * Used only by _JoiningStatus: Num1 is the index into ListMap2 and advances with the loop, and
	 * Num2 becomes 1 once any record matches.
	 */
	private double Num1 = 0;
	private double Num2 = 0;
	private HashMap<String, Object> Map2 = new HashMap<>();
	/**
	 * Written by _JoiningStatus and read in getView right after, so it describes only the row
	 * currently being bound.
	 */
	private boolean HasJoined = false;
	/**
	 * Date pattern shared by the timer parsing in _GameDisplay and getView; it stays empty until
	 * initializeLogic assigns it.
	 */
	private String FORMAT = "";
	/**
	 * Map3 and count exist only so that _GameDisplay can count qualifying rows; only count.size()
	 * is read.
	 */
	private HashMap<String, Object> Map3 = new HashMap<>();
	/**
	 * Holds the "Telegram Link" value of the "All Link" child under "Ds Admin", updated on add and
	 * change events.
	 */
	private String Group = "";
	/**
	 * Rows currently shown; the adapter wraps this same list object, so clearing it also empties
	 * what the adapter reports.
	 */
	private ArrayList<HashMap<String, Object>> ListMap1 = new ArrayList<>();
	/**
	 * One map per join record (type, email, match_id), rebuilt on every response and scanned by
	 * _JoiningStatus.
	 */
	private ArrayList<HashMap<String, Object>> ListMap2 = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> count = new ArrayList<>();
	/**
	 * One Intent object reused for both row destinations; each click sets the class and the extras
	 * again before startActivity.
	 */
	private Intent Screen = new Intent();
	private Intent Web = new Intent();
	
	/**
	 * Sends the match request; its results arrive in _MySql_request_listener, which every request
	 * site passes in.
	 */
	private RequestNetwork MySql;
	/**
	 * Assigned in initialize after the refresh listener is registered but before any request
	 * starts. The refresh callback reads the field when it fires, so it sees this value.
	 */
	private RequestNetwork.RequestListener _MySql_request_listener;
	/**
	 * Api stores the base address under "Api", Finish holds the "Join" marker checked in onStart,
	 * and User stores the signed-in "Email".
	 */
	private SharedPreferences Api;
	private SharedPreferences Finish;
	private SharedPreferences User;
	/**
	 * Its child events only update Group; the listener is attached in initialize and removed in
	 * onDestroy.
	 */
	private DatabaseReference Admin = _firebase.getReference("Ds Admin");
	private ChildEventListener _Admin_child_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.shakib_freefire);
		// initialize wires the views, listeners and the Admin subscription, and initializeLogic
		// below starts the first load, so the listener field must already be set by then.
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		_app_bar = (AppBarLayout) findViewById(R.id._app_bar);
		_coordinator = (CoordinatorLayout) findViewById(R.id._coordinator);
		_toolbar = (Toolbar) findViewById(R.id._toolbar);
		// The toolbar becomes the action bar so that its up arrow can be enabled; tapping it runs
		// the same slide-out finish as the back key.
		setSupportActionBar(_toolbar);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _v) {
				onBackPressed();
			}
		});
		
		Bg1 = (LinearLayout) findViewById(R.id.Bg1);
		Bg2 = (SwipeRefreshLayout) findViewById(R.id.Bg2);
		Scroll1 = (ScrollView) findViewById(R.id.Scroll1);
		Bg3 = (LinearLayout) findViewById(R.id.Bg3);
		Lottie1 = (LottieAnimationView) findViewById(R.id.Lottie1);
		Tv1 = (TextView) findViewById(R.id.Tv1);
		Tv2 = (TextView) findViewById(R.id.Tv2);
		ListView1 = (ExpandableListView) findViewById(R.id.ListView1);
		// Preference files are opened here, before any listener that reads them can fire.
		MySql = new RequestNetwork(this);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		Finish = getSharedPreferences("Finish", Activity.MODE_PRIVATE);
		User = getSharedPreferences("User", Activity.MODE_PRIVATE);
		
		Bg2.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// finishAffinity closes this activity and the ones below it in the same task, so a
				// detected VPN ends the screen instead of refreshing it.
				if (VpnDetection.IsVpnConnected(getApplicationContext())) {
					finishAffinity();
				}
				else {
					// A fresh map holds the two table names sent as request parameters; the
					// server's reply is expected to contain "Table 1" and "Table 2" arrays.
					Map1 = new HashMap<>();
					Map1.put("table1", "freefire");
					Map1.put("table2", "joiners");
					MySql.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
					// The URL is the stored base address ("" when unset) followed by a nine-byte
					// suffix that an anonymous object builds in toString, taking the low eight
					// bits of each shifted int. All four request sites build the same suffix and
					// must stay identical.
					MySql.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object(){
						int Ds;
						public String toString(){
							byte[] b=new byte[9];
							b[0]=(byte)(1864558683>>>9);
							b[1]=(byte)(1639172025>>>24);
							b[2]=(byte)(-1311365038>>>12);
							b[3]=(byte)(2105400092>>>6);
							b[4]=(byte)(-1503713446>>>20);
							b[5]=(byte)(-2140248633>>>5);
							b[6]=(byte)(249660691>>>17);
							b[7]=(byte)(2002854304>>>2);
							Ds=-672588780;
							b[8]=(byte)(Ds>>>6);
							return new String(b);
						}
					}.toString()), "", _MySql_request_listener);
					// Cleared right after the request is handed off; the next request site creates
					// a new map anyway.
					Map1.clear();
					// The list stays hidden until the response listener makes it visible again.
					ListView1.setVisibility(View.GONE);
				}
			}
		});
		
		_MySql_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String , Object> _param3) {
				// Resets the join records before reparsing, so records from an earlier response
				// never mix with the new ones.
				Map2.clear();
				ListMap2.clear();
				try {
					// Each entry needs the type, email and match_id strings; getString throws on a
					// missing key, the single catch ends the loop, and the records parsed so far
					// are kept.
					JSONArray DsStore = new JSONObject(_param2).getJSONArray("Table 2");
					for( int _repeat44 = 0; _repeat44 < (int)(DsStore.length()); _repeat44++) {
						JSONObject DsJson = DsStore.getJSONObject((int)_repeat44);
						Map2 = new HashMap<>();
						Map2.put("type", DsJson.getString("type"));
						Map2.put("email", DsJson.getString("email"));
						Map2.put("match_id", DsJson.getString("match_id"));
						ListMap2.add(Map2);
					}
				} catch (Exception ds) {}
				
				// The same body is parsed again under "Table 1". ListMap2 must be filled first,
				// because rendering the rows reads it through _JoiningStatus.
				_GameDisplay(_param2, "Table 1");
				ListView1.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				// Any network error closes this screen with the reverse slide after the message
				// instead of showing an empty list.
				SketchwareUtil.showMessage(getApplicationContext(), "NO CONNECTION!");
				finish();
				overridePendingTransition(R.anim.slide_in_reverse, R.anim.slide_out_reverse);
			}
		};
		
		_Admin_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// Only the "All Link" child is handled; other children of "Ds Admin" are read and
				// ignored.
				if (_childKey.equals("All Link")) {
					if (_childValue.containsKey("Telegram Link")) {
						Group = _childValue.get("Telegram Link").toString();
					}
				}
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// Repeats the add logic so that edits to the link are picked up while the screen
				// is open.
				if (_childKey.equals("All Link")) {
					if (_childValue.containsKey("Telegram Link")) {
						Group = _childValue.get("Telegram Link").toString();
					}
				}
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				// Removal is read but not acted on, so Group keeps its last value.
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
			}
		};
		// Attached in initialize and detached in onDestroy, which ties the subscription to this
		// activity's life.
		Admin.addChildEventListener(_Admin_child_listener);
	}
	
	private void initializeLogic() {
		// Clearing the outline provider removes the app bar's elevation shadow.
		_app_bar.setOutlineProvider(null);
		setTitle("Daily Matches");
		_toolbar.setNavigationContentDescription("BACK");
		Tv1.setTextSize((float)23);
		Tv2.setTextSize((float)17);
		// Same guarded load as the pull-to-refresh handler, except that here the spinner is
		// started by hand because no swipe triggered it.
		if (VpnDetection.IsVpnConnected(getApplicationContext())) {
			finishAffinity();
		}
		else {
			Map1 = new HashMap<>();
			Map1.put("table1", "freefire");
			Map1.put("table2", "joiners");
			MySql.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
			MySql.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object(){
				int Ds;
				public String toString(){
					byte[] b=new byte[9];
					b[0]=(byte)(1864558683>>>9);
					b[1]=(byte)(1639172025>>>24);
					b[2]=(byte)(-1311365038>>>12);
					b[3]=(byte)(2105400092>>>6);
					b[4]=(byte)(-1503713446>>>20);
					b[5]=(byte)(-2140248633>>>5);
					b[6]=(byte)(249660691>>>17);
					b[7]=(byte)(2002854304>>>2);
					Ds=-672588780;
					b[8]=(byte)(Ds>>>6);
					return new String(b);
				}
			}.toString()), "", _MySql_request_listener);
			Map1.clear();
			// The spinner runs until _GameDisplay calls setRefreshing(false) at the end of a
			// successful response.
			Bg2.setRefreshing(true);
		}
		Scroll1.setVerticalScrollBarEnabled(false);
		ListView1.setVerticalScrollBarEnabled(false);
		ListView1.setSelector(android.R.color.transparent);
		// Both the empty-state views and the list start hidden; _GameDisplay picks which group to
		// show from the count of qualifying rows.
		Lottie1.setVisibility(View.GONE);
		Tv1.setVisibility(View.GONE);
		Tv2.setVisibility(View.GONE);
		ListView1.setVisibility(View.GONE);
		ListView1.setExpanded(true);
		// Day/month/year with a 12-hour clock and an AM/PM marker; for parsing, three y letters
		// still read the year literally, so a four-digit year parses.
		FORMAT = "dd/MM/yyy hh:mm a";
	}
	
	@Override
	public void onBackPressed() {
		// Finishing directly, with the reverse slide, makes the back key and the toolbar arrow
		// leave the same way.
		finish();
		overridePendingTransition(R.anim.slide_in_reverse, R.anim.slide_out_reverse);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Detaching here stops Admin events from updating a destroyed activity.
		Admin.removeEventListener(_Admin_child_listener);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Reload the match list once after returning from a join
		if (Finish.contains("Join")) {
			// commit removes the marker synchronously before the reload, so a later onStart
			// without a new join does not fetch again.
			Finish.edit().remove("Join").commit();
			if (VpnDetection.IsVpnConnected(getApplicationContext())) {
				finishAffinity();
			}
			else {
				Map1 = new HashMap<>();
				Map1.put("table1", "freefire");
				Map1.put("table2", "joiners");
				MySql.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
				MySql.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object(){
					int Ds;
					public String toString(){
						byte[] b=new byte[9];
						b[0]=(byte)(1864558683>>>9);
						b[1]=(byte)(1639172025>>>24);
						b[2]=(byte)(-1311365038>>>12);
						b[3]=(byte)(2105400092>>>6);
						b[4]=(byte)(-1503713446>>>20);
						b[5]=(byte)(-2140248633>>>5);
						b[6]=(byte)(249660691>>>17);
						b[7]=(byte)(2002854304>>>2);
						Ds=-672588780;
						b[8]=(byte)(Ds>>>6);
						return new String(b);
					}
				}.toString()), "", _MySql_request_listener);
				Map1.clear();
				// onStart also runs on first launch, but without the marker only initializeLogic's
				// load happens.
				Bg2.setRefreshing(true);
			}
		}
	}
	
	/**
	 * Builds a rounded fill with a stroke and wraps it in a RippleDrawable with no mask. The
	 * stroke colour has any '#' stripped and added back, so "3F51B5" and "#3F51B5" both parse; the
	 * other colours must already be valid for Color.parseColor, which throws otherwise.
	 */
	public void _RippleRound(final View _view, final String _onColor, final String _pressedColor, final double _round, final double _stroke, final String _strokeColor) {
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
		GG.setColor(Color.parseColor(_onColor));
		GG.setCornerRadius((float)_round);
		GG.setStroke((int)_stroke, Color.parseColor("#" + _strokeColor.replace("#", "")));
		// A ColorStateList with one empty state set matches every state, so the pressed colour is
		// used for the ripple in all states.
		android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{(Color.parseColor(_pressedColor))}), GG, null);
		_view.setBackground(RE);
	}
	
	
	public void _ImageColor(final ImageView _img, final String _color) {
		// Clearing first means only the new tint applies to the image.
		_img.clearColorFilter();
		_img.setColorFilter(Color.parseColor(_color));
	}
	
	
	/**
	 * Shows the shared details sheet with its prize section: Card1 is hidden here, and
	 * _RoomDetails hides Card2, so one layout serves both sheets.
	 */
	public void _PrizePool(final String _title, final String _msg) {
		final BottomSheetDialog Sheet = new BottomSheetDialog(this);
		View view = getLayoutInflater().inflate(R.layout.details, null);
		Sheet.setContentView(view);
		// The sheet's container background is made transparent so the inflated layout's own shape
		// shows.
		Sheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
		LinearLayout Card1 = (LinearLayout)
		view.findViewById(R.id.Card1);
		TextView Title2 = (TextView)
		view.findViewById(R.id.Title2);
		TextView Msg2 = (TextView)
		view.findViewById(R.id.Msg2);
		LinearLayout Close2 = (LinearLayout)
		view.findViewById(R.id.Close2);
		TextView Tv2 = (TextView)
		view.findViewById(R.id.Tv2);
		Card1.setVisibility(View.GONE);
		Title2.setText(_title);
		Msg2.setText(_msg);
		// A corner radius of 360 on a small view gives a pill shape with a white fill.
		Close2.setBackground(new GradientDrawable(){public GradientDrawable getIns(int a, int b){this.setCornerRadius(a);this.setColor(b);return this;}}.getIns((int)360, (int)0xFFFFFFFF));
		Tv2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_regular.ttf"), Typeface.BOLD);
		Msg2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_regular.ttf"), Typeface.NORMAL);
		Title2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_regular.ttf"), Typeface.NORMAL);
		// Selectable text lets the user copy the details.
		Msg2.setTextIsSelectable(true);
		
		Close2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Sheet.dismiss();
			}
		});
		
		
		Sheet.show();
	}
	
	
	/**
	 * Same sheet as _PrizePool, showing the other section with Title1, Msg1 and Close1; each call
	 * inflates and shows a new dialog.
	 */
	public void _RoomDetails(final String _title, final String _msg) {
		final BottomSheetDialog Sheet = new BottomSheetDialog(this);
		View view = getLayoutInflater().inflate(R.layout.details, null);
		Sheet.setContentView(view);
		Sheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
		LinearLayout Card2 = (LinearLayout)
		view.findViewById(R.id.Card2);
		TextView Title1 = (TextView)
		view.findViewById(R.id.Title1);
		TextView Msg1 = (TextView)
		view.findViewById(R.id.Msg1);
		TextView Tv1 = (TextView)
		view.findViewById(R.id.Tv1);
		LinearLayout Close1 = (LinearLayout)
		view.findViewById(R.id.Close1);
		Card2.setVisibility(View.GONE);
		Title1.setText(_title);
		Msg1.setText(_msg);
		Close1.setBackground(new GradientDrawable(){public GradientDrawable getIns(int a, int b){this.setCornerRadius(a);this.setColor(b);return this;}}.getIns((int)360, (int)0xFFFFFFFF));
		Tv1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_regular.ttf"), Typeface.BOLD);
		Msg1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_regular.ttf"), Typeface.NORMAL);
		Title1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_regular.ttf"), Typeface.NORMAL);
		Msg1.setTextIsSelectable(true);
		
		Close1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Sheet.dismiss();
			}
		});
		
		
		Sheet.show();
	}
	
	
	/**
	 * Makes two passes over the array under _key. The first builds display rows, the second counts
	 * qualifying rows to choose between the list and the empty state. A row qualifies when
	 * match_type equals the "Type" extra and match_result is "NO"; if the extra is missing,
	 * equals(null) is false and nothing qualifies.
	 */
	public void _GameDisplay(final String _str, final String _key) {
		// ListMap1 is the list the current adapter holds, so clearing it empties the screen until
		// rows are added back.
		Map1.clear();
		ListMap1.clear();
		try {
			JSONArray DsStore = new JSONObject(_str).getJSONArray(_key);
			for( int _repeat71 = 0; _repeat71 < (int)(DsStore.length()); _repeat71++) {
				JSONObject DsJson = DsStore.getJSONObject((int)_repeat71);
				if (DsJson.getString("match_type").equals(getIntent().getStringExtra("Type"))) {
					if (DsJson.getString("match_result").equals("NO")) {
						// The inner try skips only this row when a key is missing or the timer
						// text does not parse, and the loop goes on to the next row.
						try{
							// Turn the timer text into the FORMAT pattern before parsing
							String eventTime = DsJson.getString("timer").replace(" At ", " ").replace("Time: ", "");
							SimpleDateFormat dateFormat = new SimpleDateFormat(FORMAT, Locale.ENGLISH);
							Date start = dateFormat.parse(eventTime);
							Date now = new Date();
							Map1 = new HashMap<>();
							Map1.put("id", DsJson.getString("id"));
							Map1.put("match_title", DsJson.getString("match_title"));
							Map1.put("match_time", DsJson.getString("match_time"));
							Map1.put("total_prize", DsJson.getString("total_prize"));
							Map1.put("per_kill", DsJson.getString("per_kill"));
							Map1.put("entry_fee", DsJson.getString("entry_fee"));
							Map1.put("entry_type", DsJson.getString("entry_type"));
							Map1.put("match_type", DsJson.getString("match_type"));
							Map1.put("version", DsJson.getString("version"));
							Map1.put("play_map", DsJson.getString("play_map"));
							Map1.put("registration", DsJson.getString("registration"));
							Map1.put("prize_details", DsJson.getString("prize_details"));
							Map1.put("total_player", DsJson.getString("total_player"));
							Map1.put("total_joiner", DsJson.getString("total_joiner"));
							Map1.put("match_result", DsJson.getString("match_result"));
							Map1.put("room_details", DsJson.getString("room_details"));
							Map1.put("timer", DsJson.getString("timer").replace(" At ", " ").replace("Time: ", ""));
							// A start time already past stores "00" in all four parts; getView
							// repeats the time check and shows the started text for such rows.
							if (now.after(start)){
								Map1.put("d", "00");
								Map1.put("h", "00");
								Map1.put("m", "00");
								Map1.put("s", "00");
							}
							else {
								String eventTime2 = DsJson.getString("timer").replace(" At ", " ").replace("Time: ", "");
								SimpleDateFormat dateFormat2 = new SimpleDateFormat(FORMAT, Locale.ENGLISH);
								Date start2 = dateFormat2.parse(eventTime2);
								Date now2 = new Date();
								// Example: diff = 93,784,000 ms gives days 93,784,000/86,400,000 =
								// 1, hours 26 % 24 = 2, minutes 1,563 % 60 = 3 and seconds 93,784
								// % 60 = 4, stored as "01", "02", "03", "04". The values are fixed
								// when the data is fetched and do not tick.
								long diff = start2.getTime() - now2.getTime();
								long DsTime1 = diff / (1000 * 60 * 60 * 24);
								long DsTime2 = (diff / (1000 * 60 * 60)) % 24;
								long DsTime3 = (diff / (1000 * 60)) % 60;
								long DsTime4 = (diff / 1000) % 60;
								// The clock is read again here; if the start passes between the
								// two reads, the row keeps no d/h/m/s keys, and getView's own
								// check then takes the started branch.
								if (!now2.after(start2)) {
									Map1.put("d", String.format(Locale.getDefault(), "%02d", DsTime1));
									Map1.put("h", String.format(Locale.getDefault(), "%02d", DsTime2));
									Map1.put("m", String.format(Locale.getDefault(), "%02d", DsTime3));
									Map1.put("s", String.format(Locale.getDefault(), "%02d", DsTime4));
								}
							}
							ListMap1.add(Map1);
							
							// A new adapter is installed for every appended row; when no row
							// qualifies, none is installed and the previous adapter shows the
							// now-empty ListMap1.
							ListView1.setAdapter(new ListView1Adapter(ListMap1));
							((BaseAdapter)ListView1.getAdapter()).notifyDataSetChanged();
						}catch(Exception ds){}
					}
				}
			}
		} catch (Exception ds) {}
		Map3.clear();
		count.clear();
		try {
			// The second pass does not parse timers, so a row with an unparsable timer still
			// counts here even though the first pass dropped it.
			JSONArray DsStore = new JSONObject(_str).getJSONArray(_key);
			for( int _repeat141 = 0; _repeat141 < (int)(DsStore.length()); _repeat141++) {
				JSONObject DsJson = DsStore.getJSONObject((int)_repeat141);
				if (DsJson.getString("match_type").equals(getIntent().getStringExtra("Type"))) {
					if (DsJson.getString("match_result").equals("NO")) {
						try {
							Map3 = new HashMap<>();
							Map3.put("id", DsJson.getString("id"));
							count.add(Map3);
						} catch (Exception ds) {}
					}
				}
			}
		} catch (Exception ds) {}
		// Example: two qualifying rows show the list and hide the animation and both texts; zero
		// rows do the reverse.
		if (count.size() > 0) {
			Lottie1.setVisibility(View.GONE);
			Tv1.setVisibility(View.GONE);
			Tv2.setVisibility(View.GONE);
			ListView1.setVisibility(View.VISIBLE);
		}
		else {
			ListView1.setVisibility(View.GONE);
			Lottie1.setVisibility(View.VISIBLE);
			Tv1.setVisibility(View.VISIBLE);
			Tv2.setVisibility(View.VISIBLE);
		}
		// Stops the spinner that initializeLogic, onStart or a swipe started, even when parsing
		// failed.
		Bg2.setRefreshing(false);
	}
	
	
	// Sets HasJoined when the signed-in user has joined the free fire match with this id
	public void _JoiningStatus(final String _id) {
		// Scans every record in ListMap2 and does not stop at the first hit. Example: records for
		// match ids "7" and "9" by the stored email, with _id "9", set Num2 to 1 and HasJoined to
		// true.
		Num1 = 0;
		Num2 = 0;
		for(int _repeat12 = 0; _repeat12<(int)(ListMap2.size()); _repeat12++) {
			if (ListMap2.get((int)Num1).get("type").toString().equals("freefire")) {
				// A missing stored email compares as "", so it matches only records whose email is
				// empty.
				if (ListMap2.get((int)Num1).get("email").toString().equals(User.getString("Email", ""))) {
					if (ListMap2.get((int)Num1).get("match_id").toString().equals(_id)) {
						Num2 = 1;
						HasJoined = true;
					}
				}
			}
			Num1++;
		}
		// HasJoined is reset only when nothing matched, which clears the value left over from the
		// previous row.
		if (Num2 == 0) {
			HasJoined = false;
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
		// The sparse array can also hold positions marked false, so only entries whose value is
		// true are copied.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels for the current display, for example 16 dp at density 2.0 gives 32
		// px.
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
	
	/**
	 * Holds the list it was given rather than a copy, so changes to ListMap1 show up the next time
	 * the view refreshes.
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
			// The position doubles as the id, so ids are not stable when rows are reordered.
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = getLayoutInflater();
			View _view = _v;
			// Reuses a recycled row view when one is passed in, and inflates the row layout only
			// when none is.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.freefire, null);
			}
			
			final CardView Cardview1 = (CardView) _view.findViewById(R.id.cardview1);
			final LinearLayout Bg1 = (LinearLayout) _view.findViewById(R.id.Bg1);
			final LinearLayout Bg2 = (LinearLayout) _view.findViewById(R.id.Bg2);
			final LinearLayout linear3 = (LinearLayout) _view.findViewById(R.id.linear3);
			final LinearLayout linear7 = (LinearLayout) _view.findViewById(R.id.linear7);
			final LinearLayout linear11 = (LinearLayout) _view.findViewById(R.id.linear11);
			final LinearLayout Bg4 = (LinearLayout) _view.findViewById(R.id.Bg4);
			final LinearLayout Bg11 = (LinearLayout) _view.findViewById(R.id.Bg11);
			final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
			final CardView Cardview2 = (CardView) _view.findViewById(R.id.cardview2);
			final LinearLayout Bg3 = (LinearLayout) _view.findViewById(R.id.Bg3);
			final LinearLayout linear12 = (LinearLayout) _view.findViewById(R.id.linear12);
			final ImageView Img1 = (ImageView) _view.findViewById(R.id.Img1);
			final TextView Title = (TextView) _view.findViewById(R.id.Title);
			final LinearLayout linear15 = (LinearLayout) _view.findViewById(R.id.linear15);
			final ImageView imageview8 = (ImageView) _view.findViewById(R.id.imageview8);
			final TextView Time = (TextView) _view.findViewById(R.id.Time);
			final LinearLayout map = (LinearLayout) _view.findViewById(R.id.map);
			final LinearLayout solt = (LinearLayout) _view.findViewById(R.id.solt);
			final LinearLayout entry = (LinearLayout) _view.findViewById(R.id.entry);
			final ImageView imageview7 = (ImageView) _view.findViewById(R.id.imageview7);
			final TextView Tv6 = (TextView) _view.findViewById(R.id.Tv6);
			final TextView Map = (TextView) _view.findViewById(R.id.Map);
			final TextView Tv2 = (TextView) _view.findViewById(R.id.Tv2);
			final TextView Type = (TextView) _view.findViewById(R.id.Type);
			final TextView Tv5 = (TextView) _view.findViewById(R.id.Tv5);
			final TextView Fee = (TextView) _view.findViewById(R.id.Fee);
			final LinearLayout linear8 = (LinearLayout) _view.findViewById(R.id.linear8);
			final LinearLayout linear9 = (LinearLayout) _view.findViewById(R.id.linear9);
			final LinearLayout linear10 = (LinearLayout) _view.findViewById(R.id.linear10);
			final TextView Tv1 = (TextView) _view.findViewById(R.id.Tv1);
			final TextView Prize = (TextView) _view.findViewById(R.id.Prize);
			final TextView Tv3 = (TextView) _view.findViewById(R.id.Tv3);
			final TextView Kill = (TextView) _view.findViewById(R.id.Kill);
			final LinearLayout linear14 = (LinearLayout) _view.findViewById(R.id.linear14);
			final LinearLayout Bg8 = (LinearLayout) _view.findViewById(R.id.Bg8);
			final ProgressBar Progress = (ProgressBar) _view.findViewById(R.id.Progress);
			final TextView Joiner = (TextView) _view.findViewById(R.id.Joiner);
			final LinearLayout Bg5 = (LinearLayout) _view.findViewById(R.id.Bg5);
			final LinearLayout Bg6 = (LinearLayout) _view.findViewById(R.id.Bg6);
			final LinearLayout Bg7 = (LinearLayout) _view.findViewById(R.id.Bg7);
			final TextView Tv4 = (TextView) _view.findViewById(R.id.Tv4);
			final TextView Version = (TextView) _view.findViewById(R.id.Version);
			final LinearLayout Room = (LinearLayout) _view.findViewById(R.id.Room);
			final LinearLayout Join = (LinearLayout) _view.findViewById(R.id.Join);
			final ImageView Img2 = (ImageView) _view.findViewById(R.id.Img2);
			final TextView Tv8 = (TextView) _view.findViewById(R.id.Tv8);
			final ImageView Img3 = (ImageView) _view.findViewById(R.id.Img3);
			final TextView Tv7 = (TextView) _view.findViewById(R.id.Tv7);
			final ImageView imageview6 = (ImageView) _view.findViewById(R.id.imageview6);
			final TextView textview7 = (TextView) _view.findViewById(R.id.textview7);
			final TextView Day = (TextView) _view.findViewById(R.id.Day);
			final TextView Hourse = (TextView) _view.findViewById(R.id.Hourse);
			final TextView Minuet = (TextView) _view.findViewById(R.id.Minuet);
			final TextView Sec = (TextView) _view.findViewById(R.id.Sec);
			final ImageView img_table = (ImageView) _view.findViewById(R.id.img_table);
			
			// Must run before the HasJoined check further down, because that check reads the flag
			// this call sets for this row's id.
			_JoiningStatus(_data.get((int)_position).get("id").toString());
			// Join and Room get flat rounded backgrounds a few lines below, which replace the
			// ripples set here; Bg1 keeps its ripple.
			_RippleRound(Bg1, "#271F52", "#e0e0e0", 0, 0, "#000000");
			_RippleRound(Join, "#FFFFFF", "#9e9e9e", 10, 3.5d, "#3F51B5");
			_RippleRound(Room, "#FFFFFF", "#9e9e9e", 7.5d, 2.5d, "#3F51B5");
			Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { this.setCornerRadius(a); this.setStroke(b, c); this.setColor(d); return this; } }.getIns((int)20, (int)0, (int)0, (int)0xFF3F3780));
			linear2.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { this.setCornerRadius(a); this.setStroke(b, c); this.setColor(d); return this; } }.getIns((int)0, (int)0, (int)0, (int)0xFF693DB6));
			Room.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { this.setCornerRadius(a); this.setStroke(b, c); this.setColor(d); return this; } }.getIns((int)20, (int)0, (int)0, (int)0xFF3F3780));
			map.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { this.setCornerRadius(a); this.setStroke(b, c); this.setColor(d); return this; } }.getIns((int)35, (int)0, (int)0, (int)0xFF3581AA));
			solt.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { this.setCornerRadius(a); this.setStroke(b, c); this.setColor(d); return this; } }.getIns((int)35, (int)0, (int)0, (int)0xFFFF9800));
			entry.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { this.setCornerRadius(a); this.setStroke(b, c); this.setColor(d); return this; } }.getIns((int)35, (int)0, (int)0, (int)0xFFF06292));
			Tv8.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_black.ttf"), Typeface.NORMAL);
			Tv1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_black.ttf"), Typeface.NORMAL);
			Tv2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_black.ttf"), Typeface.NORMAL);
			Tv3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_black.ttf"), Typeface.NORMAL);
			Tv4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_black.ttf"), Typeface.NORMAL);
			Tv5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_black.ttf"), Typeface.NORMAL);
			Tv6.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_black.ttf"), Typeface.NORMAL);
			Time.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_regular.ttf"), Typeface.NORMAL);
			Tv7.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_black.ttf"), Typeface.NORMAL);
			Title.setText(_data.get((int)_position).get("match_title").toString());
			Time.setText(_data.get((int)_position).get("match_time").toString());
			// Prize, per-kill and paid fee amounts are prefixed with the taka sign.
			Prize.setText("৳".concat(_data.get((int)_position).get("total_prize").toString()));
			Type.setText(_data.get((int)_position).get("entry_type").toString());
			Kill.setText("৳".concat(_data.get((int)_position).get("per_kill").toString()));
			Version.setText(_data.get((int)_position).get("version").toString());
			// Parses the same normalized timer again to choose between the "ALREADY STARTED" label
			// and the countdown stored at fetch time.
			try{
				String eventTime = _data.get((int)_position).get("timer").toString().replace(" At ", " ").replace("Time: ", "");
				SimpleDateFormat dateFormat = new SimpleDateFormat(FORMAT, Locale.ENGLISH);
				Date start = dateFormat.parse(eventTime);
				Date now = new Date();
				if (now.after(start)){
					Day.setVisibility(View.GONE);
					Hourse.setVisibility(View.GONE);
					Minuet.setVisibility(View.GONE);
					Sec.setVisibility(View.GONE);
					textview7.setText("ALREADY STARTED");
				}
				else {
					Day.setText(_data.get((int)_position).get("d").toString().concat("d:"));
					Hourse.setText(_data.get((int)_position).get("h").toString().concat("h:"));
					Minuet.setText(_data.get((int)_position).get("m").toString().concat("m:"));
					Sec.setText(_data.get((int)_position).get("s").toString().concat("s"));
					// Parts equal to zero are hidden, for example "00d:" with 2 h 3 m 4 s left
					// shows "02h:03m:04s".
					if (Day.getText().toString().equals("00d:")) {
						Day.setVisibility(View.GONE);
					}
					if (Hourse.getText().toString().equals("00h:")) {
						Hourse.setVisibility(View.GONE);
					}
					if (Minuet.getText().toString().equals("00m:")) {
						Minuet.setVisibility(View.GONE);
					}
					if (Sec.getText().toString().equals("00s")) {
						Sec.setVisibility(View.GONE);
					}
				}
			}catch(Exception ds){}
			// entry_fee must be numeric, because this parse is outside any try; "0" and "0.00"
			// both show a green "Free".
			if (Double.parseDouble(_data.get((int)_position).get("entry_fee").toString()) == 0) {
				Fee.setText("Free");
				Fee.setTextColor(0xFF4CAF50);
			}
			else {
				Fee.setText("৳".concat(_data.get((int)_position).get("entry_fee").toString()));
				Fee.setTextColor(0xFFFFFFFF);
			}
			Map.setText(_data.get((int)_position).get("play_map").toString());
			// Player counts are parsed as doubles and truncated, for example total_player "48" and
			// total_joiner "12" give a bar at 12 of 48 and the text "12/48".
			Progress.setMax((int)Double.parseDouble(_data.get((int)_position).get("total_player").toString()));
			Progress.setProgress((int)Double.parseDouble(_data.get((int)_position).get("total_joiner").toString()));
			Joiner.setText(_data.get((int)_position).get("total_joiner").toString().concat("/".concat(_data.get((int)_position).get("total_player").toString())));
			// No-op listeners are set first so that a recycled row never keeps the previous row's
			// Join or Room action; the status branches below replace them where an action applies.
			Join.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					
				}
			});
			Room.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					
				}
			});
			Title.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					_PrizePool(_data.get((int)_position).get("match_title").toString(), _data.get((int)_position).get("prize_details").toString());
				}
			});
			if (Double.parseDouble(_data.get((int)_position).get("total_player").toString()) != Double.parseDouble(_data.get((int)_position).get("total_joiner").toString())) {
				if (Double.parseDouble(_data.get((int)_position).get("total_player").toString()) < Double.parseDouble(_data.get((int)_position).get("total_joiner").toString())) {
				}
			}
			// Joined rows show "Joined", and Room opens the room details, or a Bengali notice that
			// they arrive shortly before the match when room_details is "NO".
			if (HasJoined) {
				Tv7.setText("Joined");
				Room.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						if (_data.get((int)_position).get("room_details").toString().equals("NO")) {
							_RoomDetails(_data.get((int)_position).get("match_title").toString(), "রুম আইডি এবং পাসওয়ার্ড এখনও দেয়া হইনি। ম্যাচ টাইমের ৮-১০ মিনিট আগে পাবেন।");
						}
						else {
							_RoomDetails(_data.get((int)_position).get("match_title").toString(), _data.get((int)_position).get("room_details").toString());
						}
					}
				});
			}
			else {
				// Users who have not joined get a Bengali notice that they have not joined this
				// match yet.
				Room.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						_RoomDetails(_data.get((int)_position).get("match_title").toString(), "আপনি এই ম্যাচে এখনও জয়েন করেননি।");
					}
				});
				// A closed registration takes priority over the capacity check and leaves Join
				// with its no-op listener.
				if (_data.get((int)_position).get("registration").toString().equals("Closed")) {
					Tv7.setText("Closed");
				}
				else {
					// The match counts as full when joiners equal or exceed the player limit; only
					// otherwise does Join get a working action.
					if (Double.parseDouble(_data.get((int)_position).get("total_player").toString()) == Double.parseDouble(_data.get((int)_position).get("total_joiner").toString()) || Double.parseDouble(_data.get((int)_position).get("total_player").toString()) < Double.parseDouble(_data.get((int)_position).get("total_joiner").toString())) {
						Tv7.setText("MATCH FULL");
					}
					else {
						Tv7.setText("  Join  ");
						Join.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
								Screen.setClass(getApplicationContext(), ShakibJoinffActivity.class);
								Screen.putExtra("Id", _data.get((int)_position).get("id").toString());
								Screen.putExtra("Match Title", _data.get((int)_position).get("match_title").toString());
								Screen.putExtra("Entry Fee", _data.get((int)_position).get("entry_fee").toString());
								// Spots left is total minus joined, cut to a whole number: 48 and
								// 12 give "36 Spots Left".
								Screen.putExtra("Spots Left", String.valueOf((long)(Double.parseDouble(_data.get((int)_position).get("total_player").toString()) - Double.parseDouble(_data.get((int)_position).get("total_joiner").toString()))).concat(" Spots Left"));
								Screen.putExtra("Entry Type", _data.get((int)_position).get("entry_type").toString());
								Screen.putExtra("Total Player", _data.get((int)_position).get("total_player").toString());
								Screen.putExtra("Total Joiner", _data.get((int)_position).get("total_joiner").toString());
								startActivity(Screen);
								overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
							}
						});
					}
				}
			}
			Bg1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					Screen.setClass(getApplicationContext(), ShakibRulesActivity.class);
					Screen.putExtra("Id", _data.get((int)_position).get("id").toString());
					Screen.putExtra("Match Title", _data.get((int)_position).get("match_title").toString());
					Screen.putExtra("Entry Fee", _data.get((int)_position).get("entry_fee").toString());
					Screen.putExtra("Match Type", _data.get((int)_position).get("match_type").toString());
					Screen.putExtra("Entry Type", _data.get((int)_position).get("entry_type").toString());
					Screen.putExtra("Match Time", _data.get((int)_position).get("match_time").toString());
					Screen.putExtra("Version", _data.get((int)_position).get("version").toString());
					Screen.putExtra("Spots Left", String.valueOf((long)(Double.parseDouble(_data.get((int)_position).get("total_player").toString()) - Double.parseDouble(_data.get((int)_position).get("total_joiner").toString()))).concat(" Spots Left"));
					Screen.putExtra("Play Map", _data.get((int)_position).get("play_map").toString());
					Screen.putExtra("Total Prize", _data.get((int)_position).get("total_prize").toString());
					Screen.putExtra("Per Kill", _data.get((int)_position).get("per_kill").toString());
					Screen.putExtra("Registration", _data.get((int)_position).get("registration").toString());
					Screen.putExtra("Total Player", _data.get((int)_position).get("total_player").toString());
					Screen.putExtra("Total Joiner", _data.get((int)_position).get("total_joiner").toString());
					// Status is read back from Tv7's text, so it is "True" only on rows labelled
					// "Joined".
					if (Tv7.getText().toString().equals("Joined")) {
						Screen.putExtra("Status", "True");
					}
					else {
						Screen.putExtra("Status", "False");
					}
					startActivity(Screen);
					overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
				}
			});
			// Starts the same guarded request as pull-to-refresh, but without starting the spinner
			// or hiding the list first.
			img_table.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					if (VpnDetection.IsVpnConnected(getApplicationContext())) {
						finishAffinity();
					}
					else {
						Map1 = new HashMap<>();
						Map1.put("table1", "freefire");
						Map1.put("table2", "joiners");
						MySql.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
						MySql.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object(){
							int Ds;
							public String toString(){
								byte[] b=new byte[9];
								b[0]=(byte)(1864558683>>>9);
								b[1]=(byte)(1639172025>>>24);
								b[2]=(byte)(-1311365038>>>12);
								b[3]=(byte)(2105400092>>>6);
								b[4]=(byte)(-1503713446>>>20);
								b[5]=(byte)(-2140248633>>>5);
								b[6]=(byte)(249660691>>>17);
								b[7]=(byte)(2002854304>>>2);
								Ds=-672588780;
								b[8]=(byte)(Ds>>>6);
								return new String(b);
							}
						}.toString()), "", _MySql_request_listener);
						Map1.clear();
					}
				}
			});
			
			return _view;
		}
	}
	
}
