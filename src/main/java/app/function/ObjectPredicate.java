/*
 * Tests an arbitrary Object and returns a boolean; usable as a lambda target.
 */
package app.function;

public interface ObjectPredicate {
    boolean test(Object object);
}
