/*
 * Reacts to the payment toggle being switched on. It unchecks the other toggle, shows only the
 * second of three panels and sets the status text from how full the match is. The join count comes
 * from the activity's count text and the slot total from a launch-intent extra. The status text
 * this writes decides the path that the join button takes.
 */
package com.dalvenor.legacytour;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import unnamed.StringDecoder;

class PaymentToggleListener implements CompoundButton.OnCheckedChangeListener {

    final ShakibJoinActivity activity;

    PaymentToggleListener(ShakibJoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Switching the toggle off does nothing, so panels and status keep their previous state.
        if (isChecked) {
            // Unchecking the other toggle keeps the two mutually exclusive. Its own change
            // listener, if any, fires here.
            this.activity.secondaryToggle.setChecked(false);
            this.activity.panelOne.setVisibility(View.GONE);
            this.activity.panelTwo.setVisibility(View.VISIBLE);
            this.activity.panelThree.setVisibility(View.GONE);
            String countStr = this.activity.countText.getText().toString();
            // A fixed substring is stripped before parsing, so leftover non-numeric text throws
            // NumberFormatException. A missing extra makes parseDouble throw NullPointerException.
            double joinedCount = Double.parseDouble(countStr.replace(StringDecoder.decode(""), ""));
            String slotStr = this.activity.getIntent().getStringExtra(StringDecoder.decode(""));
            double totalSlots = Double.parseDouble(slotStr);
            double fullThreshold = totalSlots - 1.0d;
            TextView statusView = this.activity.statusText;
            String label;
            // With 10 slots the threshold is 9: a count of 10 counts as full and hides the hint,
            // while 9 keeps the hint visible. For whole numbers this equals joinedCount >=
            // totalSlots.
            if (joinedCount > fullThreshold) {
                this.activity.hintView.setVisibility(View.GONE);
                String slotStrThird = this.activity.getIntent().getStringExtra(StringDecoder.decode(""));
                double totalSlotsThird = Double.parseDouble(slotStrThird);
                String slotStrThird2 = this.activity.getIntent().getStringExtra(StringDecoder.decode(""));
                double totalSlotsThird2 = Double.parseDouble(slotStrThird2) - 1.0d;
                label = totalSlotsThird > totalSlotsThird2 ? "" : "";
            } else {
                this.activity.hintView.setVisibility(View.VISIBLE);
                label = "";
            }
            statusView.setText(StringDecoder.decode(label));
        }
    }
}
