// App's own class (obfuscated name), kept with the members its callers use.
package W3;

/** Codeless event sender (used as the crash shield owner). */
public final class c_2 {
}
