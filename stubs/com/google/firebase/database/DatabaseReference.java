// Stand-in for the Firebase Realtime Database client: one-shot REST reads (GET <url>/<path>.json) delivered on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

public class DatabaseReference {
	private final String path;
	private final Set<ChildEventListener> listeners = new HashSet<>();

	DatabaseReference(String path) {
		this.path = path;
	}

	/**
	 * Reads the node once and reports its children only through onChildAdded, while the Firebase
	 * client keeps listening and also reports later changes, moves and removals.
	 */
	public void addChildEventListener(final ChildEventListener l) {
		listeners.add(l);
		read(l);
	}

	// A removed listener gets nothing more, not even a read still on its way.
	public void removeEventListener(ChildEventListener l) {
		listeners.remove(l);
	}

	public void addListenerForSingleValueEvent(final ValueEventListener l) {
		read(l);
	}

	private void read(final Object l) {
		final Handler h = new Handler(Looper.getMainLooper());
		h.post(() -> {
			String base;
			try {
				base = FirebaseApp.getInstance().getOptions().getDatabaseUrl().replaceAll("/+$", "");
			} catch (Exception e) {
				deliver(l, null, new DatabaseError(DatabaseError.NETWORK_ERROR, String.valueOf(e)));
				return;
			}
			final String url = base + encode() + ".json";
			new Thread(() -> {
				DataSnapshot s = null;
				DatabaseError err = null;
				try {
					HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
					try {
						// Every non-200 status or I/O failure becomes NETWORK_ERROR, where the
						// Firebase client would report other errors, such as permission denied.
						if (c.getResponseCode() != 200) throw new IOException("HTTP " + c.getResponseCode());
						s = new DataSnapshot(path.substring(path.lastIndexOf('/') + 1), JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)));
					} finally {
						c.disconnect();
					}
				} catch (Exception e) {
					err = new DatabaseError(DatabaseError.NETWORK_ERROR, String.valueOf(e));
				}
				final DataSnapshot fs = s;
				final DatabaseError fe = err;
				h.post(() -> deliver(l, fs, fe));
			}).start();
		});
	}

	private String encode() {
		StringBuilder b = new StringBuilder();
		for (String seg : path.split("/")) {
			if (!seg.isEmpty()) b.append('/').append(URLEncoder.encode(seg, StandardCharsets.UTF_8).replace("+", "%20"));
		}
		return b.toString();
	}

	private void deliver(Object l, DataSnapshot s, DatabaseError e) {
		if (l instanceof ValueEventListener) {
			if (e != null) ((ValueEventListener) l).onCancelled(e);
			else ((ValueEventListener) l).onDataChange(s);
			return;
		}
		ChildEventListener c = (ChildEventListener) l;
		if (!listeners.contains(c)) return;
		if (e != null) {
			c.onCancelled(e);
			return;
		}
		String prev = null;
		for (DataSnapshot child : s.getChildren()) {
			c.onChildAdded(child, prev);
			prev = child.getKey();
		}
	}
}
