/*
 * Fills the home screen's profile views from a JSON response. It stops the pull-to-refresh spinner
 * in both outcomes, then asks the activity to fetch the instance ID.
 */
package com.dalvenor.legacytour;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import unnamed.StringDecoder;

class ProfileResponse implements ResponseCallback {
    final ShakibHomeActivity activity;

    /**
     * @param activity the outer activity
     */
    ProfileResponse(final ShakibHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String tag, String message) {
        activity.homeRefreshLayout.setRefreshing(false);
        AppUtils.showMessage(activity.getApplicationContext(), StringDecoder.decode(""));
    }

    /**
     * Shows the user's profile values and stats, and keeps the push token up to date.
     *
     * @param response the response body
     */
    @Override
    public void onResponse(String tag, String response, HashMap<String, Object> headers) {
        activity.homeRefreshLayout.setRefreshing(false);
        // Fields are set in order, and getString throws at the first missing key. Views after that
        // key keep their old text.
        try {
            JSONObject profile = new JSONObject(response);
            activity.profileName.setText(profile.getString(StringDecoder.decode("")));
            activity.profileSubtitle.setText(profile.getString(StringDecoder.decode("")));
            activity.firstStatValue.setText(profile.getString(StringDecoder.decode("")));
            activity.secondStatValue.setText(profile.getString(StringDecoder.decode("")));
            activity.thirdStatValue.setText(profile.getString(StringDecoder.decode("")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This also runs when parsing failed, because the catch only logs. The instance ID is
        // therefore fetched after every response that has a readable body.
        activity.fetchInstanceId();
    }
}
