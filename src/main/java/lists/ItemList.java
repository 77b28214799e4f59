/*
 * Array-backed store; items starts empty and size counts the slots in use.
 */
package lists;

/**
 * The entries a MapViewModel holds: the first size slots of items are in use.
 */
public final class ItemList {
    public Object[] items = new Object[0];
    public int size;
}
