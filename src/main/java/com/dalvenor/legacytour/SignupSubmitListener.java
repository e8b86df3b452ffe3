/*
 * Validates the signup form and, when every check passes and the device is online, sends the
 * signup request. The checks run in a fixed order and stop at the first failure, each with its own
 * message. All six required fields must be non-empty and the user name longer than 3 characters.
 * The email must end with a given suffix and the phone must be exactly 11 characters with a given
 * prefix. The trimmed password must be longer than 5. The request map is built on the activity,
 * handed to signupRequest and then cleared, and the reply goes to activity.signupListener.
 */
package com.dalvenor.legacytour;

import android.view.View;

import java.util.HashMap;

import unnamed.StringDecoder;

class SignupSubmitListener implements View.OnClickListener {

    final ShakibSignupActivity activity;

    SignupSubmitListener(ShakibSignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // extraInfoInput is not part of this check, so it may be empty, yet it is still sent
        // below.
        if (!activity.firstNameInput.getText().toString().isEmpty() && !activity.lastNameInput.getText().toString().isEmpty() &&
                !activity.userNameInput.getText().toString().isEmpty() && !activity.emailInput.getText().toString().isEmpty()
                && !activity.phoneInput.getText().toString().isEmpty() && !activity.passwordInput.getText().toString().isEmpty()) {
            // Strictly greater than 3: a four-character user name passes and a three-character one
            // fails.
            if (3 < activity.userNameInput.getText().toString().length()) {
                // The suffix is trimmed before comparing, while the email text itself is not.
                if (activity.emailInput.getText().toString().endsWith(StringDecoder.decode("").trim())) {
                    // Both conditions must hold, so an 11-character number without the prefix
                    // fails, and so does a 10-character number with the prefix.
                    if (activity.phoneInput.getText().toString().length() == 11
                            && activity.phoneInput.getText().toString().startsWith(StringDecoder.decode(""))) {
                        // Length is counted after trim, so "  abcde  " counts as 5 and fails, but
                        // the untrimmed password text is what gets sent.
                        if (5 < activity.passwordInput.getText().toString().trim().length()) {
                            // When offline, finishAffinity closes this activity and those below it
                            // in the task, and no message is shown.
                            if (!NetworkUtils.isOffline(activity.getApplicationContext())) {
                                activity.requestMap = new HashMap<>();
                                activity.requestMap.put(StringDecoder.decode(""), activity.firstNameInput.getText().toString());
                                activity.requestMap.put(StringDecoder.decode(""), activity.lastNameInput.getText().toString());
                                activity.requestMap.put(StringDecoder.decode(""), activity.userNameInput.getText().toString());
                                activity.requestMap.put(StringDecoder.decode(""), activity.emailInput.getText().toString());
                                activity.requestMap.put(StringDecoder.decode(""), activity.phoneInput.getText().toString());
                                activity.requestMap.put(StringDecoder.decode(""), activity.passwordInput.getText().toString());
                                activity.requestMap.put(StringDecoder.decode(""), activity.deviceId);
                                activity.requestMap.put(StringDecoder.decode(""), activity.fcmToken);
                                activity.requestMap.put(StringDecoder.decode(""), activity.extraInfoInput.getText().toString());
                                activity.signupRequest.setParams(activity.requestMap, 0);
                                // The target is a userPrefs string, or empty when unset, followed
                                // by the ConstantTextHolder text.
                                activity.signupRequest.startRequest(StringDecoder.decode(""), activity.userPrefs.getString(StringDecoder.decode(""), "").concat(new ConstantTextHolder(this).toString()), "", activity.signupListener);
                                activity.requestMap.clear();
                                // Loading is switched on only after the request has started;
                                // SignupResponseCallback switches it off on either outcome.
                                activity.setLoading(true);
                                AppUtils.hideKeyboard(activity.getApplicationContext());
                            } else {
                                activity.finishAffinity();
                            }
                        } else {
                            AppUtils.showMessage(activity.getApplicationContext(), StringDecoder.decode(""));
                        }
                    } else {
                        AppUtils.showMessage(activity.getApplicationContext(), StringDecoder.decode(""));
                    }
                } else {
                    AppUtils.showMessage(activity.getApplicationContext(), StringDecoder.decode(""));
                }
            } else {
                AppUtils.showMessage(activity.getApplicationContext(), StringDecoder.decode(""));
            }
        } else {
            AppUtils.showMessage(activity.getApplicationContext(), StringDecoder.decode(""));
        }
    }
}
