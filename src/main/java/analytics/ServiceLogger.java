/*
 * Gives the analytics service an error channel and a verbose channel. Each channel writes straight
 * to the Android log at its fixed priority, under one shared tag.
 */
package analytics;

import android.util.Log;

/**
 * The analytics service's log, one channel per priority.
 */
public final class ServiceLogger {
    public final Channel error = new Channel(Log.ERROR);
    public final Channel verbose = new Channel(Log.VERBOSE);

    /**
     * Writes messages to the Android log at one priority, under the analytics tag.
     */
    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void log(String message, Object value) {
            // Joins the message and the value with a colon, so log("count", 3) writes "count: 3"
            // and a null value is written as "null".
            Log.println(priority, "FA", message + ": " + value);
        }
    }
}
