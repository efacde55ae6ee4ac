package Z3;

/** Call-screen state shared by the chat screen: [b] is set when a call is started from the chat. */
public class l {
    public static boolean b;

    /** Media events need a session: a null one is refused. */
    public static void f(Object adSession) {
        if (adSession == null) {
            throw new IllegalArgumentException("AdSession is null");
        }
    }

    /** A graph's start destination, following nested graphs to their own start. */
    public static u0.A_2 o(u0.C_2 graph) {
        u0.A_2 node = graph;
        while (node instanceof u0.C_2) {
            u0.A_2 next = ((u0.C_2) node).nodes.get(((u0.C_2) node).startId);
            if (next == null) {
                break;
            }
            node = next;
        }
        return node;
    }
}
