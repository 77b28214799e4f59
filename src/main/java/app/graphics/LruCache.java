package app.graphics;

import java.util.LinkedHashMap;
import java.util.Map;

// Access-ordered map that drops the least recently used entry once it holds more than maxSize entries.
public final class LruCache extends LinkedHashMap {
    public final int maxSize;

    public LruCache() {
        // true selects access order, so reads also refresh an entry; 50 is only initial capacity.
        super(50, .75f, true);
        this.maxSize = 50;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry eldest) {
        // Checked after each insert; the 51st entry evicts the eldest.
        return super.size() > maxSize;
    }
}
