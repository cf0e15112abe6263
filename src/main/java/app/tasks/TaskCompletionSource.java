/*
 * Producer side of a task: it owns one TaskImpl and completes it with a result or an exception,
 * after which that task's listeners are flushed.
 */
package app.tasks;

import app.internal.Checks;
import app.listeners.LocationRequest2;

import java.util.concurrent.Executor;

public final class TaskCompletionSource {

    public final TaskImpl task = new TaskImpl();

    public TaskCompletionSource() {
    }

    /**
     * Links this source to the TaskImpl in the request's payload: a LocationTaskForwarder, wrapped
     * in a new request, is added as that task's callback on the main-thread executor.
     */
    public TaskCompletionSource(LocationRequest2 location) {
        LocationTaskForwarder taskCompletionSource = new LocationTaskForwarder(this);
        TaskImpl task = (TaskImpl) location.payload;

        LocationRequest2 locationRequest = new LocationRequest2(taskCompletionSource, 15);

        Executor executor = TaskExecutors.MAIN_THREAD;

        task.addCallback(executor, locationRequest);
    }



    //将Task结果设置为成功结果
    public final void setResult(Object result) {
        this.task.setResult(result);
    }


     //将任务结果设置为异常。若任务已完成则返回false。
    public final boolean setException(Exception exception) {
        TaskImpl task = this.task;
        Checks.requireNotNullWithMessage(exception, "Exception must not be null");
        synchronized (task.lock) {
            // Only the first completion counts: a second call returns false and keeps the earlier
            // outcome, and the listeners are flushed only after the lock is released.
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.exception = exception;
        }
        task.listeners.flush(task);
        return true;
    }
}
