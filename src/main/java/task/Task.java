package task;

/** A started with an optional argument. */
public interface Task {
    void execute(Object argument);
}
