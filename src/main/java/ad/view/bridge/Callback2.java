/*
 * A callback that takes no arguments and returns nothing.
 */
package ad.view.bridge;

public interface Callback2 {
    public void run();
}
