/*
 * Handles the response whose entries are counted into the home cards. On failure it shows a
 * message and closes the activity together with the activities below it in the task. On success it
 * empties five lists shared with the activity and parses the body as a JSON object. It then keeps
 * only the array entries that pass one field test, and adds a field value to each list whose own
 * test the entry passes. Last, it writes each list's size plus a suffix into a card subtitle, or a
 * fixed text when the list is empty.
 */
package com.dalvenor.legacytour;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringDecoder;

class HomeCountsCallback implements ResponseCallback {
    final ShakibHomeActivity activity;

    /**
     * @param activity the outer activity
     */
    HomeCountsCallback(final ShakibHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String launchpad, String digit) {
        // finishAffinity runs after the message is queued, so the message can still show while the
        // activities close.
        AppUtils.showMessage(activity.getApplicationContext(), StringDecoder.decode(""));
        activity.finishAffinity();
    }

    /**
     * Sorts the matching entries into five lists and shows how many each holds.
     *
     * @param digit the response body
     */
    @Override
    public void onResponse(String launchpad, String digit, HashMap<String, Object> amount) {
        // Clearing first means a repeated response replaces the earlier lists instead of appending
        // to them.
        activity.itemNames.clear();
        activity.itemIds.clear();
        activity.sliderUrls.clear();
        activity.linkList.clear();
        activity.sliderIds.clear();

        try {
            // Any parse error, including getString on an entry that lacks a key, jumps to the
            // empty catch; the loop then stops, and the lists keep only what earlier entries
            // added.
            JSONObject apiResponse = new JSONObject(digit);
            JSONArray channelArray = apiResponse.getJSONArray(StringDecoder.decode(""));

            for (int i = 0; i < channelArray.length(); i++) {
                JSONObject channelObject = channelArray.getJSONObject(i);

                // The five inner tests are independent, so one entry can be added to several lists
                // or to none.
                if (channelObject.getString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
                    if (channelObject.getString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
                        activity.itemNames.add(channelObject.getString(StringDecoder.decode("")));
                    }
                    if (channelObject.getString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
                        activity.itemIds.add(channelObject.getString(StringDecoder.decode("")));
                    }
                    if (channelObject.getString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
                        activity.sliderUrls.add(channelObject.getString(StringDecoder.decode("")));
                    }
                    if (channelObject.getString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
                        activity.linkList.add(channelObject.getString(StringDecoder.decode("")));
                    }
                    if (channelObject.getString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
                        activity.sliderIds.add(channelObject.getString(StringDecoder.decode("")));
                    }
                }
            }
        } catch (Exception ignored) {
        }

        // Example: three matching names give the text "3" followed by the suffix; zero names give
        // the fixed text instead of "0".
        if (activity.itemNames.size() > 0) {
            activity.firstCardSubtitle.setText(String.valueOf((long) activity.itemNames.size()).concat(StringDecoder.decode("")));
        } else {
            activity.firstCardSubtitle.setText(StringDecoder.decode(""));
        }

        if (activity.itemIds.size() > 0) {
            activity.secondCardSubtitle.setText(String.valueOf((long) activity.itemIds.size()).concat(StringDecoder.decode("")));
        } else {
            activity.secondCardSubtitle.setText(StringDecoder.decode(""));
        }

        if (activity.sliderUrls.size() > 0) {
            activity.thirdCardSubtitle.setText(String.valueOf((long) activity.sliderUrls.size()).concat(StringDecoder.decode("")));
        } else {
            activity.thirdCardSubtitle.setText(StringDecoder.decode(""));
        }

        if (activity.linkList.size() > 0) {
            activity.fourthCardSubtitle.setText(String.valueOf((long) activity.linkList.size()).concat(StringDecoder.decode("")));
        } else {
            activity.fourthCardSubtitle.setText(StringDecoder.decode(""));
        }

        // The sixth card gets the sliderIds count; fifthCardSubtitle is not written here but by
        // HomeListCallback.
        if (activity.sliderIds.size() > 0) {
            activity.sixthCardSubtitle.setText(String.valueOf((long) activity.sliderIds.size()).concat(StringDecoder.decode("")));
        } else {
            activity.sixthCardSubtitle.setText(StringDecoder.decode(""));
        }
    }
}
