/*
 * Switches the home screen's sections when a bottom navigation item is chosen. The item ID is used
 * directly as the tab number.
 */
package com.dalvenor.legacytour;

import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;

class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    final ShakibHomeActivity activity;

    /**
     * @param activity the outer activity
     */
    NavigationListener(final ShakibHomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the tab of the item: 0 profile, 1 home, 2 feed (loaded afresh), 3 menu.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // IDs are compared as raw numbers 0 to 3, so the menu items must carry exactly those IDs.
        // Any other ID hides all five layouts but still returns true.
        int tab = item.getItemId();
        activity.homeLayout.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
        activity.feedTopLayout.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        activity.homeRefreshLayout.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
        activity.feedRefreshLayout.setVisibility(tab == 2 ? View.VISIBLE : View.GONE);
        activity.feedBottomLayout.setVisibility(tab == 3 ? View.VISIBLE : View.GONE);
        // The feed refresh runs after the visibility changes, each time tab 2 is chosen.
        if (tab == 2) activity.refreshFeed();
        return true;
    }
}
