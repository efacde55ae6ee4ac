/*
 * Formats a class name and a linked chain of values as Name{a, b}. head is an empty sentinel node
 * whose successors carry the values.
 */
package startup;

import common.ChainNode;

/**
 * Builds "Name{value, ...}" from a chain of values (DispatchRunnable.toString).
 */
public final class ToStringHelper {
    public final String className;
    public final ChainNode head = new ChainNode(0, false);
    public Object tail = head;

    public ToStringHelper(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(className).append('{');
        String separator = "";
        // Starting at head.next skips the sentinel; with no nodes the result is Name{}, and the
        // first value gets no leading comma.
        for (ChainNode node = head.next; node != null; node = node.next) {
            builder.append(separator).append(node.value);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
