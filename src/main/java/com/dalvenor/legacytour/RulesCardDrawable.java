/*
 * GradientDrawable for rule cards; withRadiusAndColor applies a pixel corner radius and a fill
 * color and returns itself, so construction and styling fit in one expression.
 */
package com.dalvenor.legacytour;

import android.graphics.drawable.GradientDrawable;

class RulesCardDrawable extends GradientDrawable {

    final ShakibRulesActivity activity;

    RulesCardDrawable(ShakibRulesActivity activity) {
        super();
        this.activity = activity;
    }

    public GradientDrawable withRadiusAndColor(int radius, int color) {
        setCornerRadius(radius);
        setColor(color);
        return this;
    }
}
