/*
 * Acts as a deadline check for an asynchronous task: when run, it cancels the task if it is still
 * pending, logs a warning, then runs the optional timeout action.
 */
package billing;

import com.google.android.gms.internal.play_billing.zzc;

import java.util.concurrent.Future;

/** Cancels the task if it is still running and then runs the timeout action. */
public final class TimeoutRunnable implements Runnable {
    public final Future task;
    public final Runnable timeoutAction;

    public TimeoutRunnable(Future future, Runnable runnable) {
        this.task = future;
        this.timeoutAction = runnable;
    }

    @Override
    public final void run() {
        Future future = this.task;
        // A finished or cancelled task means no timeout happened, so the action must not fire.
        if (future.isDone() || future.isCancelled()) {
            return;
        }
        Runnable runnable = this.timeoutAction;
        future.cancel(true);
        zzc.zzn("BillingClient", "Async task is taking too long, cancel it!");
        if (runnable != null) {
            runnable.run();
        }
    }
}
