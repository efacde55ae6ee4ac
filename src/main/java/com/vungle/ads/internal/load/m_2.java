// App's own class (obfuscated name) in the Vungle SDK's package: moving downloaded assets.
package com.vungle.ads.internal.load;

import java.io.File;

public final class m_2 {
    private m_2() {
    }

    /** Moves the downloaded file into the asset directory (or keeps it where it is without one). */
    public static void b(File directory, File file, File target) {
        if (target != null) {
            directory.mkdirs();
            file.renameTo(target);
        }
    }

    /** Records a finished download for the load. */
    public static void a(com.vungle.ads.internal.downloader.d_2 listener, com.vungle.ads.internal.downloader.n_2 request, File file) {
        if (file != null) {
            listener.downloaded.add(file);
        }
    }
}
