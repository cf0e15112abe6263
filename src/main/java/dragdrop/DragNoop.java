/*
 * Has no members apart from the shared INSTANCE field.
 */
package dragdrop;

public final class DragNoop {
    public static final DragNoop INSTANCE = new DragNoop();
}
