package app.context;

/** The context a failed task is reported in when it has none of its own. */
public final class DefaultContext {
    public static final DefaultContext INSTANCE = new DefaultContext();

    private DefaultContext() {
    }
}
