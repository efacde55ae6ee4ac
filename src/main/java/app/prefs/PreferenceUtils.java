package app.prefs;

/**
 * Path helpers of the app's stored files.
 */
public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    // A folder path and a name in it: "dir/" + "a" gives "dir/a", as does "dir" + "a"
    public static String join(String directory, String name) {
        return directory.endsWith("/") ? directory + name : directory + "/" + name;
    }
}
