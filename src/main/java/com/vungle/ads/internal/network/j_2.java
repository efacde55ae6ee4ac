// App's own class (obfuscated name) in the Vungle SDK's package: an ad response.
package com.vungle.ads.internal.network;

public class j_2 {
    public final Object body;

    public j_2(Object body) {
        this.body = body;
    }
}
