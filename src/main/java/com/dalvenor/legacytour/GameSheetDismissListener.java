/*
 * Closes the bottom sheet dialog it was built with when its view is clicked. The dialog is fixed
 * at construction, so each sheet needs its own instance.
 */
package com.dalvenor.legacytour;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class GameSheetDismissListener implements View.OnClickListener {

    final BottomSheetClickListener owner;
    private final BottomSheetDialog dialog;

    GameSheetDismissListener(BottomSheetClickListener owner, BottomSheetDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
