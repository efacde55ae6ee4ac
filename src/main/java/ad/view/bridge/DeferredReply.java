/*
 * Runs one of two deferred replies to a bridge message, chosen by mode. Mode 0 echoes the
 * request's own params back. Any other mode gathers device info: base info first, then primary and
 * secondary info, each read directly when ready or collected through delayed checks awaited on a
 * task queue. Everything gathered is combined by m_2.d and posted as a DispatchTask.
 */
package ad.view.bridge;

import com.facebook.appevents.i_2;
import com.facebook.appevents.m_2;

import work.TaskQueue;

import java.util.ArrayList;
import java.util.Collections;

public final class DeferredReply implements Runnable {
    public final int mode;
    public final AdMessage request;

    public DeferredReply(AdMessage request, int mode) {
        this.mode = mode;
        this.request = request;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                this.request.reply(this.request.params).send();
                return;
            default:
                InfoCollector collector = i_2.e().getInfoCollector();
                ArrayList params = new ArrayList<>(Collections.singletonList(collector.baseInfo()));

                // Parts that are not ready yet are gathered through delayed checks
                TaskQueue queue = new TaskQueue(1);
                if (!collector.primaryState.ready) {
                    queue.add(new DelayedCheck(collector, 2000L, 0));
                } else {
                    params.add(collector.primaryInfo());
                }
                if (!collector.secondaryState.ready) {
                    queue.add(new DelayedCheck(collector, 2000L, 1));
                } else {
                    params.add(collector.secondaryInfo());
                }
                // The code only waits on the queue when at least one part was not ready; otherwise
                // the params already hold every part.
                if (!queue.tasks.isEmpty()) {
                    params.addAll(queue.awaitAll());
                }
                AdParams merged = m_2.d((AdParams[]) params.toArray(new AdParams[params.size()]));
                Runnable dispatch = new DispatchTask(3, this, merged);
                AdUtils.post(dispatch);
        }
    }
}
