/*
 * Receives the outcome of a signals collection, either the collected string or an error message.
 */
package app.signals;

public interface SignalsCallback {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String error);
}
