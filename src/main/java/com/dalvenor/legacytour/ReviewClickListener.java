/*
 * On click, opens the activity's info sheet with one field of the row at the stored position and a
 * fixed decoded string; the adapter installs it when the activity's isSelected flag is false.
 */
package com.dalvenor.legacytour;

import android.view.View;

import unnamed.StringDecoder;

class ReviewClickListener implements View.OnClickListener {
    final TourAdapter adapter;
    private final int position;

    ReviewClickListener(TourAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.showInfoSheet(
                adapter.items.get(position).get(StringDecoder.decode("")).toString(),
                StringDecoder.decode(""));
    }
}
