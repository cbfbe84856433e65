/*
 * Runs one HTTP request on a new thread and returns its result on the activity's UI thread. The
 * fields from setParams are form-encoded, and they are written as the body only for POST with
 * REQUEST_PARAM. The response text and headers go to onResponse for any status, and any exception
 * goes to onErrorResponse.
 */
package com.velbeto.aerox.winzone;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestNetwork {
	
	private HashMap<String, Object> params = new HashMap<>();
	private int requestType = RequestNetworkController.REQUEST_PARAM;
	private Activity activity;
	
	public RequestNetwork(Activity activity) {
		this.activity = activity;
	}
	
	public void setParams(HashMap<String, Object> params, int requestType) {
		// The map is copied, so a caller can change or clear its own map after starting a request
		// without affecting it.
		this.params = new HashMap<>(params);
		this.requestType = requestType;
	}
	
	public void startRequestNetwork(final String method, final String url, final String tag, final RequestListener requestListener) {
		// The fields are captured now, so a setParams call after this point does not change this
		// request.
		final HashMap<String, Object> fields = params;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					StringBuilder body = new StringBuilder();
					for (Map.Entry<String, Object> field : fields.entrySet()) {
						// Pairs are joined as key=value with & between them, each side URL-encoded
						// in UTF-8, for example type=getdata. A null value is sent as an empty
						// string, and the pair order follows the HashMap.
						if (body.length() > 0) body.append('&');
						body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(field.getValue() == null ? "" : field.getValue().toString(), "UTF-8"));
					}
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setRequestMethod(method);
					// Connecting and reading each give up after 15 seconds, and the exception ends
					// in onErrorResponse.
					connection.setConnectTimeout(15000);
					connection.setReadTimeout(15000);
					if (method.equals(RequestNetworkController.POST) && requestType == RequestNetworkController.REQUEST_PARAM) {
						connection.setDoOutput(true);
						connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
						OutputStream out = connection.getOutputStream();
						out.write(body.toString().getBytes(StandardCharsets.UTF_8));
						out.close();
					}
					// Status 400 and above reads the error stream. That stream can be null, and
					// then the loop reads nothing and the response is empty. Error statuses are
					// still reported through onResponse.
					InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					byte[] buffer = new byte[4096];
					int read;
					while (in != null && (read = in.read(buffer)) != -1) {
						bytes.write(buffer, 0, read);
					}
					final String response = bytes.toString("UTF-8");
					final HashMap<String, Object> responseHeaders = new HashMap<>();
					for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
						// The status line has a null key and is skipped. A header with several
						// values becomes one string joined by a comma and a space.
						if (header.getKey() != null) responseHeaders.put(header.getKey(), String.join(", ", header.getValue()));
					}
					connection.disconnect();
					// The callback runs on the UI thread, so listeners may touch views. The tag
					// comes back unchanged, so one listener can tell its requests apart.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							requestListener.onResponse(tag, response, responseHeaders);
						}
					});
				} catch (final Exception e) {
					// The message can be null for exceptions that carry none.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							requestListener.onErrorResponse(tag, e.getMessage());
						}
					});
				}
			}
		}).start();
	}
	
	public interface RequestListener {
		public void onResponse(String tag, String response, HashMap<String, Object> responseHeaders);
		public void onErrorResponse(String tag, String message);
	}
}
