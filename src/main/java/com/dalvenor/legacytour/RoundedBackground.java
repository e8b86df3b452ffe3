/*
 * GradientDrawable with one helper that sets corner radius and fill colour and returns itself, so
 * it can be built and styled in one expression.
 */
package com.dalvenor.legacytour;

import android.graphics.drawable.GradientDrawable;

class RoundedBackground extends GradientDrawable {
    final ShakibFreefireActivity activity;

    RoundedBackground(ShakibFreefireActivity activity) {
        this.activity = activity;
    }

    public GradientDrawable setRoundedColor(int radius, int bgColor) {
        setCornerRadius(radius);
        setColor(bgColor);
        return this;
    }
}
