// App's own class (obfuscated name) in the Facebook SDK's package: a web login handler.
package com.facebook.login;

import android.os.Bundle;

/** l checks the returned values (throwing on an error); t records the outcome. */
public class b_2 {
    public Bundle lastValues;
    public com.facebook.p_2 lastError;

    public void l(q_2 request, Bundle values) {
        if (values != null && values.containsKey("error")) {
            throw new com.facebook.p_2(values.getString("error"));
        }
    }

    public void t(q_2 request, Bundle values, com.facebook.p_2 error) {
        lastValues = values;
        lastError = error;
    }
}
