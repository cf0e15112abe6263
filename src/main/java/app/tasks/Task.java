/*
 * Read-only view of an asynchronous outcome: the success flag, the result value and the failure
 * exception.
 */
package app.tasks;

public abstract class Task {

    /**
     * 如果任务成功完成，则返回true。
     */
    public abstract boolean isSuccessful();

    /**
     * 返回异步操作的结果
     */
    public abstract Object getResult();

    /**
     * 返回导致任务失败的异常。
     */
    public abstract Exception getException();

}
