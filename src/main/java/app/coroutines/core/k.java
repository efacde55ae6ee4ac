package app.coroutines.core;

/** Task contexts: h for tasks that do not block. */
public final class k {
    private k() {
    }

    public static final c2.l h = new c2.l(0);
}
