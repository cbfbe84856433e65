/*
 * Runs the app's main screen, where a bottom navigation bar switches between the HomeBg, GoingBg,
 * ResultBg and ProfileBg panels. The panels are filled from HTTP POST replies sent to a base
 * address kept in the "Api" preferences. Three request clients take their parameters from one
 * scratch map (Map1). Their listeners turn the JSON replies into profile text, per-type match
 * counts and two adapter-backed match lists, and they stop the pull-to-refresh spinners when done.
 * Four Firebase child listeners, attached in initialize and detached in onDestroy, keep links, a
 * banner slider, version/shutdown/notice dialogs and a scrolling notice line in step with the
 * database. onStart re-sends all three requests each time the screen comes back, and every request
 * path first closes the whole task when VpnDetection.IsVpnConnected returns true.
 */
package com.velbeto.aerox.winzone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.request.RequestOptions;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.animations.DescriptionAnimation;
import com.glide.slider.library.indicators.PagerIndicator;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.slidertypes.TextSliderView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShakibHomeActivity extends AppCompatActivity {

	/**
	 * One timer serves every back press on the home panel. Each such press schedules one more task
	 * on it that sets Exit back to 0 a second later. Several pending tasks can overlap, and each
	 * of them only writes 0.
	 */
	private Timer _timer = new Timer();
	
	private FloatingActionButton _fab;
	private LinearLayout Bg4;
	private LinearLayout Bg1;
	private LinearLayout Bg2;
	private MeowBottomNavigation meow;
	private ImageView Img1;
	private ShimmerTextView Tv1;
	private LinearLayout Bg3;
	private LinearLayout linear41;
	private CardView cardview5_balance;
	private LinearLayout linear42;
	private LinearLayout linear43;
	private LinearLayout linear44;
	private ImageView imageview4;
	private TextView textview6;
	private LinearLayout ShopBg;
	private SwipeRefreshLayout GoingBg;
	private SwipeRefreshLayout HomeBg;
	private SwipeRefreshLayout ResultBg;
	private LinearLayout ProfileBg;
	private CardView CardView1;
	private ImageView Shop;
	private ScrollView Scroll3;
	private LinearLayout Bg5;
	private ImageView Img2;
	private TextView Tv2;
	private TextView Tv3;
	private ExpandableListView ListView1;
	private ScrollView Scroll1;
	private LinearLayout Bg6;
	private LinearLayout silder_notice;
	private CardView CardView2;
	private ShimmerTextView Tv4;
	private LinearLayout linear2;
	private LinearLayout linear22;
	private ShimmerTextView Tv5;
	private LinearLayout linear32;
	private ImageView imageview25;
	private TextView SHAWON;
	private LinearLayout SliderView1;
	private CardView card2;
	private LinearLayout linear3;
	private CardView card1;
	private LinearLayout linear4;
	private CardView img_card_1;
	private LinearLayout linear9;
	private LinearLayout linear10;
	private ImageView imageview1;
	private TextView Tv6;
	private TextView Found1;
	private LinearLayout linear11;
	private CardView cardview4;
	private LinearLayout linear12;
	private LinearLayout linear13;
	private ImageView imageview2;
	private TextView Tv7;
	private TextView Found2;
	private LinearLayout linear23;
	private CardView cardview9;
	private LinearLayout linear24;
	private CardView cardview10;
	private LinearLayout linear25;
	private CardView cardview11;
	private LinearLayout linear26;
	private LinearLayout linear27;
	private ImageView imageview5;
	private TextView textview1;
	private TextView Found5;
	private LinearLayout linear28;
	private CardView cardview12;
	private LinearLayout linear29;
	private LinearLayout linear30;
	private ImageView imageview6;
	private TextView textview2;
	private TextView Found6;
	private LinearLayout linear1;
	private CardView cardview13;
	private LinearLayout linear33;
	private CardView cardview14;
	private LinearLayout linear34;
	private CardView cardview15;
	private LinearLayout linear35;
	private LinearLayout linear36;
	private ImageView imageview7;
	private TextView Tv8;
	private TextView Found3;
	private LinearLayout linear37;
	private CardView cardview16;
	private LinearLayout linear38;
	private LinearLayout linear39;
	private ImageView imageview8;
	private TextView Tv9;
	private TextView Found4;
	private ScrollView Scroll2;
	private LinearLayout Bg10;
	private ImageView Img3;
	private TextView Tv10;
	private TextView Tv11;
	private ExpandableListView ListView2;
	private LinearLayout linear54;
	private LinearLayout linear45;
	private LinearLayout linear62;
	private LinearLayout linear65;
	private LinearLayout linear78;
	private LinearLayout linear81;
	private LinearLayout linear92;
	private LinearLayout Bg18;
	private LinearLayout linear55;
	private LinearLayout linear56;
	private LinearLayout linear58;
	private CircleImageView Circle5;
	private LinearLayout linear60;
	private LinearLayout linear61;
	private TextView Name;
	private TextView textview7;
	private TextView textview8;
	private CardView cardview17;
	private LinearLayout linear59;
	private ImageView imageview10;
	private LinearLayout linear47;
	private LinearLayout linear48;
	private LinearLayout linear49;
	private LinearLayout linear50;
	private LinearLayout linear51;
	private TextView Tv15;
	private TextView Balance;
	private TextView Tv14;
	private TextView Paid;
	private LinearLayout linear52;
	private LinearLayout linear53;
	private TextView textview3;
	private TextView Played;
	private TextView Tv13;
	private TextView Kills;
	private CardView cardview18;
	private CardView cardview19;
	private LinearLayout linear63;
	private ImageView imageview11;
	private TextView textview9;
	private LinearLayout linear64;
	private ImageView imageview12;
	private TextView textview10;
	private CardView cardview20;
	private CardView cardview21;
	private LinearLayout linear66;
	private ImageView imageview13;
	private TextView textview11;
	private LinearLayout linear67;
	private ImageView imageview14;
	private TextView textview12;
	private CardView cardview28;
	private CardView cardview29;
	private LinearLayout linear79;
	private ImageView imageview21;
	private TextView textview19;
	private LinearLayout linear80;
	private ImageView imageview22;
	private TextView textview20;
	private CardView cardview30;
	private CardView cardview31;
	private LinearLayout linear82;
	private ImageView imageview23;
	private TextView textview21;
	private LinearLayout linear83;
	private ImageView imageview24;
	private TextView textview22;
	private LinearLayout linear93;
	private CardView cardview33;
	private CardView cardview34;
	private LinearLayout linear94;
	private ImageView imageview29;
	private TextView textview31;
	private LinearLayout linear95;
	private ImageView imageview30;
	private TextView textview32;
	private TextView Tv23;
	
	/**
	 * User holds the signed-in account's values (Email is read for requests; Name, Username,
	 * Number, Fcm, Balance, Winning and FcmId are written from replies), and the logout row clears
	 * all of them. Api holds the "Api" base address used by every request.
	 */
	private SharedPreferences User;
	/**
	 * MySql posts the profile request, FreeFire posts the request that returns the "Table 1"
	 * matches and the "Table 2" joiners, and Ludo posts the request whose reply is a bare JSON
	 * array.
	 */
	private RequestNetwork MySql;
	private SharedPreferences Api;
	private RequestNetwork FreeFire;
	private RequestNetwork Ludo;
	/**
	 * Holds the one-shot "AeroxNotice" flag. The notice listener removes the key before it shows
	 * the dialog, so the dialog appears again only after something stores "true" there once more.
	 */
	private SharedPreferences AeroXNotice;
	
	/**
	 * The four child listeners are kept in fields so that onDestroy can detach the very same
	 * instances that initialize attached.
	 */
	private ChildEventListener _Slider_child_listener;
	private ChildEventListener _Admin_child_listener;
	private ChildEventListener _Setting_child_listener;
	private ChildEventListener _AeroxNotice_child_listener;
	/**
	 * These are assigned in initialize after the refresh handlers that pass them to
	 * startRequestNetwork. Each handler reads the field only when it runs, which happens after
	 * initialize has finished, so it gets the assigned listener and not null.
	 */
	private RequestNetwork.RequestListener _MySql_request_listener;
	private RequestNetwork.RequestListener _FreeFire_request_listener;
	private RequestNetwork.RequestListener _Ludo_request_listener;
	private OnCompleteListener Fcm_onCompleteListener;
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	/**
	 * Exit works as a flag that holds 0 or 1. A value of 1 means back was pressed once on the home
	 * panel within the last second, so the next press closes the task.
	 */
	private double Exit = 0;
	/**
	 * Index into the parallel ImageUrl/Description/ActivityUrl lists while slides are built. It is
	 * reset to 0 before each pass in _ImageSlider.
	 */
	private double Position = 0;
	private String Support = "";
	/**
	 * Set from the package versionName in _HomeDesign and compared with Double.parseDouble against
	 * "Version Code1". A versionName such as "1.2" parses, while one such as "1.2.3" would make
	 * parseDouble throw NumberFormatException.
	 */
	private String Version = "";
	/**
	 * Map1 is a scratch map that is reassigned before each request's parameters are built, and
	 * _DisplayGame also reuses it as the row map for finished matches. Code should not rely on
	 * what it holds between these uses.
	 */
	private HashMap<String, Object> Map1 = new HashMap<>();
	/**
	 * The last parsed profile reply. Besides the listener body, the ban dialog also reads the name
	 * keys from it.
	 */
	private HashMap<String, Object> Map2 = new HashMap<>();
	/**
	 * Index into ListMap1 in _ImageSlider. It moves in step with that loop's own counter.
	 */
	private double Num1 = 0;
	/**
	 * Row map for one joiner record, rebuilt for each element of "Table 2" in _DisplayJoiner.
	 */
	private HashMap<String, Object> Map3 = new HashMap<>();
	/**
	 * Num2 is the scan index in _JoiningStatus, and Num3 becomes 1 once a matching joiner row is
	 * found there.
	 */
	private double Num2 = 0;
	private double Num3 = 0;
	/**
	 * Result of the latest _JoiningStatus call. It is read immediately afterwards by
	 * ListView2Adapter.getView and is only valid until the next call for another row.
	 */
	private boolean HasJoined = false;
	private String Tutorial = "";
	private String Topup = "";
	/**
	 * Row map for one match whose match_result is "Going", rebuilt per element in _DisplayGame.
	 */
	private HashMap<String, Object> Map4 = new HashMap<>();
	/**
	 * ListString1 to ListString5 collect the ids of "NO" matches by match_type: Classic, Clash
	 * Squad, ClassicTour, Clash Squad Tour and Free Match. The Ludo listener also clears and
	 * refills ListString1, and both listeners use its size right after filling it.
	 */
	private ArrayList<String> ListString1 = new ArrayList<>();
	private ArrayList<String> ListString2 = new ArrayList<>();
	/**
	 * Raw children of the slider node, one map per child, rebuilt on every _ImageSlider run.
	 */
	private ArrayList<HashMap<String, Object>> ListMap1 = new ArrayList<>();
	/**
	 * ImageUrl, Description and ActivityUrl are filled together, one entry each per usable slider
	 * child, so they always have the same length and index i in all three describes one slide.
	 */
	private ArrayList<String> ImageUrl = new ArrayList<>();
	private ArrayList<String> Description = new ArrayList<>();
	private ArrayList<String> ActivityUrl = new ArrayList<>();
	/**
	 * Rows of finished ("YES") matches. The same list object is handed to ListView2Adapter, so
	 * clearing it in _DisplayGame also empties what that adapter shows.
	 */
	private ArrayList<HashMap<String, Object>> ListMap2 = new ArrayList<>();
	/**
	 * Joiner rows from "Table 2", scanned by _JoiningStatus.
	 */
	private ArrayList<HashMap<String, Object>> ListMap3 = new ArrayList<>();
	/**
	 * Rows of "Going" matches, handed by reference to ListView1Adapter.
	 */
	private ArrayList<HashMap<String, Object>> ListMap4 = new ArrayList<>();
	private ArrayList<String> ListString3 = new ArrayList<>();
	private ArrayList<String> ListString4 = new ArrayList<>();
	private ArrayList<String> ListString5 = new ArrayList<>();
	
	/**
	 * The slider node is both watched by _Slider_child_listener and read whole, once per change,
	 * by _ImageSlider.
	 */
	private DatabaseReference Slider = _firebase.getReference("Ds Slider");
	private DatabaseReference Admin = _firebase.getReference("Ds Admin");
	/**
	 * One Intent is shared by every in-app navigation. setClass only changes the target, so extras
	 * put by earlier launches (such as "Type" or "Id") stay on it and travel with later launches
	 * to other screens.
	 */
	private Intent Screen = new Intent();
	/**
	 * A shared ACTION_VIEW intent whose data is replaced before each external link is opened.
	 */
	private Intent Website = new Intent();
	private DatabaseReference Setting = _firebase.getReference("Ds Setting");
	private DatabaseReference AeroxNotice = _firebase.getReference("AeroxNotice");
	/**
	 * The slider currently placed in SliderView1. Each _ImageSlider run replaces it with a newly
	 * built one.
	 */
	SliderLayout Sl;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.shakib_home);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	/**
	 * Binds views, opens the preference files, creates the request clients, wires every click and
	 * refresh handler, defines the listeners and attaches the four database child listeners. No
	 * HTTP request is sent here; onStart sends the first ones.
	 */
	private void initialize(Bundle _savedInstanceState) {
		_fab = (FloatingActionButton) findViewById(R.id._fab);
		Bg4 = (LinearLayout) findViewById(R.id.Bg4);
		Bg1 = (LinearLayout) findViewById(R.id.Bg1);
		Bg2 = (LinearLayout) findViewById(R.id.Bg2);
		meow = (MeowBottomNavigation) findViewById(R.id.meow);
		Img1 = (ImageView) findViewById(R.id.Img1);
		Tv1 = (ShimmerTextView) findViewById(R.id.Tv1);
		Bg3 = (LinearLayout) findViewById(R.id.Bg3);
		linear41 = (LinearLayout) findViewById(R.id.linear41);
		cardview5_balance = (CardView) findViewById(R.id.cardview5_balance);
		linear42 = (LinearLayout) findViewById(R.id.linear42);
		linear43 = (LinearLayout) findViewById(R.id.linear43);
		linear44 = (LinearLayout) findViewById(R.id.linear44);
		imageview4 = (ImageView) findViewById(R.id.imageview4);
		textview6 = (TextView) findViewById(R.id.textview6);
		ShopBg = (LinearLayout) findViewById(R.id.ShopBg);
		GoingBg = (SwipeRefreshLayout) findViewById(R.id.GoingBg);
		HomeBg = (SwipeRefreshLayout) findViewById(R.id.HomeBg);
		ResultBg = (SwipeRefreshLayout) findViewById(R.id.ResultBg);
		ProfileBg = (LinearLayout) findViewById(R.id.ProfileBg);
		CardView1 = (CardView) findViewById(R.id.CardView1);
		Shop = (ImageView) findViewById(R.id.Shop);
		Scroll3 = (ScrollView) findViewById(R.id.Scroll3);
		Bg5 = (LinearLayout) findViewById(R.id.Bg5);
		Img2 = (ImageView) findViewById(R.id.Img2);
		Tv2 = (TextView) findViewById(R.id.Tv2);
		Tv3 = (TextView) findViewById(R.id.Tv3);
		ListView1 = (ExpandableListView) findViewById(R.id.ListView1);
		Scroll1 = (ScrollView) findViewById(R.id.Scroll1);
		Bg6 = (LinearLayout) findViewById(R.id.Bg6);
		silder_notice = (LinearLayout) findViewById(R.id.silder_notice);
		CardView2 = (CardView) findViewById(R.id.CardView2);
		Tv4 = (ShimmerTextView) findViewById(R.id.Tv4);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		linear22 = (LinearLayout) findViewById(R.id.linear22);
		Tv5 = (ShimmerTextView) findViewById(R.id.Tv5);
		linear32 = (LinearLayout) findViewById(R.id.linear32);
		imageview25 = (ImageView) findViewById(R.id.imageview25);
		SHAWON = (TextView) findViewById(R.id.SHAWON);
		SliderView1 = (LinearLayout) findViewById(R.id.SliderView1);
		card2 = (CardView) findViewById(R.id.card2);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		card1 = (CardView) findViewById(R.id.card1);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		img_card_1 = (CardView) findViewById(R.id.img_card_1);
		linear9 = (LinearLayout) findViewById(R.id.linear9);
		linear10 = (LinearLayout) findViewById(R.id.linear10);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		Tv6 = (TextView) findViewById(R.id.Tv6);
		Found1 = (TextView) findViewById(R.id.Found1);
		linear11 = (LinearLayout) findViewById(R.id.linear11);
		cardview4 = (CardView) findViewById(R.id.cardview4);
		linear12 = (LinearLayout) findViewById(R.id.linear12);
		linear13 = (LinearLayout) findViewById(R.id.linear13);
		imageview2 = (ImageView) findViewById(R.id.imageview2);
		Tv7 = (TextView) findViewById(R.id.Tv7);
		Found2 = (TextView) findViewById(R.id.Found2);
		linear23 = (LinearLayout) findViewById(R.id.linear23);
		cardview9 = (CardView) findViewById(R.id.cardview9);
		linear24 = (LinearLayout) findViewById(R.id.linear24);
		cardview10 = (CardView) findViewById(R.id.cardview10);
		linear25 = (LinearLayout) findViewById(R.id.linear25);
		cardview11 = (CardView) findViewById(R.id.cardview11);
		linear26 = (LinearLayout) findViewById(R.id.linear26);
		linear27 = (LinearLayout) findViewById(R.id.linear27);
		imageview5 = (ImageView) findViewById(R.id.imageview5);
		textview1 = (TextView) findViewById(R.id.textview1);
		Found5 = (TextView) findViewById(R.id.Found5);
		linear28 = (LinearLayout) findViewById(R.id.linear28);
		cardview12 = (CardView) findViewById(R.id.cardview12);
		linear29 = (LinearLayout) findViewById(R.id.linear29);
		linear30 = (LinearLayout) findViewById(R.id.linear30);
		imageview6 = (ImageView) findViewById(R.id.imageview6);
		textview2 = (TextView) findViewById(R.id.textview2);
		Found6 = (TextView) findViewById(R.id.Found6);
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		cardview13 = (CardView) findViewById(R.id.cardview13);
		linear33 = (LinearLayout) findViewById(R.id.linear33);
		cardview14 = (CardView) findViewById(R.id.cardview14);
		linear34 = (LinearLayout) findViewById(R.id.linear34);
		cardview15 = (CardView) findViewById(R.id.cardview15);
		linear35 = (LinearLayout) findViewById(R.id.linear35);
		linear36 = (LinearLayout) findViewById(R.id.linear36);
		imageview7 = (ImageView) findViewById(R.id.imageview7);
		Tv8 = (TextView) findViewById(R.id.Tv8);
		Found3 = (TextView) findViewById(R.id.Found3);
		linear37 = (LinearLayout) findViewById(R.id.linear37);
		cardview16 = (CardView) findViewById(R.id.cardview16);
		linear38 = (LinearLayout) findViewById(R.id.linear38);
		linear39 = (LinearLayout) findViewById(R.id.linear39);
		imageview8 = (ImageView) findViewById(R.id.imageview8);
		Tv9 = (TextView) findViewById(R.id.Tv9);
		Found4 = (TextView) findViewById(R.id.Found4);
		Scroll2 = (ScrollView) findViewById(R.id.Scroll2);
		Bg10 = (LinearLayout) findViewById(R.id.Bg10);
		Img3 = (ImageView) findViewById(R.id.Img3);
		Tv10 = (TextView) findViewById(R.id.Tv10);
		Tv11 = (TextView) findViewById(R.id.Tv11);
		ListView2 = (ExpandableListView) findViewById(R.id.ListView2);
		linear54 = (LinearLayout) findViewById(R.id.linear54);
		linear45 = (LinearLayout) findViewById(R.id.linear45);
		linear62 = (LinearLayout) findViewById(R.id.linear62);
		linear65 = (LinearLayout) findViewById(R.id.linear65);
		linear78 = (LinearLayout) findViewById(R.id.linear78);
		linear81 = (LinearLayout) findViewById(R.id.linear81);
		linear92 = (LinearLayout) findViewById(R.id.linear92);
		Bg18 = (LinearLayout) findViewById(R.id.Bg18);
		linear55 = (LinearLayout) findViewById(R.id.linear55);
		linear56 = (LinearLayout) findViewById(R.id.linear56);
		linear58 = (LinearLayout) findViewById(R.id.linear58);
		Circle5 = (CircleImageView) findViewById(R.id.Circle5);
		linear60 = (LinearLayout) findViewById(R.id.linear60);
		linear61 = (LinearLayout) findViewById(R.id.linear61);
		Name = (TextView) findViewById(R.id.Name);
		textview7 = (TextView) findViewById(R.id.textview7);
		textview8 = (TextView) findViewById(R.id.textview8);
		cardview17 = (CardView) findViewById(R.id.cardview17);
		linear59 = (LinearLayout) findViewById(R.id.linear59);
		imageview10 = (ImageView) findViewById(R.id.imageview10);
		linear47 = (LinearLayout) findViewById(R.id.linear47);
		linear48 = (LinearLayout) findViewById(R.id.linear48);
		linear49 = (LinearLayout) findViewById(R.id.linear49);
		linear50 = (LinearLayout) findViewById(R.id.linear50);
		linear51 = (LinearLayout) findViewById(R.id.linear51);
		Tv15 = (TextView) findViewById(R.id.Tv15);
		Balance = (TextView) findViewById(R.id.Balance);
		Tv14 = (TextView) findViewById(R.id.Tv14);
		Paid = (TextView) findViewById(R.id.Paid);
		linear52 = (LinearLayout) findViewById(R.id.linear52);
		linear53 = (LinearLayout) findViewById(R.id.linear53);
		textview3 = (TextView) findViewById(R.id.textview3);
		Played = (TextView) findViewById(R.id.Played);
		Tv13 = (TextView) findViewById(R.id.Tv13);
		Kills = (TextView) findViewById(R.id.Kills);
		cardview18 = (CardView) findViewById(R.id.cardview18);
		cardview19 = (CardView) findViewById(R.id.cardview19);
		linear63 = (LinearLayout) findViewById(R.id.linear63);
		imageview11 = (ImageView) findViewById(R.id.imageview11);
		textview9 = (TextView) findViewById(R.id.textview9);
		linear64 = (LinearLayout) findViewById(R.id.linear64);
		imageview12 = (ImageView) findViewById(R.id.imageview12);
		textview10 = (TextView) findViewById(R.id.textview10);
		cardview20 = (CardView) findViewById(R.id.cardview20);
		cardview21 = (CardView) findViewById(R.id.cardview21);
		linear66 = (LinearLayout) findViewById(R.id.linear66);
		imageview13 = (ImageView) findViewById(R.id.imageview13);
		textview11 = (TextView) findViewById(R.id.textview11);
		linear67 = (LinearLayout) findViewById(R.id.linear67);
		imageview14 = (ImageView) findViewById(R.id.imageview14);
		textview12 = (TextView) findViewById(R.id.textview12);
		cardview28 = (CardView) findViewById(R.id.cardview28);
		cardview29 = (CardView) findViewById(R.id.cardview29);
		linear79 = (LinearLayout) findViewById(R.id.linear79);
		imageview21 = (ImageView) findViewById(R.id.imageview21);
		textview19 = (TextView) findViewById(R.id.textview19);
		linear80 = (LinearLayout) findViewById(R.id.linear80);
		imageview22 = (ImageView) findViewById(R.id.imageview22);
		textview20 = (TextView) findViewById(R.id.textview20);
		cardview30 = (CardView) findViewById(R.id.cardview30);
		cardview31 = (CardView) findViewById(R.id.cardview31);
		linear82 = (LinearLayout) findViewById(R.id.linear82);
		imageview23 = (ImageView) findViewById(R.id.imageview23);
		textview21 = (TextView) findViewById(R.id.textview21);
		linear83 = (LinearLayout) findViewById(R.id.linear83);
		imageview24 = (ImageView) findViewById(R.id.imageview24);
		textview22 = (TextView) findViewById(R.id.textview22);
		linear93 = (LinearLayout) findViewById(R.id.linear93);
		cardview33 = (CardView) findViewById(R.id.cardview33);
		cardview34 = (CardView) findViewById(R.id.cardview34);
		linear94 = (LinearLayout) findViewById(R.id.linear94);
		imageview29 = (ImageView) findViewById(R.id.imageview29);
		textview31 = (TextView) findViewById(R.id.textview31);
		linear95 = (LinearLayout) findViewById(R.id.linear95);
		imageview30 = (ImageView) findViewById(R.id.imageview30);
		textview32 = (TextView) findViewById(R.id.textview32);
		Tv23 = (TextView) findViewById(R.id.Tv23);
		User = getSharedPreferences("User", Activity.MODE_PRIVATE);
		MySql = new RequestNetwork(this);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		FreeFire = new RequestNetwork(this);
		Ludo = new RequestNetwork(this);
		AeroXNotice = getSharedPreferences("AeroXNotice", Activity.MODE_PRIVATE);
		
		// The balance card opens the wallet screen with a slide animation, just as the linear66
		// row does.
		cardview5_balance.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Screen.setClass(getApplicationContext(), ShakibWalletActivity.class);
				startActivity(Screen);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			}
		});
		
		// Pulling down on GoingBg closes every activity in the task if the VPN check returns true.
		// Otherwise it posts the table1/table2 parameters, and the FreeFire listener stops the
		// spinner when the reply comes. An error reply closes the task instead.
		GoingBg.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (VpnDetection.IsVpnConnected(getApplicationContext())) {
					finishAffinity();
				}
				else {
					Map1 = new HashMap<>();
					Map1.put("table1", "freefire");
					Map1.put("table2", "joiners");
					FreeFire.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
					// The target address is the stored "Api" base with a fixed nine-byte suffix
					// appended, built by this anonymous object's toString. The same suffix code is
					// repeated wherever the FreeFire client posts, so any change must be made in
					// every copy.
					FreeFire.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object(){
						int Ds;
						public String toString(){
							byte[] bs = new byte[9];
							bs[0] = (byte)(1864558683>>>9);
							bs[1] = (byte)(1639172025>>>24);
							bs[2] = (byte)(-1311365038>>>12);
							bs[3] = (byte)(2105400092>>>6);
							bs[4] = (byte)(-1503713446>>>20);
							bs[5] = (byte)(-2140248633>>>5);
							bs[6] = (byte)(249660691>>>17);
							bs[7] = (byte)(2002854304>>>2);
							Ds = -672588780;
							bs[8] = (byte)(-672588780>>>6);
							return new String(bs);
						}
					}
					.toString()), "", _FreeFire_request_listener);
					Map1.clear();
				}
			}
		});
		
		// Pulling down on HomeBg posts the profile request, with "type" set to "one" and the
		// stored Email. The MySql listener turns the spinner off.
		HomeBg.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (VpnDetection.IsVpnConnected(getApplicationContext())) {
					finishAffinity();
				}
				else {
					Map1 = new HashMap<>();
					Map1.put("type", "one");
					Map1.put("email", User.getString("Email", ""));
					MySql.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
					// Same pattern as the FreeFire call, but with the suffix that every profile
					// request uses. The same code appears in the nav item 0 handler and in
					// onStart.
					MySql.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object(){
						int Ds;
						public String toString(){
							byte[] bs = new byte[9];
							bs[0] = (byte)(910783991>>>8);
							bs[1] = (byte)(1117580665>>>14);
							bs[2] = (byte)(-1120396941>>>6);
							bs[3] = (byte)(-1525634614>>>2);
							bs[4] = (byte)(658190804>>>20);
							bs[5] = (byte)(-189220657>>>18);
							bs[6] = (byte)(560865161>>>13);
							bs[7] = (byte)(-923339357>>>2);
							Ds = -1017370062;
							bs[8] = (byte)(-1017370062>>>14);
							return new String(bs);
						}
					}
					.toString()), "", _MySql_request_listener);
					Map1.clear();
				}
			}
		});
		
		// Same request as the GoingBg refresh. The shared reply refreshes both match lists, and
		// the listener stops both spinners.
		ResultBg.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (VpnDetection.IsVpnConnected(getApplicationContext())) {
					finishAffinity();
				}
				else {
					Map1 = new HashMap<>();
					Map1.put("table1", "freefire");
					Map1.put("table2", "joiners");
					FreeFire.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
					FreeFire.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object(){
						int Ds;
						public String toString(){
							byte[] bs = new byte[9];
							bs[0] = (byte)(1864558683>>>9);
							bs[1] = (byte)(1639172025>>>24);
							bs[2] = (byte)(-1311365038>>>12);
							bs[3] = (byte)(2105400092>>>6);
							bs[4] = (byte)(-1503713446>>>20);
							bs[5] = (byte)(-2140248633>>>5);
							bs[6] = (byte)(249660691>>>17);
							bs[7] = (byte)(2002854304>>>2);
							Ds = -672588780;
							bs[8] = (byte)(-672588780>>>6);
							return new String(bs);
						}
					}
					.toString()), "", _FreeFire_request_listener);
					Map1.clear();
				}
			}
		});
		
		Shop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (Topup.startsWith("https://")) {
					Website.setAction(Intent.ACTION_VIEW);
					Website.setData(Uri.parse(Topup));
					startActivity(Website);
				}
			}
		});
		
		// The five Type values sent from these rows ("Classic", "Clash Squad", "ClassicTour",
		// "Clash Squad Tour", "Free Match") are the same match_type strings that the FreeFire
		// listener counts for the Found labels.
		linear4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Screen.setClass(getApplicationContext(), ShakibFreefireActivity.class);
				Screen.putExtra("Type", "Classic");
				startActivity(Screen);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			}
		});
		
		linear11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Screen.setClass(getApplicationContext(), ShakibFreefireActivity.class);
				Screen.putExtra("Type", "Clash Squad");
				startActivity(Screen);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			}
		});
		
		linear25.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Screen.setClass(getApplicationContext(), ShakibFreefireActivity.class);
				Screen.putExtra("Type", "ClassicTour");
				startActivity(Screen);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			}
		});
		
		linear28.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Screen.setClass(getApplicationContext(), ShakibFreefireActivity.class);
				Screen.putExtra("Type", "Clash Squad Tour");
				startActivity(Screen);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			}
		});
		
		// The Ludo row opens a different screen with Type "Ludo Regular", the match_type that the
		// Ludo listener counts for Found3.
		linear34.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Screen.setClass(getApplicationContext(), ShakibLudoActivity.class);
				Screen.putExtra("Type", "Ludo Regular");
				startActivity(Screen);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			}
		});
		
		linear37.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Screen.setClass(getApplicationContext(), ShakibFreefireActivity.class);
				Screen.putExtra("Type", "Free Match");
				startActivity(Screen);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			}
		});
		
		// linear59 and linear64 both open the profile screen. linear59 uses the slide animation
		// and linear64 uses the platform fade.
		linear59.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Screen.setClass(getApplicationContext(), ShakibProfileActivity.class);
				startActivity(Screen);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			}
		});
		
		linear63.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Screen.setClass(getApplicationContext(), ShakibReferActivity.class);
				startActivity(Screen);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			}
		});
		
		linear64.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Screen.setClass(getApplicationContext(), ShakibProfileActivity.class);
				startActivity(Screen);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
		});
		
		linear66.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Screen.setClass(getApplicationContext(), ShakibWalletActivity.class);
				startActivity(Screen);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			}
		});
		
		linear67.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Screen.setClass(getApplicationContext(), ShakibWithdrawActivity.class);
				startActivity(Screen);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			}
		});
		
		linear79.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Screen.setClass(getApplicationContext(), ShakibHistoryActivity.class);
				startActivity(Screen);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			}
		});
		
		linear80.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Screen.setClass(getApplicationContext(), AeroxLeaderboardActivity.class);
				startActivity(Screen);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			}
		});
		
		linear82.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Screen.setClass(getApplicationContext(), ShawonPrivacyActivity.class);
				startActivity(Screen);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			}
		});
		
		linear83.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Screen.setClass(getApplicationContext(), ShakibStatisticsActivity.class);
				startActivity(Screen);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			}
		});
		
		linear94.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Screen.setClass(getApplicationContext(), ShakibDeveloperActivity.class);
				startActivity(Screen);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			}
		});
		
		// Logout starts the login screen, wipes every key in the "User" preferences and finishes
		// this activity. apply() updates the in-memory preferences at once and writes to disk
		// later, so the login screen, which starts after this handler returns, already sees the
		// cleared values.
		linear95.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Screen.setClass(getApplicationContext(), ShakibLoginActivity.class);
				startActivity(Screen);
				SharedPreferences.Editor _sharedPref_edit = getSharedPreferences("User", Activity.MODE_PRIVATE).edit();
				_sharedPref_edit.clear();
				_sharedPref_edit.apply();
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
				finish();
			}
		});
		
		_fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (Support.startsWith("https://")) {
					Website.setAction(Intent.ACTION_VIEW);
					Website.setData(Uri.parse(Support));
					startActivity(Website);
				}
			}
		});
		
		_MySql_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _response = _param2;
				// Gson parses the reply into a map. Every key read below must be present, because
				// get() returns null for a missing key and toString() on it would throw. When the
				// server sends JSON numbers rather than strings, Gson stores them as Double, so
				// they display as, for example, "12.0".
				Map2 = new Gson().fromJson(_response, new TypeToken<HashMap<String, Object>>(){}.getType());
				Name.setText(Map2.get("first_name").toString().concat(" ".concat(Map2.get("last_name").toString())));
				Played.setText(Map2.get("total_play").toString());
				Kills.setText(Map2.get("total_kill").toString());
				textview8.setText(Map2.get("username").toString());
				Paid.setText("৳ ".concat(Map2.get("total_paid").toString()));
				textview6.setText(" ".concat(Map2.get("balance").toString()));
				// The shown balance is the sum of balance and winning, cut to a whole number by
				// the long cast. For example, balance "50" and winning "25.5" give 75.5, so the
				// text is "৳ 75".
				Balance.setText("৳ ".concat(String.valueOf((long)(Double.parseDouble(Map2.get("balance").toString()) + Double.parseDouble(Map2.get("winning").toString())))));
				// The spinner is stopped only after the text fields are filled. An exception
				// thrown on a missing key above would leave it spinning.
				HomeBg.setRefreshing(false);
				// Every commit() writes synchronously. Name, Fcm, Balance and Winning are
				// overwritten on each reply, while Username and Number are stored only the first
				// time, when the key is absent.
				User.edit().putString("Name", Map2.get("first_name").toString().concat(" ".concat(Map2.get("last_name").toString()))).commit();
				if ((!User.contains("Username"))) {
					User.edit().putString("Username", Map2.get("username").toString()).commit();
				}
				if ((!User.contains("Number"))) {
					User.edit().putString("Number", Map2.get("number").toString()).commit();
				}
				User.edit().putString("Fcm", Map2.get("fcm_key").toString()).commit();
				User.edit().putString("Balance", Map2.get("balance").toString()).commit();
				User.edit().putString("Winning", Map2.get("winning").toString()).commit();
				// Asks for the push token again on each profile reply, and _FcmDeviceID stores it
				// under "FcmId".
				_FcmDeviceID();
				// A "Ban" status shows a dialog built from the block layout, addressed to the
				// user's full name.
				if (Map2.get("status").toString().equals("Ban")) {
					AlertDialog Dialog = new AlertDialog.Builder(ShakibHomeActivity.this).create();
					View inflate = getLayoutInflater().inflate(R.layout.block, null);
					Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					Dialog.setView(inflate);
					
					LinearLayout Bg1 = (LinearLayout) inflate.findViewById(R.id.Bg1);
					TextView Tv1 = (TextView) inflate.findViewById(R.id.Tv1);
					Button OK = (Button) inflate.findViewById(R.id.OK);
					// The anonymous GradientDrawable subclass exposes getIns as a one-line builder
					// that sets the corner radius (here 5 px) and the fill (opaque white) and then
					// returns itself. The same pattern styles backgrounds throughout this
					// activity.
					Bg1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns((int)5, (int)0xFFFFFFFF));
					Tv1.setText("Dear, ".concat(Map2.get("first_name").toString().concat(" ".concat(Map2.get("last_name").toString()))));
					_RippleRound(OK, "#2196F3", "#BBDEFB", 10, 0, "#000000");
					OK.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							SketchwareUtil.showMessage(getApplicationContext(), "Closed");
							finishAffinity();
						}
					});
					// The dialog cannot be cancelled, so back and outside taps do nothing. Its
					// only exit is OK, which closes every activity in the task.
					Dialog.setCancelable(false);
					Dialog.show();
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				// Any failed request shows a toast and closes the whole task. This is why no error
				// path needs to stop the refresh spinners.
				SketchwareUtil.showMessage(getApplicationContext(), "NO CONNECTION !");
				finishAffinity();
			}
		};
		
		_Slider_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				_ImageSlider();
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				_ImageSlider();
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				_ImageSlider();
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				
			}
		};
		// Attached for the activity's whole life and detached in onDestroy.
		Slider.addChildEventListener(_Slider_child_listener);
		
		_Admin_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// Only the "All Link" child matters here. Each of the three links is replaced only
				// when its key is present, so a missing key keeps the earlier value, which is ""
				// if none has arrived.
				if (_childKey.equals("All Link")) {
					if (_childValue.containsKey("Admin Support")) {
						Support = _childValue.get("Admin Support").toString();
					}
					if (_childValue.containsKey("Join Match")) {
						Tutorial = _childValue.get("Join Match").toString();
					}
					if (_childValue.containsKey("Diamond Link")) {
						Topup = _childValue.get("Diamond Link").toString();
					}
				}
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals("All Link")) {
					if (_childValue.containsKey("Admin Support")) {
						Support = _childValue.get("Admin Support").toString();
					}
					if (_childValue.containsKey("Join Match")) {
						Tutorial = _childValue.get("Join Match").toString();
					}
					if (_childValue.containsKey("Diamond Link")) {
						Topup = _childValue.get("Diamond Link").toString();
					}
				}
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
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
		Admin.addChildEventListener(_Admin_child_listener);
		
		_Setting_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// Only the "Settings" child is read, and nothing happens unless it has "Version
				// Code1". The checks run in a fixed priority: an update prompt first, then the
				// shutdown notice, then the home notice, and at most one of them is shown per
				// callback.
				if (_childKey.equals("Settings")) {
					if (_childValue.containsKey("Version Code1")) {
						// Both sides are parsed as doubles. For example, a versionName of "1.5"
						// against a "Version Code1" of "2" gives 1.5 < 2.0, so the update dialog
						// is shown, and "2" against "2" falls through to the other checks.
						if (Double.parseDouble(Version) < Double.parseDouble(_childValue.get("Version Code1").toString())) {
							AlertDialog Dialog = new AlertDialog.Builder(ShakibHomeActivity.this).create();
							View v = getLayoutInflater().inflate(R.layout.update, null);
							Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
							Dialog.setView(v);
							
							LinearLayout Bg1 = (LinearLayout) v.findViewById(R.id.Bg1);
							TextView Tv5 = (TextView) v.findViewById(R.id.Tv5);
							TextView Tv4 = (TextView) v.findViewById(R.id.Tv4);
							TextView Tv2 = (TextView) v.findViewById(R.id.Tv2);
							TextView Update = (TextView) v.findViewById(R.id.Update);
							_RippleRound(Bg1, "#FFFFFF", "#EEEEEE", 10, 0, "#000000");
							Tv5.setText("New Version: V".concat(_childValue.get("Version Code1").toString()));
							// The update branch also needs the "Updated On", "Update Notice" and
							// "Update Link" keys. A missing key throws at toString() before the
							// dialog is shown.
							Tv4.setText("Updated On: ".concat(_childValue.get("Updated On").toString()));
							Tv2.setText(_childValue.get("Update Notice").toString());
							_RippleRound(Update, "#FF9800", "#FFCC80", 20, 0, "#000000");
							Update.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View _view) {
									Website.setAction(Intent.ACTION_VIEW);
									Website.setData(Uri.parse(_childValue.get("Update Link").toString()));
									startActivity(Website);
								}
							});
							// The update dialog cannot be cancelled, and its only button opens the
							// update link without dismissing it, so the dialog stays on screen
							// while this activity is shown.
							Dialog.setCancelable(false);
							Dialog.show();
						}
						else {
							if (_childValue.containsKey("Application")) {
								// When "Application" is "OFF", a dialog that cannot be cancelled
								// shows "Closed Reason", and tapping Tv3 closes every activity in
								// the task. Any other value moves on to the home notice.
								if (_childValue.get("Application").toString().equals("OFF")) {
									AlertDialog Dialog = new AlertDialog.Builder(ShakibHomeActivity.this).create();
									View v = getLayoutInflater().inflate(R.layout.closed, null);
									Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
									Dialog.setView(v);
									
									LinearLayout Bg1 = (LinearLayout) v.findViewById(R.id.Bg1);
									TextView Tv2 = (TextView) v.findViewById(R.id.Tv2);
									TextView Tv3 = (TextView) v.findViewById(R.id.Tv3);
									_RippleRound(Bg1, "#FFFFFF", "#EEEEEE", 10, 0, "#000000");
									Tv2.setText(_childValue.get("Closed Reason").toString());
									Tv3.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											finishAffinity();
										}
									});
									Dialog.setCancelable(false);
									Dialog.show();
								}
								else {
									// The home notice is shown only when the key exists and its
									// text is not empty. Unlike the other two dialogs, its Close
									// button dismisses it and leaves the app running.
									if ((_childValue.containsKey("Home Notice")) && (!_childValue.get("Home Notice").toString().isEmpty())) {
										AlertDialog Dialog = new AlertDialog.Builder(ShakibHomeActivity.this).create();
										View v = getLayoutInflater().inflate(R.layout.notice, null);
										Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
										Dialog.setView(v);
										
										LinearLayout Bg1 = (LinearLayout) v.findViewById(R.id.Bg1);
										TextView Notice = (TextView) v.findViewById(R.id.Notice);
										Button Close = (Button) v.findViewById(R.id.Close);
										Bg1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns((int)10, (int)0xFFFFFFFF));
										Notice.setText(_childValue.get("Home Notice").toString());
										_RippleRound(Close, "#000000", "#424242", 10, 0, "#000000");
										Close.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View _view) {
												Dialog.dismiss();
											}
										});
										Dialog.setCancelable(false);
										Dialog.show();
									}
								}
							}
						}
					}
				}
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals("Settings")) {
					if (_childValue.containsKey("Version Code1")) {
						if (Double.parseDouble(Version) < Double.parseDouble(_childValue.get("Version Code1").toString())) {
							AlertDialog Dialog = new AlertDialog.Builder(ShakibHomeActivity.this).create();
							View v = getLayoutInflater().inflate(R.layout.update, null);
							Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
							Dialog.setView(v);
							
							LinearLayout Bg1 = (LinearLayout) v.findViewById(R.id.Bg1);
							TextView Tv5 = (TextView) v.findViewById(R.id.Tv5);
							TextView Tv4 = (TextView) v.findViewById(R.id.Tv4);
							TextView Tv2 = (TextView) v.findViewById(R.id.Tv2);
							TextView Update = (TextView) v.findViewById(R.id.Update);
							_RippleRound(Bg1, "#FFFFFF", "#EEEEEE", 10, 0, "#000000");
							Tv5.setText("New Version: V".concat(_childValue.get("Version Code1").toString()));
							Tv4.setText("Updated On: ".concat(_childValue.get("Updated On").toString()));
							Tv2.setText(_childValue.get("Update Notice").toString());
							_RippleRound(Update, "#FF9800", "#FFCC80", 20, 0, "#000000");
							Update.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View _view) {
									Website.setAction(Intent.ACTION_VIEW);
									Website.setData(Uri.parse(_childValue.get("Update Link").toString()));
									startActivity(Website);
								}
							});
							Dialog.setCancelable(false);
							Dialog.show();
						}
						else {
							if (_childValue.containsKey("Application")) {
								if (_childValue.get("Application").toString().equals("OFF")) {
									AlertDialog Dialog = new AlertDialog.Builder(ShakibHomeActivity.this).create();
									View v = getLayoutInflater().inflate(R.layout.closed, null);
									Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
									Dialog.setView(v);
									
									LinearLayout Bg1 = (LinearLayout) v.findViewById(R.id.Bg1);
									TextView Tv2 = (TextView) v.findViewById(R.id.Tv2);
									TextView Tv3 = (TextView) v.findViewById(R.id.Tv3);
									_RippleRound(Bg1, "#FFFFFF", "#EEEEEE", 10, 0, "#000000");
									Tv2.setText(_childValue.get("Closed Reason").toString());
									Tv3.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											finishAffinity();
										}
									});
									Dialog.setCancelable(false);
									Dialog.show();
								}
								else {
									if ((_childValue.containsKey("Home Notice")) && (!_childValue.get("Home Notice").toString().isEmpty())) {
										AlertDialog Dialog = new AlertDialog.Builder(ShakibHomeActivity.this).create();
										View v = getLayoutInflater().inflate(R.layout.notice, null);
										Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
										Dialog.setView(v);
										
										LinearLayout Bg1 = (LinearLayout) v.findViewById(R.id.Bg1);
										TextView Notice = (TextView) v.findViewById(R.id.Notice);
										Button Close = (Button) v.findViewById(R.id.Close);
										Bg1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns((int)10, (int)0xFFFFFFFF));
										Notice.setText(_childValue.get("Home Notice").toString());
										_RippleRound(Close, "#000000", "#424242", 10, 0, "#000000");
										Close.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View _view) {
												Dialog.dismiss();
											}
										});
										Dialog.setCancelable(false);
										Dialog.show();
									}
								}
							}
						}
					}
				}
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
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
		Setting.addChildEventListener(_Setting_child_listener);
		
		// Handles the combined reply, an object whose "Table 1" array holds matches and whose
		// "Table 2" array holds joiners. It updates five count labels and both match lists.
		_FreeFire_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _response = _param2;
				// All five id lists are cleared first, so each reply rebuilds the counts from
				// nothing and an earlier reply's ids are never counted twice.
				ListString1.clear();
				ListString2.clear();
				ListString3.clear();
				ListString4.clear();
				ListString5.clear();
				try {
					JSONArray array = new JSONObject(_response).getJSONArray("Table 1");
					for (int i = 0; i < array.length(); i++) {
						JSONObject object = array.getJSONObject(i);
						// Only matches whose match_result is "NO" are counted. A row whose
						// match_type is none of the five strings is skipped, and "YES" and "Going"
						// rows are handled later by _DisplayGame.
						if (object.getString("match_result").equals("NO")) {
							if (object.getString("match_type").equals("Classic")) {
								ListString1.add(object.getString("id"));
							}
							if (object.getString("match_type").equals("Clash Squad")) {
								ListString2.add(object.getString("id"));
							}
							if (object.getString("match_type").equals("ClassicTour")) {
								ListString3.add(object.getString("id"));
							}
							if (object.getString("match_type").equals("Clash Squad Tour")) {
								ListString4.add(object.getString("id"));
							}
							if (object.getString("match_type").equals("Free Match")) {
								ListString5.add(object.getString("id"));
							}
						}
					}
				} catch (Exception e) {
					
				}
				// Any parse exception is swallowed, so the counts reflect the rows read before it.
				// For example, if three Classic rows are read and then a row lacks "match_type",
				// Found1 reads "3 Matches Found".
				if (ListString1.size() > 0) {
					Found1.setText(String.valueOf((long)ListString1.size()).concat(" Matches Found"));
				}
				else {
					Found1.setText("No Matches Found");
				}
				if (ListString2.size() > 0) {
					Found2.setText(String.valueOf((long)ListString2.size()).concat(" Matches Found"));
				}
				else {
					Found2.setText("No Matches Found");
				}
				// The lists do not map to labels in order: ClassicTour goes to Found5, Clash Squad
				// Tour to Found6 and Free Match to Found4. Found3 is left to the Ludo listener.
				if (ListString3.size() > 0) {
					Found5.setText(String.valueOf((long)ListString3.size()).concat(" Matches Found"));
				}
				else {
					Found5.setText("No Matches Found");
				}
				if (ListString4.size() > 0) {
					Found6.setText(String.valueOf((long)ListString4.size()).concat(" Matches Found"));
				}
				else {
					Found6.setText("No Matches Found");
				}
				if (ListString5.size() > 0) {
					Found4.setText(String.valueOf((long)ListString5.size()).concat(" Matches Found"));
				}
				else {
					Found4.setText("No Matches Found");
				}
				// Joiners are loaded before the match lists are rebuilt, because ListView2Adapter
				// calls _JoiningStatus on ListMap3 as each row is drawn. Reversing the order could
				// label rows from stale joiner data.
				_DisplayJoiner(_response, "Table 2");
				_DisplayGame(_response, "Table 1");
				// Both spinners are stopped, since either GoingBg or ResultBg may have started
				// this shared request.
				GoingBg.setRefreshing(false);
				ResultBg.setRefreshing(false);
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				SketchwareUtil.showMessage(getApplicationContext(), "NO CONNECTION !");
				finishAffinity();
			}
		};
		
		_Ludo_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _response = _param2;
				ListString1.clear();
				try {
					// Unlike the other reply, the Ludo reply is a top-level JSON array. Only "NO"
					// rows of type "Ludo Regular" are counted, and a JSONException keeps the ids
					// gathered up to that point.
					JSONArray array = new JSONArray(_response);
					for (int i = 0; i < array.length(); i++) {
						JSONObject object = array.getJSONObject(i);
						if (object.getString("match_result").equals("NO")) {
							if (object.getString("match_type").equals("Ludo Regular")) {
								ListString1.add(object.getString("id"));
							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// ListString1 was refilled with Ludo ids just above, so its size here is the Ludo
				// count and not the Classic one.
				if (ListString1.size() > 0) {
					Found3.setText(String.valueOf((long)ListString1.size()).concat(" Matches Found"));
				}
				else {
					Found3.setText("No Matches Found");
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				SketchwareUtil.showMessage(getApplicationContext(), "NO CONNECTION !");
				finishAffinity();
			}
		};
		
		Fcm_onCompleteListener = new OnCompleteListener<InstanceIdResult>() {
			@Override
			public void onComplete(Task<InstanceIdResult> task) {
			}
		};
		
		_AeroxNotice_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// Only the "AeroX_Notice" child is read. Its "Notice" text goes to the marquee
				// line that initializeLogic set up to scroll.
				if (_childKey.equals("AeroX_Notice")) {
					if (_childValue.containsKey("Notice")) {
						SHAWON.setText(_childValue.get("Notice").toString());
					}
					if (_childValue.containsKey("HomeNotice")) {
						// The "HomeNotice" dialog appears only while the stored flag equals
						// "true". The flag is removed before the dialog is built, so a later add
						// or change of this node shows nothing until the flag is set to "true"
						// again.
						if (AeroXNotice.contains("AeroxNotice")) {
							if (AeroXNotice.getString("AeroxNotice", "").equals("true")) {
								AeroXNotice.edit().remove("AeroxNotice").commit();
								AlertDialog Dialog = new AlertDialog.Builder(ShakibHomeActivity.this).create();
								View v = getLayoutInflater().inflate(R.layout.notice, null);
								Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
								Dialog.setView(v);
								
								LinearLayout BG = (LinearLayout) v.findViewById(R.id.BG);
								TextView HomeNotice = (TextView) v.findViewById(R.id.HomeNotice);
								Button Close = (Button) v.findViewById(R.id.Close);
								BG.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns((int)10, (int)0xFF2C2660));
								HomeNotice.setText(_childValue.get("HomeNotice").toString());
								_RippleRound(Close, "#F44336", "#ffffff", 100, 0, "#ffffff");
								Close.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										Dialog.dismiss();
									}
								});
								// The dialog cannot be cancelled by back or outside taps, and only
								// its Close button dismisses it.
								Dialog.setCancelable(false);
								Dialog.show();
							}
						}
					}
				}
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals("AeroX_Notice")) {
					if (_childValue.containsKey("Notice")) {
						SHAWON.setText(_childValue.get("Notice").toString());
					}
					if (_childValue.containsKey("HomeNotice")) {
						if (AeroXNotice.contains("AeroxNotice")) {
							if (AeroXNotice.getString("AeroxNotice", "").equals("true")) {
								AeroXNotice.edit().remove("AeroxNotice").commit();
								AlertDialog Dialog = new AlertDialog.Builder(ShakibHomeActivity.this).create();
								View v = getLayoutInflater().inflate(R.layout.notice, null);
								Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
								Dialog.setView(v);
								
								LinearLayout BG = (LinearLayout) v.findViewById(R.id.BG);
								TextView HomeNotice = (TextView) v.findViewById(R.id.HomeNotice);
								Button Close = (Button) v.findViewById(R.id.Close);
								BG.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns((int)10, (int)0xFF2C2660));
								HomeNotice.setText(_childValue.get("HomeNotice").toString());
								_RippleRound(Close, "#F44336", "#ffffff", 100, 0, "#ffffff");
								Close.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										Dialog.dismiss();
									}
								});
								Dialog.setCancelable(false);
								Dialog.show();
							}
						}
					}
				}
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals("AeroX_Notice")) {
					if (_childValue.containsKey("Notice")) {
						SHAWON.setText(_childValue.get("Notice").toString());
					}
					if (_childValue.containsKey("HomeNotice")) {
						if (AeroXNotice.contains("AeroxNotice")) {
							if (AeroXNotice.getString("AeroxNotice", "").equals("true")) {
								AeroXNotice.edit().remove("AeroxNotice").commit();
								AlertDialog Dialog = new AlertDialog.Builder(ShakibHomeActivity.this).create();
								View v = getLayoutInflater().inflate(R.layout.notice, null);
								Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
								Dialog.setView(v);
								
								LinearLayout BG = (LinearLayout) v.findViewById(R.id.BG);
								TextView HomeNotice = (TextView) v.findViewById(R.id.HomeNotice);
								Button Close = (Button) v.findViewById(R.id.Close);
								BG.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns((int)10, (int)0xFF2C2660));
								HomeNotice.setText(_childValue.get("HomeNotice").toString());
								_RippleRound(Close, "#F44336", "#ffffff", 100, 0, "#ffffff");
								Close.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										Dialog.dismiss();
									}
								});
								Dialog.setCancelable(false);
								Dialog.show();
							}
						}
					}
				}
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				
			}
		};
		// Detached again in onDestroy together with the other three child listeners.
		AeroxNotice.addChildEventListener(_AeroxNotice_child_listener);
	}
	
	/**
	 * Styles the screen, builds the slider for the first time, fills the bottom bar with four
	 * items whose ids 0 to 3 select a panel, and starts on HomeBg.
	 */
	private void initializeLogic() {
		_ImageSlider();
		_HomeDesign();
		// The marquee in _Scrolling needs the view to be single-line and selected, which is why
		// the helper is applied to the notice line here.
		_Scrolling(SHAWON);
		_fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#693DB6")));
		// Image size is given in pixels.
		_fab.setMaxImageSize((int)99);
		meow.add(new MeowBottomNavigation.Model(0, R.drawable.gamepad));
		meow.add(new MeowBottomNavigation.Model(1, R.drawable.tower));
		meow.add(new MeowBottomNavigation.Model(2, R.drawable.leaderboard));
		meow.add(new MeowBottomNavigation.Model(3, R.drawable.ic_person));
		meow.setOnClickMenuListener(new MeowBottomNavigation.ClickListener() {
			@Override
			public void onClickItem(MeowBottomNavigation.Model _mod) {
				// Every item hides ShopBg and shows only its own panel. Items 0 to 2 turn on that
				// panel's spinner before the request, so the spinner shows until the listener
				// turns it off, while item 3 (ProfileBg) sends no request.
				if (_mod.getId() == 0) {
					ShopBg.setVisibility(View.GONE);
					GoingBg.setVisibility(View.GONE);
					HomeBg.setVisibility(View.VISIBLE);
					ResultBg.setVisibility(View.GONE);
					ProfileBg.setVisibility(View.GONE);
					HomeBg.setRefreshing(true);
					if (VpnDetection.IsVpnConnected(getApplicationContext())) {
						finishAffinity();
					}
					else {
						Map1 = new HashMap<>();
						Map1.put("type", "one");
						Map1.put("email", User.getString("Email", ""));
						MySql.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
						MySql.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object(){
							int Ds;
							public String toString(){
								byte[] bs = new byte[9];
								bs[0] = (byte)(910783991>>>8);
								bs[1] = (byte)(1117580665>>>14);
								bs[2] = (byte)(-1120396941>>>6);
								bs[3] = (byte)(-1525634614>>>2);
								bs[4] = (byte)(658190804>>>20);
								bs[5] = (byte)(-189220657>>>18);
								bs[6] = (byte)(560865161>>>13);
								bs[7] = (byte)(-923339357>>>2);
								Ds = -1017370062;
								bs[8] = (byte)(-1017370062>>>14);
								return new String(bs);
							}
						}
						.toString()), "", _MySql_request_listener);
						Map1.clear();
					}
				}
				// Items 1 and 2 post the same request. The shared reply fills both match lists, so
				// switching between GoingBg and ResultBg always reloads both.
				if (_mod.getId() == 1) {
					ShopBg.setVisibility(View.GONE);
					GoingBg.setVisibility(View.VISIBLE);
					HomeBg.setVisibility(View.GONE);
					ResultBg.setVisibility(View.GONE);
					ProfileBg.setVisibility(View.GONE);
					GoingBg.setRefreshing(true);
					if (VpnDetection.IsVpnConnected(getApplicationContext())) {
						finishAffinity();
					}
					else {
						Map1 = new HashMap<>();
						Map1.put("table1", "freefire");
						Map1.put("table2", "joiners");
						FreeFire.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
						FreeFire.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object(){
							int Ds;
							public String toString(){
								byte[] bs = new byte[9];
								bs[0] = (byte)(1864558683>>>9);
								bs[1] = (byte)(1639172025>>>24);
								bs[2] = (byte)(-1311365038>>>12);
								bs[3] = (byte)(2105400092>>>6);
								bs[4] = (byte)(-1503713446>>>20);
								bs[5] = (byte)(-2140248633>>>5);
								bs[6] = (byte)(249660691>>>17);
								bs[7] = (byte)(2002854304>>>2);
								Ds = -672588780;
								bs[8] = (byte)(-672588780>>>6);
								return new String(bs);
							}
						}
						.toString()), "", _FreeFire_request_listener);
						Map1.clear();
					}
				}
				if (_mod.getId() == 2) {
					ShopBg.setVisibility(View.GONE);
					GoingBg.setVisibility(View.GONE);
					HomeBg.setVisibility(View.GONE);
					ResultBg.setVisibility(View.VISIBLE);
					ProfileBg.setVisibility(View.GONE);
					ResultBg.setRefreshing(true);
					if (VpnDetection.IsVpnConnected(getApplicationContext())) {
						finishAffinity();
					}
					else {
						Map1 = new HashMap<>();
						Map1.put("table1", "freefire");
						Map1.put("table2", "joiners");
						FreeFire.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
						FreeFire.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object(){
							int Ds;
							public String toString(){
								byte[] bs = new byte[9];
								bs[0] = (byte)(1864558683>>>9);
								bs[1] = (byte)(1639172025>>>24);
								bs[2] = (byte)(-1311365038>>>12);
								bs[3] = (byte)(2105400092>>>6);
								bs[4] = (byte)(-1503713446>>>20);
								bs[5] = (byte)(-2140248633>>>5);
								bs[6] = (byte)(249660691>>>17);
								bs[7] = (byte)(2002854304>>>2);
								Ds = -672588780;
								bs[8] = (byte)(-672588780>>>6);
								return new String(bs);
							}
						}
						.toString()), "", _FreeFire_request_listener);
						Map1.clear();
					}
				}
				if (_mod.getId() == 3) {
					ShopBg.setVisibility(View.GONE);
					GoingBg.setVisibility(View.GONE);
					HomeBg.setVisibility(View.GONE);
					ResultBg.setVisibility(View.GONE);
					ProfileBg.setVisibility(View.VISIBLE);
				}
			}
		});
		meow.setOnReselectListener(new MeowBottomNavigation.ReselectListener() {
			@Override
			public void onReselectItem(MeowBottomNavigation.Model _mod) {
				
			}
		});
		meow.setOnShowListener(new MeowBottomNavigation.ShowListener() {
			@Override
			public void onShowItem(MeowBottomNavigation.Model _mod) {
				
			}
		});
		// Initial panel state matches nav item 0. GoingBg was already hidden by _HomeDesign, which
		// runs just before.
		ShopBg.setVisibility(View.GONE);
		HomeBg.setVisibility(View.VISIBLE);
		ResultBg.setVisibility(View.GONE);
		ProfileBg.setVisibility(View.GONE);
		ProfileBg.setVisibility(View.GONE);
		// Shows item 0 so that the bar highlights the same panel made visible above.
		meow.show(0, true);
	}
	
	@Override
	public void onBackPressed() {
		if (HomeBg.getVisibility() == View.GONE) {
			Bg1.setVisibility(View.VISIBLE);
			ShopBg.setVisibility(View.GONE);
			GoingBg.setVisibility(View.GONE);
			HomeBg.setVisibility(View.VISIBLE);
			ResultBg.setVisibility(View.GONE);
			ProfileBg.setVisibility(View.GONE);
		}
		else {
			// For example, a first press sets Exit to 1 and shows the toast, and a second press
			// 0.5 s later finds Exit == 1 and calls finishAffinity. Waiting more than 1 s lets the
			// timer task reset Exit to 0, and the toast appears again.
			if (Exit == 1) {
				finishAffinity();
			}
			else {
				SketchwareUtil.showMessage(getApplicationContext(), "Press Once Again To Exit");
				Exit = 1;
			}
			// The reset runs on the UI thread via runOnUiThread, so Exit is only ever written from
			// the same thread that reads it in this method.
			TimerTask t;
			t = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Exit = 0;
						}
					});
				}
			};
			// A reset task is scheduled on every press on the home panel, including the one that
			// exits.
			_timer.schedule(t, (int)(1000));
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Slider.removeEventListener(_Slider_child_listener);
		Admin.removeEventListener(_Admin_child_listener);
		Setting.removeEventListener(_Setting_child_listener);
		AeroxNotice.removeEventListener(_AeroxNotice_child_listener);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		if (VpnDetection.IsVpnConnected(getApplicationContext())) {
			finishAffinity();
		}
		else {
			Map1 = new HashMap<>();
			Map1.put("type", "one");
			Map1.put("email", User.getString("Email", ""));
			MySql.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
			MySql.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object(){
				int Ds;
				public String toString(){
					byte[] bs = new byte[9];
					bs[0] = (byte)(910783991>>>8);
					bs[1] = (byte)(1117580665>>>14);
					bs[2] = (byte)(-1120396941>>>6);
					bs[3] = (byte)(-1525634614>>>2);
					bs[4] = (byte)(658190804>>>20);
					bs[5] = (byte)(-189220657>>>18);
					bs[6] = (byte)(560865161>>>13);
					bs[7] = (byte)(-923339357>>>2);
					Ds = -1017370062;
					bs[8] = (byte)(-1017370062>>>14);
					return new String(bs);
				}
			}
			.toString()), "", _MySql_request_listener);
			Map1.clear();
			Map1 = new HashMap<>();
			Map1.put("table1", "freefire");
			Map1.put("table2", "joiners");
			FreeFire.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
			FreeFire.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object(){
				int Ds;
				public String toString(){
					byte[] bs = new byte[9];
					bs[0] = (byte)(1864558683>>>9);
					bs[1] = (byte)(1639172025>>>24);
					bs[2] = (byte)(-1311365038>>>12);
					bs[3] = (byte)(2105400092>>>6);
					bs[4] = (byte)(-1503713446>>>20);
					bs[5] = (byte)(-2140248633>>>5);
					bs[6] = (byte)(249660691>>>17);
					bs[7] = (byte)(2002854304>>>2);
					Ds = -672588780;
					bs[8] = (byte)(-672588780>>>6);
					return new String(bs);
				}
			}
			.toString()), "", _FreeFire_request_listener);
			Map1.clear();
			// The Ludo request sends only "type" = "getdata", to a different, twelve-byte suffix
			// on the same base address.
			Map1 = new HashMap<>();
			Map1.put("type", "getdata");
			Ludo.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
			Ludo.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object(){
				int Ds;
				public String toString(){
					byte[] bs = new byte[12];
					bs[0] = (byte)(1300883381>>>21);
					bs[1] = (byte)(-268314795>>>4);
					bs[2] = (byte)(1687804130>>>24);
					bs[3] = (byte)(1862485331>>>24);
					bs[4] = (byte)(1266723676>>>3);
					bs[5] = (byte)(-1784984717>>>11);
					bs[6] = (byte)(1371030069>>>18);
					bs[7] = (byte)(630619503>>>12);
					bs[8] = (byte)(884550628>>>18);
					bs[9] = (byte)(867063232>>>2);
					bs[10] = (byte)(1790657585>>>11);
					Ds = 832139368;
					bs[11] = (byte)(832139368>>>8);
					return new String(bs);
				}
			}
			.toString()), "", _Ludo_request_listener);
			Map1.clear();
		}
	}
	/**
	 * Hides every panel but HomeBg, styles text and backgrounds, starts the 2-second shimmer on
	 * Tv1, Tv4 and Tv5, and reads the version shown in Tv23. This is the only place where Version
	 * is set.
	 */
	public void _HomeDesign() {
		ShopBg.setVisibility(View.GONE);
		GoingBg.setVisibility(View.GONE);
		ResultBg.setVisibility(View.GONE);
		ProfileBg.setVisibility(View.GONE);
		CardView1.setCardBackgroundColor(Color.TRANSPARENT);
		CardView2.setCardBackgroundColor(Color.TRANSPARENT);
		Tv2.setTextSize(23);
		Tv3.setTextSize(17);
		ListView1.setExpanded(true);
		Shimmer shimmer1 = new Shimmer();
		shimmer1.setDuration(2000);
		shimmer1.start(Tv4);
		shimmer1.start(Tv5);
		ListView2.setExpanded(true);
		Tv10.setTextSize(23);
		Tv11.setTextSize(17);
		Bg18.setElevation((float)5);
		Bg18.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns((int)5, (int)0xFF1B1C1E));
		Scroll1.setVerticalScrollBarEnabled(false);
		Scroll2.setVerticalScrollBarEnabled(false);
		Scroll3.setVerticalScrollBarEnabled(false);
		ListView1.setVerticalScrollBarEnabled(false);
		ListView2.setVerticalScrollBarEnabled(false);
		// If the package lookup throws, Version stays "". The Settings listener would then fail to
		// parse it, so this lookup must succeed before a "Settings" event arrives.
		try {
			Version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			Tv23.setText("Version: V".concat(Version));
		}
		catch(PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Each call loads the font file from assets again. createFromAsset throws a
		// RuntimeException if the path does not exist, so renaming a font file breaks this screen
		// at startup.
		Tv6.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_regular.ttf"), Typeface.BOLD);
		Tv7.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_regular.ttf"), Typeface.BOLD);
		Tv8.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_regular.ttf"), Typeface.BOLD);
		Tv9.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_regular.ttf"), Typeface.BOLD);
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_regular.ttf"), Typeface.BOLD);
		textview2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_regular.ttf"), Typeface.BOLD);
		Found1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_regular.ttf"), Typeface.NORMAL);
		Found2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_regular.ttf"), Typeface.NORMAL);
		Found3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_regular.ttf"), Typeface.NORMAL);
		Found4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_regular.ttf"), Typeface.NORMAL);
		Found5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_regular.ttf"), Typeface.NORMAL);
		Found6.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_regular.ttf"), Typeface.NORMAL);
		Shimmer shimmer = new Shimmer();
		shimmer.setDuration(2000);
		shimmer.start(Tv1);
		Tv1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/khelo.ttf"), Typeface.NORMAL);
		Name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/khelo.ttf"), Typeface.NORMAL);
		Played.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/khelo.ttf"), Typeface.NORMAL);
		Kills.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/khelo.ttf"), Typeface.NORMAL);
		Paid.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/khelo.ttf"), Typeface.NORMAL);
		Balance.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/khelo.ttf"), Typeface.NORMAL);
		Tv4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/khelo.ttf"), Typeface.NORMAL);
		Tv5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/khelo.ttf"), Typeface.NORMAL);
		// The four-argument builder sets a 15 px corner radius, a stroke of width 0 (so its colour
		// has no effect) and an opaque fill.
		silder_notice.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { this.setCornerRadius(a); this.setStroke(b, c); this.setColor(d); return this; } }.getIns((int)15, (int)0, (int)0, (int)0xFF271F52));
	}
	
	
	/**
	 * Reads the whole slider node once, keeps the children that carry an "Image URL", and rebuilds
	 * the slider view from them. Each call replaces the previous slider, so repeated calls leave
	 * one slider in SliderView1.
	 */
	public void _ImageSlider() {
		Slider.addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot _dataSnapshot) {
				// A single-value read can complete after the activity is gone, and this guard
				// stops it from touching views of a destroyed activity.
				if (isDestroyed()) return;
				ImageUrl.clear();
				Description.clear();
				ActivityUrl.clear();
				ListMap1 = new ArrayList<>();
				// Children are converted one by one. An exception on one child ends the loop, so
				// the children before it are kept and the ones after it are dropped.
				try {
					GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
					for (DataSnapshot _data : _dataSnapshot.getChildren()) {
						HashMap<String, Object> _map = _data.getValue(_ind);
						ListMap1.add(_map);
					}
				}
				catch (Exception _e) {
					_e.printStackTrace();
				}
				Num1 = 0;
				Position = 0;
				// A child without "Image URL" adds to none of the three lists, which keeps them
				// the same length. Missing "Description" or "Activity URL" becomes "". For
				// example, three children where the second has no image give two slides.
				for (int _repeat133 = 0; _repeat133 < (int)(ListMap1.size()); _repeat133++) {
					if (ListMap1.get((int)Num1).containsKey("Image URL")) {
						ImageUrl.add(ListMap1.get((int)Num1).get("Image URL").toString());
						Description.add(ListMap1.get((int)Num1).containsKey("Description") ? ListMap1.get((int)Num1).get("Description").toString() : "");
						ActivityUrl.add(ListMap1.get((int)Num1).containsKey("Activity URL") ? ListMap1.get((int)Num1).get("Activity URL").toString() : "");
					}
					Num1++;
				}
				// A new SliderLayout is created and put in place of whatever SliderView1 held, so
				// slides from an earlier run never pile up.
				Sl = new SliderLayout(ShakibHomeActivity.this);
				Sl.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				
				Sl.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
				SliderView1.removeAllViews();
				SliderView1.addView(Sl);
				RequestOptions opt = new RequestOptions();
				opt.centerCrop();
				Position = 0;
				for (int _repeat154 = 0; _repeat154 < (int)(ImageUrl.size()); _repeat154++) {
					TextSliderView view = new TextSliderView(ShakibHomeActivity.this);
					view
					.image(ImageUrl.get((int)Position))
					.description(Description.get((int)Position))
					.setRequestOption(opt)
					.setProgressBarVisible(true)
					.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
						@Override
						public void onSliderClick(BaseSliderView v) {
							if (String.valueOf(v.getBundle().getString("ActivityUrl")).startsWith("https://")) {
								Website.setAction(Intent.ACTION_VIEW);
								Website.setData(Uri.parse(String.valueOf(v.getBundle().getString("ActivityUrl"))));
								startActivity(Website);
							}
						}
					});
					// The bundle is attached and filled after the click listener is set but before
					// addSlider, and it carries this slide's ActivityUrl entry at the same index
					// as its image.
					view.bundle(new Bundle());
					view.getBundle().putString("ActivityUrl", ActivityUrl.get((int)Position));
					Sl.addSlider(view);
					Position++;
				}
				Sl.setPresetTransformer(SliderLayout.Transformer.Default);
				Sl.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
				Sl.setCustomAnimation(new DescriptionAnimation());
				// Each slide stays 4000 ms. stopCyclingWhenTouch(false) keeps the slides cycling
				// while the user touches them.
				Sl.setDuration(4000);
				Sl.stopCyclingWhenTouch(false);
			}
			
			@Override
			public void onCancelled(DatabaseError _databaseError) {
			}
		});
	}
	
	
	/**
	 * Gives a view a rounded fill with a press ripple. _round and _stroke are pixel values and are
	 * cast directly, so they are not scaled by screen density.
	 */
	public void _RippleRound(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeColor) {
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
		GG.setColor(Color.parseColor(_focus));
		GG.setCornerRadius((float)_round);
		// The stroke colour accepts text with or without the leading "#": "000000" and "#000000"
		// both become "#000000" before parsing. The fill and ripple colours are parsed as given
		// and need the "#".
		GG.setStroke((int)_stroke, Color.parseColor("#" + _strokeColor.replace("#", "")));
		// A state list with one empty state set matches every state, so the ripple colour is
		// always _pressed.
		android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(_pressed)}), GG, null);
		_view.setBackground(RE);
	}
	
	
	/**
	 * Fetches the device's instance token asynchronously and stores it under "FcmId" in the User
	 * preferences with a synchronous commit. A failed task stores nothing and keeps any earlier
	 * token.
	 */
	public void _FcmDeviceID() {
		FirebaseInstanceId.getInstance().getInstanceId()
		.addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
			@Override
			public void onComplete(@NonNull Task<InstanceIdResult> task)
			{
				if (task.isSuccessful()) {
					String token = task.getResult().getToken();
					
					User.edit().putString("FcmId", token).commit();
				}
			}
		});
	}
	
	
	/**
	 * Rebuilds ListMap3 from the "Table 2" array, one map per joiner with type, email and
	 * match_id. A parse exception is swallowed, keeping the rows read before it.
	 */
	public void _DisplayJoiner(final String _response, final String _tag) {
		Map3.clear();
		ListMap3.clear();
		try {
			JSONArray array1 = new JSONObject(_response).getJSONArray("Table 2");
			for (int i = 0; i < array1.length(); i++) {
				JSONObject object1 = array1.getJSONObject(i);
				Map3 = new HashMap<>();
				Map3.put("type", object1.getString("type"));
				Map3.put("email", object1.getString("email"));
				Map3.put("match_id", object1.getString("match_id"));
				ListMap3.add(Map3);
			}
		} catch (Exception e) {
			
		}
	}
	
	
	/**
	 * Splits the matches in the _tag array by match_result: "YES" rows go to ListMap2 (ListView2)
	 * and "Going" rows go to ListMap4 (ListView1). "NO" rows are skipped here. Afterwards each
	 * list shows either its rows or its empty-state image and texts.
	 */
	public void _DisplayGame(final String _response, final String _tag) {
		Map1.clear();
		Map4.clear();
		// Clearing the two lists also empties the adapters that still hold them. When no row of a
		// kind arrives, that list is hidden below and its stale adapter is not shown.
		ListMap2.clear();
		ListMap4.clear();
		try {
			JSONArray array = new JSONObject(_response).getJSONArray(_tag);
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				if (object.getString("match_result").equals("YES")) {
					Map1 = new HashMap<>();
					Map1.put("id", object.getString("id"));
					// All ten keys are required per row. A missing key throws JSONException, which
					// is caught, so the rows after it are dropped while those before it stay.
					Map1.put("match_title", object.getString("match_title"));
					Map1.put("match_time", object.getString("match_time"));
					Map1.put("total_prize", object.getString("total_prize"));
					Map1.put("per_kill", object.getString("per_kill"));
					Map1.put("entry_fee", object.getString("entry_fee"));
					Map1.put("entry_type", object.getString("entry_type"));
					Map1.put("version", object.getString("version"));
					Map1.put("play_map", object.getString("play_map"));
					Map1.put("prize_details", object.getString("prize_details"));
					ListMap2.add(Map1);
					// A new adapter is set for every matching row. Only the last one remains, and
					// it shows the whole list because it wraps the same ListMap2 object.
					ListView2.setAdapter(new ListView2Adapter(ListMap2));
					((BaseAdapter)ListView2.getAdapter()).notifyDataSetChanged();
				}
				if (object.getString("match_result").equals("Going")) {
					Map4 = new HashMap<>();
					Map4.put("id", object.getString("id"));
					Map4.put("match_title", object.getString("match_title"));
					Map4.put("match_time", object.getString("match_time"));
					Map4.put("total_prize", object.getString("total_prize"));
					Map4.put("per_kill", object.getString("per_kill"));
					Map4.put("entry_fee", object.getString("entry_fee"));
					Map4.put("entry_type", object.getString("entry_type"));
					Map4.put("version", object.getString("version"));
					Map4.put("play_map", object.getString("play_map"));
					Map4.put("prize_details", object.getString("prize_details"));
					ListMap4.add(Map4);
					ListView1.setAdapter(new ListView1Adapter(ListMap4));
					((BaseAdapter)ListView1.getAdapter()).notifyDataSetChanged();
				}
			}
		} catch (Exception e) {
			
		}
		// For example, two "YES" rows and no "Going" rows show ListView2 and hide Img3/Tv10/Tv11,
		// while ListView1 is hidden and Img2/Tv2/Tv3 show instead.
		if (ListMap2.size() > 0) {
			Img3.setVisibility(View.GONE);
			Tv10.setVisibility(View.GONE);
			Tv11.setVisibility(View.GONE);
			ListView2.setVisibility(View.VISIBLE);
		}
		else {
			ListView2.setVisibility(View.GONE);
			Img3.setVisibility(View.VISIBLE);
			Tv10.setVisibility(View.VISIBLE);
			Tv11.setVisibility(View.VISIBLE);
		}
		if (ListMap4.size() > 0) {
			Img2.setVisibility(View.GONE);
			Tv2.setVisibility(View.GONE);
			Tv3.setVisibility(View.GONE);
			ListView1.setVisibility(View.VISIBLE);
		}
		else {
			ListView1.setVisibility(View.GONE);
			Img2.setVisibility(View.VISIBLE);
			Tv2.setVisibility(View.VISIBLE);
			Tv3.setVisibility(View.VISIBLE);
		}
	}
	
	
	// Sets HasJoined to whether the current user has joined the given free fire match
	public void _JoiningStatus(final String _Id) {
		// Scans every joiner row for one whose type is "freefire", whose email equals the stored
		// Email and whose match_id equals _Id. For example, with three rows where only index 1
		// matches, Num3 becomes 1 and HasJoined stays true. With no match, Num3 stays 0 and
		// HasJoined becomes false.
		Num2 = 0;
		Num3 = 0;
		for (int i = 0; i < (int)(ListMap3.size()); i++) {
			if (ListMap3.get((int)Num2).get("type").toString().equals("freefire") && ListMap3.get((int)Num2).get("email").toString().equals(User.getString("Email", "")) && ListMap3.get((int)Num2).get("match_id").toString().equals(_Id)) {
				Num3 = 1;
				HasJoined = true;
			}
			Num2++;
		}
		if (Num3 == 0) {
			HasJoined = false;
		}
	}
	
	
	public void _ImageColor(final ImageView _view, final String _color) {
		_view.clearColorFilter();
		_view.setColorFilter(Color.parseColor(_color));
	}
	
	
	public void _Scrolling(final TextView _view) {
		_view.setSingleLine(true);
		_view.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		_view.setSelected(true);
	}
	
	/**
	 * Draws the "Going" match rows of ListView1 with the result layout. This adapter hides the
	 * join-related parts of the row and turns its button into a link to the Tutorial address.
	 */
	public class ListView1Adapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		/**
		 * Keeps the caller's list by reference, so changes to ListMap4 show up in this adapter.
		 */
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
				_view = _inflater.inflate(R.layout.result, null);
			}
			final CardView cardview1 = (CardView) _view.findViewById(R.id.cardview1);
			final LinearLayout BG1 = (LinearLayout) _view.findViewById(R.id.BG1);
			final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
			final LinearLayout linear3 = (LinearLayout) _view.findViewById(R.id.linear3);
			final LinearLayout linear7 = (LinearLayout) _view.findViewById(R.id.linear7);
			final LinearLayout Bg14 = (LinearLayout) _view.findViewById(R.id.Bg14);
			final LinearLayout linear4 = (LinearLayout) _view.findViewById(R.id.linear4);
			final LinearLayout Bg11 = (LinearLayout) _view.findViewById(R.id.Bg11);
			final CardView cardview2 = (CardView) _view.findViewById(R.id.cardview2);
			final LinearLayout linear6 = (LinearLayout) _view.findViewById(R.id.linear6);
			final LinearLayout linear12 = (LinearLayout) _view.findViewById(R.id.linear12);
			final ImageView imageview1 = (ImageView) _view.findViewById(R.id.imageview1);
			final TextView Title = (TextView) _view.findViewById(R.id.Title);
			final LinearLayout linear15 = (LinearLayout) _view.findViewById(R.id.linear15);
			final ImageView imageview8 = (ImageView) _view.findViewById(R.id.imageview8);
			final TextView Time = (TextView) _view.findViewById(R.id.Time);
			final LinearLayout map = (LinearLayout) _view.findViewById(R.id.map);
			final LinearLayout solt = (LinearLayout) _view.findViewById(R.id.solt);
			final LinearLayout entry = (LinearLayout) _view.findViewById(R.id.entry);
			final ImageView imageview7 = (ImageView) _view.findViewById(R.id.imageview7);
			final TextView textview3 = (TextView) _view.findViewById(R.id.textview3);
			final TextView Map = (TextView) _view.findViewById(R.id.Map);
			final TextView textview5 = (TextView) _view.findViewById(R.id.textview5);
			final TextView Type = (TextView) _view.findViewById(R.id.Type);
			final TextView textview7 = (TextView) _view.findViewById(R.id.textview7);
			final TextView Fee = (TextView) _view.findViewById(R.id.Fee);
			final LinearLayout linear8 = (LinearLayout) _view.findViewById(R.id.linear8);
			final LinearLayout linear9 = (LinearLayout) _view.findViewById(R.id.linear9);
			final LinearLayout linear10 = (LinearLayout) _view.findViewById(R.id.linear10);
			final TextView Tv1 = (TextView) _view.findViewById(R.id.Tv1);
			final TextView Prize = (TextView) _view.findViewById(R.id.Prize);
			final TextView Tv3 = (TextView) _view.findViewById(R.id.Tv3);
			final TextView Kill = (TextView) _view.findViewById(R.id.Kill);
			final TextView Tv10 = (TextView) _view.findViewById(R.id.Tv10);
			final LinearLayout Upload = (LinearLayout) _view.findViewById(R.id.Upload);
			final ImageView Img6 = (ImageView) _view.findViewById(R.id.Img6);
			final TextView Tv11 = (TextView) _view.findViewById(R.id.Tv11);
			final LinearLayout linear16 = (LinearLayout) _view.findViewById(R.id.linear16);
			final LinearLayout linear17 = (LinearLayout) _view.findViewById(R.id.linear17);
			final LinearLayout linear18 = (LinearLayout) _view.findViewById(R.id.linear18);
			final TextView textview13 = (TextView) _view.findViewById(R.id.textview13);
			final TextView textview14 = (TextView) _view.findViewById(R.id.textview14);
			final Button Watch = (Button) _view.findViewById(R.id.Watch);
			final Button Joined = (Button) _view.findViewById(R.id.Joined);
			
			// Bg14 and Watch are hidden, and Joined is relabelled "SPECTATE" with a purple 15 px
			// rounded background.
			Bg14.setVisibility(View.GONE);
			Watch.setVisibility(View.GONE);
			Joined.setText("SPECTATE");
			Joined.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns((int)15, (int)0xFF693DB6));
			Title.setText(_data.get((int)_position).get("match_title").toString());
			Time.setText(_data.get((int)_position).get("match_time").toString());
			Prize.setText("৳".concat(_data.get((int)_position).get("total_prize").toString()));
			Type.setText(_data.get((int)_position).get("entry_type").toString());
			Kill.setText("৳".concat(_data.get((int)_position).get("per_kill").toString()));
			Tv11.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_black.ttf"), Typeface.NORMAL);
			Tv1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_black.ttf"), Typeface.NORMAL);
			Tv3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_black.ttf"), Typeface.NORMAL);
			Time.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_regular.ttf"), Typeface.NORMAL);
			map.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { this.setCornerRadius(a); this.setStroke(b, c); this.setColor(d); return this; } }.getIns((int)15, (int)0, (int)0, (int)0xFF3581AA));
			solt.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { this.setCornerRadius(a); this.setStroke(b, c); this.setColor(d); return this; } }.getIns((int)15, (int)0, (int)0, (int)0xFFFFC107));
			entry.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { this.setCornerRadius(a); this.setStroke(b, c); this.setColor(d); return this; } }.getIns((int)15, (int)0, (int)0, (int)0xFFEC407A));
			// entry_fee must parse as a number, or parseDouble throws while the row is drawn. A
			// value equal to zero, such as "0" or "0.00", shows a green "Free", and any other
			// value is shown with the currency sign in white.
			if (Double.parseDouble(_data.get((int)_position).get("entry_fee").toString()) == 0) {
				Fee.setText("Free");
				Fee.setTextColor(0xFF4CAF50);
			}
			else {
				Fee.setText("৳".concat(_data.get((int)_position).get("entry_fee").toString()));
				Fee.setTextColor(Color.WHITE);
			}
			Map.setText(_data.get((int)_position).get("play_map").toString());
			Joined.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					if (Tutorial.startsWith("https://")) {
						Website.setAction(Intent.ACTION_VIEW);
						Website.setData(Uri.parse(Tutorial));
						startActivity(Website);
					}
				}
			});
			Upload.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					Screen.setClass(getApplicationContext(), ShakibUploadActivity.class);
					startActivity(Screen);
					overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
				}
			});
			
			return _view;
		}
	}
	
	/**
	 * Draws the finished ("YES") match rows of ListView2. Each row shows whether the signed-in
	 * user joined that match, and tapping the row opens the player screen with the match details.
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
				_view = _inflater.inflate(R.layout.result, null);
			}
			final CardView cardview1 = (CardView) _view.findViewById(R.id.cardview1);
			final LinearLayout BG1 = (LinearLayout) _view.findViewById(R.id.BG1);
			final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
			final LinearLayout linear3 = (LinearLayout) _view.findViewById(R.id.linear3);
			final LinearLayout linear7 = (LinearLayout) _view.findViewById(R.id.linear7);
			final LinearLayout Bg14 = (LinearLayout) _view.findViewById(R.id.Bg14);
			final LinearLayout linear4 = (LinearLayout) _view.findViewById(R.id.linear4);
			final LinearLayout Bg11 = (LinearLayout) _view.findViewById(R.id.Bg11);
			final CardView cardview2 = (CardView) _view.findViewById(R.id.cardview2);
			final LinearLayout linear6 = (LinearLayout) _view.findViewById(R.id.linear6);
			final LinearLayout linear12 = (LinearLayout) _view.findViewById(R.id.linear12);
			final ImageView imageview1 = (ImageView) _view.findViewById(R.id.imageview1);
			final TextView Title = (TextView) _view.findViewById(R.id.Title);
			final LinearLayout linear15 = (LinearLayout) _view.findViewById(R.id.linear15);
			final ImageView imageview8 = (ImageView) _view.findViewById(R.id.imageview8);
			final TextView Time = (TextView) _view.findViewById(R.id.Time);
			final LinearLayout map = (LinearLayout) _view.findViewById(R.id.map);
			final LinearLayout solt = (LinearLayout) _view.findViewById(R.id.solt);
			final LinearLayout entry = (LinearLayout) _view.findViewById(R.id.entry);
			final ImageView imageview7 = (ImageView) _view.findViewById(R.id.imageview7);
			final TextView textview3 = (TextView) _view.findViewById(R.id.textview3);
			final TextView Map = (TextView) _view.findViewById(R.id.Map);
			final TextView textview5 = (TextView) _view.findViewById(R.id.textview5);
			final TextView Type = (TextView) _view.findViewById(R.id.Type);
			final TextView textview7 = (TextView) _view.findViewById(R.id.textview7);
			final TextView Fee = (TextView) _view.findViewById(R.id.Fee);
			final LinearLayout linear8 = (LinearLayout) _view.findViewById(R.id.linear8);
			final LinearLayout linear9 = (LinearLayout) _view.findViewById(R.id.linear9);
			final LinearLayout linear10 = (LinearLayout) _view.findViewById(R.id.linear10);
			final TextView Tv1 = (TextView) _view.findViewById(R.id.Tv1);
			final TextView Prize = (TextView) _view.findViewById(R.id.Prize);
			final TextView Tv3 = (TextView) _view.findViewById(R.id.Tv3);
			final TextView Kill = (TextView) _view.findViewById(R.id.Kill);
			final TextView Tv10 = (TextView) _view.findViewById(R.id.Tv10);
			final LinearLayout Upload = (LinearLayout) _view.findViewById(R.id.Upload);
			final ImageView Img6 = (ImageView) _view.findViewById(R.id.Img6);
			final TextView Tv11 = (TextView) _view.findViewById(R.id.Tv11);
			final LinearLayout linear16 = (LinearLayout) _view.findViewById(R.id.linear16);
			final LinearLayout linear17 = (LinearLayout) _view.findViewById(R.id.linear17);
			final LinearLayout linear18 = (LinearLayout) _view.findViewById(R.id.linear18);
			final TextView textview13 = (TextView) _view.findViewById(R.id.textview13);
			final TextView textview14 = (TextView) _view.findViewById(R.id.textview14);
			final Button Watch = (Button) _view.findViewById(R.id.Watch);
			final Button Joined = (Button) _view.findViewById(R.id.Joined);
			
			Bg14.setVisibility(View.GONE);
			// Must run right before HasJoined is read further down, because HasJoined is a shared
			// field that the next row's call overwrites.
			_JoiningStatus(_data.get((int)_position).get("id").toString());
			BG1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { this.setCornerRadius(a); this.setStroke(b, c); this.setColor(d); return this; } }.getIns((int)15, (int)0, (int)0, (int)0xFF271F52));
			Upload.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { this.setCornerRadius(a); this.setStroke(b, c); this.setColor(d); return this; } }.getIns((int)15, (int)0, (int)0, (int)0xFF009688));
			Joined.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { this.setCornerRadius(a); this.setStroke(b, c); this.setColor(d); return this; } }.getIns((int)15, (int)0, (int)0, (int)0xFF3F3780));
			Watch.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { this.setCornerRadius(a); this.setStroke(b, c); this.setColor(d); return this; } }.getIns((int)15, (int)0, (int)0, (int)0xFF3F3780));
			map.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { this.setCornerRadius(a); this.setStroke(b, c); this.setColor(d); return this; } }.getIns((int)15, (int)0, (int)0, (int)0xFF3581AA));
			solt.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { this.setCornerRadius(a); this.setStroke(b, c); this.setColor(d); return this; } }.getIns((int)15, (int)0, (int)0, (int)0xFFFFC107));
			entry.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { this.setCornerRadius(a); this.setStroke(b, c); this.setColor(d); return this; } }.getIns((int)15, (int)0, (int)0, (int)0xFFEC407A));
			Title.setText(_data.get((int)_position).get("match_title").toString());
			Time.setText(_data.get((int)_position).get("match_time").toString());
			// Amounts in this list carry a "TK" suffix instead of the leading currency sign used
			// in ListView1.
			Prize.setText(_data.get((int)_position).get("total_prize").toString().concat("TK"));
			Type.setText(_data.get((int)_position).get("entry_type").toString());
			Kill.setText(_data.get((int)_position).get("per_kill").toString().concat("TK"));
			Tv11.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_black.ttf"), Typeface.NORMAL);
			Tv1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_black.ttf"), Typeface.NORMAL);
			Tv3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_black.ttf"), Typeface.NORMAL);
			Time.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_regular.ttf"), Typeface.NORMAL);
			if (Double.parseDouble(_data.get((int)_position).get("entry_fee").toString()) == 0) {
				Fee.setText("Free");
				Fee.setTextColor(0xFF4CAF50);
			}
			else {
				Fee.setText(_data.get((int)_position).get("entry_fee").toString().concat("TK"));
				Fee.setTextColor(Color.WHITE);
			}
			Map.setText(_data.get((int)_position).get("play_map").toString());
			// For example, if ListMap3 holds a "freefire" row with this user's email and this
			// row's id, the button reads "JOINED"; otherwise it reads "NOT JOINED".
			if (HasJoined) {
				Joined.setText("JOINED");
			}
			else {
				Joined.setText("NOT JOINED");
			}
			Watch.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					if (Tutorial.startsWith("https://")) {
						Website.setAction(Intent.ACTION_VIEW);
						Website.setData(Uri.parse(Tutorial));
						startActivity(Website);
					}
				}
			});
			// Tapping the row passes the match id, "freefire" as Type and six of the match fields
			// as extras on the shared Screen intent.
			BG1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					Screen.setClass(getApplicationContext(), ShakibPlayerActivity.class);
					Screen.putExtra("Id", _data.get((int)_position).get("id").toString());
					Screen.putExtra("Type", "freefire");
					Screen.putExtra("Match Title", _data.get((int)_position).get("match_title").toString());
					Screen.putExtra("Match Time", _data.get((int)_position).get("match_time").toString());
					Screen.putExtra("Total Prize", _data.get((int)_position).get("total_prize").toString());
					Screen.putExtra("Per Kill", _data.get((int)_position).get("per_kill").toString());
					Screen.putExtra("Entry Fee", _data.get((int)_position).get("entry_fee").toString());
					Screen.putExtra("Entry Type", _data.get((int)_position).get("entry_type").toString());
					startActivity(Screen);
					overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
				}
			});
			Upload.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					Screen.setClass(getApplicationContext(), ShakibUploadActivity.class);
					startActivity(Screen);
					overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
				}
			});
			
			return _view;
		}
	}
	
	
	/**
	 * Shows a short toast with the given text.
	 */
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
