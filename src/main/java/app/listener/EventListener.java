/*
 * Declares a one-method callback that receives each ListenerEvent passed to onEvent.
 */
package app.listener;

public interface EventListener {
    void onEvent(ListenerEvent el);
}
