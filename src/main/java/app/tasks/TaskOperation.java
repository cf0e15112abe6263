/*
 * Work run against a finished task; code 0 turns anything it throws into a failure of the
 * continuation.
 */
package app.tasks;

public interface TaskOperation {
    void execute(Task task) throws Exception;
}
