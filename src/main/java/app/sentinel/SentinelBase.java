package app.sentinel;

/**
 * Marker interface of SentinelObject; it has no members.
 */
public interface SentinelBase {
}
