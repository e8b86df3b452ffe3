/*
 * A rounded, filled background for the profile menu. setCornerAndColor applies the radius and
 * colour, then returns the same instance for direct use on a view.
 */
package com.dalvenor.legacytour;

import android.graphics.drawable.GradientDrawable;

class ProfileMenuDrawable extends GradientDrawable {
    final ShakibHomeActivity activity;

    /**
     * @param activity the outer activity
     */
    ProfileMenuDrawable(ShakibHomeActivity activity) {
        this.activity = activity;
    }

    /**
     * @param radius the radius value
     * @param color  the color value
     * @return GradientDrawable
     */
    public GradientDrawable setCornerAndColor(int radius, int color) {
        this.setCornerRadius(radius);
        this.setColor(color);
        return this;
    }
}
