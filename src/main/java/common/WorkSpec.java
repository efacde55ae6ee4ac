package common;

/**
 * A unit of background work: its id, its worker class and whether it has constraints.
 */
public final class WorkSpec {
    public String id;
    public String workerClassName;
    public boolean constrained;

    public boolean hasConstraints() {
        return constrained;
    }
}
