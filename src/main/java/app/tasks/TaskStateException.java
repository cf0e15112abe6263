/*
 * IllegalStateException subtype with a message-only form and a message-with-cause form, plus a
 * constant defaultCode of zero.
 */
package app.tasks;

public final class TaskStateException extends IllegalStateException {
    public static final int defaultCode;

    static {
        defaultCode = 0;
    }

    public TaskStateException(String message) {
        super(message);
    }

    public TaskStateException(String message, Throwable cause) {
        super(message, cause);
    }
}
