/*
 * Answers both cache questions with one fixed flag, so the requested size never changes the
 * result.
 */
package app.image;

import coil.size.Size;

public final class ConstantCachePolicy implements CachePolicy {
    public final boolean enabled;

    public ConstantCachePolicy(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isReadable(Size req) {
        return this.enabled;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }
}
