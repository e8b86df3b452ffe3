/*
 * Forwards a click to the signup activity's onBackPressed, which gives the view the same effect as
 * pressing back.
 */
package com.dalvenor.legacytour;

import android.view.View;

class SignupBackClickListener implements View.OnClickListener {

    final ShakibSignupActivity activity;

    SignupBackClickListener(ShakibSignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
