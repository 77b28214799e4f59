/*
 * Reports whether caching is enabled and readable for a requested size.
 */
package app.image;

import coil.size.Size;

public interface CachePolicy {
    public boolean isEnabled();

    public boolean isReadable(Size req);
}
