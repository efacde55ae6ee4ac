// Missing class of TaskRunner's queue/sync branches, written with the members TaskRunner uses.
package app.fetch;

import app.dispatch.ConfigSyncer;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

/** After both fetch tasks complete: continues with the activation task. */
public class FetchContinuation implements Continuation<List<Task<?>>, Task<Object>> {
    private final ConfigSyncer syncer;
    private final Task<?> primary;
    private final Task<?> secondary;
    private final int kind;

    public FetchContinuation(ConfigSyncer syncer, Task<?> primary, Task<?> secondary, int kind) {
        this.syncer = syncer;
        this.primary = primary;
        this.secondary = secondary;
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Task<List<Task<?>>> task) {
        return Tasks.forResult(null);
    }
}
