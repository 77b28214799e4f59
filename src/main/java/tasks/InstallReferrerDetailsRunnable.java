/*
 * The fields are fixed at construction, but run reads the connection's holder and target only when
 * it runs. The logger comes from the holder's analytics service, and the request Bundle carries
 * just the package name. Only the remote call is guarded: its answer is logged at verbose level,
 * and a RemoteException or RuntimeException from it is logged at error level instead of leaving
 * run.
 */
package tasks;

import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;

import analytics.AnalyticsHost;
import analytics.NullChecks;
import analytics.ServiceLogger;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import referrer.InstallReferrerConnection;

/**
 * The call an InstallReferrerConnection in mode 2 schedules once the referrer service is bound:
 * it asks the service for the install referrer of the package the connection was made for, and
 * logs the answer.
 */
public final class InstallReferrerDetailsRunnable implements Runnable {
    public final InstallReferrerConnection connection;
    public final IGetInstallReferrerService service;
    /** The binding the service came from. */
    public final ServiceConnection binding;
    /** Which call this is; the connection passes 5. */
    public final int kind;

    public InstallReferrerDetailsRunnable(InstallReferrerConnection connection, IGetInstallReferrerService service, ServiceConnection binding, int kind) {
        this.connection = connection;
        this.service = service;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The holder is cast to AnalyticsHost; a holder of any other type fails here, before
        // anything is sent.
        ServiceLogger logger = ((AnalyticsHost) connection.holder).service.logger;
        NullChecks.checkInitialized(logger);
        Bundle request = new Bundle();
        // The target is cast to String; a target of another type fails here, outside the try
        // below.
        request.putString("package_name", (String) connection.target);
        try {
            // service.c is the remote call; its Bundle reply goes to the verbose log as returned.
            logger.verbose.log("Install Referrer details", service.c(request));
        } catch (RemoteException | RuntimeException e) {
            // Only failures of the remote call and the logging inside the try are caught; failures
            // in the casts above still leave run.
            logger.error.log("Exception occurred while calling Install Referrer API", e);
        }
    }
}
