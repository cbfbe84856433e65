package com.velbeto.aerox.winzone;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends StandIn {

	@Test
	public void newUserGetsSignUpAndTheSettings() {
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
}
