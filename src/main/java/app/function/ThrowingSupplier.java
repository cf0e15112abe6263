package app.function;

/**
 * Supplies an Object on demand, and get may throw checked exceptions.
 */
public interface ThrowingSupplier {
    Object get() throws Exception;
}
