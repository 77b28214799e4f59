package maps.view;

import checks.Require;

import dynamic.MapDelegateHandle;

/**
 * Wraps a MapDelegateHandle that must not be null.
 */
public final class DelegateHolder {
    public final MapDelegateHandle delegate;

    public DelegateHolder(MapDelegateHandle mapDelegateHandle) {
        // A null handle fails here at construction rather than on later use.
        Require.nonNull(mapDelegateHandle);
        this.delegate = mapDelegateHandle;
    }
}
