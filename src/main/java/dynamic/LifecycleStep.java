package dynamic;

/**
 * One lifecycle step that MapViewController queues until the map view delegate exists.
 */
public interface LifecycleStep {
    /**
     * The lifecycle state this step brings the delegate to.
     */
    int getState();

    /**
     * Applies the step to the delegate.
     */
    void apply();
}
