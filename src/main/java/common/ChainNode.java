package common;

/**
 * One value in a chain (startup.ToStringHelper).
 */
public final class ChainNode {
    public final int kind;
    public final boolean named;
    public ChainNode next;
    public Object value;

    public ChainNode(int kind, boolean named) {
        this.kind = kind;
        this.named = named;
    }
}
