/*
 * Robolectric tests of the transaction history screen. They cover the add-money list shown on
 * open, the withdraw tab, the empty texts for a user with no rows in either tab, and closing with
 * a toast when the request fails. Rows are built straight from each list's adapter and checked for
 * their text and amount colour.
 */
package com.velbeto.aerox.winzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HistoryTest extends StandIn {

	private ShakibHistoryActivity open() {
		return Robolectric.buildActivity(ShakibHistoryActivity.class).setup().get();
	}

	/**
	 * Builds a fresh view for the given row and returns the TextView with the given id from it.
	 */
	private static TextView cell(ListView list, int row, int id) {
		return list.getAdapter().getView(row, null, list).findViewById(id);
	}

	@Test
	public void addMoneyListShowsOnOpen() throws Exception {
		logInRafi();
		ShakibHistoryActivity a = open();
		ListView list = a.findViewById(R.id.ListView1);
		await(() -> list.getVisibility() == View.VISIBLE);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("TXN ID: AM1001", cell(list, 0, R.id.OrderID).getText().toString());
		assertEquals("01/01/2024", cell(list, 0, R.id.Date).getText().toString());
		assertEquals("Number: 01711111111", cell(list, 0, R.id.TrxID).getText().toString());
		// Each row's amount carries its own sign and text colour: a plus sign in one colour, a
		// minus sign in another, and no sign in a third, as rows 0 to 2 show.
		assertEquals("+৳100", cell(list, 0, R.id.Amount).getText().toString());
		assertEquals(0xFF43A047, cell(list, 0, R.id.Amount).getCurrentTextColor());
		assertEquals("-৳50", cell(list, 1, R.id.Amount).getText().toString());
		assertEquals(0xFFF44336, cell(list, 1, R.id.Amount).getCurrentTextColor());
		assertEquals(0xFFFFB300, cell(list, 2, R.id.Amount).getCurrentTextColor());
		assertEquals("৳30", cell(list, 2, R.id.Amount).getText().toString());
	}

	@Test
	public void withdrawTabShowsOrders() throws Exception {
		logInRafi();
		ShakibHistoryActivity a = open();
		// Type2 switches to the withdraw tab, which shows ListView2 and hides ListView1.
		a.findViewById(R.id.Type2).performClick();
		ListView list = a.findViewById(R.id.ListView2);
		await(() -> list.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, a.findViewById(R.id.ListView1).getVisibility());
		assertEquals("Withdraw Transaction", text(a, R.id.Tv3));
		assertEquals("Order ID: WD2001", cell(list, 0, R.id.OrderID).getText().toString());
		assertEquals("৳40", cell(list, 0, R.id.Amount).getText().toString());
		assertEquals(0xFFF44336, cell(list, 2, R.id.Amount).getCurrentTextColor());
	}

	@Test
	public void userWithoutRowsGetsNoData() throws Exception {
		logIn("nila.roy@gmail.com", "nila", "5", "0");
		ShakibHistoryActivity a = open();
		// The empty state lives in Bg3, and its text differs by tab: Tv4 on the add-money tab, Tv5
		// on the withdraw tab.
		await(() -> a.findViewById(R.id.Bg3).getVisibility() == View.VISIBLE);
		assertEquals("No Data Found", text(a, R.id.Tv4));
		assertEquals(View.GONE, a.findViewById(R.id.ListView1).getVisibility());
		a.findViewById(R.id.Type2).performClick();
		await(() -> a.findViewById(R.id.Bg3).getVisibility() == View.VISIBLE);
		assertEquals("Withdraw Some Money!", text(a, R.id.Tv5));
	}

	@Test
	public void noConnectionClosesTheScreen() throws Exception {
		logInRafi();
		// The failed request is expected to show a toast and finish the screen.
		stopServerNow();
		ShakibHistoryActivity a = open();
		awaitToast("NO CONNECTION !");
		assertTrue(a.isFinishing());
	}
}
