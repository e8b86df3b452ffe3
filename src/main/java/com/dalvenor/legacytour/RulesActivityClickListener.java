/*
 * Opens ShakibRulesActivity for one TourAdapter row. It copies many entries of that row's map into
 * extras on the activity's shared intent and adds one computed difference. A final extra depends
 * on the text currently in the row's status view. It then starts the activity with a transition.
 */
package com.dalvenor.legacytour;

import android.view.View;
import android.widget.TextView;

import unnamed.StringDecoder;

class RulesActivityClickListener implements View.OnClickListener {
    final TourAdapter adapter;

    private final int position;
    /**
     * The status TextView is read when clicked, not when built, so a later change to its text
     * changes the extra that is sent.
     */
    private final TextView statusView;

    RulesActivityClickListener(TourAdapter adapter, int position, TextView statusView) {
        this.adapter = adapter;
        this.position = position;
        this.statusView = statusView;
    }

    @Override
    public void onClick(View e) {
        // The shared intent keeps extras from earlier launches, such as ones set by
        // JoinActivityClickListener, unless a key here overwrites them.
        adapter.activity.intent.setClass(adapter.activity.getApplicationContext(), ShakibRulesActivity.class);
        // Every value goes through toString, so a missing key throws NullPointerException and no
        // activity starts.
        adapter.activity.intent.putExtra(StringDecoder.decode(""), adapter.items.get((int)position).get(StringDecoder.decode("")).toString());
        adapter.activity.intent.putExtra(StringDecoder.decode(""), adapter.items.get((int)position).get(StringDecoder.decode("")).toString());
        adapter.activity.intent.putExtra(StringDecoder.decode(""), adapter.items.get((int)position).get(StringDecoder.decode("")).toString());
        adapter.activity.intent.putExtra(StringDecoder.decode(""), adapter.items.get((int)position).get(StringDecoder.decode("")).toString());
        adapter.activity.intent.putExtra(StringDecoder.decode(""), adapter.items.get((int)position).get(StringDecoder.decode("")).toString());
        adapter.activity.intent.putExtra(StringDecoder.decode(""), adapter.items.get((int)position).get(StringDecoder.decode("")).toString());
        adapter.activity.intent.putExtra(StringDecoder.decode(""), adapter.items.get((int)position).get(StringDecoder.decode("")).toString());
        // Two entries are parsed as doubles and subtracted, then the long cast truncates toward
        // zero. For example 10.0 minus 3.5 gives 6, then a constant suffix is appended. A
        // non-numeric value throws NumberFormatException.
        adapter.activity.intent.putExtra(StringDecoder.decode(""), String.valueOf((long)(Double.parseDouble(adapter.items.get((int)position).get(StringDecoder.decode("")).toString()) - Double.parseDouble(adapter.items.get((int)position).get(StringDecoder.decode("")).toString()))).concat(StringDecoder.decode("")));
        adapter.activity.intent.putExtra(StringDecoder.decode(""), adapter.items.get((int)position).get(StringDecoder.decode("")).toString());
        adapter.activity.intent.putExtra(StringDecoder.decode(""), adapter.items.get((int)position).get(StringDecoder.decode("")).toString());
        adapter.activity.intent.putExtra(StringDecoder.decode(""), adapter.items.get((int)position).get(StringDecoder.decode("")).toString());
        adapter.activity.intent.putExtra(StringDecoder.decode(""), adapter.items.get((int)position).get(StringDecoder.decode("")).toString());
        adapter.activity.intent.putExtra(StringDecoder.decode(""), adapter.items.get((int)position).get(StringDecoder.decode("")).toString());
        adapter.activity.intent.putExtra(StringDecoder.decode(""), adapter.items.get((int)position).get(StringDecoder.decode("")).toString());
        // Exact, case-sensitive match against one constant. Any other text, including empty, takes
        // the else branch.
        if (statusView.getText().toString().equals(StringDecoder.decode(""))) {
            adapter.activity.intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            adapter.activity.intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        adapter.activity.startActivity(adapter.activity.intent);
        // The enter and exit animation resource ids match those used when opening
        // ShakibJoinActivity.
        adapter.activity.overridePendingTransition(2130772000, 2130772002);
    }
}
