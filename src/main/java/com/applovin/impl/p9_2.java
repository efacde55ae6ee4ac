// App's own class (obfuscated name), kept with the members its callers use.
package com.applovin.impl;

/** An ad load receiver. */
public class p9_2 {
}
