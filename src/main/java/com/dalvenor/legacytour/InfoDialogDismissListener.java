/*
 * Dismisses the bottom sheet dialog it was created with when its view is tapped. The dialog is
 * fixed for each instance, so every sheet needs its own listener.
 */
package com.dalvenor.legacytour;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class InfoDialogDismissListener implements View.OnClickListener {
    final ShakibLudoActivity activity;
    private final BottomSheetDialog dialog;
    InfoDialogDismissListener(ShakibLudoActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

  @Override
  public void onClick(View _v) {
    dialog.dismiss();
  }
}
