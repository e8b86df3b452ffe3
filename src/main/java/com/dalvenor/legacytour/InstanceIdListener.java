/*
 * Receives the result of an instance ID request and writes the token into the home screen's
 * settings under a key from StringDecoder.
 */
package com.dalvenor.legacytour;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import unnamed.StringDecoder;

/**
 * Keeps the push token beside the login, as sign-up does.
 */
class InstanceIdListener implements OnCompleteListener<InstanceIdResult> {
    final ShakibHomeActivity activity;

    /**
     * @param activity the outer activity
     */
    InstanceIdListener(final ShakibHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<InstanceIdResult> task) {
        // A failed task leaves the stored token unchanged. getResult throws on a failed task, so
        // this check must come first.
        if (!task.isSuccessful()) return;
        // commit writes to disk synchronously on the calling thread.
        activity.settings.edit().putString(StringDecoder.decode(""), task.getResult().getToken()).commit();
    }
}
