/*
 * Click handler that dismisses the bottom sheet dialog given to its constructor; it keeps the
 * activity reference alongside, but closing the dialog is all a click does.
 */
package com.dalvenor.legacytour;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class BottomSheetDismissListener implements View.OnClickListener {
    final ShakibFreefireActivity activity;
    private final BottomSheetDialog dialog;

    BottomSheetDismissListener(ShakibFreefireActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
