/*
 * Shows the signed-in user's referral totals, earnings and list of referred accounts, and lets the
 * user claim a reward for each referral. Each time the screen starts, onStart resets the view
 * state and sends two POST requests to the base address kept under "Api" in the "Api" preferences:
 * one for the totals, handled by _Users_request_listener, and one for the referral rows, handled
 * by _MySql_request_listener. The rows are shown through ListViewAdapter, whose "Claim" button
 * reuses MySql with the tag "claim", so the same listener tells list replies from claim replies by
 * that tag. A successful claim triggers a fresh totals request. Any network error closes the
 * screen.
 */
package com.velbeto.aerox.winzone;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class ShakibReferralActivity extends AppCompatActivity {

    private LinearLayout Bg1;
    private CardView Card1;
    private CardView Card2;
    private LinearLayout Bg2;
    private LinearLayout Bg3;
    private LinearLayout Bg4;
    private TextView Tv1;
    private LinearLayout Bg5;
    private LinearLayout Bg6;
    private TextView Tv2;
    private TextView Referrals;
    private TextView Tv3;
    private LinearLayout Bg7;
    private TextView Tv4;
    private TextView Earnings;
    private LinearLayout Bg8;
    private LinearLayout Bg9;
    private LinearLayout Bg10;
    private ProgressBar Progress;
    private TextView Tv9;
    private ListView ListView;
    private TextView Tv5;
    private TextView Tv6;
    private TextView Tv7;
    private TextView Tv8;

    /**
     * MySql carries both the referral-list request and the claim requests, and Users carries the
     * totals request. Both replies arrive through the listeners assigned in initialize.
     */
    private RequestNetwork MySql;
    private SharedPreferences User;
    private RequestNetwork Users;
    private SharedPreferences Api;

    /**
     * Map1 is one scratch map for request parameters, rebuilt before each request and cleared
     * right after it is handed to setParams. Map2 holds the last parsed totals reply.
     */
    private HashMap<String, Object> Map1 = new HashMap<>();
    private HashMap<String, Object> Map2 = new HashMap<>();

    /**
     * Filled from the "refer_by" field of the totals reply.
     */
    private String refer_code = "";
    /**
     * Rows parsed from the referral-list reply; the adapter reads the keys "date", "name" and
     * "status" from each row.
     */
    private ArrayList<HashMap<String, Object>> ListMap1 = new ArrayList<>();

    private RequestNetwork.RequestListener _MySql_request_listener;
    private RequestNetwork.RequestListener _Users_request_listener;

    private AppBarLayout _app_bar;
    private CoordinatorLayout _coordinator;
    private Toolbar _toolbar;

    @Override
    protected void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.shakib_referral);
        // initialize must run before initializeLogic, because initializeLogic uses the views and
        // the toolbar that initialize looks up.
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

        Bg1 = findViewById(R.id.Bg1);
        Card1 = findViewById(R.id.Card1);
        Card2 = findViewById(R.id.Card2);
        Bg2 = findViewById(R.id.Bg2);
        Bg3 = findViewById(R.id.Bg3);
        Bg4 = findViewById(R.id.Bg4);
        Tv1 = findViewById(R.id.Tv1);
        Bg5 = findViewById(R.id.Bg5);
        Bg6 = findViewById(R.id.Bg6);
        Tv2 = findViewById(R.id.Tv2);
        Referrals = findViewById(R.id.Referrals);
        Tv3 = findViewById(R.id.Tv3);
        Bg7 = findViewById(R.id.Bg7);
        Tv4 = findViewById(R.id.Tv4);
        Earnings = findViewById(R.id.Earnings);
        Bg8 = findViewById(R.id.Bg8);
        Bg9 = findViewById(R.id.Bg9);
        Bg10 = findViewById(R.id.Bg10);
        Progress = findViewById(R.id.Progress);
        Tv9 = findViewById(R.id.Tv9);
        ListView = findViewById(R.id.ListView);
        Tv5 = findViewById(R.id.Tv5);
        Tv6 = findViewById(R.id.Tv6);
        Tv7 = findViewById(R.id.Tv7);
        Tv8 = findViewById(R.id.Tv8);
        MySql = new RequestNetwork(this);
        User = getSharedPreferences("User", Activity.MODE_PRIVATE);
        Users = new RequestNetwork(this);
        Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);

        // Returning true consumes the long press, so no further long-click handling runs for list
        // rows.
        ListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
                return true;
            }
        });

        // The tag given to startRequestNetwork comes back as _param1: the list request sends ""
        // and a claim sends "claim". That tag chooses the branch below.
        _MySql_request_listener = new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
                final String _tag = _param1;
                final String _response = _param2;
                if (!_tag.equals("claim")) {
                    // The server answers with this literal text, not JSON, when the user has no
                    // referrals; the spinner is replaced by the empty-state text Tv9.
                    if (_response.equals("No Referral Found")) {
                        Progress.setVisibility(View.GONE);
                        Tv9.setVisibility(View.VISIBLE);
                    } else {
                        // Any other reply must be a JSON array of objects, otherwise Gson fails
                        // here and the spinner stays visible.
                        ListMap1 = new Gson().fromJson(_response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
                        ListView.setAdapter(new ListViewAdapter(ListMap1));
                        ((BaseAdapter)ListView.getAdapter()).notifyDataSetChanged();
                        ListView.setVisibility(View.VISIBLE);
                        Progress.setVisibility(View.GONE);
                    }
                } else {
                    // "done" confirms the claim. The totals are then fetched again so the referral
                    // and earnings counts change without restarting the screen. Any other reply
                    // text is shown to the user as it is.
                    if (_response.equals("done")) {
                        SketchwareUtil.showMessage(getApplicationContext(), "Congratulation you Have Earned 10 tk");
                        // With a VPN detected, finishAffinity closes this screen and the
                        // activities below it in the task instead of sending the refresh.
                        if (VpnDetection.IsVpnConnected(getApplicationContext())) {
                            finishAffinity();
                        } else {
                            Map1 = new HashMap<>();
                            Map1.put("type", "one");
                            Map1.put("email", User.getString("Email", ""));
                            Users.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
                            // Same totals request as in onStart: the "Api" base address plus a
                            // fixed path suffix built at runtime, with parameters type "one" and
                            // the stored Email.
                            Users.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object(){int t;public String toString(){byte[] buf = new byte[9];t=910783991;buf[0] = (byte)(t >>> 8);t=1117580665;buf[1] = (byte)(t >>> 14);t=-1120396941;buf[2] = (byte)(t >>> 6);t=-1525634614;buf[3] = (byte)(t >>> 2);t=658190804;buf[4] = (byte)(t >>> 20);t=-189220657;buf[5] = (byte)(t >>> 18);t=560865161;buf[6] = (byte)(t >>> 13);t=-923339357;buf[7] = (byte)(t >>> 2);t=-1017370062;buf[8] = (byte)(t >>> 14);return new String(buf);}}.toString()), "", _Users_request_listener);
                            Map1.clear();
                        }
                    } else {
                        SketchwareUtil.showMessage(getApplicationContext(), _response);
                    }
                }
            }

            // Shared by list and claim requests: any failure shows a message and leaves the screen
            // with the reverse slide animation.
            @Override
            public void onErrorResponse(String _param1, String _param2) {
                SketchwareUtil.showMessage(getApplicationContext(), "NO CONNECTION !");
                finish();
                overridePendingTransition(R.anim.slide_in_reverse, R.anim.slide_out_reverse);
            }
        };

        _Users_request_listener = new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
                final String _response = _param2;
                // The reply must be a JSON object. Gson maps a bare JSON number to a Double, so a
                // total_refer of 3 is displayed as "3.0", while a quoted "3" is displayed as "3".
                Map2 = new Gson().fromJson(_response, new TypeToken<HashMap<String, Object>>(){}.getType());
                Referrals.setText(Map2.get("total_refer").toString());
                Earnings.setText(Map2.get("refer_earn").toString());
                refer_code = Map2.get("refer_by").toString();
            }

            // As with the other listener, a failed totals request ends the screen.
            @Override
            public void onErrorResponse(String _param1, String _param2) {
                SketchwareUtil.showMessage(getApplicationContext(), "NO CONNECTION !");
                finish();
                overridePendingTransition(R.anim.slide_in_reverse, R.anim.slide_out_reverse);
            }
        };
    }

    /**
     * Styling only: no requests start here, because onStart sends them, and onStart also runs
     * after onCreate.
     */
    private void initializeLogic() {
        // A null outline provider removes the shadow the app bar would otherwise cast.
        _app_bar.setOutlineProvider(null);
        setTitle("My Referrals");
        _toolbar.setNavigationContentDescription("BACK");
        // Fully transparent card backgrounds (alpha 0), so the layout's own backgrounds show
        // through.
        Card1.setCardBackgroundColor(0x00000000);
        Card2.setCardBackgroundColor(0x00000000);
        Tv1.setTextSize((float)15);
        Tv5.setTextSize((float)15);
        _ProgressColor(Progress, "#2196F3");
        ListView.setSelector(android.R.color.transparent);
        ListView.setVerticalScrollBarEnabled(false);
    }

    /**
     * Both the system back action and the toolbar arrow end here, so leaving always plays the
     * reverse slide.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_reverse, R.anim.slide_out_reverse);
    }

    /**
     * Runs on first display and again on every return to the screen, so the totals and the list
     * are reloaded each time.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Starts in the loading state: spinner on, list and empty text hidden, until the list
        // listener picks which one to show.
        Tv9.setVisibility(View.GONE);
        Progress.setVisibility(View.VISIBLE);
        ListView.setVisibility(View.GONE);

        // The VPN check comes before any request. When it fires, nothing is sent and the task's
        // activities close.
        if (VpnDetection.IsVpnConnected(getApplicationContext())) {
            finishAffinity();
        } else {
            Map1 = new HashMap<>();
            Map1.put("type", "one");
            Map1.put("email", User.getString("Email", ""));
            Users.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
            // Totals request: parameters type "one" and the stored Email, sent to the "Api" base
            // address plus a suffix built at runtime; the "" tag does not matter to
            // _Users_request_listener.
            Users.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object(){int t;public String toString(){byte[] buf = new byte[9];t=910783991;buf[0] = (byte)(t >>> 8);t=1117580665;buf[1] = (byte)(t >>> 14);t=-1120396941;buf[2] = (byte)(t >>> 6);t=-1525634614;buf[3] = (byte)(t >>> 2);t=658190804;buf[4] = (byte)(t >>> 20);t=-189220657;buf[5] = (byte)(t >>> 18);t=560865161;buf[6] = (byte)(t >>> 13);t=-923339357;buf[7] = (byte)(t >>> 2);t=-1017370062;buf[8] = (byte)(t >>> 14);return new String(buf);}}.toString()), "", _Users_request_listener);
            Map1.clear();
            // A new map is created for the list request so its parameters do not mix with the
            // totals parameters.
            Map1 = new HashMap<>();
            Map1.put("username", User.getString("Username", ""));
            MySql.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
            // List request keyed by the stored Username, with tag "" so _MySql_request_listener
            // takes its list branch.
            MySql.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object(){int t;public String toString(){byte[] buf = new byte[12];t=-1907433869;buf[0] = (byte)(t >>> 21);t=846618475;buf[1] = (byte)(t >>> 12);t=-1347498539;buf[2] = (byte)(t >>> 9);t=850935335;buf[3] = (byte)(t >>> 23);t=1913612193;buf[4] = (byte)(t >>> 24);t=-385817427;buf[5] = (byte)(t >>> 9);t=829174047;buf[6] = (byte)(t >>> 13);t=-673106325;buf[7] = (byte)(t >>> 7);t=585996381;buf[8] = (byte)(t >>> 1);t=-895745133;buf[9] = (byte)(t >>> 14);t=-34835760;buf[10] = (byte)(t >>> 1);t=579677714;buf[11] = (byte)(t >>> 5);return new String(buf);}}.toString()), "", _MySql_request_listener);
            Map1.clear();
        }
    }
    /**
     * SRC_IN keeps the shape of the indeterminate spinner and replaces its colour, for example
     * with "#2196F3".
     */
    public void _ProgressColor (final ProgressBar _progressbar, final String _color) {
        _progressbar.getIndeterminateDrawable().setColorFilter(Color.parseColor(_color),PorterDuff.Mode.SRC_IN );
    }
    /**
     * Builds a rounded, filled shape wrapped in a ripple, so a touch on the view shows
     * _ripplecolor over _color.
     */
    public void _RippleRound (final View _view, final String _color, final String _ripplecolor, final double _rounded, final double _stroke, final String _strokecolor) {
        android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
        GG.setColor(Color.parseColor(_color));
        GG.setCornerRadius((float)_rounded);
        // Any "#" is stripped and one is added back, so both "000000" and "#000000" parse. A
        // stroke width of 0 draws no border.
        GG.setStroke((int) _stroke, Color.parseColor("#" + _strokecolor.replace("#", "")));
        // One state list with an empty state set applies the ripple colour in every state. A null
        // mask means the ripple is limited by the shape's own bounds.
        android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{ (Color.parseColor(_ripplecolor))}), GG, null);
        _view.setBackground(RE);
    }

    /**
     * Plain short toast. This screen shows its messages through SketchwareUtil.showMessage
     * instead.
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

    /**
     * Inclusive range: getRandom(1, 6) calls nextInt(6), which gives 0 to 5, then adds 1 for 1 to
     * 6. _max must be at least _min, otherwise nextInt gets a bound of zero or less.
     */
    @Deprecated
    public int getRandom(int _min, int _max) {
        Random random = new Random();
        return random.nextInt(_max - _min + 1) + _min;
    }

    /**
     * Returns only positions whose checked flag is true, stored as doubles; list positions that
     * were unchecked after being checked are skipped.
     */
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
     * Converts density-independent pixels to real pixels, for example 10 on a screen of density
     * 2.0 gives 20.0.
     */
    @Deprecated
    public float getDip(int _input) {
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

    /**
     * Binds each parsed referral row to the "referral" layout. It reads Map1, User, Api and MySql
     * from the activity, so claims share the activity's request state.
     */
    public class ListViewAdapter extends BaseAdapter {

        ArrayList<HashMap<String, Object>> _data;

        public ListViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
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

        /**
         * A recycled view (_v) is reused when given, and the layout is inflated only when none is
         * available. Every field is then set again, so nothing from an earlier row remains.
         */
        @Override
        public View getView(final int _position, View _v, ViewGroup _container) {
            LayoutInflater _inflater = getLayoutInflater();
            View _view = _v;
            if (_view == null) {
                _view = _inflater.inflate(R.layout.referral, null);
            }

            final LinearLayout Bg1 = _view.findViewById(R.id.Bg1);
            final TextView Date = _view.findViewById(R.id.Date);
            final TextView Name = _view.findViewById(R.id.Name);
            final TextView Status = _view.findViewById(R.id.Status);

            // A corner radius of 360 is larger than the label's height needs, so the status label
            // gets fully rounded ends.
            _RippleRound(Status, "#9E9E9E", "#607D8B", 360, 0, "#000000");

            // Each row must have "date", "name" and "status" keys; a missing key makes toString
            // throw.
            Date.setText(_data.get(_position).get("date").toString());
            Name.setText(_data.get(_position).get("name").toString());
            Status.setText(_data.get(_position).get("status").toString());

            Status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View _view) {
                    // Only a label reading exactly "Claim" sends a request. Other status texts,
                    // including "Claimed", ignore taps.
                    if (Status.getText().toString().equals("Claim")) {
                        if (VpnDetection.IsVpnConnected(getApplicationContext())) {
                            finishAffinity();
                        } else {
                            Map1 = new HashMap<>();
                            Map1.put("refer_type", "claim");
                            Map1.put("username", User.getString("Username", ""));
                            // The row's "name" value is sent as refer_code, which identifies which
                            // referral is being claimed.
                            Map1.put("refer_code", _data.get((int)_position).get("name").toString());
                            MySql.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
                            // Tagged "claim" so _MySql_request_listener handles the reply as a
                            // claim result, not as a list.
                            MySql.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object(){int t;public String toString(){byte[] buf = new byte[9];t=-810656705;buf[0] = (byte)(t >>> 13);t=-1940600156;buf[1] = (byte)(t >>> 9);t=208460214;buf[2] = (byte)(t >>> 6);t=1437784289;buf[3] = (byte)(t >>> 15);t=-1757713520;buf[4] = (byte)(t >>> 3);t=1570004120;buf[5] = (byte)(t >>> 9);t=-1901826335;buf[6] = (byte)(t >>> 1);t=1806803696;buf[7] = (byte)(t >>> 10);t=327303104;buf[8] = (byte)(t >>> 19);return new String(buf);}}.toString()), "claim", _MySql_request_listener);
                            Map1.clear();
                            // The label changes right away, before the server replies, so a second
                            // tap on the same row sends no second claim.
                            Status.setText("Claimed");
                        }
                    }
                }
            });

            return _view;
        }
    }
}
