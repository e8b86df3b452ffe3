/*
 * GradientDrawable with a fluent setter: withRadiusAndColor sets the corner radius in pixels and
 * the fill color, then returns this same drawable so it can be used directly as a background.
 */
package com.dalvenor.legacytour;

import android.graphics.drawable.GradientDrawable;

class RulesBadgeDrawable extends GradientDrawable {

    final ShakibRulesActivity activity;

    RulesBadgeDrawable(ShakibRulesActivity activity) {
        super();
        this.activity = activity;
    }

    public GradientDrawable withRadiusAndColor(int radius, int color) {
        setCornerRadius(radius);
        setColor(color);
        return this;
    }
}
