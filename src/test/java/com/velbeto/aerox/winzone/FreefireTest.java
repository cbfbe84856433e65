/*
 * Robolectric tests of the match-list activity, which is built with a Type extra after a user logs
 * in. Each test may first edit the data passed to restart, then waits until the list holds the
 * expected number of rows. The tests check row texts and states, the empty state, reloading after
 * a swipe and after a join, the sheets a row opens, and the screens and extras that row clicks
 * start.
 */
package com.velbeto.aerox.winzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.Supplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class FreefireTest extends StandIn {

	/**
	 * setup drives the activity through create, start and resume, so loading has begun when this
	 * returns.
	 */
	private ActivityController<ShakibFreefireActivity> build(String type) {
		logInRafi();
		return Robolectric.buildActivity(ShakibFreefireActivity.class, new Intent(app, ShakibFreefireActivity.class).putExtra("Type", type)).setup();
	}

	/**
	 * Waits until the list is visible and its adapter has exactly the given number of rows, so the
	 * caller states how many matches should pass the filter.
	 */
	private static ListView list(ShakibFreefireActivity a, int rows) throws Exception {
		ListView l = a.findViewById(R.id.ListView1);
		await(() -> l.getVisibility() == View.VISIBLE && l.getAdapter() != null && l.getAdapter().getCount() == rows);
		return l;
	}

	private static View row(ListView l, int i) {
		// Builds a fresh row from the adapter instead of reading a laid-out child, so rows off
		// screen can be checked too.
		return l.getAdapter().getView(i, null, l);
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static JsonObject match(JsonObject data, int i) {
		return data.getAsJsonArray("freefire").get(i).getAsJsonObject();
	}

	private static void allClassic(JsonObject data) {
		// Setting every match to Classic lets a single Classic screen show all of them.
		for (JsonElement m : data.getAsJsonArray("freefire")) m.getAsJsonObject().addProperty("match_type", "Classic");
	}

	private static String sheet(int id) {
		// A tapped row opens its sheet as a dialog, so the text is read from the most recent
		// dialog.
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
	}

	@Test
	public void theOpenMatchesOfTheTypeShowTheirState() throws Exception {
		// With all five matches set to Classic and match 2 given a timer in the past, the rows
		// cover the joined, full, closed, open and free cases.
		restart(data -> {
			allClassic(data);
			match(data, 2).addProperty("timer", "Time: 01/01/2020 At 08:00 PM");
		});
		ListView l = list(build("Classic").get(), 5);
		await(() -> l.getChildCount() == 5);
		View r = row(l, 0);
		assertEquals("Classic Solo Match", text(r, R.id.Title));
		assertEquals("৳10", text(r, R.id.Fee));
		assertEquals("2/48", text(r, R.id.Joiner));
		assertEquals("Joined", text(r, R.id.Tv7));
		// Only the form of the day count is checked, because its value depends on the current
		// time.
		assertTrue(text(r, R.id.Day).matches("\\d+d:"));
		assertEquals("MATCH FULL", text(row(l, 1), R.id.Tv7));
		assertEquals("Closed", text(row(l, 2), R.id.Tv7));
		assertEquals("ALREADY STARTED", text(row(l, 2), R.id.textview7));
		assertEquals("Join", text(row(l, 3), R.id.Tv7).trim());
		assertEquals("Free", text(row(l, 4), R.id.Fee));
	}

	@Test
	public void anEveningMatchCountsDownToTheEvening() throws Exception {
		Calendar at = Calendar.getInstance();
		at.add(Calendar.DATE, 2);
		at.set(Calendar.HOUR_OF_DAY, 23);
		at.set(Calendar.MINUTE, 0);
		at.set(Calendar.SECOND, 0);
		// The timer is set two days ahead at 23:00 and written as "Time: dd/MM/yyyy At hh:mm a" in
		// US locale.
		restart(data -> match(data, 0).addProperty("timer", new SimpleDateFormat("'Time: 'dd/MM/yyyy' At 'hh:mm a", Locale.US).format(at.getTime())));
		// The expected value is whole hours left modulo 24, padded to two digits and followed by a
		// colon. For example, 49.5 hours left gives 01h:.
		Supplier<String> left = () -> String.format(Locale.US, "%02dh:", (at.getTimeInMillis() - System.currentTimeMillis()) / 3600000 % 24);
		String before = left.get();
		ListView l = list(build("Classic").get(), 1);
		String hours = text(row(l, 0), R.id.Hourse);
		// The value is computed before and after loading, so the test still passes when an hour
		// boundary falls in between.
		assertTrue(hours, hours.equals(before) || hours.equals(left.get()));
	}

	@Test
	public void aTypeWithNoOpenMatchShowsTheEmptyState() throws Exception {
		// With match 0 set to Going, the Classic screen shows the empty text and never sets an
		// adapter.
		restart(data -> match(data, 0).addProperty("match_result", "Going"));
		ShakibFreefireActivity a = build("Classic").get();
		await(() -> a.findViewById(R.id.Tv1).getVisibility() == View.VISIBLE);
		assertEquals("No Matches Found", text(a, R.id.Tv1));
		assertNull(((ListView) a.findViewById(R.id.ListView1)).getAdapter());
	}

	@Test
	public void swipeRefreshLoadsTheListAgain() throws Exception {
		ShakibFreefireActivity a = build("Classic").get();
		list(a, 1);
		// After the first load shows one row, match 3 becomes Classic. A second row then proves
		// the list was fetched again.
		restart(data -> match(data, 3).addProperty("match_type", "Classic"));
		// The refresh listener is read from SwipeRefreshLayout's private mListener field by
		// reflection and called directly, as a swipe would call it.
		Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
		f.setAccessible(true);
		((SwipeRefreshLayout.OnRefreshListener) f.get(a.findViewById(R.id.Bg2))).onRefresh();
		list(a, 2);
	}

	@Test
	public void aJoinMakesTheListReloadOnReturn() throws Exception {
		ActivityController<ShakibFreefireActivity> c = build("Classic");
		list(c.get(), 1);
		restart(data -> match(data, 3).addProperty("match_type", "Classic"));
		// A Join value of True in the Finish preferences, set while the screen is in the
		// background, should make it reload on return and remove the key.
		app.getSharedPreferences("Finish", 0).edit().putString("Join", "True").commit();
		// Pause, stop, restart and resume act out leaving the screen and coming back.
		c.pause().stop().restart().resume();
		list(c.get(), 2);
		assertFalse(app.getSharedPreferences("Finish", 0).contains("Join"));
	}

	@Test
	public void titleAndRoomOpenTheirSheets() throws Exception {
		restart(data -> {
			allClassic(data);
			// Moving the second joiner to match id 2 makes row 1 count as joined, so its room id
			// and password are shown. Rows 0 and 3 show the other two room messages.
			data.getAsJsonArray("joiners").get(1).getAsJsonObject().addProperty("match_id", "2");
		});
		ListView l = list(build("Classic").get(), 5);
		row(l, 0).findViewById(R.id.Title).performClick();
		assertEquals("Classic Solo Match", sheet(R.id.Title2));
		assertEquals("1st: 300 Tk, 2nd: 200 Tk", sheet(R.id.Msg2));
		row(l, 1).findViewById(R.id.Room).performClick();
		assertEquals("Room ID: 123456 Pass: 7788", sheet(R.id.Msg1));
		row(l, 0).findViewById(R.id.Room).performClick();
		assertEquals("রুম আইডি এবং পাসওয়ার্ড এখনও দেয়া হইনি। ম্যাচ টাইমের ৮-১০ মিনিট আগে পাবেন।", sheet(R.id.Msg1));
		row(l, 3).findViewById(R.id.Room).performClick();
		assertEquals("আপনি এই ম্যাচে এখনও জয়েন করেননি।", sheet(R.id.Msg1));
	}

	@Test
	public void joinAndCardOpenTheirScreens() throws Exception {
		restart(FreefireTest::allClassic);
		ShakibFreefireActivity a = build("Classic").get();
		ListView l = list(a, 5);
		// Row 0 is joined and row 1 is full, so their Join buttons start nothing. Only the open
		// row 3 opens the join screen.
		row(l, 0).findViewById(R.id.Join).performClick();
		row(l, 1).findViewById(R.id.Join).performClick();
		assertNull(started(a));
		row(l, 3).findViewById(R.id.Join).performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(ShakibJoinffActivity.class.getName(), i.getComponent().getClassName());
		// All seven extras are checked at once, joined with spaces. "12 Spots Left" is the 16
		// total players minus the 4 joiners.
		assertEquals("4 Clash Squad Tournament 25 12 Spots Left Squad 16 4", String.join(" ", i.getStringExtra("Id"), i.getStringExtra("Match Title"), i.getStringExtra("Entry Fee"),
				i.getStringExtra("Spots Left"), i.getStringExtra("Entry Type"), i.getStringExtra("Total Player"), i.getStringExtra("Total Joiner")));
		// The card opens the rules screen with Status True for the joined row 0 and False for row
		// 3.
		row(l, 0).findViewById(R.id.Bg1).performClick();
		i = shadowOf(a).getNextStartedActivity();
		assertEquals(ShakibRulesActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("True", i.getStringExtra("Status"));
		row(l, 3).findViewById(R.id.Bg1).performClick();
		assertEquals("False", shadowOf(a).getNextStartedActivity().getStringExtra("Status"));
	}
}
