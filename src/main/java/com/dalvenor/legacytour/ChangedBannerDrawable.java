/*
 * Rounded, solid-colour banner background for the update dialog raised from a changed child.
 * applyCornerAndColor sets radius and fill, then returns itself.
 */
package com.dalvenor.legacytour;

import android.graphics.drawable.GradientDrawable;

			class ChangedBannerDrawable extends GradientDrawable {
				final UpdateChildListener listener;
				ChangedBannerDrawable(UpdateChildListener listener){
					this.listener = listener;
				}
				public GradientDrawable applyCornerAndColor(int cornerRadius, int color){
					setCornerRadius(cornerRadius);
					setColor(color);
					return this;
				}
			}
