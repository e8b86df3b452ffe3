/*
 * Handles the Ludo screen's list request. A failure shows a message and clears loading. A response
 * rebuilds items from a JSON array, then passes the whole body to parseResponse with a second
 * argument from StringDecoder.
 */
package com.dalvenor.legacytour;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import unnamed.StringDecoder;

class ResponseHandler implements ResponseCallback {
    final ShakibLudoActivity activity;

    ResponseHandler(ShakibLudoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String tag, String message) {
        AppUtils.showMessage(activity.getApplicationContext(), StringDecoder.decode(""));
        // Resetting loading allows the next load to be requested again after a failure.
        activity.loading = false;
    }

    /**
     * Keeps the user's own entries, which checkExistingItem and openUploadActivity read, then shows the page of rooms.
     *
     * @param response the response body
     */
    @Override
    public void onResponse(String tag, String response, HashMap<String, Object> headers) {
        // items is emptied first, so it reflects only this response even if parsing stops early.
        activity.items.clear();
        try {
            JSONArray entries = new JSONObject(response).getJSONArray(StringDecoder.decode(""));
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                // Each entry needs a fresh map because the list keeps maps by reference. Reusing
                // one map would make every row show the last entry.
                activity.extras = new HashMap<>();
                activity.extras.put(StringDecoder.decode(""), entry.getString(StringDecoder.decode("")));
                activity.extras.put(StringDecoder.decode(""), entry.getString(StringDecoder.decode("")));
                activity.extras.put(StringDecoder.decode(""), entry.getString(StringDecoder.decode("")));
                activity.extras.put(StringDecoder.decode(""), entry.getString(StringDecoder.decode("")));
                activity.extras.put(StringDecoder.decode(""), entry.getString(StringDecoder.decode("")));
                activity.items.add(activity.extras);
            }
        } catch (JSONException ignored) {
        }
        // This is reached after success and after any JSON error. A bad body still gets to
        // parseResponse, with items empty or only partly filled.
        activity.parseResponse(response, StringDecoder.decode(""));
    }
}
