/*
 * Holds a fixed key with a mutable value and expiry.
 */
package idstore;

public final class CacheEntry {
    public long expiry;

    public final String key;
    public String value;

    public CacheEntry(String key) {
        this.key = key;
    }

}
