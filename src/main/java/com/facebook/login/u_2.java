// App's own class (obfuscated name) in the Facebook SDK's package: the login screen's host.
package com.facebook.login;

import android.content.Intent;

/** d gives the callback manager that routes activity results to the login flow. */
public class u_2 {
    public final CallbackRouter router = new CallbackRouter();

    public CallbackRouter d() {
        return router;
    }

    /** Routes an activity result (request code, result code, data) to its callback. */
    public static class CallbackRouter {
        public int lastRequestCode;
        public int lastResultCode;
        public Intent lastData;

        public boolean l(int requestCode, int resultCode, Intent data) {
            lastRequestCode = requestCode;
            lastResultCode = resultCode;
            lastData = data;
            return true;
        }
    }
}
