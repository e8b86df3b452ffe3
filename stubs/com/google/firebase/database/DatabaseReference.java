// Stand-in for Firebase Realtime Database (not served here): a node of the stand-in's tree.
// Listeners are called on the main thread, after the call that adds them, as the real one does;
// a child listener that is removed before then hears nothing.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DatabaseReference {
    private static final Set<ChildEventListener> listening = new HashSet<>();
    private final String key;
    private final Object node;

    DatabaseReference(String key, Object node) {
        this.key = key;
        this.node = node;
    }

    /**
     * Replays only the children present when read, as onChildAdded. The tree never changes, so
     * changed, removed and moved events never fire, whereas Firebase keeps reporting changes.
     */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        listening.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!(node instanceof Map)) return;
            String previous = null;
            for (Map.Entry<?, ?> child : ((Map<?, ?>) node).entrySet()) {
                if (!listening.contains(listener)) return;
                listener.onChildAdded(new DataSnapshot(String.valueOf(child.getKey()), child.getValue()), previous);
                previous = String.valueOf(child.getKey());
            }
        });
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        listening.remove(listener);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(new DataSnapshot(key, node)));
    }
}
