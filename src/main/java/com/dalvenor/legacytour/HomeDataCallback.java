/*
 * Passes a successful response body to the activity's parseEntries and then to showFeedItems, each
 * with its own decoded argument. Failures are ignored, and because both calls share one try, an
 * exception in parseEntries means showFeedItems never runs.
 */
package com.dalvenor.legacytour;

import java.util.HashMap;

import unnamed.StringDecoder;

class HomeDataCallback implements ResponseCallback {
    final ShakibHomeActivity activity;

    /**
     * @param activity the outer activity
     */
    HomeDataCallback(final ShakibHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String launchpad, String digit) {
        // No active logic for failure
    }

    @Override
    public void onResponse(String launchpad, String digit, HashMap<String, Object> amount) {
        try {
            activity.parseEntries(digit, StringDecoder.decode(""));
            activity.showFeedItems(digit, StringDecoder.decode(""));
        } catch (Exception ignored) {
        }
    }
}
