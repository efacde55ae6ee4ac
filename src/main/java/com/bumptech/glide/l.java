// App's own class (obfuscated name), kept with the members its callers use.
package com.bumptech.glide;

/** A request manager whose lifecycle d adds it back (i) on the main thread. */
public class l {
    public Lifecycle d = new Lifecycle();

    public static class Lifecycle {
        public void i(l manager) {
        }
    }
}
