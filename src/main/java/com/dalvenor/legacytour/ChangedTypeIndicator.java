/*
 * Type token for reading a changed child's snapshot as a string-keyed HashMap in onChildChanged.
 */
package com.dalvenor.legacytour;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

	class ChangedTypeIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
		final UpdateChildListener listener;
		ChangedTypeIndicator(UpdateChildListener listener){
			this.listener = listener;
		}
	}
