// Missing class of TaskRunner's queue/sync branches, written with the members TaskRunner uses.
package app.dispatch;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.concurrent.Executor;

/** Fetches the remote configuration when the cached one has expired. */
public class ConfigSyncer {
    /**
     * Replaceable time source; the default reads the system clock in milliseconds.
     */
    public Clock clock = System::currentTimeMillis;
    /**
     * The default config expires at the epoch, so it is earlier than any current clock reading.
     */
    public ConfigState configState = () -> new Config(new Date(0L));
    public ConfigTasks configTasks = new ConfigTasks();
    /**
     * The default executor runs each task at once on the calling thread.
     */
    public Executor executor = Runnable::run;
    public boolean ready;

    /**
     * Reports the flag only; nothing here sets it.
     */
    public boolean isReady() {
        return ready;
    }

    public void sync() {
    }

    public interface Clock {
        long currentTimeMillis();
    }

    public interface ConfigState {
        Config current();
    }

    public static class Config {
        public final Date expiry;

        public Config(Date expiry) {
            this.expiry = expiry;
        }
    }

    public static class ConfigTasks {
        /**
         * Both default tasks are already complete and succeed with a null result.
         */
        public Task<Object> primaryTask() {
            return Tasks.forResult(null);
        }

        public Task<Object> secondaryTask() {
            return Tasks.forResult(null);
        }
    }
}
