/*
 * Groups the state for tracking work specs: a lock object, a manager holding a WorkStore, a map of
 * specs by id, a list of specs and a replaceable constraints tracker. The HashMap and ArrayList
 * are not thread-safe on their own, and the class itself never takes lock.
 */
package tracking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import common.WorkSpec;
import work.WorkStore;

/**
 * The constrained work specs being tracked (DispatchRunnable kind 14).
 */
public final class WorkTracker {
    public final Object lock = new Object();
    public final Manager workManager = new Manager();
    public final HashMap<String, WorkSpec> trackedSpecsById = new HashMap<>();
    public final List<WorkSpec> trackedSpecs = new ArrayList<>();
    public ConstraintsTracker constraintsTracker;

    public static final class Manager {
        public final WorkStore workStore = new WorkStore();
    }

    public interface ConstraintsTracker {
        void replace(Iterable<WorkSpec> specs);
    }
}
