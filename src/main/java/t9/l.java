package t9;

/** The app's own base of the main-thread dispatcher (no members are used). */
public abstract class l {
}
