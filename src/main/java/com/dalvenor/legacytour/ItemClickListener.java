/*
 * On click, looks up the row at the stored position in adapter.items and passes two of its fields,
 * as strings, to the activity's detail sheet; the lookup happens at click time, so it uses
 * whatever the list holds at that index then.
 */
package com.dalvenor.legacytour;

import android.view.View;

import unnamed.StringDecoder;

class ItemClickListener implements View.OnClickListener {
    final TourAdapter adapter;
    private final int position;

    ItemClickListener(TourAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.showDetailSheet(
                adapter.items.get(position).get(StringDecoder.decode("")).toString(),
                adapter.items.get(position).get(StringDecoder.decode("")).toString());
    }
}
