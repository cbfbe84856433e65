/*
 * Drives the sign-up screen against the local server. open sets the device id to "device-9" before
 * building the screen, and a later test shows the server refusing a device id that is already
 * registered. fill sets every field, always with last name Khan, and presses Register, so each
 * call is one attempt. The tests cover a successful sign-up that leads to Home, the form's own
 * checks, each refusal from the server, a lost connection, the password-reset dialog, filling the
 * email from a picked account, and the link back to login.
 */
package com.velbeto.aerox.winzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class SignupTest extends StandIn {

	private ShakibSignupActivity open() {
		// The id is written before the screen is built so the screen is created with it.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-9");
		return Robolectric.buildActivity(ShakibSignupActivity.class).setup().get();
	}

	private void fill(Activity a, String first, String username, String email, String number, String password, String promo) {
		((EditText) a.findViewById(R.id.Firstname)).setText(first);
		((EditText) a.findViewById(R.id.Lastname)).setText("Khan");
		((EditText) a.findViewById(R.id.Username)).setText(username);
		((EditText) a.findViewById(R.id.Email)).setText(email);
		((EditText) a.findViewById(R.id.Number)).setText(number);
		((EditText) a.findViewById(R.id.Password)).setText(password);
		((EditText) a.findViewById(R.id.Promocode)).setText(promo);
		a.findViewById(R.id.Register).performClick();
	}

	@Test
	public void registerWithAReferCodeOpensHome() throws Exception {
		ShakibSignupActivity a = open();
		fill(a, "Sami", "sami", "sami@gmail.com", "01755555555", "secret1", "rafi");
		// Success finishes the screen after starting Home.
		await(a::isFinishing);
		Intent home = shadowOf(a).getNextStartedActivity();
		assertEquals(ShakibHomeActivity.class.getName(), home.getComponent().getClassName());
		assertEquals("True", app.getSharedPreferences("User", 0).getString("Logged", ""));
		// The user is marked as logged in, but no password is kept in preferences.
		assertFalse(app.getSharedPreferences("User", 0).contains("Password"));
		// Home is built from the exact intent sign-up sent and loads the new account from the
		// server, with a balance of ৳ 0.
		ShakibHomeActivity h = Robolectric.buildActivity(ShakibHomeActivity.class, home).setup().get();
		awaitText(h, R.id.Name, "Sami Khan");
		assertEquals("৳ 0", text(h, R.id.Balance));
	}

	@Test
	public void theFormsChecksComeBeforeAnyRequest() throws Exception {
		ShakibSignupActivity a = open();
		fill(a, "", "sami", "sami@gmail.com", "01755555555", "secret1", "");
		awaitToast("Fill All The Details");
		// "sam" has three characters, one under the four-character minimum.
		fill(a, "Sami", "sam", "sami@gmail.com", "01755555555", "secret1", "");
		awaitToast("Username Minimum 4 Digits");
		// The yahoo address is refused while the gmail address in the other calls passes.
		fill(a, "Sami", "sami", "sami@yahoo.com", "01755555555", "secret1", "");
		awaitToast("Invalid Email Address!");
		// A ten-digit number, and below an eleven-digit one not starting with 0, are both refused.
		fill(a, "Sami", "sami", "sami@gmail.com", "0175555555", "secret1", "");
		awaitToast("Invalid Mobile Number!");
		fill(a, "Sami", "sami", "sami@gmail.com", "11755555555", "secret1", "");
		awaitToast("Invalid Mobile Number!");
		fill(a, "Sami", "sami", "sami@gmail.com", "01755555555", "12345", "");
		awaitToast("Password Minimum 6 Digits");
	}

	@Test
	public void theServersRefusalsAreShown() throws Exception {
		ShakibSignupActivity a = open();
		// Each attempt differs from the valid form in one field the seed already uses: rafi's
		// username, nila's email, a registered number, then a promo code no user has.
		fill(a, "Sami", "rafi", "sami@gmail.com", "01755555555", "secret1", "");
		awaitToast("Username Already Exists");
		fill(a, "Sami", "sami", "nila.roy@gmail.com", "01755555555", "secret1", "");
		awaitToast("Email Is Already Registered");
		fill(a, "Sami", "sami", "sami@gmail.com", "01822222222", "secret1", "");
		awaitToast("Number Is Already Registered");
		fill(a, "Sami", "sami", "sami@gmail.com", "01755555555", "secret1", "nobody");
		awaitToast("Invalid Promo Code");
		// A new screen is built after changing the id, because the one from open was created with
		// device-9.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
		a = Robolectric.buildActivity(ShakibSignupActivity.class).setup().get();
		fill(a, "Sami", "sami", "sami@gmail.com", "01755555555", "secret1", "");
		awaitToast("Device Is Already Registered");
	}

	@Test
	public void noConnectionIsShown() throws Exception {
		ShakibSignupActivity a = open();
		// The server is stopped before Register, so the request fails; this screen's toast text
		// differs from the join screen's.
		stopServerNow();
		fill(a, "Sami", "sami", "sami@gmail.com", "01755555555", "secret1", "");
		awaitToast("NO CONNECTION !");
	}

	@Test
	public void resetPasswordAsksTheServer() throws Exception {
		ShakibSignupActivity a = open();
		// Bg4 opens the reset dialog, which refuses an empty email before accepting a registered
		// one.
		a.findViewById(R.id.Bg4).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.findViewById(R.id.Reset).performClick();
		awaitToast("Please Enter Registered Email");
		((EditText) dialog.findViewById(R.id.Email)).setText("rafi.ahmed@gmail.com");
		dialog.findViewById(R.id.Reset).performClick();
		awaitToast("Password Reset Link Sent To Your Email");
	}

	@Test
	public void theEmailComesFromAGoogleAccount() {
		ShakibSignupActivity a = open();
		a.findViewById(R.id.Email).requestFocus();
		// Focusing the email field starts a picker for a result; returning an account name from it
		// fills the field.
		Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
		shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "me@gmail.com"));
		assertEquals("me@gmail.com", ((EditText) a.findViewById(R.id.Email)).getText().toString());
	}

	@Test
	public void theTopImageOpensLogin() {
		ShakibSignupActivity a = open();
		// The top image leads to the login screen.
		a.findViewById(R.id.imageview1).performClick();
		assertEquals("ShakibLoginActivity", started(a));
	}
}
