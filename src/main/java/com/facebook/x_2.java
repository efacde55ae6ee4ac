// App's own class (obfuscated name) in the Facebook SDK's package: a service error from the server.
package com.facebook;

public class x_2 extends p_2 {
    public final RequestError b;

    public x_2(RequestError error) {
        super(error.c());
        this.b = error;
    }

    /** The server's error: its code (f), the error object (c) and its message (c()). */
    public static final class RequestError {
        public final String f;
        public final Object c;

        public RequestError(String code, Object error) {
            this.f = code;
            this.c = error;
        }

        public String c() {
            return String.valueOf(c);
        }
    }
}
