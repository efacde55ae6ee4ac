/*
 * Cache key combining another key with an int, in both its digest bytes and its equality.
 */
package cache.key;

import cache.CacheKey;
import util.HashUtil;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A {@link CacheKey} that combines an integer with another key.
 */
public final class IntegerKeyWrapper implements CacheKey {

	public final int integerValue;
	public final CacheKey key;

	public IntegerKeyWrapper(int integerValue, CacheKey key) {
		this.integerValue = integerValue;
		this.key = key;
	}

	@Override
	public void updateDigest(MessageDigest messageDigest) {
		key.updateDigest(messageDigest);
		// The wrapped key's bytes go first, then four big-endian bytes of the int, so 1 adds 00 00
		// 00 01.
		messageDigest.update(ByteBuffer.allocate(4).putInt(integerValue).array());
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof IntegerKeyWrapper) {
			IntegerKeyWrapper other = (IntegerKeyWrapper) o;
			// Equal only when both the int and the wrapped key match; hashCode combines the same
			// two fields.
			return this.integerValue == other.integerValue && key.equals(other.key);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return HashUtil.hash(this.integerValue, this.key);
	}
}
