/*
 * Drives the profile screen against the local server. open signs rafi in, builds the screen and
 * waits until the email from the server is shown, so every assertion runs after the profile has
 * loaded. set writes one field, and change fills the old, new and confirm password fields before
 * pressing Change. Saved values are checked by calling open again, which loads the profile from
 * the server once more. Because the server restarts from seed before each test, a saved edit or
 * changed password does not carry into the next test.
 */
package com.velbeto.aerox.winzone;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends StandIn {

	private ShakibProfileActivity open() throws Exception {
		logInRafi();
		ShakibProfileActivity a = Robolectric.buildActivity(ShakibProfileActivity.class).setup().get();
		awaitText(a, R.id.Email, "rafi.ahmed@gmail.com");
		return a;
	}

	private static void set(Activity a, int id, String value) {
		((EditText) a.findViewById(id)).setText(value);
	}

	private static void change(Activity a, String old, String pass, String confirm) {
		set(a, R.id.Password, old);
		set(a, R.id.NewPass, pass);
		set(a, R.id.ConfirmPass, confirm);
		a.findViewById(R.id.Change).performClick();
	}

	@Test
	public void loadFillsTheFields() throws Exception {
		ShakibProfileActivity a = open();
		assertEquals("Rafi", text(a, R.id.Firstname));
		assertEquals("Ahmed", text(a, R.id.Lastname));
		assertEquals("rafi", text(a, R.id.Username));
		assertEquals("01711111111", text(a, R.id.Number));
	}

	@Test
	public void savedEditsAreStored() throws Exception {
		ShakibProfileActivity a = open();
		set(a, R.id.Firstname, "Rafiul");
		set(a, R.id.Number, "01799999999");
		a.findViewById(R.id.Save).performClick();
		awaitToast("Profile Updated Successfully");
		// The fresh screen loads from the server, so seeing the new values proves the save reached
		// it.
		a = open();
		assertEquals("Rafiul", text(a, R.id.Firstname));
		assertEquals("01799999999", text(a, R.id.Number));
	}

	@Test
	public void saveNeedsAMobileNumber() throws Exception {
		ShakibProfileActivity a = open();
		set(a, R.id.Firstname, "Rafiul");
		set(a, R.id.Number, "0179999999");
		a.findViewById(R.id.Save).performClick();
		awaitToast("Invalid Mobile Number");
		ShadowToast.reset();
		set(a, R.id.Number, "11799999999");
		a.findViewById(R.id.Save).performClick();
		awaitToast("Invalid Mobile Number");
		// The first name edited with the bad number was not saved either; the server still has
		// Rafi.
		assertEquals("Rafi", text(open(), R.id.Firstname));
	}

	@Test
	public void changePasswordChecksTheOldOne() throws Exception {
		ShakibProfileActivity a = open();
		change(a, "wrong1", "newpass1", "newpass1");
		awaitToast("Old Password Is Incorrect!");
		// The seed password is accepted once; after the change it no longer counts as the old
		// password.
		change(a, "rafi1234", "newpass1", "newpass1");
		awaitToast("Password Changed Successfully");
		change(a, "rafi1234", "newpass2", "newpass2");
		awaitToast("Old Password Is Incorrect!");
	}

	@Test
	public void passwordFormChecks() throws Exception {
		ShakibProfileActivity a = open();
		// An empty new password is caught before the mismatch and length checks.
		change(a, "rafi1234", "", "newpass1");
		awaitToast("Please Fill All The Details");
		change(a, "rafi1234", "newpass1", "newpass2");
		awaitToast("Password Mismatch!");
		// Five characters is one short of the six-character minimum.
		change(a, "rafi1234", "12345", "12345");
		awaitToast("Password Minimum 6 Digits");
	}
}
