package cache;

import java.util.LinkedHashMap;

/**
 * Initial capacity 0 is valid; the map grows from its first insert.
 */
public final class LruCache2 {
    // Access-ordered, so iteration starts with the least recently used entry.
    public final LinkedHashMap entries = new LinkedHashMap(0, 0.75f, true);

}
