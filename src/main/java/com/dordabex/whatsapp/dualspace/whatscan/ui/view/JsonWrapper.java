/*
 * Wraps an org.json JSONObject, and every method that touches it locks on that object, so threads
 * sharing it don't interleave operations. Nested objects and arrays come back in new wrappers
 * around the nested values, and those wrappers lock on the nested value rather than on the parent.
 * Methods named get throw JSONException when a key is missing or has the wrong type. The opt and
 * OrNull variants return null or an empty value instead.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps a {@link JSONObject} for thread-safe access.
 */
public class JsonWrapper {

  /**
   * Also the lock object for every synchronized block here.
   */
  public final JSONObject json;

  /**
   * Creates a JsonWrapper.
   */
  public JsonWrapper(@NonNull JSONObject json) throws NullPointerException {
    this.json = json;
  }

  /** Creates a JsonWrapper from a map. */
  public JsonWrapper(@NonNull Map<?, ?> map) {
    json = new JSONObject(map);
  }

  /** Creates a JsonWrapper with an empty root {@link JSONObject}. */
  public JsonWrapper() {
    json = new JSONObject();
  }

  /**
   * Creates a JsonWrapper from a json string.
   *
   * @throws JSONException if jsonStr cannot be parsed
   */
  public JsonWrapper(@NonNull String jsonStr) throws JSONException {
    json = new JSONObject(jsonStr);
  }

  /** Adds a string. */
  public JsonWrapper putString(String key, String val) throws JSONException {
    synchronized (json) {
      json.put(key, val);
      return this;
    }
  }

  /** Removes a list of keys. */
  public void removeKeys(String[] keys) {
    synchronized (json) {
      for (String key : keys) {
        json.remove(key);
      }
    }
  }

  /** True if the key is present. */
  public boolean containsKey(String key) {
    synchronized (json) {
      // Walks the keys one at a time under the lock, since keys() takes no lock itself.
      Iterator<String> keys = keys();
      while (keys.hasNext()) {
        if (key.equals(keys.next())) {
          return true;
        }
      }
      return false;
    }
  }

  public int getInt(String key) throws JSONException {
    synchronized (json) {
      return json.getInt(key);
    }
  }

  @Nullable
  public Integer getIntOrNull(String key) {
    try {
      synchronized (json) {
        return json.getInt(key);
      }
    } catch (JSONException e) {
      // Both a missing key and a value that can't be read as an int give null.
      return null;
    }
  }

  public JsonWrapper putInt(String key, int val) throws JSONException {
    synchronized (json) {
      json.put(key, val);
      return this;
    }
  }

  /** Adds an int if not already present. */
  public boolean putIntIfAbsent(String key, int val) throws JSONException {
    synchronized (json) {
      // The check and the insert run under one lock, so no other put can land between them; the
      // result is true only when the value was added.
      if (!json.has(key)) {
        json.put(key, val);
        return true;
      } else {
        return false;
      }
    }
  }

  /** True if json is an empty object. */
  public boolean isEmpty() {
    synchronized (json) {
      return json.length() == 0;
    }
  }

  public String getString(String key) throws JSONException {
    synchronized (json) {
      return json.getString(key);
    }
  }

  public JsonWrapper optObject(String key) {
    synchronized (json) {
      JSONObject object = json.optJSONObject(key);
      return object != null ? new JsonWrapper(object) : null;
    }
  }

  public JsonWrapper getObjectOrEmpty(String key) {
    synchronized (json) {
      JSONObject object = json.optJSONObject(key);
      // When the key is missing, the empty wrapper is new and not attached to this object, so
      // writes to it don't show here.
      return object != null ? new JsonWrapper(object) : new JsonWrapper();
    }
  }

  @Nullable
  public Object getValue(String key) {
    synchronized (json) {
      // A missing key and a JSON null both give null.
      return json.isNull(key) ? null : json.opt(key);
    }
  }

  public JsonArrayWrapper getArray(String key) throws JSONException {
    synchronized (json) {
      JSONArray array = json.getJSONArray(key);
      return new JsonArrayWrapper(array);
    }
  }

  @Nullable
  public JsonArrayWrapper optArray(String key) {
    synchronized (json) {
      JSONArray array = json.optJSONArray(key);
      return array != null ? new JsonArrayWrapper(array) : null;
    }
  }

  public String optString(String key) {
    synchronized (json) {
      // A missing key gives an empty string, not null.
      return json.optString(key);
    }
  }

  public Map<String, String> toMap() {
    Map<String, String> map = new HashMap<>();
    synchronized (json) {
      for (Iterator<String> keys = keys(); keys.hasNext(); ) {
        String key = keys.next();
        // Every value is stored as its string form; optString takes the same lock again, which
        // Java allows because monitors are reentrant.
        map.put(key, optString(key));
      }
    }
    return map;
  }

  @Override
  public String toString() {
    synchronized (json) {
      return json.toString();
    }
  }

  /**
   * Takes no lock; callers that iterate must do so inside synchronized(json), as containsKey and
   * toMap do.
   */
  public final Iterator<String> keys() {
    return json.keys();
  }
}
