package androidx.work;

import androidx.work.impl.utils.futures.SettableFuture;

/** The future of a worker's coroutine job: b settles when the job completes. */
public final class m_2 {
    public final SettableFuture<Object> b = SettableFuture.create();
}
