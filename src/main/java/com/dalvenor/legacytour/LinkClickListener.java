/*
 * On a click, opens the activity's pendingName as a URI through the shared shareIntent, but only
 * when pendingName starts with a fixed prefix; otherwise the click does nothing.
 */
package com.dalvenor.legacytour;

import android.net.Uri;
import android.view.View;

import unnamed.StringDecoder;

class LinkClickListener implements View.OnClickListener {
    final ShakibHomeActivity activity;

    /**
     * @param activity the outer object
     */
    LinkClickListener(final ShakibHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // pendingName must be set before a click, because startsWith on null throws.
        if (activity.pendingName.startsWith(StringDecoder.decode(""))) {
            activity.shareIntent.setAction(StringDecoder.decode(""));
            activity.shareIntent.setData(Uri.parse(activity.pendingName));

            activity.startActivity(activity.shareIntent);
        }
    }
}
