/*
 * Cancel handler for the name-only confirmation dialog; it closes the dialog it was given and
 * leaves the join activity untouched.
 */
package com.dalvenor.legacytour;

import android.app.AlertDialog;
import android.view.View;

class JoinCancelListener implements View.OnClickListener {

    final JoinButtonListener owner;
    private final AlertDialog dialog;

    JoinCancelListener(JoinButtonListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
