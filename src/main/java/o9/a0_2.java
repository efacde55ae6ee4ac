package o9;

import java.util.concurrent.Executor;

/** A dispatcher backed by an executor. */
public abstract class a0_2 extends z_2 {
    public abstract Executor w();
}
