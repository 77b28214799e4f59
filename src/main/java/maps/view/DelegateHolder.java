/*
 * Wraps a MapDelegateHandle in a final field and rejects null at construction through
 * Preconditions.checkNotNull before storing it.
 */
package maps.view;

import com.google.android.gms.common.internal.Preconditions;

import dynamic.MapDelegateHandle;

public final class DelegateHolder {
    public final MapDelegateHandle delegate;

    public DelegateHolder(MapDelegateHandle mapDelegateHandle) {
        Preconditions.checkNotNull(mapDelegateHandle);
        this.delegate = mapDelegateHandle;
    }
}
