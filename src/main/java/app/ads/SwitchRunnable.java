/*
 * Performs one of several unrelated deferred actions, chosen by taskId, on a target cast to the
 * type that action needs, so the target must match the id or the cast throws. Ids 0 to 5 log an ad
 * load timeout, finish a bottom sheet's settle, refresh a dropdown's drawable state, show the
 * keyboard for a search field, dismiss toolbar popups and queue a listener on a dispatcher's
 * state; id 7 drains a reference queue until interrupted; id 6, id 8 and every other id call
 * execute(null) on a TaskRunner, Task or Job.
 */
package app.ads;

import android.content.Context;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import work.Dispatcher;

import app.onboarding.PackedState;

import ad.view.bridge.Database;

import widget.DropdownTextView;

import sheet.SheetSettler;

import reporting.ViewReporter;

import queue.Listener;
import queue.ListenerImpl;

import runner.TaskRunner;

import refs.ReferenceHolder;

import task.Task;

import job.Job;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayDeque;

public final class SwitchRunnable implements Runnable {
    public final Object target;
    public final int taskId;

    public SwitchRunnable(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                Log.e("AppOpenManager", "timeout load ad ");
                return;

            case 1:
                SheetSettler settler = (SheetSettler) target;
                // The flag is cleared before the state check, so it ends false even when the sheet
                // has already left STATE_SETTLING.
                settler.settling = false;
                BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) settler.sheet;
                // The sheet's drag helper is private, so a sheet still settling is sent on toward
                // the target state through its public setter.
                if (behavior.getState() == BottomSheetBehavior.STATE_SETTLING) {
                    behavior.setState(settler.targetState);
                }
                return;

            case 2:
                DropdownTextView dropdown = (DropdownTextView) target;
                // The pending runnable is cleared before the refresh, so the view no longer holds
                // this one as pending.
                dropdown.pendingRunnable = null;
                dropdown.drawableStateChanged();
                return;

            case 3:
                SearchView.SearchAutoComplete autoCompleteEditTxt = (SearchView.SearchAutoComplete) target;
                // The pending-request flag is private to SearchAutoComplete, so the keyboard is
                // asked for directly.
                InputMethodManager imm = (InputMethodManager) autoCompleteEditTxt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Flags 0 asks for the keyboard with no extra show flags.
                imm.showSoftInput(autoCompleteEditTxt, 0);
                return;

            case 4:
                ((Toolbar) target).dismissPopupMenus();
                return;

            case 5:
                Dispatcher dispatcher = ((ViewReporter) target).manager;
                Listener listener = new ListenerImpl(dispatcher);
                PackedState state = (PackedState) dispatcher.state;
                listener.state = state;
                ((ArrayDeque) state.getStore()).add(listener);
                // A new listener starts the queue only when none is current; otherwise it waits in
                // the deque behind the others.
                if (state.getListener() == null) {
                    state.runNext();
                }

                return;

            case 6:
                ((TaskRunner) target).execute(null);
                return;

            case 7:
                Database database = (Database) target;
                // Handles queued references until the thread is interrupted
                while (true) {
                    try {
                        // remove() blocks until a reference is enqueued, and each one is passed to
                        // cleanupReference.
                        database.cleanupReference((ReferenceHolder) ((ReferenceQueue) database.referenceQueue).remove());
                    } catch (InterruptedException e) {
                        // The interrupt status is restored before returning so code higher up can
                        // still see it.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            // Case 7 leaves only by returning, so it cannot fall through into case 8.
            case 8:
                ((Task) target).execute(null);
                return;

            default:
                ((Job) target).execute(null);
                return;
        }
    }
}
