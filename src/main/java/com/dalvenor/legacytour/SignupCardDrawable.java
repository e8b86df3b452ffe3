/*
 * GradientDrawable for the signup card; withRadiusAndColor sets the corner radius in pixels and
 * the fill color, then returns itself for inline use.
 */
package com.dalvenor.legacytour;

import android.graphics.drawable.GradientDrawable;

class SignupCardDrawable extends GradientDrawable {

    final ShakibSignupActivity activity;

    SignupCardDrawable(ShakibSignupActivity activity) {
        super();
        this.activity = activity;
    }

    public GradientDrawable withRadiusAndColor(int radius, int color) {
        setCornerRadius(radius);
        setColor(color);
        return this;
    }
}
