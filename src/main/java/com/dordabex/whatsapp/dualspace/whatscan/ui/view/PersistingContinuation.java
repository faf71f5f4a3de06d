/*
 * Chained after a successful Task, it ignores that task's value and returns a completed Task
 * wrapping the stored entry. When the persist flag is set, it first stores another completed Task
 * for the same entry in the holder's cachedTask.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PersistingContinuation implements SuccessContinuation {
    public final TaskCache holder;
    public final boolean persist;
    public final CacheEntry result;

    @Override
    public final Task then(Object task) {
        // Optionally keep the result as the cached task before passing it on
        if (persist) {
            // Holding the holder's monitor orders this write with any other block synchronized on
            // the same object.
            synchronized (holder) {
                holder.cachedTask = Tasks.forResult(result);
            }
        }
        return Tasks.forResult(result);
    }

    public PersistingContinuation(TaskCache holder, boolean persist, CacheEntry result) {
        this.holder = holder;
        this.persist = persist;
        this.result = result;
    }
}
