/*
 * OK-button handler for the message dialog raised from a changed child. It dismisses the dialog
 * held in the activity's alertDialog field at click time.
 */
package com.dalvenor.legacytour;

import android.view.View;

		class ChangedDismissListener implements View.OnClickListener{
			final UpdateChildListener listener;
			ChangedDismissListener(UpdateChildListener listener){
				this.listener = listener;
			}
			@Override
			public void onClick(View view)
			{
				listener.activity.alertDialog.dismiss();
			}
		}
