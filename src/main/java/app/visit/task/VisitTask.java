// Missing class of TaskRunner's queue/sync branches, written with the members TaskRunner uses.
package app.visit.task;

import app.queue.TaskQueue;
import app.visit.ViewVisitor;

/** One visit, queued on its binding's queue. */
public class VisitTask implements Runnable {
    public final ViewVisitor.Binding binding;
    public TaskQueue queue;

    public VisitTask(ViewVisitor.Binding binding) {
        this.binding = binding;
    }

    @Override
    public void run() {
    }
}
