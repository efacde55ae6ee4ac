// App's own class (obfuscated name), kept with the members its callers use.
package W3;

import java.util.Timer;

/** View tree indexer: c is the running timer, d the checksum of the last tree sent. */
public class l {
    public static final String e = "ViewIndexer";
    public Timer c;
    public String d;

    public void b(Object request, String checksum) {
        this.d = checksum;
    }
}
