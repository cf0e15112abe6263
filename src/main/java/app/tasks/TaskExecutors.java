/*
 * Holds one shared executor that posts work to the main thread's looper.
 */
package app.tasks;

public abstract class TaskExecutors {

    public static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();
}
