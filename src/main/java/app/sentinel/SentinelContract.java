/*
 * Marker interface that adds no members of its own to v4.BaseContract.
 */
package app.sentinel;

public interface SentinelContract extends v4.BaseContract {}
