/*
 * Click handler for one row that opens the activity's info sheet. It reads the row map from
 * adapter.items when clicked, and a string comparison on one field decides whether the sheet's
 * second argument is a fixed decoded string or another field of the row.
 */
package com.dalvenor.legacytour;

import android.view.View;

import unnamed.StringDecoder;

class ActionClickListener implements View.OnClickListener {
    final TourAdapter adapter;
    private final int position;

    ActionClickListener(TourAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A missing key makes toString throw a NullPointerException inside the click.
        if (adapter.items.get(position)
                .get(StringDecoder.decode(""))
                .toString()
                .equals(StringDecoder.decode(""))) {
            adapter.activity.showInfoSheet(
                    adapter.items.get(position).get(StringDecoder.decode("")).toString(),
                    StringDecoder.decode(""));
        } else {
            adapter.activity.showInfoSheet(
                    adapter.items.get(position).get(StringDecoder.decode("")).toString(),
                    adapter.items.get(position).get(StringDecoder.decode("")).toString());
        }
    }
}
