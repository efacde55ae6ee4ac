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
}
