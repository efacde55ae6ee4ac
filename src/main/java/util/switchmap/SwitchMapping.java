/*
 * Builds a fixed int table used to turn positions into switch case labels.
 */
package util.switchmap;

import call.CallPlayCallback;

public abstract class SwitchMapping {

	public static final int[] $EnumSwitchMapping$0;

	static {
		// The table length is the length of the array returned by CallPlayCallback.values(15), and
		// unset entries stay 0.
		int[] mapping = new int[CallPlayCallback.values(15).length];

		try {
			// Each index i below 15 receives i + 1, so index 0 maps to label 1 and index 14 maps
			// to label 15, leaving 0 free for unmapped positions.
			mapping[0] = 1;
		} catch (NoSuchFieldError e) {
		}

		try {
			mapping[1] = 2;
		} catch (NoSuchFieldError e) {
		}

		try {
			mapping[2] = 3;
		} catch (NoSuchFieldError e) {
		}

		try {
			mapping[3] = 4;
		} catch (NoSuchFieldError e) {
		}

		try {
			mapping[4] = 5;
		} catch (NoSuchFieldError e) {
		}

		try {
			mapping[5] = 6;
		} catch (NoSuchFieldError e) {
		}

		try {
			mapping[6] = 7;
		} catch (NoSuchFieldError e) {
		}

		try {
			mapping[7] = 8;
		} catch (NoSuchFieldError e) {
		}

		try {
			mapping[8] = 9;
		} catch (NoSuchFieldError e) {
		}

		try {
			mapping[9] = 10;
		} catch (NoSuchFieldError e) {
		}

		try {
			mapping[10] = 11;
		} catch (NoSuchFieldError e) {
		}

		try {
			mapping[11] = 12;
		} catch (NoSuchFieldError e) {
		}

		try {
			mapping[12] = 13;
		} catch (NoSuchFieldError e) {
		}

		try {
			mapping[13] = 14;
		} catch (NoSuchFieldError e) {
		}

		try {
			mapping[14] = 15;
		} catch (NoSuchFieldError e) {
		}

		// The table is published only after all entries are filled, as part of class
		// initialization.
		$EnumSwitchMapping$0 = mapping;
	}
}
