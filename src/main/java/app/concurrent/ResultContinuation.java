// Missing class of TaskRunner's queue/sync branches, written with the members TaskRunner uses.
package app.concurrent;

import app.dispatch.ConfigSyncer;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.List;

/** After the fetch: hands the result of resultTask back to the syncer. */
public class ResultContinuation implements Continuation<List<Task<?>>, Object> {
    private final int kind;
    private final ConfigSyncer syncer;
    private final Task<?> resultTask;

    public ResultContinuation(int kind, ConfigSyncer syncer, Task<?> resultTask) {
        this.kind = kind;
        this.syncer = syncer;
        this.resultTask = resultTask;
    }

    @Override
    public Object then(Task<List<Task<?>>> task) {
        return resultTask.isSuccessful() ? resultTask.getResult() : null;
    }
}
