/*
 * Robolectric tests of the home screen and its bottom bar tabs. They cover the profile shown and
 * saved to the User preferences, the block dialog for a banned user, match counts per type, the
 * ongoing and results lists, the Back sequence, the slider and links from the database section of
 * the data, the dialogs the settings choose, the notice and marquee, the tiles that open other
 * screens, logout and the FCM token request. Replies arrive asynchronously, so most checks wait
 * first. Several dialogs can be open at once, so each is found by a view id and its text.
 */
package com.velbeto.aerox.winzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends StandIn {

	/**
	 * setup brings the activity to the visible state. The caller logs in first when a user is
	 * needed.
	 */
	private ShakibHomeActivity open() {
		return Robolectric.buildActivity(ShakibHomeActivity.class).setup().get();
	}

	/**
	 * Waits for the Name field to show the profile, so later checks run against loaded data.
	 */
	private ShakibHomeActivity loaded() throws Exception {
		logInRafi();
		ShakibHomeActivity a = open();
		awaitText(a, R.id.Name, "Rafi Ahmed");
		return a;
	}

	/**
	 * Returns the first dialog that is still showing and has a TextView with this id and exactly
	 * this text, or null. Dismissed dialogs stay in Robolectric's list, which is why isShowing is
	 * checked.
	 */
	private static Dialog shown(int id, String text) {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			View v = d.findViewById(id);
			if (d.isShowing() && v instanceof TextView && text.equals(((TextView) v).getText().toString())) return d;
		}
		return null;
	}

	/**
	 * The lookup runs again after the wait, because the wait only tells whether such a dialog
	 * exists.
	 */
	private static Dialog dialog(int id, String text) throws InterruptedException {
		await(() -> shown(id, text) != null);
		return shown(id, text);
	}

	/**
	 * Cells are the bar's children in the order they were added. In these tests, 1 is ongoing, 2
	 * is results and 3 is profile.
	 */
	private static void tab(ShakibHomeActivity a, int i) {
		((ViewGroup) a.findViewById(R.id.meow)).getChildAt(i).performClick();
	}

	/**
	 * Builds the first row of the given list from its adapter.
	 */
	private static View row(ShakibHomeActivity a, int list) {
		ListView l = a.findViewById(list);
		return l.getAdapter().getView(0, null, l);
	}

	private static void refresh(ShakibHomeActivity a, int id) throws Exception {
		Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
		f.setAccessible(true);
		((SwipeRefreshLayout.OnRefreshListener) f.get(a.findViewById(id))).onRefresh();
	}

	/**
	 * Advances the main looper four seconds at a time, at most nine times or 36 seconds, until the
	 * description shows the wanted text. It then asserts that text and returns the slider's first
	 * child to click.
	 */
	private static View slide(ViewGroup slider, String description) {
		for (int i = 0; i < 9 && !description.equals(((TextView) slider.findViewWithTag("description")).getText().toString()); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		}
		assertEquals(description, ((TextView) slider.findViewWithTag("description")).getText().toString());
		return slider.getChildAt(0);
	}

	// Lets the reads that are still on their way arrive.
	private static void settle() throws InterruptedException {
		// The main looper is idled 100 times with 10 ms sleeps in between, about one second in
		// all, so background threads can post their results.
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	private static JsonObject match(JsonObject data, int i) {
		return data.getAsJsonArray("freefire").get(i).getAsJsonObject();
	}

	private static JsonObject settings(JsonObject data) {
		// The settings live under database, then Ds Setting, then Settings in the data.
		return data.getAsJsonObject("database").getAsJsonObject("Ds Setting").getAsJsonObject("Settings");
	}

	@Test
	public void theProfileIsShownAndSaved() throws Exception {
		logIn("rafi.ahmed@gmail.com", "rafi", "0", "0");
		ShakibHomeActivity a = open();
		awaitText(a, R.id.Name, "Rafi Ahmed");
		assertEquals("rafi", text(a, R.id.textview8));
		assertEquals("12", text(a, R.id.Played));
		assertEquals("30", text(a, R.id.Kills));
		// Balance shows 150, the saved Balance of 100 plus Winning of 50, while textview6 shows
		// Balance alone after a space.
		assertEquals("৳ 40", text(a, R.id.Paid));
		assertEquals("৳ 150", text(a, R.id.Balance));
		assertEquals(" 100", text(a, R.id.textview6));
		SharedPreferences user = app.getSharedPreferences("User", 0);
		assertEquals("Rafi Ahmed", user.getString("Name", ""));
		assertEquals("100", user.getString("Balance", ""));
		assertEquals("50", user.getString("Winning", ""));
	}

	@Test
	public void aBannedUserIsBlocked() throws Exception {
		logIn("tomal.das@gmail.com", "tomal", "20", "0");
		ShakibHomeActivity a = open();
		// Pressing OK on the ban dialog shows Closed and finishes home.
		dialog(R.id.Tv1, "Dear, Tomal Das").findViewById(R.id.OK).performClick();
		assertEquals("Closed", ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());
	}

	@Test
	public void noConnectionClosesHome() throws Exception {
		logInRafi();
		stopServerNow();
		// The failed request is expected to show a toast and finish home.
		ShakibHomeActivity a = open();
		awaitToast("NO CONNECTION !");
		assertTrue(a.isFinishing());
	}

	@Test
	public void theMatchesFoundArePerType() throws Exception {
		// Moving match 4 to Clash Squad Tour gives that type a second match. Found6 and Found3 are
		// awaited rather than read at once.
		restart(data -> match(data, 4).addProperty("match_type", "Clash Squad Tour"));
		logInRafi();
		ShakibHomeActivity a = open();
		awaitText(a, R.id.Found6, "2 Matches Found");
		assertEquals("1 Matches Found", text(a, R.id.Found1));
		assertEquals("1 Matches Found", text(a, R.id.Found2));
		assertEquals("1 Matches Found", text(a, R.id.Found5));
		assertEquals("No Matches Found", text(a, R.id.Found4));
		awaitText(a, R.id.Found3, "2 Matches Found");
	}

	@Test
	public void ongoingAndResultsListTheirMatches() throws Exception {
		ShakibHomeActivity a = loaded();
		// Tab 1 shows the ongoing section in place of the home section.
		tab(a, 1);
		assertEquals(View.VISIBLE, a.findViewById(R.id.GoingBg).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.HomeBg).getVisibility());
		await(() -> a.findViewById(R.id.ListView1).getVisibility() == View.VISIBLE);
		View going = row(a, R.id.ListView1);
		assertEquals("Classic Going Match", ((TextView) going.findViewById(R.id.Title)).getText().toString());
		// Joined on an ongoing row starts the join link given in the data.
		going.findViewById(R.id.Joined).performClick();
		assertEquals("https://example.com/join", started(a));
		tab(a, 2);
		assertEquals(View.VISIBLE, a.findViewById(R.id.ResultBg).getVisibility());
		View result = row(a, R.id.ListView2);
		assertEquals("Classic Result Match", ((TextView) result.findViewById(R.id.Title)).getText().toString());
		// The default user joined this result match, so the label reads JOINED.
		assertEquals("JOINED", ((TextView) result.findViewById(R.id.Joined)).getText().toString());
	}

	@Test
	public void resultsOfOthersAndEmptyTabsAfterARefresh() throws Exception {
		logIn("nila.roy@gmail.com", "nila", "5", "0");
		ShakibHomeActivity a = open();
		tab(a, 2);
		await(() -> a.findViewById(R.id.ListView2).getVisibility() == View.VISIBLE);
		// This user did not join the result match, so the label reads NOT JOINED.
		assertEquals("NOT JOINED", ((TextView) row(a, R.id.ListView2).findViewById(R.id.Joined)).getText().toString());
		awaitText(a, R.id.Found3, "2 Matches Found");
		// Matches 5 and 6 are set back to NO. After a single refresh on the results tab, the
		// results list is expected to be hidden behind its empty text, the ongoing list to be
		// empty, and Found1 to count three.
		restart(data -> {
			match(data, 5).addProperty("match_result", "NO");
			match(data, 6).addProperty("match_result", "NO");
		});
		refresh(a, R.id.ResultBg);
		await(() -> a.findViewById(R.id.ListView2).getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, a.findViewById(R.id.Tv10).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.ListView1).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.Tv2).getVisibility());
		assertEquals("3 Matches Found", text(a, R.id.Found1));
	}

	@Test
	public void backReturnsHomeThenExitsOnTheSecondPress() throws Exception {
		ShakibHomeActivity a = loaded();
		tab(a, 3);
		assertEquals(View.VISIBLE, a.findViewById(R.id.ProfileBg).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.HomeBg).getVisibility());
		// From another tab, the first Back returns to home. The second only shows a toast, and the
		// third finishes.
		a.onBackPressed();
		assertEquals(View.GONE, a.findViewById(R.id.ProfileBg).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.HomeBg).getVisibility());
		assertFalse(a.isFinishing());
		a.onBackPressed();
		assertEquals("Press Once Again To Exit", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		a.onBackPressed();
		assertTrue(a.isFinishing());
	}

	@Test
	public void theSliderAndTheLinksComeFromTheDatabase() throws Exception {
		ShakibHomeActivity a = loaded();
		// The fab is clicked inside the wait, because the support link arrives asynchronously and
		// earlier clicks start nothing that matches.
		await(() -> {
			a.findViewById(R.id._fab).performClick();
			return "https://example.com/support".equals(started(a));
		});
		a.findViewById(R.id.Shop).performClick();
		assertEquals("https://example.com/diamond", started(a));
		ViewGroup slider = (ViewGroup) ((ViewGroup) a.findViewById(R.id.SliderView1)).getChildAt(0);
		slide(slider, "Daily Free Fire matches").performClick();
		assertEquals("https://example.com/matches", started(a));
		slide(slider, "Play Ludo and win").performClick();
		// The second slide has no link, so clicking it starts nothing.
		assertNull(started(a));
	}

	@Test
	public void oneSliderShowsEachSlideEvenWithoutItsTextAndLink() throws Exception {
		// With slide2's description and link removed, there is still exactly one slider. Its slide
		// shows an empty description and starts nothing when clicked.
		restart(data -> {
			JsonObject slide = data.getAsJsonObject("database").getAsJsonObject("Ds Slider").getAsJsonObject("slide2");
			slide.remove("Description");
			slide.remove("Activity URL");
		});
		ShakibHomeActivity a = loaded();
		ViewGroup holder = a.findViewById(R.id.SliderView1);
		await(() -> holder.getChildCount() > 0);
		// Settling first gives a late second slider time to appear before the count is checked.
		settle();
		assertEquals(1, holder.getChildCount());
		slide((ViewGroup) holder.getChildAt(0), "").performClick();
		assertNull(started(a));
	}

	@Test
	public void aClosedHomeGetsNoMoreDatabaseNews() throws Exception {
		restart(data -> settings(data).addProperty("Application", "OFF"));
		logInRafi();
		// Home is destroyed right after create. After settling, the late OFF setting must not show
		// the maintenance dialog for the destroyed screen.
		Robolectric.buildActivity(ShakibHomeActivity.class).create().destroy();
		settle();
		assertNull(shown(R.id.Tv2, "Server maintenance"));
	}

	@Test
	public void theSettingsChooseTheDialog() throws Exception {
		ShakibHomeActivity a = loaded();
		// Closing the notice leaves home running.
		dialog(R.id.Notice, "Welcome to the tournaments!").findViewById(R.id.Close).performClick();
		assertNull(shown(R.id.Notice, "Welcome to the tournaments!"));
		assertFalse(a.isFinishing());
		// With Application OFF, the maintenance dialog appears instead of the notice, and its Tv3
		// button finishes home.
		restart(data -> settings(data).addProperty("Application", "OFF"));
		ShakibHomeActivity closed = open();
		Dialog off = dialog(R.id.Tv2, "Server maintenance");
		assertNull(shown(R.id.Notice, "Welcome to the tournaments!"));
		off.findViewById(R.id.Tv3).performClick();
		assertTrue(closed.isFinishing());
		// A Version Code1 of 1.1 shows the update dialog instead of the notice, and its Update
		// button starts the update link.
		restart(data -> settings(data).addProperty("Version Code1", "1.1"));
		ShakibHomeActivity old = open();
		dialog(R.id.Tv5, "New Version: V1.1").findViewById(R.id.Update).performClick();
		assertEquals("https://example.com/update", started(old));
		assertNull(shown(R.id.Notice, "Welcome to the tournaments!"));
	}

	@Test
	public void theNoticeScrollsAndTheHomeNoticeShowsOnce() throws Exception {
		// The flag that MainActivity writes at launch is set by hand, because the test opens home
		// directly. Closing the home notice removes it, so a second home shows no notice while the
		// marquee text still loads.
		app.getSharedPreferences("AeroXNotice", 0).edit().putString("AeroxNotice", "true").commit();
		ShakibHomeActivity a = loaded();
		dialog(R.id.HomeNotice, "Matches start at 8 PM.").findViewById(R.id.Close).performClick();
		assertFalse(app.getSharedPreferences("AeroXNotice", 0).contains("AeroxNotice"));
		TextView marquee = a.findViewById(R.id.SHAWON);
		awaitText(a, R.id.SHAWON, "New matches every day. Join now and win prizes!");
		// A marquee only scrolls while its TextView is selected, so both the ellipsize mode and
		// the selection are checked.
		assertEquals(TextUtils.TruncateAt.MARQUEE, marquee.getEllipsize());
		assertTrue(marquee.isSelected());
		ShakibHomeActivity again = open();
		awaitText(again, R.id.SHAWON, "New matches every day. Join now and win prizes!");
		assertNull(shown(R.id.HomeNotice, "Matches start at 8 PM."));
	}

	@Test
	public void theTilesOpenTheirScreens() throws Exception {
		ShakibHomeActivity a = loaded();
		// Each tile id is paired by index with the simple class name of the screen it should
		// start.
		int[] ids = {R.id.cardview5_balance, R.id.linear59, R.id.linear63, R.id.linear64, R.id.linear66, R.id.linear67, R.id.linear79, R.id.linear80, R.id.linear82, R.id.linear83, R.id.linear94};
		String[] screens = {"ShakibWalletActivity", "ShakibProfileActivity", "ShakibReferActivity", "ShakibProfileActivity", "ShakibWalletActivity", "ShakibWithdrawActivity", "ShakibHistoryActivity", "AeroxLeaderboardActivity", "ShawonPrivacyActivity", "ShakibStatisticsActivity", "ShakibDeveloperActivity"};
		for (int i = 0; i < ids.length; i++) {
			a.findViewById(ids[i]).performClick();
			assertEquals(screens[i], started(a));
		}
		// The first five game tiles open the match-list activity and the sixth opens the Ludo
		// list, each with its Type extra.
		int[] games = {R.id.linear4, R.id.linear11, R.id.linear25, R.id.linear28, R.id.linear37, R.id.linear34};
		String[] types = {"Classic", "Clash Squad", "ClassicTour", "Clash Squad Tour", "Free Match", "Ludo Regular"};
		for (int i = 0; i < games.length; i++) {
			a.findViewById(games[i]).performClick();
			Intent next = shadowOf(a).getNextStartedActivity();
			assertEquals(i < 5 ? ShakibFreefireActivity.class.getName() : ShakibLudoActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(types[i], next.getStringExtra("Type"));
		}
	}

	@Test
	public void logoutClearsTheUserAndOpensLogin() throws Exception {
		ShakibHomeActivity a = loaded();
		// Logout empties the User preferences, starts the login screen and finishes home.
		a.findViewById(R.id.linear95).performClick();
		assertEquals("ShakibLoginActivity", started(a));
		assertTrue(app.getSharedPreferences("User", 0).getAll().isEmpty());
		assertTrue(a.isFinishing());
	}

	@Test
	public void theFcmTokenIsAskedButNeverGivenHere() throws Exception {
		loaded();
		// In tests the token request is expected to complete without success.
		Task<?> task = FirebaseInstanceId.getInstance().getInstanceId();
		await(task::isComplete);
		assertFalse(task.isSuccessful());
		// Idling the main looper lets any pending completion listener run before the check that no
		// FcmId was saved.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(app.getSharedPreferences("User", 0).contains("FcmId"));
	}
}
