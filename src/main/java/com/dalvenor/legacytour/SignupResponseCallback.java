/*
 * Handles the outcome of the signup request, and both paths first turn off the activity's loading
 * state. A failure shows one fixed message. A response equal to either of two accepted strings
 * counts as success. On success the entered email and password and the FCM token are saved to
 * preferences, then the activity opens the home screen and finishes. Any other response is shown
 * as a message.
 */
package com.dalvenor.legacytour;

import java.util.HashMap;

import unnamed.StringDecoder;

class SignupResponseCallback implements ResponseCallback {

    final ShakibSignupActivity activity;

    SignupResponseCallback(ShakibSignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String requestId, String error) {
        activity.setLoading(false);
        AppUtils.showMessage(activity.getApplicationContext(), StringDecoder.decode(""));
    }

    @Override
    public void onResponse(String tag, String response, HashMap<String, Object> responseMap) {
        activity.setLoading(false);
        // Only the two compared strings lead to the success branch, and everything else is handled
        // as a rejection message.
        if (! response.equals(StringDecoder.decode("")) && !response.equals(StringDecoder.decode(""))) {
            // Five known replies are shown verbatim; any other reply gets one fixed fallback
            // message instead of its raw text.
            if (response.equals(StringDecoder.decode(""))) {
                AppUtils.showMessage(activity.getApplicationContext(), response);
            } else if (response.equals(StringDecoder.decode(""))) {
                AppUtils.showMessage(activity.getApplicationContext(), response);
            } else if (response.equals(StringDecoder.decode(""))) {
                AppUtils.showMessage(activity.getApplicationContext(), response);
            } else if (response.equals(StringDecoder.decode(""))) {
                AppUtils.showMessage(activity.getApplicationContext(), response);
            } else if (response.equals(StringDecoder.decode(""))) {
                AppUtils.showMessage(activity.getApplicationContext(), response);
            } else {
                AppUtils.showMessage(activity.getApplicationContext(), StringDecoder.decode(""));
            }
        } else {
            // Each putString uses its own editor, and commit writes synchronously, so all four
            // values are stored before the home screen starts.
            activity.loginPrefs.edit().putString(StringDecoder.decode(""), StringDecoder.decode("")).commit();
            activity.userPrefs.edit().putString(StringDecoder.decode(""), activity.emailInput.getText().toString()).commit();
            activity.userPrefs.edit().putString(StringDecoder.decode(""), activity.passwordInput.getText().toString()).commit();
            activity.loginPrefs.edit().putString(StringDecoder.decode(""), activity.fcmToken).commit();
            activity.nextIntent.setClass(activity.getApplicationContext(), ShakibHomeActivity.class);
            activity.startActivity(activity.nextIntent);
            activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_slide_out_right);
            // Finishing after startActivity removes signup from the back stack, so back from home
            // does not return here.
            activity.finish();
        }
    }
}
