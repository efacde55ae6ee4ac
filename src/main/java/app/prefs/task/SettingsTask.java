// Missing class of TaskRunner's queue/sync branches, written with the members TaskRunner uses.
package app.prefs.task;

import app.prefs.PrefsTaskHolder;
import app.queue.TaskQueue;

/** One settings write, queued on its owner's queue. */
public class SettingsTask implements Runnable {
    public final PrefsTaskHolder.Owner owner;
    public TaskQueue queue;

    public SettingsTask(PrefsTaskHolder.Owner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
