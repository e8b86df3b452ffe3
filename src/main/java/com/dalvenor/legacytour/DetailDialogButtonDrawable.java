/*
 * A rounded, single-colour button background. withCornerAndColor sets both and returns this same
 * drawable, so the result can go straight into a view.
 */
package com.dalvenor.legacytour;

import android.graphics.drawable.GradientDrawable;

class DetailDialogButtonDrawable extends GradientDrawable {
    final ShakibLudoActivity activity;

    DetailDialogButtonDrawable(ShakibLudoActivity activity) {
        this.activity = activity;
    }

    public GradientDrawable withCornerAndColor(int radius, int color) {
        setCornerRadius(radius);
        setColor(color);
        return this;
    }
}
