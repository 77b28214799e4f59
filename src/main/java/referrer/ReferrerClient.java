/*
 * Plain public fields with no locking; before the first write, service is null and state is 0, the
 * disconnected state.
 */
package referrer;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

/**
 * The client an InstallReferrerConnection in mode 0 reports to: the bound referrer service, null
 * while disconnected, and the state (0 disconnected, 2 connected).
 */
public final class ReferrerClient {
    public IGetInstallReferrerService service;
    public int state;
}
