/*
 * Holds one DragEvent, which is what the DragListener callbacks receive.
 */
package dragdrop;

import android.view.DragEvent;

public final class DragEventWrapper {

    public final DragEvent event;

    public DragEventWrapper(DragEvent event) {
        this.event = event;
    }
}
