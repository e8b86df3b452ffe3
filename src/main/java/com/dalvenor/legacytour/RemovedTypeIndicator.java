/*
 * Type token for reading a removed child's snapshot as a string-keyed HashMap in onChildRemoved.
 */
package com.dalvenor.legacytour;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

	class RemovedTypeIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
		final UpdateChildListener listener;
		RemovedTypeIndicator(UpdateChildListener listener){
			this.listener = listener;
		}
	}
