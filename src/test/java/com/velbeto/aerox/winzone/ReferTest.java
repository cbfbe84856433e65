/*
 * Drives the refer screen and the referral list against the local server, with rafi signed in.
 * openRefer waits until the promo code "rafi" is shown, and openReferrals waits until the list is
 * visible and the earnings read 10, so assertions never meet a screen still loading. cell inflates
 * a fresh row from the adapter on each call, so it reflects the adapter's current data. clip reads
 * the system clipboard. The tests cover copying, sharing, the options menu, the totals and rows,
 * the empty case, and a claim that pays only once.
 */
package com.velbeto.aerox.winzone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ReferTest extends StandIn {

	private ShakibReferActivity openRefer() throws Exception {
		logInRafi();
		ShakibReferActivity a = Robolectric.buildActivity(ShakibReferActivity.class).setup().get();
		awaitText(a, R.id.Promo, "rafi");
		return a;
	}

	private ShakibReferralActivity openReferrals() throws Exception {
		logInRafi();
		ShakibReferralActivity a = Robolectric.buildActivity(ShakibReferralActivity.class).setup().get();
		await(() -> a.findViewById(R.id.ListView).getVisibility() == View.VISIBLE);
		awaitText(a, R.id.Earnings, "10");
		return a;
	}

	/**
	 * Passing a null convertView makes the adapter build a new row rather than reuse one.
	 */
	private static TextView cell(ListView list, int row, int id) {
		return list.getAdapter().getView(row, null, list).findViewById(id);
	}

	private String clip() {
		return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
	}

	@Test
	public void promoCodeIsCopiedBothWays() throws Exception {
		ShakibReferActivity a = openRefer();
		a.findViewById(R.id.Promo).performClick();
		awaitToast("Copied");
		assertEquals("rafi", clip());
		((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", ""));
		a.findViewById(R.id.imageview1).performClick();
		awaitToast("Copy Successful ✅");
		assertEquals("rafi", clip());
	}

	@Test
	public void referSharesPlainText() throws Exception {
		ShakibReferActivity a = openRefer();
		a.findViewById(R.id.Refer).performClick();
		Intent chooser = shadowOf(a).getNextStartedActivity();
		// Refer wraps a plain-text share in a system chooser.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("text/plain", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
	}

	@Test
	public void menuOpensMyReferrals() throws Exception {
		ShakibReferActivity a = openRefer();
		// The screen's first options menu item leads to the referral list.
		assertEquals("My Referrals", shadowOf(a).getOptionsMenu().getItem(0).getTitle());
		shadowOf(a).clickMenuItem(0);
		assertEquals("ShakibReferralActivity", started(a));
	}

	@Test
	public void referralsShowTotalsAndList() throws Exception {
		ShakibReferralActivity a = openReferrals();
		ListView list = a.findViewById(R.id.ListView);
		// The seed gives rafi two referrals: nila's, still to claim, and one already claimed.
		assertEquals("2", text(a, R.id.Referrals));
		assertEquals("01/02/2024", cell(list, 0, R.id.Date).getText().toString());
		assertEquals("nila", cell(list, 0, R.id.Name).getText().toString());
		assertEquals("Claim", cell(list, 0, R.id.Status).getText().toString());
		assertEquals("Claimed", cell(list, 1, R.id.Status).getText().toString());
	}

	@Test
	public void userWithoutReferralsIsTold() throws Exception {
		// The seed gives nila no referrals, so Tv9 appears and the progress view is hidden.
		logIn("nila.roy@gmail.com", "nila", "5", "0");
		ShakibReferralActivity a = Robolectric.buildActivity(ShakibReferralActivity.class).setup().get();
		await(() -> a.findViewById(R.id.Tv9).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, a.findViewById(R.id.Progress).getVisibility());
	}

	@Test
	public void claimPaysOnce() throws Exception {
		ShakibReferralActivity a = openReferrals();
		ListView list = a.findViewById(R.id.ListView);
		TextView status = cell(list, 0, R.id.Status);
		status.performClick();
		// Claiming nila's referral pays 10, so earnings go from 10 to 20.
		awaitToast("Congratulation you Have Earned 10 tk");
		awaitText(a, R.id.Earnings, "20");
		// The row view that was clicked is updated in place.
		assertEquals("Claimed", status.getText().toString());
		// A freshly built row for the same referral is refused, and earnings stay at 20, so the
		// claim is also recorded in the adapter's data.
		cell(list, 0, R.id.Status).performClick();
		awaitToast("Already Claimed");
		assertEquals("20", text(a, R.id.Earnings));
	}
}
