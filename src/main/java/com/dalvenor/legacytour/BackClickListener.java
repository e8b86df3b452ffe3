/*
 * Passes a click on its view to the Ludo screen's back handling, as if back had been pressed.
 */
package com.dalvenor.legacytour;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ShakibLudoActivity activity;

    BackClickListener(ShakibLudoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View e) {
        activity.onBackPressed();
    }
}
