// App's own class (obfuscated name) in the Vungle SDK's package: a download request.
package com.vungle.ads.internal.downloader;

public class n_2 {
    public final String url;
    public final String path;

    public n_2(String url, String path) {
        this.url = url;
        this.path = path;
    }
}
