// App's own class (obfuscated name) in the AppLovin SDK's package: a postback request.
package com.applovin.impl.sdk.network;

public class d_2 {
    public final String url;

    public d_2(String url) {
        this.url = url;
    }
}
