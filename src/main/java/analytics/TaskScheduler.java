/*
 * Hands analytics work to a scheduler that decides where it runs.
 */
package analytics;

/**
 * Runs the analytics service's work on its own worker rather than on the caller's thread.
 */
public interface TaskScheduler {
    void schedule(Runnable task);
}
