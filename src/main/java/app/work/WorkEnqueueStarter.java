/*
 * Starts enqueueing work for a context, with a flag requesting expedited handling.
 */
package app.work;

import android.content.Context;

public interface WorkEnqueueStarter {
    void beginEnqueueingWork(Context context, boolean expedited);
}
