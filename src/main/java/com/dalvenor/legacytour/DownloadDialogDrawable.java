/*
 * Rounded, solid-colour background for the download progress dialog. applyCornerAndColor sets
 * corner radius and fill, then returns this for chaining into setBackground.
 */
package com.dalvenor.legacytour;

import android.graphics.drawable.GradientDrawable;

			class DownloadDialogDrawable extends GradientDrawable {
				final UpdateChildListener listener;
				DownloadDialogDrawable(UpdateChildListener listener){
					this.listener = listener;
				}
				public GradientDrawable applyCornerAndColor(int cornerRadius, int color){
					setCornerRadius(cornerRadius);
					setColor(color);
					return this;
				}
			}
