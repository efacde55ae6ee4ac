package ad.view.bridge;

import android.content.Context;

import com.facebook.appevents.i_2;

import java.io.File;

/**
 * The bridge's files: rootPath is filesDir/adc3/ of the context set in i_2.a_5.
 */
public final class AdStorage {
    public String rootPath = "";

    // Makes sure the root folder exists before a file command runs
    public void prepare() {
        Context context = i_2.a_5;
        if (context == null) {
            return;
        }
        File root = new File(context.getFilesDir(), "adc3");
        root.mkdirs();
        rootPath = root.getAbsolutePath() + "/";
    }
}
