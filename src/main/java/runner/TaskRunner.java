package runner;

/** A started with an optional argument. */
public interface TaskRunner {
    void execute(Object argument);
}
