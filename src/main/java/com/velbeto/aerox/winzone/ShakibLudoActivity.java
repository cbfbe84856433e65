/*
 * Lists the open matches of one type, taken from the Type intent extra, which is also the screen
 * title. When a VPN network is present at start, the whole task closes. Otherwise it posts
 * type=getdata to the stored API address and keeps only matches whose match_type equals the extra
 * and whose match_result is NO. Each row shows title, time, fee and spots left, and a tap opens
 * the join screen with that match's fields. A failed request shows a toast and closes the screen.
 */
package com.velbeto.aerox.winzone;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShakibLudoActivity extends AppCompatActivity {
	
	/**
	 * Map1 holds the request fields first and then each parsed match. Each match gets a fresh map,
	 * so rows never share one.
	 */
	private HashMap<String, Object> Map1 = new HashMap<>();
	private ArrayList<HashMap<String, Object>> ListMap1 = new ArrayList<>();
	/**
	 * One Intent is reused for every row tap; each tap overwrites the same extra keys.
	 */
	private Intent Screen = new Intent();
	
	private Toolbar _toolbar;
	private ListView ListView1;
	
	private RequestNetwork MySql;
	private RequestNetwork.RequestListener _MySql_request_listener;
	private SharedPreferences Api;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.shakib_ludo);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		_toolbar = (Toolbar) findViewById(R.id._toolbar);
		setSupportActionBar(_toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _v) {
				onBackPressed();
			}
		});
		ListView1 = (ListView) findViewById(R.id.ListView1);
		MySql = new RequestNetwork(this);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		
		_MySql_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				// Clearing first makes a later response replace the rows instead of adding to
				// them.
				ListMap1.clear();
				try {
					// The body must be a JSON array of match objects. A parse error or a missing
					// field stops the loop at that point, and the matches collected so far are
					// still shown.
					JSONArray DsStore = new JSONArray(_param2);
					for (int _repeat = 0; _repeat < DsStore.length(); _repeat++) {
						JSONObject DsJson = DsStore.getJSONObject(_repeat);
						// When the Type extra is missing, equals gets null and returns false, so
						// no match is kept.
						if (DsJson.getString("match_type").equals(getIntent().getStringExtra("Type")) && DsJson.getString("match_result").equals("NO")) {
							Map1 = new HashMap<>();
							Map1.put("id", DsJson.getString("id"));
							Map1.put("match_title", DsJson.getString("match_title"));
							Map1.put("match_time", DsJson.getString("match_time"));
							Map1.put("entry_fee", DsJson.getString("entry_fee"));
							Map1.put("entry_type", DsJson.getString("entry_type"));
							Map1.put("total_player", DsJson.getString("total_player"));
							Map1.put("total_joiner", DsJson.getString("total_joiner"));
							ListMap1.add(Map1);
						}
					}
				} catch (Exception ds) {}
				// A new adapter is set even when nothing matched, which leaves the list blank.
				ListView1.setAdapter(new ListView1Adapter(ListMap1));
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				// Any exception from the request lands here, including a timeout.
				SketchwareUtil.showMessage(getApplicationContext(), "NO CONNECTION!");
				finish();
				overridePendingTransition(R.anim.slide_in_reverse, R.anim.slide_out_reverse);
			}
		};
	}
	
	private void initializeLogic() {
		setTitle(getIntent().getStringExtra("Type"));
		// finishAffinity closes this activity and the ones below it in the task.
		if (VpnDetection.IsVpnConnected(getApplicationContext())) {
			finishAffinity();
		}
		else {
			Map1 = new HashMap<>();
			Map1.put("type", "getdata");
			MySql.setParams(Map1, RequestNetworkController.REQUEST_PARAM);
			// The address is the stored Api base followed by the text that the anonymous object's
			// toString builds from twelve bytes. new String decodes those bytes with the platform
			// default charset.
			MySql.startRequestNetwork(RequestNetworkController.POST, Api.getString("Api", "").concat(new Object(){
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
			.toString()), "", _MySql_request_listener);
			// Clearing here does not touch the request, because setParams copied the map.
			Map1.clear();
		}
	}
	
	@Override
	public void onBackPressed() {
		// Both Back and the toolbar's up button end here and use the reverse slide animation.
		finish();
		overridePendingTransition(R.anim.slide_in_reverse, R.anim.slide_out_reverse);
	}
	
	/**
	 * The adapter keeps a reference to the list it was given, which is ListMap1 itself, not a
	 * copy.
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
			// A recycled view is reused, so the layout is inflated only when none is passed in.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.ludo, null);
			}
			final TextView Title = (TextView) _view.findViewById(R.id.Title);
			final TextView Time = (TextView) _view.findViewById(R.id.Time);
			final TextView Fee = (TextView) _view.findViewById(R.id.Fee);
			final TextView Spots = (TextView) _view.findViewById(R.id.Spots);
			// Spots left is total_player minus total_joiner, parsed as doubles and truncated
			// toward zero. For example, 48 and 2 give "46 Spots Left". A field that is not numeric
			// throws here.
			final String SpotsLeft = String.valueOf((long)(Double.parseDouble(_data.get(_position).get("total_player").toString()) - Double.parseDouble(_data.get(_position).get("total_joiner").toString()))).concat(" Spots Left");
			Title.setText(_data.get(_position).get("match_title").toString());
			Time.setText(_data.get(_position).get("match_time").toString());
			Fee.setText("৳".concat(_data.get(_position).get("entry_fee").toString()));
			Spots.setText(SpotsLeft);
			_view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// The extras pass the row's fields as strings, with spots left already
					// formatted as text.
					Screen.setClass(getApplicationContext(), ShakibJoinActivity.class);
					Screen.putExtra("Id", _data.get(_position).get("id").toString());
					Screen.putExtra("Match Title", _data.get(_position).get("match_title").toString());
					Screen.putExtra("Entry Fee", _data.get(_position).get("entry_fee").toString());
					Screen.putExtra("Spots Left", SpotsLeft);
					Screen.putExtra("Entry Type", _data.get(_position).get("entry_type").toString());
					Screen.putExtra("Total Player", _data.get(_position).get("total_player").toString());
					Screen.putExtra("Total Joiner", _data.get(_position).get("total_joiner").toString());
					startActivity(Screen);
					overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
				}
			});
			return _view;
		}
	}
}
