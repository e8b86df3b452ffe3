/*
 * Ends the save step. It turns loading off on both outcomes, shows the raw reply text on success
 * and shows a fixed message on failure.
 */
package com.dalvenor.legacytour;

import java.util.HashMap;

import unnamed.StringDecoder;

class UploadResponseCallback implements ResponseCallback {

    final ShakibUploadActivity activity;

    UploadResponseCallback(ShakibUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String requestId, String error) {
        activity.setLoading(false);
        AppUtils.showMessage(activity.getApplicationContext(), StringDecoder.decode(""));
    }

    @Override
    public void onResponse(String requestId, String response, HashMap<String, Object> responseMap) {
        activity.setLoading(false);
        // The reply is only shown; the activity stays open and no state changes.
        AppUtils.showMessage(activity.getApplicationContext(), response);
    }
}
