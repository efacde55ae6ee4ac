// App's own class (obfuscated name), kept with the members its callers use.
package i1;

/** The cancelled state of a work wrapper. */
public class a_2 {
}
