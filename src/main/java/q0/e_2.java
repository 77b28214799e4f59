package q0;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ValueHolder;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder;
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.MutabilityOwnership;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;

public final class e_2 extends PersistentHashMapBuilder {
    public PersistentCompositionLocalHashMap map;

    /**
     * map caches the last map built. It is compared by node against the current state before it is
     * reused.
     */
    public e_2(PersistentCompositionLocalHashMap map) {
        super(map);
        this.map = map;
    }

    @Override
    public final boolean containsKey(Object key) {
        // Keys of any other type are reported as absent instead of reaching the typed lookups.
        if (!(key instanceof CompositionLocal)) {
            return false;
        }
        return super.containsKey((CompositionLocal) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof ValueHolder)) {
            return false;
        }
        return super.containsValue((ValueHolder) value);
    }

    @Override
    public final PersistentCompositionLocalHashMap build() {
        // A new map is built only when node no longer matches the node the cache was made from. Ownership is
        // replaced at the same time.
        if (getNode$runtime() != this.map.getNode$runtime()) {
            setOwnership(new MutabilityOwnership());
            this.map = new PersistentCompositionLocalHashMap(getNode$runtime(), getSize());
        }
        return this.map;
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof CompositionLocal)) {
            return null;
        }
        return (ValueHolder) super.get((CompositionLocal) key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof CompositionLocal)) {
            return defaultValue;
        }
        // A valid key requires defaultValue to be a ValueHolder or null, or the cast throws.
        return (ValueHolder) super.getOrDefault((CompositionLocal) key, (ValueHolder) defaultValue);
    }

    @Override
    public final Object remove(Object key) {
        if (!(key instanceof CompositionLocal)) {
            return null;
        }
        return (ValueHolder) super.remove((CompositionLocal) key);
    }
}
