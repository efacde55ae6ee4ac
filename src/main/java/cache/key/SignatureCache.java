/*
 * Holds one static concurrent map shared across the whole process.
 */
package cache.key;

import java.util.concurrent.ConcurrentHashMap;

public abstract class SignatureCache {
    public static final ConcurrentHashMap signatureCache = new ConcurrentHashMap<>();
}
