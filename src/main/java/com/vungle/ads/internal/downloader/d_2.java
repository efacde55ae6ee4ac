// App's own class (obfuscated name) in the Vungle SDK's package: the asset download listener of a load.
package com.vungle.ads.internal.downloader;

public class d_2 {
    public final java.util.ArrayList<java.io.File> downloaded = new java.util.ArrayList<>();
}
