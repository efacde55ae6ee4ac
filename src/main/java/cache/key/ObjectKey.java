/*
 * Cache key wrapping any non-null object: equality and hashing follow the object, and the digest
 * uses its string form.
 */
package cache.key;

import cache.CacheKey;
import util.Preconditions;

import java.security.MessageDigest;

/**
 * A {@link CacheKey} that delegates to the underlying object's {@link Object#equals(Object)}
 * and {@link Object#hashCode()} methods.
 */
public final class ObjectKey implements CacheKey {

	public final Object value;

	public ObjectKey(Object value) {
		// Null is rejected here, so later calls on value need no null check.
		Preconditions.checkNotNull(value, "Argument must not be null");
		this.value = value;
	}

	@Override
	public void updateDigest(MessageDigest messageDigest) {
		// The digest comes from value.toString() encoded in CacheKey.CHARSET, not from equals or
		// hashCode.
		messageDigest.update(value.toString().getBytes(CacheKey.CHARSET));
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof ObjectKey) {
			ObjectKey other = (ObjectKey) o;
			return value.equals(other.value);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	public String toString() {
		return "ObjectKey{"
				+ "object=" + value
				+ '}';
	}
}
