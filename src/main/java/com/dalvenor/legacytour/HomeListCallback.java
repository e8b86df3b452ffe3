/*
 * Handles a response whose body is a top-level JSON array. It counts the entries that pass two
 * nested field tests and writes that count into the fifth card's subtitle. On failure it shows a
 * message and closes the activity along with those below it in the task.
 */
package com.dalvenor.legacytour;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

class HomeListCallback implements ResponseCallback {
    final ShakibHomeActivity activity;

    /**
     * @param activity the outer activity
     */
    HomeListCallback(final ShakibHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String launchpad, String digit) {
        AppUtils.showMessage(activity.getApplicationContext(), StringDecoder.decode(""));
        activity.finishAffinity();
    }

    /**
     * @param digit the response body
     */
    @Override
    public void onResponse(String launchpad, String digit, HashMap<String, Object> amount) {
        // itemNames is shared with HomeCountsCallback, so this replaces whatever names that
        // callback stored.
        activity.itemNames.clear();

        try {
            JSONArray jsonArray = new JSONArray(digit);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                if (jsonObject.getString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
                    if (jsonObject.getString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
                        activity.itemNames.add(jsonObject.getString(StringDecoder.decode("")));
                    }
                }
            }
        } catch (JSONException e) {
            // Only JSONException is caught; a missing key stops the loop, and the count covers
            // only the entries before it.
            e.printStackTrace();
        }

        if (activity.itemNames.size() > 0) {
            // Example: four matches give "4" plus the suffix; none give the fixed text.
            activity.fifthCardSubtitle.setText(String.valueOf((long) activity.itemNames.size()).concat(StringDecoder.decode("")));
        } else {
            activity.fifthCardSubtitle.setText(StringDecoder.decode(""));
        }
    }
}
