/*
 * Passes an Android service binding for the install referrer service to one of three consumers,
 * chosen through mode by the constructor. With mode 1 the binder is queued so that takeBinder can
 * hand it to a waiting thread. With mode 0 it is converted to IGetInstallReferrerService, stored
 * on a ReferrerClient and reported to an InstallReferrerStateListener. With mode 2 it is converted
 * and an InstallReferrerDetailsRunnable is scheduled through an AnalyticsHost. The untyped holder
 * and target fields are cast according to mode, so each mode works only with the objects its own
 * constructor stored.
 */
package referrer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.commons.InstallReferrerCommons;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;

import analytics.AnalyticsHost;
import analytics.NullChecks;
import analytics.ServiceLogger;
import analytics.TaskScheduler;

import app.ui3.JavaComposeCalls;

import tasks.InstallReferrerDetailsRunnable;

public final class InstallReferrerConnection implements ServiceConnection {

	/**
	 * The shown constructors set 0, 1 or 2; in both callbacks any value other than 0 or 1 takes
	 * the AnalyticsHost branch.
	 */
	public int mode;

	/**
	 * In mode 1 holder is a blocking deque and target an AtomicBoolean; in mode 0 they are a
	 * ReferrerClient and a listener; in mode 2 they are an AnalyticsHost and a name.
	 */
	public final Object holder, target;

	public InstallReferrerConnection() {
		mode = 1;
		target = new AtomicBoolean(false);
		holder = new LinkedBlockingDeque();
	}

	public final IBinder takeBinder() throws InterruptedException {
		// The flag is set before waiting, so only the first call may wait; any later call throws,
		// even if the first was interrupted or is still blocked.
		if (!((AtomicBoolean) target).compareAndSet(false, true))
			throw new IllegalStateException("Binder already consumed");

		// Blocks until onServiceConnected queues a binder; a null binder is never queued, so in
		// that case the caller keeps waiting.
		IBinder binder = (IBinder) ((BlockingQueue) holder).take();
		JavaComposeCalls.notNullValue("queue.take()", binder);
		return binder;
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder service) {
		switch (mode) {
			case 0: {
				InstallReferrerCommons.logVerbose("InstallReferrerClient", "Install Referrer service connected.");
				ReferrerClient client = (ReferrerClient) holder;
				// A null binder gives null.
				// A same-process implementation is used directly; any other binder is wrapped
				// in a proxy for remote calls.
				client.service = IGetInstallReferrerService.Stub.b(service);
				// State is set before onInstallReferrerSetupFinished runs, so the listener sees a ready client.
				client.state = 2;
				((InstallReferrerStateListener) target).onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK);
				break;
			} case 1: {
				// The deque has no capacity argument, so put does not wait for space; if put is
				// interrupted, the binder is not queued and takeBinder keeps waiting.
				if (service != null) try {
					((BlockingQueue) holder).put(service);
				} catch (InterruptedException ex) {
					break;
				}
				break;
			} default: {
				if (service != null) {
					try {
						IGetInstallReferrerService referrerService = IGetInstallReferrerService.Stub.b(service);

						// A null conversion result is logged and ends the callback; the
						// surrounding try makes a RuntimeException from the lookup or scheduling
						// get logged instead of escaping.
						if (referrerService == null) {
						  ServiceLogger logger = ((AnalyticsHost) holder).service.logger;
						  NullChecks.checkInitialized(logger);
						  logger.error.log("Install Referrer Service implementation was not found");
						  return;
						}

						ServiceLogger logger = ((AnalyticsHost) holder).service.logger;
						NullChecks.checkInitialized(logger);
						logger.verbose.log("Install Referrer Service connected");

						TaskScheduler scheduler = ((AnalyticsHost) holder).service.scheduler;
						NullChecks.checkInitialized(scheduler);
						scheduler.schedule(new InstallReferrerDetailsRunnable(this, referrerService, this, 5));

					} catch (RuntimeException e) {
						ServiceLogger logger = ((AnalyticsHost) holder).service.logger;
						NullChecks.checkInitialized(logger);
						logger.error.log("Exception occurred while calling Install Referrer API", e);
					}
				} else {
				  ServiceLogger logger = ((AnalyticsHost) holder).service.logger;
				  NullChecks.checkInitialized(logger);
				  logger.error.log("Install Referrer connection returned with null binder");
				}
				break;
			}
		}
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		switch (mode) {
			case 0: {
				InstallReferrerCommons.logWarn("InstallReferrerClient", "Install Referrer service disconnected.");
				ReferrerClient client = (ReferrerClient) holder;
				// Clearing the service and setting state 0 marks the client as disconnected.
				client.service = null;
				client.state = 0;
				((InstallReferrerStateListener) target).getClass();
				break;
			} case 1: {
				break;
			} default: {
				ServiceLogger logger = ((AnalyticsHost) holder).service.logger;
				NullChecks.checkInitialized(logger);
				logger.verbose.log("Install Referrer Service disconnected");
				break;
			}
		}
	}

	public InstallReferrerConnection(ReferrerClient client, InstallReferrerStateListener listener) {
		this(client, listener, 0);
	}

	/**
	 * The third argument is not read; mode is always 0 here.
	 */
	public InstallReferrerConnection(ReferrerClient client, InstallReferrerStateListener listener, int ignored) {
		this.mode = 0;
		this.holder = client;
		this.target = listener;
	}

	public InstallReferrerConnection(AnalyticsHost host, String name) {
		this.mode = 2;
		this.holder = host;
		this.target = name;
	}
}
