/*
 * Holds an immutable value and enabled flag; ON and OFF are both enabled, differing only in value,
 * 1 versus 0.
 */
package ad.view.bridge;

public final class Toggle {
    public static final Toggle ON = new Toggle(1, true);
    public static final Toggle OFF = new Toggle(0, true);

    public final int value;
    public final boolean enabled;

    public Toggle(int value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }
}
