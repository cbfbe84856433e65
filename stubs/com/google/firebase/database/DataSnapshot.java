// Stand-in for the Firebase Realtime Database client: an immutable JSON node read from the server.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.ToNumberPolicy;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Map;

public class DataSnapshot {
	private static final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
	private final String key;
	private final JsonElement value;

	DataSnapshot(String key, JsonElement value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public Iterable<DataSnapshot> getChildren() {
		ArrayList<DataSnapshot> list = new ArrayList<>();
		// A JSON array gives no children here, while the Firebase client lists its items as
		// children "0", "1" and so on.
		if (value.isJsonObject()) {
			for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) {
				list.add(new DataSnapshot(e.getKey(), e.getValue()));
			}
		}
		return list;
	}

	public <T> T getValue(GenericTypeIndicator<T> t) {
		return gson.fromJson(value, ((ParameterizedType) t.getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
	}
}
