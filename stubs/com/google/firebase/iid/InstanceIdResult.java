// Stand-in for Firebase instance-id (not rebuilt here): the token a successful task would give.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
