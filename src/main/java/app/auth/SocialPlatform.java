/*
 * Names two social platforms, each holding the lowercase string that toString returns.
 */
package app.auth;

public enum SocialPlatform {
    FACEBOOK("facebook"),
    INSTAGRAM("instagram");

    public final String value;
    SocialPlatform(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return value;
    }
}
