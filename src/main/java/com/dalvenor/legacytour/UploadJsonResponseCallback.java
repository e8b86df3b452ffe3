/*
 * Second stage of the upload. It reads a link from the JSON reply to the image upload and, when
 * online, sends a save request. That request pairs the link with a userPrefs value and several
 * extras from the launching intent. A parse error turns loading off and shows a message. On
 * success this method leaves loading on while the save request runs.
 */
package com.dalvenor.legacytour;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.StringDecoder;

class UploadJsonResponseCallback implements ResponseCallback {

    final ShakibUploadActivity activity;

    UploadJsonResponseCallback(ShakibUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String requestId, String error) {
        activity.setLoading(false);
        AppUtils.showMessage(activity.getApplicationContext(), StringDecoder.decode(""));
    }

    @Override
    public void onResponse(String requestId, String response, HashMap<String, Object> responseMap) {
        try {
            JSONObject obj = new JSONObject(response);
            // The link is one level deep, a nested object and then a string field inside it; if
            // either is missing, a JSONException is thrown and caught below.
            String link = obj.getJSONObject(StringDecoder.decode("")).getString(StringDecoder.decode(""));
            if (!NetworkUtils.isOffline(activity.getApplicationContext())) {
                activity.requestMap = new HashMap<>();
                activity.requestMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
                activity.requestMap.put(StringDecoder.decode(""), activity.userPrefs.getString(StringDecoder.decode(""), ""));
                // getStringExtra returns null for an absent extra, and that null is stored in the
                // map as it is.
                activity.requestMap.put(StringDecoder.decode(""), activity.getIntent().getStringExtra(StringDecoder.decode("")));
                activity.requestMap.put(StringDecoder.decode(""), activity.getIntent().getStringExtra(StringDecoder.decode("")));
                activity.requestMap.put(StringDecoder.decode(""), activity.getIntent().getStringExtra(StringDecoder.decode("")));
                activity.requestMap.put(StringDecoder.decode(""), link);
                activity.requestMap.put(StringDecoder.decode(""), activity.getIntent().getStringExtra(StringDecoder.decode("")));
                activity.saveRequest.setParams(activity.requestMap, 0);
                // The target is a configPrefs string, or empty when unset, followed by a fixed
                // suffix, and the reply goes to saveListener.
                activity.saveRequest.startRequest(StringDecoder.decode(""), activity.configPrefs.getString(StringDecoder.decode(""), "").concat(StringDecoder.decode("")), "", activity.saveListener);
                activity.requestMap.clear();
            } else {
                // Going offline between upload and save closes this activity and those below it in
                // the task.
                activity.finishAffinity();
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.setLoading(false);
            AppUtils.showMessage(activity.getApplicationContext(), StringDecoder.decode(""));
        }
    }
}
