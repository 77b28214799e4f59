package v4;

/**
 * Marker interface that SentinelContract extends; it has no members.
 */
public interface BaseContract {
}
