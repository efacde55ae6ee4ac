// App's own class (obfuscated name) in the Facebook SDK's package: the SDK's exception.
package com.facebook;

public class p_2 extends RuntimeException {
    public p_2(String message) {
        super(message);
    }
}
