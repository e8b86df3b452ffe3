/*
 * Reports the join screen's request as a toast: a fixed message on failure, or the raw response
 * body on success.
 */
package com.dalvenor.legacytour;

import java.util.HashMap;

import unnamed.StringDecoder;

class JoinResponseCallback implements ResponseCallback {

    final ShakibJoinActivity activity;

    JoinResponseCallback(ShakibJoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String tag, String message) {
        AppUtils.showMessage(activity.getApplicationContext(), StringDecoder.decode(""));
    }

    @Override
    public void onResponse(String tag, String response, HashMap<String, Object> headers) {
        // The body is not parsed or checked, so any text the server returns, whatever the status
        // code, appears in the toast.
        AppUtils.showMessage(activity.getApplicationContext(), response);
    }
}
