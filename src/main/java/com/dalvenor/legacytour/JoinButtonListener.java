/*
 * Handles the join button on the join activity. The branch depends on the current status text. One
 * fixed value sends the user to the payment activity. A second fixed value checks the form and
 * opens a confirmation dialog whose buttons dismiss it or run processJoin with mode 1 or 2. Any
 * other status text does nothing. The dialog is built and styled on every tap but shown only when
 * validation passes.
 */
package com.dalvenor.legacytour;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import unnamed.StringDecoder;

class JoinButtonListener implements View.OnClickListener {

    final ShakibJoinActivity activity;

    JoinButtonListener(ShakibJoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is built on each tap, and its listeners receive this exact instance so that
        // they can dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(this.activity).create();
        View dialogView = this.activity.getLayoutInflater().inflate(
                R.layout.join_confirm_dialog,
                null);
        // Makes the default window background transparent so that the inflated layout's own
        // background shows.
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        dialog.setView(dialogView);
        TextView messageText = (TextView) dialogView.findViewById(
                R.id.top_text);
        Button cancelButton = (Button) dialogView.findViewById(
                R.id.cancel_button);
        Button confirmButton = (Button) dialogView.findViewById(
                R.id.confirm_button);
        this.activity.applyCardStyle(cancelButton,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                10,
                0,
                StringDecoder.decode(""));
        this.activity.applyCardStyle(confirmButton,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                10,
                0,
                StringDecoder.decode(""));
        // The status label is read at tap time, so the branch follows whatever the payment toggle
        // last wrote into it.
        String currentStatusText = this.activity.statusText.getText().toString();
        if (currentStatusText.equals(StringDecoder.decode(""))) {
            // Reuses the activity's paymentIntent object. The confirmation dialog is not shown on
            // this path.
            this.activity.paymentIntent.setClass(this.activity.getApplicationContext(),
                    ShakibPaymentActivity.class);
            this.activity.startActivity(this.activity.paymentIntent);
            this.activity.overridePendingTransition(
                    2130772000,
                    2130772002);
        } else {
            if (currentStatusText.equals(StringDecoder.decode(""))) {
                // With the box ticked, only the name is required; unticked, both name and phone
                // are required.
                if (this.activity.termsCheckBox.isChecked()) {
                    boolean nameFieldEmpty = this.activity.nameField.getText().toString().isEmpty();
                    if (nameFieldEmpty) {
                        // An empty name shows a message and stops without opening the dialog.
                        AppUtils.showMessage(this.activity.getApplicationContext(),
                                StringDecoder.decode(""));
                    } else {
                        messageText.setText(this.activity.nameField.getText().toString());
                        // Name-only path: confirm runs processJoin(1) after dismissing, and cancel
                        // only dismisses.
                        confirmButton.setOnClickListener(new JoinConfirmOneListener(this,
                                dialog));
                        cancelButton.setOnClickListener(new JoinCancelListener(this, dialog));
                        dialog.show();
                    }
                } else {
                    // The || short-circuits, so the phone field is read only when the name is not
                    // empty.
                    boolean fieldsEmpty = this.activity.nameField.getText().toString().isEmpty() || this.activity.phoneField.getText().toString().isEmpty();
                    if (fieldsEmpty) {
                        AppUtils.showMessage(this.activity.getApplicationContext(),
                                StringDecoder.decode(""));
                    } else {
                        String nameFieldText = this.activity.nameField.getText().toString();
                        String phoneNumber = this.activity.phoneField.getText().toString();
                        // The confirmation text puts a blank line between name and phone, for
                        // example "Alex\n\n0123".
                        messageText.setText(nameFieldText + "\n\n" + phoneNumber);
                        // Name-and-phone path: confirm runs processJoin(2) after dismissing, and
                        // cancel only dismisses.
                        confirmButton.setOnClickListener(new JoinConfirmTwoListener(this,
                                dialog));
                        cancelButton.setOnClickListener(new JoinDismissListener(this,
                                dialog));
                        dialog.show();
                    }
                }
            }
        }
    }
}
