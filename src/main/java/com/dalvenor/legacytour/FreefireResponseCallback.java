/*
 * Handles the outcome of the Free Fire screen's request. A failure shows a message and clears
 * loading. A response rebuilds historyList from a JSON array, then passes the whole body to
 * parseResponse.
 */
package com.dalvenor.legacytour;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import unnamed.StringDecoder;

class FreefireResponseCallback implements ResponseCallback {
    final ShakibFreefireActivity activity;

    FreefireResponseCallback(ShakibFreefireActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String tag, String message) {
        AppUtils.showMessage(activity.getApplicationContext(), StringDecoder.decode(""));
        // Clearing loading lets the scroll listener ask for a page again after a failed request.
        activity.loading = false;
    }

    /**
     * Keeps the user's own entries, which checkSelected reads, then shows the page of matches.
     *
     * @param response the response body
     */
    @Override
    public void onResponse(String tag, String response, HashMap<String, Object> headers) {
        // The list is emptied first, so it holds entries from this response only.
        activity.historyList.clear();
        try {
            JSONArray entries = new JSONObject(response).getJSONArray(StringDecoder.decode(""));
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                // Each entry needs a new map because the list keeps each map by reference. After
                // the loop, detailMap points at the last entry.
                activity.detailMap = new HashMap<>();
                activity.detailMap.put(StringDecoder.decode(""), entry.getString(StringDecoder.decode("")));
                activity.detailMap.put(StringDecoder.decode(""), entry.getString(StringDecoder.decode("")));
                activity.detailMap.put(StringDecoder.decode(""), entry.getString(StringDecoder.decode("")));
                activity.historyList.add(activity.detailMap);
            }
        } catch (JSONException ignored) {
        }
        // This runs after success and after any JSON error. A malformed body therefore still
        // reaches parseResponse, with historyList holding whatever entries were read before the
        // error.
        activity.parseResponse(response, StringDecoder.decode(""));
    }
}
