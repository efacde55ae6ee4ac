package cache.key;

import cache.CacheKey;

import java.security.MessageDigest;

/**
 * A singleton {@link CacheKey} instance that takes no input.
 */
public final class EmptyKey implements CacheKey {

    /**
     * There is no equals override, so keys compare by identity. Always use this shared instance.
     */
    public static final EmptyKey instance = new EmptyKey();

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
