/*
 * GradientDrawable for statistics rows, owned by the adapter rather than an activity;
 * withRadiusAndColor sets the pixel corner radius and the fill color and returns itself.
 */
package com.dalvenor.legacytour;

import android.graphics.drawable.GradientDrawable;

class StatisticsCardDrawable extends GradientDrawable {

    final StatisticsListAdapter adapter;

    StatisticsCardDrawable(StatisticsListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    public GradientDrawable withRadiusAndColor(int radius, int color) {
        setCornerRadius(radius);
        setColor(color);
        return this;
    }
}
