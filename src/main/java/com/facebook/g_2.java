// App's own class (obfuscated name) in the Facebook SDK's package: the access-token manager.
package com.facebook;

/** Holds the current access token (c); f.x() is the shared instance. */
public class g_2 {
    public static final Holder f = new Holder();
    public AccessToken c;

    public static class Holder {
        private final g_2 instance = new g_2();

        public g_2 x() {
            return instance;
        }
    }
}
