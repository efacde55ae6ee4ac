package app.bridge;

import android.content.Context;

import androidx.work.ListenableWorker;

import common.WorkSpec;
import futures.ResultFuture;

/**
 * A worker marked important, waiting to have its notification shown (DispatchRunnable kind 17).
 */
public final class ForegroundWork {
    public static final String TAG = "WorkForegroundRunnable";
    public final ResultFuture future = new ResultFuture();
    public WorkSpec workSpec;
    public Object foregroundUpdater;
    public Context context;
    public ListenableWorker worker;
}
