package work;

import async.ListenableFuture;
import common.WorkSpec;
import futures.ResultFuture;

/**
 * Runs one worker for its work spec and keeps its result (DispatchRunnable kinds 8 and 9).
 */
public class WorkerWrapper {
    public static final String TAG = "WorkerWrapper";
    public final ResultFuture resultFuture = new ResultFuture();
    public WorkSpec workSpec;
    public Worker worker;
    public Object result;
    public boolean finished;

    public void onWorkFinished() {
        finished = true;
    }

    /** The work itself: startWork gives the future of its result. */
    public interface Worker {
        ListenableFuture startWork();
    }
}
