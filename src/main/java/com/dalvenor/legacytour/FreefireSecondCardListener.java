/*
 * Opens the Free Fire screen from home with one fixed extra on the shared launchIntent, then sets
 * the transition for the switch.
 */
package com.dalvenor.legacytour;

import android.view.View;

import unnamed.StringDecoder;

class FreefireSecondCardListener implements View.OnClickListener {

    final ShakibHomeActivity activity;

    FreefireSecondCardListener(ShakibHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.launchIntent.setClass(
                this.activity.getApplicationContext(),
                ShakibFreefireActivity.class);
        // Earlier extras on the shared intent are not cleared; only this key is overwritten.
        this.activity.launchIntent.putExtra(
                StringDecoder.decode(""),
                StringDecoder.decode(""));
        this.activity.startActivity(this.activity.launchIntent);
        this.activity.overridePendingTransition(
                2130772000,
                2130772002);
    }
}
