/*
 * Runs the two match-join screens, ShakibJoinffActivity and ShakibJoinActivity, through
 * Robolectric against the local server that StandIn restarts from seed data before each test.
 * build turns a match's figures into launch extras and takes the screen to resumed, while open
 * narrows it to ShakibJoinffActivity. names, join and refused script the username fields, the Join
 * button with its confirm dialog, and the empty-name toast. Each test stores a signed-in user
 * before building a screen. It then waits with awaitText or awaitToast for the server's answer to
 * reach the views before asserting, because requests finish off the main thread.
 */
package com.velbeto.aerox.winzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class JoinTest extends StandIn {

	/**
	 * Spots Left is derived as player minus joiner, so "16" and "4" give "12 Spots Left". Both
	 * strings must parse as integers or this throws before the screen exists. setup() runs the
	 * whole start-up to resumed, so the returned controller can still be paused and resumed later.
	 */
	private <T extends Activity> ActivityController<T> build(Class<T> screen, String type, String fee, String player, String joiner) {
		// Every screen built here carries the same Id "4" and title, so tests that join and then
		// reopen are looking at the same match on the server.
		return Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("Id", "4").putExtra("Match Title", "Clash Squad Tournament").putExtra("Entry Fee", fee)
				.putExtra("Spots Left", (Integer.parseInt(player) - Integer.parseInt(joiner)) + " Spots Left").putExtra("Entry Type", type).putExtra("Total Player", player).putExtra("Total Joiner", joiner)).setup();
	}

	/**
	 * Returns only the activity, so callers cannot drive its lifecycle; balanceAgain uses build
	 * directly for that.
	 */
	private ShakibJoinffActivity open(String type, String fee, String player, String joiner) {
		return build(ShakibJoinffActivity.class, type, fee, player, joiner).get();
	}

	// Opens the screen for a user whose stored balance is 0, checks the entry once the server's ৳150 shows, then has
	// the balance asked again with ৳200 on the server, as on a return from the wallet.
	private Activity balanceAgain(Class<? extends Activity> screen, String type, String fee, String player, String joiner, int entry) throws Exception {
		// A change that does nothing starts the server on the unedited seed, undoing any edit an
		// earlier call made.
		restart(data -> {});
		logIn("rafi.ahmed@gmail.com", "rafi", "0", "0");
		// The stored balance is 0, so the ৳150 awaited next can only come from the server's
		// answer.
		ActivityController<? extends Activity> c = build(screen, type, fee, player, joiner);
		awaitText(c.get(), R.id.Balance, "৳150");
		// The entry is checked before the server data changes, so the later assertion depends on
		// the screen keeping this choice across the pause and resume.
		c.get().findViewById(entry).performClick();
		// Balance 100 plus winning 100 is shown as ৳200, the same sum that gives ৳150 from the
		// seed's 100 and 50.
		restart(data -> rafiHas(data, "100", "100"));
		// Walks the screen through pause, stop, restart and resume; awaiting ৳200 afterwards shows
		// that the balance is asked for again on the way back.
		c.pause().stop().restart().resume();
		awaitText(c.get(), R.id.Balance, "৳200");
		return c.get();
	}

	/**
	 * Fills the first names.length fields in order and leaves the rest as they are; a fourth name
	 * would throw ArrayIndexOutOfBoundsException.
	 */
	private static void names(Activity a, String... names) {
		int[] ids = {R.id.Player1Name, R.id.Player2Name, R.id.Player3Name};
		for (int i = 0; i < names.length; i++) ((EditText) a.findViewById(ids[i])).setText(names[i]);
	}

	/**
	 * Assumes the Join click opens a dialog; if no dialog was shown, getLatestAlertDialog returns
	 * null and the confirm lookup throws.
	 */
	private static void join(Activity a) {
		a.findViewById(R.id.Join).performClick();
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.Confirm).performClick();
	}

	/**
	 * Clearing the toast first means the assertion sees this click's toast and not an older one.
	 * The check is made without waiting, so the refusal must happen on the click itself.
	 */
	private static void refused(Activity a) {
		ShadowToast.reset();
		a.findViewById(R.id.Join).performClick();
		assertEquals("Please Enter Your Game Username", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Edits the first entry of the seed's users array, so it relies on rafi being listed first.
	 * The values stay strings, as the seed holds them.
	 */
	private static void rafiHas(JsonObject data, String balance, String winning) {
		JsonObject rafi = data.getAsJsonArray("users").get(0).getAsJsonObject();
		rafi.addProperty("balance", balance);
		rafi.addProperty("winning", winning);
	}

	/**
	 * The adapter is only set once the match list has come back from the server, so the caller
	 * never sees an empty list too early.
	 */
	private ListView ludoList(Intent i) throws Exception {
		ListView l = Robolectric.buildActivity(ShakibLudoActivity.class, i).setup().get().findViewById(R.id.ListView1);
		await(() -> l.getAdapter() != null);
		return l;
	}

	@Test
	public void soloJoinPaysTheFeeAndCloses() throws Exception {
		logInRafi();
		ShakibJoinffActivity a = open("Solo", "25", "16", "4");
		awaitText(a, R.id.Join, "JOIN NOW");
		names(a, "RafiFF");
		// Clicking Join on its own only opens the confirm dialog, which repeats the entered
		// username before anything is sent.
		a.findViewById(R.id.Join).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("RafiFF", ((TextView) d.findViewById(R.id.Name)).getText().toString());
		d.findViewById(R.id.Confirm).performClick();
		awaitToast("Successfully Joined!");
		assertTrue(a.isFinishing());
		// Joining also leaves "Join" = "True" in the Finish preferences.
		assertEquals("True", app.getSharedPreferences("Finish", 0).getString("Join", ""));
		// Reopening with one more joiner shows ৳125, which is 150 less the 25 fee, so the server
		// charged the entry.
		awaitText(open("Solo", "25", "16", "5"), R.id.Balance, "৳125");
	}

	@Test
	public void theBalanceAndTheFreeSpotsDecideTheButton() throws Exception {
		// nila cannot cover the 25 fee, so the button offers ADD MONEY, shows Tv10, and opens the
		// wallet when clicked.
		logIn("nila.roy@gmail.com", "nila", "5", "0");
		ShakibJoinffActivity a = open("Squad", "25", "16", "4");
		awaitText(a, R.id.Join, "ADD MONEY");
		assertEquals(View.VISIBLE, a.findViewById(R.id.Tv10).getVisibility());
		a.findViewById(R.id.Join).performClick();
		assertEquals("ShakibWalletActivity", started(a));
		logInRafi();
		// Fee 30 with 8 players and 6 joined leaves 2 spots. Two entries cost ৳60, which rafi's
		// ৳150 covers, while a third entry exceeds the spots and the button reads MATCH FULL.
		a = open("Squad", "30", "8", "6");
		a.findViewById(R.id.Radio2).performClick();
		assertEquals("JOIN NOW", text(a, R.id.Join));
		assertEquals("৳60", text(a, R.id.Entry));
		a.findViewById(R.id.Radio3).performClick();
		assertEquals("MATCH FULL", text(a, R.id.Join));
		a.findViewById(R.id.Join).performClick();
		// In the MATCH FULL state the button starts no screen and opens no dialog.
		assertNull(started(a));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void anEmptyNameIsRefused() throws Exception {
		logInRafi();
		ShakibJoinffActivity a = open("Squad", "25", "16", "4");
		a.findViewById(R.id.Radio1).performClick();
		refused(a);
		names(a, "A");
		a.findViewById(R.id.Radio2).performClick();
		refused(a);
		names(a, "A", "B", "C");
		a.findViewById(R.id.Radio3).performClick();
		refused(a);
		// The Duo screen gets the same check: a two-entry choice with only one name set is
		// refused.
		ShakibJoinActivity j = build(ShakibJoinActivity.class, "Duo", "20", "4", "2").get();
		j.findViewById(R.id.Radio2).performClick();
		names(j, "A");
		refused(j);
		// No confirm dialog was opened at any point, so every refusal came before confirmation.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void refusalsAndNoConnectionKeepTheScreenOpen() throws Exception {
		logInRafi();
		// The screen first sees 200 plus 50, which is ৳250 and enough for the 25 fee.
		restart(data -> rafiHas(data, "200", "50"));
		ShakibJoinffActivity a = open("Squad", "25", "16", "4");
		awaitText(a, R.id.Balance, "৳250");
		// The server is reset to a zero balance while the screen still shows ৳250, so the refusal
		// that follows comes from the server.
		restart(data -> rafiHas(data, "0", "0"));
		a.findViewById(R.id.Radio1).performClick();
		names(a, "RafiFF");
		join(a);
		awaitToast("Insufficient Balance");
		// With the server stopped, the same join fails with a connection toast, and the screen
		// stays open after both refusals.
		stopServerNow();
		join(a);
		awaitToast("NO CONNECTION!");
		assertFalse(a.isFinishing());
	}

	@Test
	public void ludoTileListsOpenMatchesAndJoinsOne() throws Exception {
		logInRafi();
		ShakibHomeActivity h = Robolectric.buildActivity(ShakibHomeActivity.class).setup().get();
		// The linear34 tile's intent is kept so the same list can be built again after joining.
		h.findViewById(R.id.linear34).performClick();
		Intent tile = shadowOf(h).getNextStartedActivity();
		ListView l = ludoList(tile);
		// The seed offers two matches, and the second row is the Duo match used below.
		assertEquals(2, l.getAdapter().getCount());
		View r = l.getAdapter().getView(1, null, l);
		assertEquals("Ludo Duo Match", ((TextView) r.findViewById(R.id.Title)).getText().toString());
		r.performClick();
		Intent i = shadowOf((Activity) l.getContext()).getNextStartedActivity();
		// A row click passes its match on as extras: Id 102, fee 20, "2 Spots Left" from 4 players
		// with 2 joined, type Duo.
		assertEquals("102 20 2 Spots Left Duo 4 2", String.join(" ", i.getStringExtra("Id"), i.getStringExtra("Entry Fee"), i.getStringExtra("Spots Left"),
				i.getStringExtra("Entry Type"), i.getStringExtra("Total Player"), i.getStringExtra("Total Joiner")));
		ShakibJoinActivity j = Robolectric.buildActivity(ShakibJoinActivity.class, i).setup().get();
		j.findViewById(R.id.Radio2).performClick();
		names(j, "RafiLudo", "Mate");
		// Two entries with two names fill the remaining two places.
		join(j);
		awaitToast("Successfully Joined!");
		assertTrue(j.isFinishing());
		l = ludoList(tile);
		// The rebuilt list asks the server again and shows the match as 4 of 4, so "0 Spots Left".
		assertEquals("0 Spots Left", ((TextView) l.getAdapter().getView(1, null, l).findViewById(R.id.Spots)).getText().toString());
	}

	@Test
	public void aFullMatchIsFullForOnePlayerToo() throws Exception {
		logIn("rafi.ahmed@gmail.com", "rafi", "0", "0");
		// Both screens are built at capacity (16 of 16 and 4 of 4), so none of the joiner counts
		// leave a free spot.
		Activity[] screens = {open("Squad", "25", "16", "16"), build(ShakibJoinActivity.class, "Duo", "20", "4", "4").get()};
		for (Activity a : screens) {
			// Waiting for the server's balance first keeps the MATCH FULL check from passing on a
			// screen that has not loaded yet.
			awaitText(a, R.id.Balance, "৳150");
			assertEquals("MATCH FULL", text(a, R.id.Join));
			a.findViewById(R.id.Radio1).performClick();
			assertEquals("MATCH FULL", text(a, R.id.Join));
		}
	}

	@Test
	public void aNewBalanceIsWeighedForTheCheckedEntry() throws Exception {
		// Each call checks an entry, raises the server balance to ৳200 and resumes. For Duo, two
		// entries at 120 cost 240, which is more than 200, so the resumed screen must still offer
		// ADD MONEY.
		assertEquals("ADD MONEY", text(balanceAgain(ShakibJoinffActivity.class, "Squad", "60", "16", "4", R.id.Radio3), R.id.Join));
		assertEquals("ADD MONEY", text(balanceAgain(ShakibJoinActivity.class, "Duo", "120", "4", "2", R.id.Radio2), R.id.Join));
	}
}
