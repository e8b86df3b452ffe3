/*
 * Row button handler that opens the home activity's pendingQuery through the shared shareIntent,
 * but only when that string starts with a fixed decoded prefix.
 */
package com.dalvenor.legacytour;

import android.net.Uri;
import android.view.View;

import unnamed.StringDecoder;

class UrlOpenListener implements View.OnClickListener {

    final GameListAdapter adapter;

    UrlOpenListener(GameListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The value is read at tap time. A null pendingQuery throws NullPointerException at
        // startsWith.
        String url = this.adapter.activity.pendingQuery;
        String prefix = StringDecoder.decode("");
        // When the prefix does not match, nothing happens and no intent is sent.
        if (url.startsWith(prefix)) {
            this.adapter.activity.shareIntent.setAction(StringDecoder.decode(""));
            this.adapter.activity.shareIntent.setData(Uri.parse(this.adapter.activity.pendingQuery));
            // If no installed app handles the action and data, startActivity throws
            // ActivityNotFoundException.
            this.adapter.activity.startActivity(this.adapter.activity.shareIntent);
        }
    }
}
