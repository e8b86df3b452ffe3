/*
 * Click handler with the same effect as the other dismiss listener: each click calls dismiss on
 * the bottom sheet dialog supplied at construction.
 */
package com.dalvenor.legacytour;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class DialogDismissListener implements View.OnClickListener {
    final ShakibFreefireActivity activity;
    private final BottomSheetDialog dialog;

    DialogDismissListener(ShakibFreefireActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
