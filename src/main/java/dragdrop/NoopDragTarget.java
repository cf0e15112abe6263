/*
 * A final DragTarget implementation that declares no members of its own.
 */
package dragdrop;

public final class NoopDragTarget implements DragTarget {
}
