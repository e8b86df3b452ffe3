/*
 * Type token that lets a database snapshot be read as a string-keyed HashMap in the child-added
 * callback.
 */
package com.dalvenor.legacytour;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

	class AddedTypeIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
		final UpdateChildListener listener;
		AddedTypeIndicator(UpdateChildListener listener){
			this.listener = listener;
		}
	}
