/*
 * One fetched set of config values plus its metadata; all fields are final. The constructor builds
 * containerJson at once from the same five values, and fromJson reads those keys back. The two
 * must stay in step when a key is added or renamed.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A set of config values with its fetch time, experiments, personalization metadata and template version. */
public class ConfigContainer {
    /**
     * The epoch (0 ms) as a default fetch time.
     */
    public static final Date DEFAULT_TIME = new Date(0L);

    public final JSONObject configs;
    public final Date fetchTime;
    public final JSONArray abtExperiments;
    public final JSONObject personalizationMetadata;
    public final long templateVersion;
    /** All of the above as one JSON object, as stored. */
    public final JSONObject containerJson;

    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata, long templateVersion) throws JSONException {
        this.configs = configs;
        this.fetchTime = fetchTime;
        this.abtExperiments = abtExperiments;
        this.personalizationMetadata = personalizationMetadata;
        this.templateVersion = templateVersion;
        // fetchTime must be non-null, because it is stored as epoch milliseconds. The JSON objects
        // are put as given, not copied, so later changes to them also show in containerJson.
        this.containerJson = new JSONObject()
                .put("configs", configs)
                .put("fetch_time", fetchTime.getTime())
                .put("abt_experiments", abtExperiments)
                .put("personalization_metadata", personalizationMetadata)
                .put("template_version", templateVersion);
    }

    public static ConfigContainer fromJson(JSONObject json) throws JSONException {
        // Every key is required: getJSONObject, getJSONArray and getLong throw JSONException when
        // a key is missing or has the wrong type.
        return new ConfigContainer(json.getJSONObject("configs"), new Date(json.getLong("fetch_time")),
                json.getJSONArray("abt_experiments"), json.getJSONObject("personalization_metadata"),
                json.getLong("template_version"));
    }
}
