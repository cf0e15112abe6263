/*
 * Pairs one task callback with the executor it must run on, and dispatch(task) uses kind to decide
 * whether and how to post a TaskDispatchRunnable. The constructor that is called fixes the kind.
 * Kind 0 pairs a TaskOperation with a continuation TaskImpl, kind 1 holds an OnCompleteListener,
 * kind 2 an OnFailureListener and kind 3 an OnSuccessListener. The runnable reads lock and
 * listener back out of this holder and casts them by its op code, so the fields must match the
 * kind.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class ListenerHolder {

    public final int kind;
    public final Executor executor;
    /**
     * For kind 0 this field holds the TaskOperation rather than a monitor; the other kinds get a
     * private object, which the runnable synchronizes on while it calls the listener.
     */
    public final Object lock;
    public final Object listener;

    public ListenerHolder(Executor executor, TaskOperation taskOperation, TaskImpl task) {

        this.kind = 0;
        this.executor = executor;
        this.lock = taskOperation;
        this.listener = task;
    }

    private final void postComplete(Task task) {
        synchronized (this.lock) {
        }
        this.executor.execute(new TaskDispatchRunnable(1, this, task));
    }

    private final void postFailure(Task task) {
        if (!task.isSuccessful()) {
            TaskImpl impl = (TaskImpl) task;
            // A canceled task is also not successful, yet it still skips the failure listener; the
            // cast requires the task to be a TaskImpl.
            if (!impl.canceled) {
                synchronized (this.lock) {
                }
                this.executor.execute(new TaskDispatchRunnable(2, this, task));
            }
        }
    }


    /**
     * Kind 1 always posts, kind 2 posts only for a failed, uncanceled task, and every other kind
     * posts only on success, so a successful task given to a kind-2 holder does nothing.
     */
    public final void dispatch(Task task) {
        switch (this.kind) {
            case 0: {
                final TaskDispatchRunnable runnable = new TaskDispatchRunnable(0, this, task);

                this.executor.execute(runnable);
                break;
            }
            case 1: {
                this.postComplete(task);
                break;
            }
            case 2: {
                this.postFailure(task);
                break;
            }
            default: {
                if (task.isSuccessful()) {
                    synchronized (this.lock) {
                    }
                    final TaskDispatchRunnable runnable = new TaskDispatchRunnable(3, this, task);

                    this.executor.execute(runnable);
                }
            }


        }
    }

    public ListenerHolder(Executor executor, OnCompleteListener onCompleteListener) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onCompleteListener;

    }

    public ListenerHolder(Executor executor, OnFailureListener onFailureListener) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onFailureListener;
    }
    public ListenerHolder(Executor executor, OnSuccessListener onSuccessListener) {

        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onSuccessListener;
    }
}
