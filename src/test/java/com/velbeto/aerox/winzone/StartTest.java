/*
 * Robolectric tests of MainActivity's launch routing and of the app's screen registrations: a
 * cleared "Api" preferences file is expected to send a new user to ShakibSignupActivity and to
 * store the api_url string, while a user set up by logInRafi() is expected to reach
 * ShakibHomeActivity.
 */
package com.velbeto.aerox.winzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends StandIn {

	@Test
	public void newUserGetsSignUpAndTheSettings() {
		// commit() writes before returning, so the activity built next starts with the file
		// already empty.
		app.getSharedPreferences("Api", 0).edit().clear().commit();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("ShakibSignupActivity", started(main));
		assertEquals(app.getString(R.string.api_url), app.getSharedPreferences("Api", 0).getString("Api", ""));
		assertEquals("true", app.getSharedPreferences("AeroXNotice", 0).getString("AeroxNotice", ""));
	}

	@Test
	public void loggedInUserGetsHome() {
		logInRafi();
		assertEquals("ShakibHomeActivity", started(Robolectric.buildActivity(MainActivity.class).setup().get()));
	}

	@Test
	public void theScreensTheAppStartsAreRegisteredAndOpen() {
		Class<?>[] screens = {ShakibLoginActivity.class, ShakibWalletActivity.class, ShakibWithdrawActivity.class, ShakibRulesActivity.class, ShakibPlayerActivity.class, ShakibUploadActivity.class, ShakibStatisticsActivity.class, ShakibDeveloperActivity.class, ShawonPrivacyActivity.class, AeroxLeaderboardActivity.class};
		for (Class<?> screen : screens) {
			// resolveActivity gives null for an activity missing from the manifest, and the
			// isFinishing() check then catches any screen that calls finish() during setup.
			assertNotNull(app.getPackageManager().resolveActivity(new Intent(app, screen), 0));
			assertFalse(Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get().isFinishing());
		}
	}
}
