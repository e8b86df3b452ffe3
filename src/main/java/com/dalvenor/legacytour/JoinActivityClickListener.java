/*
 * Opens ShakibJoinActivity for one row of TourAdapter. Before starting, it copies several entries
 * of that row's map into extras on the activity's shared intent, plus one computed difference. The
 * row position is fixed when the listener is built.
 */
package com.dalvenor.legacytour;

import android.view.View;

import unnamed.StringDecoder;

class JoinActivityClickListener implements View.OnClickListener {
    final TourAdapter adapter;

    private final int position;

    JoinActivityClickListener(TourAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View e) {
        // The intent is owned by the activity and reused across launches. Extras from earlier
        // clicks stay unless the same key is written again.
        adapter.activity.intent.setClass(adapter.activity.getApplicationContext(), ShakibJoinActivity.class);
        adapter.activity.intent.putExtra(StringDecoder.decode(""), adapter.items.get((int)position).get(StringDecoder.decode("")).toString());
        adapter.activity.intent.putExtra(StringDecoder.decode(""), adapter.items.get((int)position).get(StringDecoder.decode("")).toString());
        adapter.activity.intent.putExtra(StringDecoder.decode(""), adapter.items.get((int)position).get(StringDecoder.decode("")).toString());
        // Two entries are parsed as doubles, subtracted and cast to long, which truncates toward
        // zero. For example 7.0 minus 2.5 gives 4, and a constant suffix is then appended. A
        // non-numeric entry throws NumberFormatException.
        adapter.activity.intent.putExtra(StringDecoder.decode(""), String.valueOf((long)(Double.parseDouble(adapter.items.get((int)position).get(StringDecoder.decode("")).toString()) - Double.parseDouble(adapter.items.get((int)position).get(StringDecoder.decode("")).toString()))).concat(StringDecoder.decode("")));
        adapter.activity.intent.putExtra(StringDecoder.decode(""), adapter.items.get((int)position).get(StringDecoder.decode("")).toString());
        adapter.activity.intent.putExtra(StringDecoder.decode(""), adapter.items.get((int)position).get(StringDecoder.decode("")).toString());
        adapter.activity.intent.putExtra(StringDecoder.decode(""), adapter.items.get((int)position).get(StringDecoder.decode("")).toString());
        adapter.activity.startActivity(adapter.activity.intent);
        // The integers are the enter and exit animation resource ids for the transition.
        adapter.activity.overridePendingTransition(2130772000, 2130772002);
    }
}
