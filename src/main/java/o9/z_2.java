package o9;

/** The app's own dispatcher base: t dispatches a block, u dispatches it as a yield. */
public abstract class z_2 {
    public abstract void t(V8.k context, Runnable block);

    public void u(V8.k context, Runnable block) {
        t(context, block);
    }
}
