package reasons;

/**
 * Why the bridge reports a web view result.
 */
public enum CloseReason {
    OTHER
}
