/*
 * On each click, sets the action and data URI of the activity's shared secondIntent from decoded
 * values and then starts an activity with it; because that intent object is shared, its previous
 * action and data are replaced.
 */
package com.dalvenor.legacytour;

import android.net.Uri;
import android.view.View;

import unnamed.StringDecoder;

class IntentClickListener implements View.OnClickListener {
    final TourAdapter adapter;

    IntentClickListener(TourAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.secondIntent.setAction(StringDecoder.decode(""));
        adapter.activity.secondIntent.setData(Uri.parse(StringDecoder.decode("")));
        adapter.activity.startActivity(adapter.activity.secondIntent);
    }
}
