// App's own class (obfuscated name) in the Vungle SDK's package: a download's listener.
package com.vungle.ads.internal.downloader;

public interface i_2 {
    void onComplete(n_2 request, java.io.File file);
}
