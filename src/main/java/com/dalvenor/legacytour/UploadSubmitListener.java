/*
 * Starts the image upload. It requires non-empty image data, then, when online, sends apiKey and
 * the image data through uploadRequest, whose reply goes to uploadListener. It then turns on the
 * loading state.
 */
package com.dalvenor.legacytour;

import android.view.View;

import java.util.HashMap;

import unnamed.StringDecoder;

class UploadSubmitListener implements View.OnClickListener {

    final ShakibUploadActivity activity;

    UploadSubmitListener(ShakibUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Empty image data stops the click here with a message, and nothing is sent.
        if (activity.imageData.isEmpty()) {
            AppUtils.showMessage(activity.getApplicationContext(), StringDecoder.decode(""));
            return;
        }
        if (!NetworkUtils.isOffline(activity.getApplicationContext())) {
            activity.requestMap = new HashMap<>();
            // apiKey holds whatever DatabaseChildEventHandler last stored; it is sent as is.
            activity.requestMap.put(StringDecoder.decode(""), activity.apiKey);
            activity.requestMap.put(StringDecoder.decode(""), activity.imageData);
            activity.uploadRequest.setParams(activity.requestMap, 0);
            activity.uploadRequest.startRequest(StringDecoder.decode(""), StringDecoder.decode(""), "", activity.uploadListener);
            activity.requestMap.clear();
            activity.setLoading(true);
        } else {
            // When offline, this activity and those below it in the task close instead of a
            // message being shown.
            activity.finishAffinity();
        }
    }
}
