package work;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ad.view.bridge.AdParams;

/**
 * Runs the added checks, each on its own thread, and gives all their results in order.
 */
public final class TaskQueue {
    public final int kind;
    public final List<Callable<AdParams>> tasks = new ArrayList<>();

    public TaskQueue(int kind) {
        this.kind = kind;
    }

    public void add(Callable<AdParams> task) {
        tasks.add(task);
    }

    // A check that fails gives an empty params
    public List<AdParams> awaitAll() {
        List<java.util.concurrent.FutureTask<AdParams>> running = new ArrayList<>();
        for (Callable<AdParams> task : tasks) {
            java.util.concurrent.FutureTask<AdParams> future = new java.util.concurrent.FutureTask<>(task);
            new Thread(future).start();
            running.add(future);
        }
        List<AdParams> results = new ArrayList<>();
        for (java.util.concurrent.FutureTask<AdParams> future : running) {
            try {
                results.add(future.get());
            } catch (Exception e) {
                results.add(new AdParams());
            }
        }
        return results;
    }
}
