/*
 * Click handler for the message dialog's OK button. It dismisses whatever dialog the activity's
 * shared alertDialog field holds when the click happens.
 */
package com.dalvenor.legacytour;

import android.view.View;

	class AddedDismissListener implements View.OnClickListener{
			final UpdateChildListener listener;
			AddedDismissListener(UpdateChildListener listener){
				this.listener = listener;
			}
			@Override
			public void onClick(View view)
			{
				listener.activity.alertDialog.dismiss();
			}
		}
