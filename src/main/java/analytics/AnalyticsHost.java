/*
 * Holds the analytics service that an InstallReferrerConnection in mode 2 reports to. The
 * service's logger and scheduler are plain mutable fields that start out null.
 */
package analytics;

/**
 * The analytics service an InstallReferrerConnection in mode 2 reports to.
 */
public final class AnalyticsHost {
    public final Service service;

    public AnalyticsHost(Service service) {
        this.service = service;
    }

    /**
     * The parts of the service the connection uses; each stays null until it is created.
     */
    public static final class Service {
        public ServiceLogger logger;
        public TaskScheduler scheduler;
    }
}
