package app.coroutine;

import app.scheduler.QueuedTask;

/**
 * Resumes suspended tasks and runs queued ones (ad.view.bridge.DispatchTask kinds 19, 20).
 */
public class ContinuationHolder {
    public void resumeToken(ResumeToken token) {
        token.resumed = true;
    }

    public void runTask(QueuedTask task) {
        task.run();
    }
}
