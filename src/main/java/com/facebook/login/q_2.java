// App's own class (obfuscated name) in the Facebook SDK's package: a login request.
package com.facebook.login;

public class q_2 {
    public final String applicationId;

    public q_2(String applicationId) {
        this.applicationId = applicationId;
    }
}
