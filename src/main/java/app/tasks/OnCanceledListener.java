/*
 * Callback interface with one method, called when a task is canceled.
 */
package app.tasks;

public interface OnCanceledListener {

     // 该回调出发当一个任务被取消时。

    void onCanceled();
}
