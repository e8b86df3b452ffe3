/*
 * Receives the asynchronous instance-ID result and stores its token in the signup activity's
 * fcmToken only when the task succeeded; a failed task leaves fcmToken as it was. The signup
 * request and the success handler read that field later.
 */
package com.dalvenor.legacytour;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

class FcmTokenListener implements OnCompleteListener<InstanceIdResult> {

    final ShakibSignupActivity activity;

    FcmTokenListener(ShakibSignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<InstanceIdResult> task) {
        if (!task.isSuccessful()) return;
        activity.fcmToken = task.getResult().getToken();
    }
}
