// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessaging): no server; the
// token task completes at once with a token made on this device.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    /** The registration token task. */
    public final Task<String> h;

    private FirebaseMessaging() {
        h = Tasks.forResult(UUID.randomUUID().toString());
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }
}
