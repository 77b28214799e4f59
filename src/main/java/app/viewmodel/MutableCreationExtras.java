package app.viewmodel;

/**
 * Creation extras whose values can be changed.
 *
 * @param initialExtras extras whose values are copied in at construction.
 */
public final class MutableCreationExtras extends CreationExtras {

    /**
     * Copies the current entries of initialExtras into this instance's map.
     */
    public MutableCreationExtras(CreationExtras initialExtras) {
        super();
        map.putAll(initialExtras.map);
    }

    public final Object getValue(CreationExtras.Key key) {
        return map.get(key);
    }

    /**
     * Replaces any value already stored under the same key.
     */
    public final void setValue(CreationExtras.Key key, Object value) {
        map.put(key, value);
    }
}
