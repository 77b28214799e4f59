package app.image;

public interface CachePolicy {
    /**
     * Checked once per policy; isReadable decides per request.
     */
    public boolean isEnabled();

    public boolean isReadable(u4.f_2 req);
}
