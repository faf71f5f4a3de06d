/*
 * Compares a freshly fetched config with the activated one once both tasks have finished, and
 * tells registered listeners which keys differ. then() ignores its own task argument and reads
 * updateTask and activatedTask, turning a failure in either into a failed task that wraps
 * ConfigUpdateException. If the fetched template version is older than fetchTime, it asks
 * configManager to fetch again with the same mode and time. Otherwise it diffs config values and
 * personalization metadata key by key and passes any changed keys to each listener while holding
 * the manager's lock.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigFetchContinuation implements Continuation {
    public final ConfigAutoFetch configManager;
    public final Task updateTask;
    public final Task activatedTask;
    public final long fetchTime;
    public final int fetchMode;

    @Override
    public final Object then(Task task) throws JSONException {
        Task result;
        // updateTask is checked first, so when both tasks fail, only the update failure is
        // reported.
        if (!updateTask.isSuccessful()) {
            result = Tasks.forException(new ConfigUpdateException("Failed to auto-fetch config update.", updateTask.getException()));
        } else if (!activatedTask.isSuccessful()) {
            result = Tasks.forException(new ConfigUpdateException("Failed to get activated config for auto-fetch", activatedTask.getException()));
        } else {
            FetchHandler.FetchResponse response = (FetchHandler.FetchResponse) updateTask.getResult();
            ConfigContainer activated = (ConfigContainer) activatedTask.getResult();
            ConfigContainer fetched = response.configs;
            // Without fetched configs, the response status alone decides whether the fetch is new enough
            boolean isNewer = fetched != null ? fetched.templateVersion >= fetchTime : response.status == 1;
            // Example: with fetchTime 5 and a fetched templateVersion of 4, isNewer is false, so a
            // retry is scheduled and the returned task still succeeds with null.
            if (!isNewer) {
                configManager.retryFetch(fetchMode, fetchTime);
                result = Tasks.forResult(null);
            } else if (response.configs == null) {
                result = Tasks.forResult(null);
            } else {
                // A missing activated config is treated as empty with version 0, so every fetched
                // key then counts as added.
                if (activated == null) {
                    JSONObject emptyConfigs = new JSONObject();
                    Date defaultTime = ConfigContainer.DEFAULT_TIME;
                    JSONArray emptyArray = new JSONArray();
                    JSONObject emptyMetadata = new JSONObject();
                    activated = new ConfigContainer(emptyConfigs, defaultTime, emptyArray, emptyMetadata, 0L);
                }
                ConfigContainer latest = response.configs;
                JSONObject latestJson = latest.containerJson;
                // Keys left in this copy after the loop exist only in the fetched configs
                JSONObject addedConfigs = ConfigContainer.fromJson(new JSONObject(latestJson.toString())).configs;
                HashSet<String> changedKeys = new HashSet<>();
                // A key counts as changed if it is gone from the fetch, its value differs, it
                // gained or lost personalization metadata, or that metadata's JSON text differs;
                // only keys equal in all four respects are removed from addedConfigs.
                Iterator<String> iterator = activated.configs.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (!latest.configs.has(key)) {
                        changedKeys.add(key);
                        continue;
                    }
                    if (!activated.configs.get(key).equals(latest.configs.get(key))) {
                        changedKeys.add(key);
                        continue;
                    }
                    if (activated.personalizationMetadata.has(key) && !latest.personalizationMetadata.has(key)
                            || !activated.personalizationMetadata.has(key) && latest.personalizationMetadata.has(key)) {
                        changedKeys.add(key);
                        continue;
                    }
                    if (activated.personalizationMetadata.has(key) && latest.personalizationMetadata.has(key)
                            && !activated.personalizationMetadata.getJSONObject(key).toString().equals(latest.personalizationMetadata.getJSONObject(key).toString())) {
                        changedKeys.add(key);
                        continue;
                    }
                    addedConfigs.remove(key);
                }
                // Example: activated {a:1,b:2} and fetched {a:1,c:3}: b is marked as removed, a is
                // dropped from the copy, c remains as added, so changedKeys is {b,c}.
                Iterator<String> addedIterator = addedConfigs.keys();
                while (addedIterator.hasNext()) {
                    changedKeys.add(addedIterator.next());
                }
                if (changedKeys.isEmpty()) {
                    result = Tasks.forResult(null);
                } else {
                    ConfigUpdate update = new ConfigUpdate(changedKeys);
                    // Listeners run on this thread while configManager's monitor is held, so other
                    // code that synchronizes on the manager waits until every listener returns.
                    synchronized (configManager) {
                        for (ConfigUpdateListener listener : configManager.listeners) {
                            listener.onUpdate(update);
                        }
                    }
                    result = Tasks.forResult(null);
                }
            }
        }
        return result;
    }

    public ConfigFetchContinuation(ConfigAutoFetch configManager, Task updateTask, Task activatedTask, long fetchTime, int fetchMode) {
        this.configManager = configManager;
        this.updateTask = updateTask;
        this.activatedTask = activatedTask;
        this.fetchTime = fetchTime;
        this.fetchMode = fetchMode;
    }
}
