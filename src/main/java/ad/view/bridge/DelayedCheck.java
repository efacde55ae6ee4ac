package ad.view.bridge;

import java.util.concurrent.Callable;

/**
 * Waits up to delayMs for a device-info part (0 primary, 1 secondary) to be ready, then gives it;
 * an empty params if it never became ready.
 */
public final class DelayedCheck implements Callable<AdParams> {
    public final InfoCollector collector;
    public final long delayMs;
    public final int which;

    public DelayedCheck(InfoCollector collector, long delayMs, int which) {
        this.collector = collector;
        this.delayMs = delayMs;
        this.which = which;
    }

    @Override
    public AdParams call() throws InterruptedException {
        InfoCollector.Part part = which == 0 ? collector.primaryState : collector.secondaryState;
        long end = System.currentTimeMillis() + delayMs;
        while (!part.ready && System.currentTimeMillis() < end) {
            Thread.sleep(50L);
        }
        return part.ready ? part.info : new AdParams();
    }
}
