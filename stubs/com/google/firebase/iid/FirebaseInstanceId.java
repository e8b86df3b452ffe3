// Stand-in for Firebase instance-id, a push-token service that is not rebuilt here: the served package
// needs the app's own Firebase project settings and Google's servers. Its task always fails.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * Firebase's version resolves to an InstanceIdResult that holds the id and the push token.
     */
    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forException(new IOException("no push service here"));
    }
}
