/*
 * Routes clicks on the bound view to the signup activity's onBackPressed, so they behave like the
 * system back key.
 */
package com.dalvenor.legacytour;

import android.view.View;

class SignupBackButtonListener implements View.OnClickListener {

    final ShakibSignupActivity activity;

    SignupBackButtonListener(ShakibSignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
