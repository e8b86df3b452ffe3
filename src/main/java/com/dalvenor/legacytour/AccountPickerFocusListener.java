/*
 * Opens the system account chooser whenever the bound view gains focus. It first clears focus from
 * the signup activity's email input, then starts the chooser for a result under request code 94,
 * which the signup activity receives.
 */
package com.dalvenor.legacytour;

import android.accounts.AccountManager;
import android.content.Intent;
import android.view.View;

import unnamed.StringDecoder;

class AccountPickerFocusListener implements View.OnFocusChangeListener {

    final ShakibSignupActivity activity;

    AccountPickerFocusListener(ShakibSignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.emailInput.clearFocus();
            Intent intent = AccountManager.newChooseAccountIntent(null, null,
                    new String[]{StringDecoder.decode("")}, false, null, null, null, null);
            activity.startActivityForResult(intent, 94);
        }
    }
}
