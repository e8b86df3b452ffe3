/*
 * Starts an activity for a fixed link through the home screen's shareIntent. Before each start it
 * sets an action from StringDecoder and the parsed URI. Subclasses only choose the link.
 */
package com.dalvenor.legacytour;

import android.net.Uri;
import android.view.View;

import unnamed.StringDecoder;

/**
 * Opens a link of the app's in the browser; the menu rows that open links share it.
 */
class FabClickListener implements View.OnClickListener {
    final ShakibHomeActivity activity;
    private final String link;

    /**
     * @param activity the outer activity
     */
    FabClickListener(final ShakibHomeActivity activity) {
        this(activity, StringDecoder.decode(""));
    }

    FabClickListener(final ShakibHomeActivity activity, final String link) {
        this.activity = activity;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        // All of these listeners share the one intent, so the action and data are set again on
        // every click rather than once.
        activity.shareIntent.setAction(StringDecoder.decode(""));
        activity.shareIntent.setData(Uri.parse(link));
        activity.startActivity(activity.shareIntent);
    }
}
