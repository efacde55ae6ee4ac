// App's own class (obfuscated name) in the Firebase Messaging package: the service that handles
// each incoming message intent.
package com.google.firebase.messaging;

import android.content.Intent;

public class g_2 {
    /** Handles one message intent; this base does nothing with it. */
    public void handleIntent(Intent intent) {
    }
}
