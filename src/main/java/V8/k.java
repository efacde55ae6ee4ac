package V8;

/** The app's own marker for a coroutine context handed to a dispatcher. */
public interface k {
}
