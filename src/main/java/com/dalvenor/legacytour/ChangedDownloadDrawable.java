/*
 * Rounded, solid-colour background for the download progress dialog raised from a changed child.
 * applyCornerAndColor sets radius and fill and returns this.
 */
package com.dalvenor.legacytour;

import android.graphics.drawable.GradientDrawable;

			class ChangedDownloadDrawable extends GradientDrawable {
				final UpdateChildListener listener;
				ChangedDownloadDrawable(UpdateChildListener listener){
					this.listener = listener;
				}
				public GradientDrawable applyCornerAndColor(int cornerRadius, int color){
					setCornerRadius(cornerRadius);
					setColor(color);
					return this;
				}
			}
