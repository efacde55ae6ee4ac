// App's own class (obfuscated name) in the Facebook SDK's package: a native login handler.
package com.facebook.login;

import android.os.Bundle;

/** l checks the extras (throwing on an error); s records success, r a failure's code and messages. */
public class z_2 {
    public Bundle result;
    public String errorCode;
    public String errorMessage;

    public void l(q_2 request, Bundle extras) {
        if (extras != null && extras.containsKey("error")) {
            throw new com.facebook.p_2(extras.getString("error"));
        }
    }

    public void s(q_2 request, Bundle extras) {
        result = extras;
    }

    public void r(q_2 request, String code, String message, String details) {
        errorCode = code;
        errorMessage = message != null ? message : details;
    }
}
