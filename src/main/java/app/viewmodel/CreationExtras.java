/*
 * Keyed store of creation values; the LinkedHashMap keeps the keys in insertion order.
 */
package app.viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values a view model is created with, by key.
 */
public abstract class CreationExtras {
    public final Map<Key, Object> map = new LinkedHashMap<>();

    /**
     * Names one value.
     */
    public interface Key {
    }
}
