package com.velbeto.aerox.winzone;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

// Each test runs the app against a fresh stand-in server, on the port the app's setting names.
@RunWith(RobolectricTestRunner.class)
public abstract class StandIn {
	protected Context app;
	private StandInServer server;

	@Before
	public void startServer() throws Exception {
		app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("Api", 0).edit().putString("Api", app.getString(R.string.api_url)).commit();
		restart(data -> {});
	}

	@After
	public void stopServer() {
		server.stop();
	}

	// Restarts the stand-in server with the seed data changed by the given code.
	protected void restart(Consumer<JsonObject> change) throws Exception {
		if (server != null) server.stop();
		JsonObject data = JsonParser.parseString(Files.readString(Path.of("stubs/standin/seed.json"))).getAsJsonObject();
		change.accept(data);
		server = new StandInServer(Uri.parse(app.getString(R.string.api_url)).getPort(), data.toString());
		server.start();
	}

	protected void stopServerNow() {
		server.stop();
	}

	// Signs in the seed user with this email, with what sign-up and Home store.
	protected void logIn(String email, String username, String balance, String winning) {
		app.getSharedPreferences("User", 0).edit().putString("Logged", "True").putString("Email", email).putString("Username", username).putString("Balance", balance).putString("Winning", winning).commit();
	}

	protected void logInRafi() {
		logIn("rafi.ahmed@gmail.com", "rafi", "100", "50");
	}

	// Lets the main looper and the background requests run until the condition holds.
	protected static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	protected static void awaitToast(String text) throws InterruptedException {
		await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static void awaitText(Activity activity, int id, String expected) throws InterruptedException {
		await(() -> expected.equals(text(activity, id)));
	}

	// The screen (class name) or the link that the activity started last, or null.
	protected static String started(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		if (next == null) return null;
		if (next.getComponent() != null) return next.getComponent().getShortClassName().substring(1);
		return next.getData() != null ? next.getData().toString() : next.getAction();
	}
}
