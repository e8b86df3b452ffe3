/*
 * Routes clicks on the bound view to the upload activity's onBackPressed, matching the system back
 * key.
 */
package com.dalvenor.legacytour;

import android.view.View;

class UploadBackListener implements View.OnClickListener {

    final ShakibUploadActivity activity;

    UploadBackListener(ShakibUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
