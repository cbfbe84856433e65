/*
 * A launch step with no screen of its own. It writes the API base address and a notice flag to
 * shared preferences, then opens the home screen when User holds Logged equal to "True" and the
 * signup screen otherwise. It finishes itself, so Back does not return here.
 */
package com.velbeto.aerox.winzone;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		getSharedPreferences("Api", Activity.MODE_PRIVATE).edit().putString("Api", getString(R.string.api_url)).commit();
		// The file is named AeroXNotice but the key is AeroxNotice; code that reads or clears the
		// flag must use both spellings exactly.
		getSharedPreferences("AeroXNotice", Activity.MODE_PRIVATE).edit().putString("AeroxNotice", "true").commit();
		SharedPreferences User = getSharedPreferences("User", Activity.MODE_PRIVATE);
		Intent Screen = new Intent();
		// The comparison is case-sensitive, so a stored "true" still leads to signup.
		if (User.getString("Logged", "").equals("True")) {
			Screen.setClass(getApplicationContext(), ShakibHomeActivity.class);
		}
		else {
			Screen.setClass(getApplicationContext(), ShakibSignupActivity.class);
		}
		startActivity(Screen);
		finish();
	}
}
