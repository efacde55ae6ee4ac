package app.coroutine;

/** A suspended task waiting to be resumed with value. */
public final class ResumeToken {
    public Object value;
    public boolean resumed;
}
