/*
 * Holds a JSONArray as given, without copying, so changes show through every reference.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import org.json.JSONArray;

/** Wraps a JSONArray, as JsonWrapper wraps a JSONObject. */
public class JsonArrayWrapper {
    public final JSONArray array;

    public JsonArrayWrapper(JSONArray array) {
        this.array = array;
    }
}
