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
        AppUtils.showMessage(activity.getApplicationContext(), StringDecoder.decode(""));
        activity.finishAffinity();
    }

    /**
     * Sorts the matching entries into five lists and shows how many each holds.
     *
     * @param digit the response body
     */
    @Override
    public void onSuccess(String launchpad, String digit, HashMap<String, Object> amount) {
        activity.itemNames.clear();
        activity.itemIds.clear();
        activity.sliderUrls.clear();
        activity.sliderTitles.clear();
        activity.sliderIds.clear();

        try {
            JSONObject apiResponse = new JSONObject(digit);
            JSONArray channelArray = apiResponse.getJSONArray(StringDecoder.decode(""));

            for (int i = 0; i < channelArray.length(); i++) {
                JSONObject channelObject = channelArray.getJSONObject(i);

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
                        activity.sliderTitles.add(channelObject.getString(StringDecoder.decode("")));
                    }
                    if (channelObject.getString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
                        activity.sliderIds.add(channelObject.getString(StringDecoder.decode("")));
                    }
                }
            }
        } catch (Exception ignored) {
        }

        if (activity.itemNames.size() > 0) {
            activity.avatarSubtitleA.setText(String.valueOf((long) activity.itemNames.size()).concat(StringDecoder.decode("")));
        } else {
            activity.avatarSubtitleA.setText(StringDecoder.decode(""));
        }

        if (activity.itemIds.size() > 0) {
            activity.avatarSubtitleB.setText(String.valueOf((long) activity.itemIds.size()).concat(StringDecoder.decode("")));
        } else {
            activity.avatarSubtitleB.setText(StringDecoder.decode(""));
        }

        if (activity.sliderUrls.size() > 0) {
            activity.avatarSubtitleC.setText(String.valueOf((long) activity.sliderUrls.size()).concat(StringDecoder.decode("")));
        } else {
            activity.avatarSubtitleC.setText(StringDecoder.decode(""));
        }

        if (activity.sliderTitles.size() > 0) {
            activity.avatarSubtitleD.setText(String.valueOf((long) activity.sliderTitles.size()).concat(StringDecoder.decode("")));
        } else {
            activity.avatarSubtitleD.setText(StringDecoder.decode(""));
        }

        if (activity.sliderIds.size() > 0) {
            activity.subtitleLabelTwo.setText(String.valueOf((long) activity.sliderIds.size()).concat(StringDecoder.decode("")));
        } else {
            activity.subtitleLabelTwo.setText(StringDecoder.decode(""));
        }
    }
}
