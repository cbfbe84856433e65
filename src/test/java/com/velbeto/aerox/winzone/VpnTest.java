/*
 * Robolectric tests that screens and actions finish their activity when the active network reports
 * a VPN transport. vpnUp() sets that state through Robolectric shadows, and open() runs an
 * activity through its full setup. The second test loads each screen and fills its forms first and
 * only then raises the VPN, so the finishing it checks comes from the clicks.
 */
package com.velbeto.aerox.winzone;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

public class VpnTest extends StandIn {

	/**
	 * Gives the active network a capability set holding only TRANSPORT_VPN, and it stays that way
	 * until the test ends.
	 */
	private void vpnUp() {
		ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
		NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
		shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
		shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), vpn);
	}

	private static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void screensCloseInsteadOfLoading() {
		logInRafi();
		vpnUp();
		assertTrue(open(ShakibHomeActivity.class, null).isFinishing());
		assertTrue(open(ShakibFreefireActivity.class, new Intent().putExtra("Type", "Classic")).isFinishing());
		assertTrue(open(ShakibHistoryActivity.class, null).isFinishing());
	}

	@Test
	public void actionsCloseInsteadOfRequesting() throws Exception {
		logInRafi();
		ShakibSignupActivity signup = open(ShakibSignupActivity.class, null);
		String[] form = {"Sami", "Khan", "sami", "sami@gmail.com", "01755555555", "secret1"};
		int[] ids = {R.id.Firstname, R.id.Lastname, R.id.Username, R.id.Email, R.id.Number, R.id.Password};
		// form[i] goes into ids[i], so both arrays must keep the same order and length.
		for (int i = 0; i < ids.length; i++) ((EditText) signup.findViewById(ids[i])).setText(form[i]);
		ShakibHomeActivity home = open(ShakibHomeActivity.class, null);
		awaitText(home, R.id.Name, "Rafi Ahmed");
		// The extras agree with each other: 48 players minus 2 joiners leaves 46 spots.
		ShakibJoinffActivity join = open(ShakibJoinffActivity.class, new Intent().putExtra("Id", "1").putExtra("Match Title", "Classic Tournament").putExtra("Entry Fee", "10").putExtra("Entry Type", "Duo").putExtra("Total Player", "48").putExtra("Total Joiner", "2").putExtra("Spots Left", "46"));
		awaitText(join, R.id.Balance, "৳150");
		join.findViewById(R.id.Radio2).performClick();
		((EditText) join.findViewById(R.id.Player1Name)).setText("RafiFF");
		((EditText) join.findViewById(R.id.Player2Name)).setText("RafiMate");
		vpnUp();
		signup.findViewById(R.id.Register).performClick();
		assertTrue(signup.isFinishing());
		((ViewGroup) home.findViewById(R.id.meow)).getChildAt(1).performClick();
		assertTrue(home.isFinishing());
		join.findViewById(R.id.Join).performClick();
		// getLatestAlertDialog() is null when Join showed no dialog, which fails the test here.
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.Confirm).performClick();
		assertTrue(join.isFinishing());
	}
}
