package app.prefs;

import app.testing.Tester;
import configtemplate.ConfigTemplate;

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

    // The template-1 tester of a first-open template config
    public static Tester createTester(ConfigTemplate template) {
        return new Tester(template);
    }
}
