/*
 * GradientDrawable with a chained setter that applies a corner radius and a fill colour and
 * returns itself, so it can be built inline.
 */
package com.dalvenor.legacytour;

import android.graphics.drawable.GradientDrawable;

class RoundedBackgroundDrawable extends GradientDrawable {

    final BottomSheetClickListener owner;

    RoundedBackgroundDrawable(BottomSheetClickListener owner) {
        this.owner = owner;
    }

    public GradientDrawable withCornerRadiusAndColor(int radius, int color) {
        setCornerRadius(radius);
        setColor(color);
        return this;
    }
}
