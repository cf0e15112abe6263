/*
 * Callback interface that receives a task once it has finished, whatever the outcome.
 */
package app.tasks;

public interface OnCompleteListener {
    /**
     * 任务成功或失败后执行该回调方法
     */
    void onComplete(Task task);
}
