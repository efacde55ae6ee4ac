package job;

/** A started with an optional argument. */
public interface Job {
    void execute(Object argument);
}
