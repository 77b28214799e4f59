/*
 * Final marker type whose instances all compare equal and share one hash code.
 */
package app.sentinel;

public final class SentinelObject implements SentinelBase {

  @Override
  public final boolean equals(Object obj) {
    return obj instanceof SentinelObject;
  }

  @Override
  public final int hashCode() {
    return SentinelObject.class.hashCode();
  }
}
