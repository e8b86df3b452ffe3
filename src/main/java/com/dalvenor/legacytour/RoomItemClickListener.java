/*
 * Opens the rules screen for the tapped room. It copies fields of the adapter's item map at the
 * bound position into the activity's shared uploadIntent. It also adds one computed difference and
 * a flag chosen from the row's status text.
 */
package com.dalvenor.legacytour;

import android.view.View;
import android.widget.TextView;


class RoomItemClickListener implements View.OnClickListener {
    final TourListAdapter adapter;

    /**
     * The position is fixed when the listener is created. If the list changes later, a stale
     * position reads another room or throws IndexOutOfBoundsException.
     */
    private final int position;
    private final TextView statusView;

    RoomItemClickListener(TourListAdapter adapter, int position, TextView statusView) {
        this.adapter = adapter;
        this.position = position;
        this.statusView = statusView;
    }

    @Override
    public void onClick(View e) {
        adapter.activity.uploadIntent.setClass(adapter.activity.getApplicationContext(), ShakibRulesActivity.class);
        // Every field is read with toString on the map value. A missing key throws
        // NullPointerException, and the screen does not open.
        adapter.activity.uploadIntent.putExtra(unnamed.a.a(""), adapter.items.get((int)position).get(unnamed.a.a("")).toString());
        adapter.activity.uploadIntent.putExtra(unnamed.a.a(""), adapter.items.get((int)position).get(unnamed.a.a("")).toString());
        adapter.activity.uploadIntent.putExtra(unnamed.a.a(""), adapter.items.get((int)position).get(unnamed.a.a("")).toString());
        adapter.activity.uploadIntent.putExtra(unnamed.a.a(""), adapter.items.get((int)position).get(unnamed.a.a("")).toString());
        adapter.activity.uploadIntent.putExtra(unnamed.a.a(""), adapter.items.get((int)position).get(unnamed.a.a("")).toString());
        adapter.activity.uploadIntent.putExtra(unnamed.a.a(""), adapter.items.get((int)position).get(unnamed.a.a("")).toString());
        adapter.activity.uploadIntent.putExtra(unnamed.a.a(""), adapter.items.get((int)position).get(unnamed.a.a("")).toString());
        // Both fields are parsed as doubles, subtracted, and cut to a long, then a.a's result is
        // appended. For example, 50 and 12 give 38, and 7.9 minus 0 gives 7 because the cast drops
        // the fraction. Non-numeric text throws NumberFormatException.
        adapter.activity.uploadIntent.putExtra(unnamed.a.a(""), String.valueOf((long)(Double.parseDouble(adapter.items.get((int)position).get(unnamed.a.a("")).toString()) - Double.parseDouble(adapter.items.get((int)position).get(unnamed.a.a("")).toString()))).concat(unnamed.a.a("")));
        adapter.activity.uploadIntent.putExtra(unnamed.a.a(""), adapter.items.get((int)position).get(unnamed.a.a("")).toString());
        adapter.activity.uploadIntent.putExtra(unnamed.a.a(""), adapter.items.get((int)position).get(unnamed.a.a("")).toString());
        adapter.activity.uploadIntent.putExtra(unnamed.a.a(""), adapter.items.get((int)position).get(unnamed.a.a("")).toString());
        adapter.activity.uploadIntent.putExtra(unnamed.a.a(""), adapter.items.get((int)position).get(unnamed.a.a("")).toString());
        adapter.activity.uploadIntent.putExtra(unnamed.a.a(""), adapter.items.get((int)position).get(unnamed.a.a("")).toString());
        adapter.activity.uploadIntent.putExtra(unnamed.a.a(""), adapter.items.get((int)position).get(unnamed.a.a("")).toString());
        // The row's status text decides which of two values goes under one extra key. The
        // comparison is exact and case-sensitive.
        if (statusView.getText().toString().equals(unnamed.a.a(""))) {
            adapter.activity.uploadIntent.putExtra(unnamed.a.a(""), unnamed.a.a(""));
        } else {
            adapter.activity.uploadIntent.putExtra(unnamed.a.a(""), unnamed.a.a(""));
        }
        // The intent belongs to the activity and is reused across clicks. Extras from an earlier
        // room are replaced only where the keys match.
        adapter.activity.startActivity(adapter.activity.uploadIntent);
        adapter.activity.overridePendingTransition(2130772000, 2130772002);
    }
}
