/*
 * Copies a finished task's outcome into a TaskCompletionSource. Run as an operation it forwards
 * success or failure, run as a complete listener it forwards only failure, and cancellation
 * cancels the source's task.
 */
package app.tasks;

import android.location.Location;

public final class LocationTaskForwarder implements OnCanceledListener, TaskOperation, OnCompleteListener {

    public final TaskCompletionSource source;

    public LocationTaskForwarder(TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public void execute(Task task) {
        boolean successful = task.isSuccessful();

        TaskCompletionSource source = this.source;
        if (successful) {
            Location location = (Location) task.getResult();
            source.task.trySetResult(location);
        } else {
            Exception exception = task.getException();
            // getClass() throws NullPointerException when a failed task reports no exception, so a
            // null never reaches setException.
            exception.getClass();
            source.setException(exception);
        }
    }

    @Override
    public void onComplete(Task task) {
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            exception.getClass();
            source.setException(exception);
        }
    }

    @Override
    public void onCanceled() {
        source.task.cancel();

    }
}
