package app.startup;

/** A component the initializer creates once: androidx.startup's Initializer contract. */
public interface Component extends androidx.startup.Initializer<Object> {
}
