/*
 * Opens the player screen for one list row. It reuses the home activity's shared launch intent,
 * copies fields from that row's map into string extras plus one fixed extra, then starts the
 * activity with a custom transition. The row index is captured when the adapter binds, and the map
 * is read at tap time.
 */
package com.dalvenor.legacytour;

import android.view.View;

import unnamed.StringDecoder;

class PlayerLaunchListener implements View.OnClickListener {

    final GameListAdapter adapter;
    private final int position;

    PlayerLaunchListener(GameListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The intent is shared with other launchers, so extras added there earlier stay in it
        // unless a key here overwrites them.
        this.adapter.activity.launchIntent.setClass(
                this.adapter.activity.getApplicationContext(),
                ShakibPlayerActivity.class);
        // Each value is copied as a string through toString, so a missing key throws
        // NullPointerException and stops the launch before startActivity.
        this.adapter.activity.launchIntent.putExtra(StringDecoder.decode(""),
                this.adapter.items.get(this.position).get(StringDecoder.decode("")).toString());
        this.adapter.activity.launchIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        this.adapter.activity.launchIntent.putExtra(StringDecoder.decode(""),
                this.adapter.items.get(this.position).get(StringDecoder.decode("")).toString());
        this.adapter.activity.launchIntent.putExtra(StringDecoder.decode(""),
                this.adapter.items.get(this.position).get(StringDecoder.decode("")).toString());
        this.adapter.activity.launchIntent.putExtra(StringDecoder.decode(""),
                this.adapter.items.get(this.position).get(StringDecoder.decode("")).toString());
        this.adapter.activity.launchIntent.putExtra(StringDecoder.decode(""),
                this.adapter.items.get(this.position).get(StringDecoder.decode("")).toString());
        this.adapter.activity.launchIntent.putExtra(StringDecoder.decode(""),
                this.adapter.items.get(this.position).get(StringDecoder.decode("")).toString());
        this.adapter.activity.launchIntent.putExtra(StringDecoder.decode(""),
                this.adapter.items.get(this.position).get(StringDecoder.decode("")).toString());
        this.adapter.activity.startActivity(this.adapter.activity.launchIntent);
        // The two resource ids are the enter and exit animations expected by
        // overridePendingTransition.
        this.adapter.activity.overridePendingTransition(
                2130772000,
                2130772002);
    }
}
