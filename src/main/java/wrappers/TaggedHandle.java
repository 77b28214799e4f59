/*
 * Both fields are final and set once; nothing checks that the value matches its tag, and the value
 * may be null.
 */
package wrappers;

/**
 * A value with a tag that says what it is; 7 is the map's UI settings.
 */
public final class TaggedHandle {
    public final int tag;
    public final Object value;

    public TaggedHandle(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }
}
