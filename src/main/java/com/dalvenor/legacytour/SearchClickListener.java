/*
 * Holds the home activity it was built with and, on each click, selects item id 2 in that
 * activity's bottom navigation. It keeps no other state.
 */
package com.dalvenor.legacytour;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final ShakibHomeActivity activity;

    /**
     * @param activity the outer activity
     */
    SearchClickListener(final ShakibHomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the feed tab, the list of every match.
     */
    @Override
    public void onClick(View view) {
        activity.bottomNavigation.setSelectedItemId(2);
    }
}
