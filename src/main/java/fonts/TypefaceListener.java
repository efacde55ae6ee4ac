/*
 * Callback handed the Typeface once a font lookup has produced it.
 */
package fonts;

import android.graphics.Typeface;

public interface TypefaceListener {
    void onTypefaceRetrieved(Typeface typeface);
}
