package unnamed;

import java.util.Hashtable;

/**
 * Images kept by key. ImageLoader only looks entries up; nothing puts any yet, so every lookup
 * is a miss.
 */
public class ImageCache {
    private final Hashtable entries;

    public ImageCache(int capacity) {
        entries = new Hashtable(capacity);
    }

    /**
     * The entry for key, or null.
     */
    public CachedImage getEntry(String key) {
        return (CachedImage) entries.get(key);
    }
}
