/*
 * Declares one callback for each stage of a drag and drop gesture. Of these, only onDragStarted
 * returns a value.
 */
package dragdrop;

public interface DragListener {
    boolean onDragStarted(DragEventWrapper event);

    void onDragEntered(DragEventWrapper event);

    void onDragLocation(DragEventWrapper event);

    void onDragExited(DragEventWrapper event);

    void onDragEnded(DragEventWrapper event);

    void onDropped(DragEventWrapper event);
}
