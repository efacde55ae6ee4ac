// Stand-in for the Vungle (Liftoff) ads SDK (com.vungle.ads.VungleError): an ad error with a code.
package com.vungle.ads;

public class VungleError extends Exception {
    private final int code;

    public VungleError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
