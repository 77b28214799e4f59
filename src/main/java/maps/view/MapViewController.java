package maps.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import binder.DelegateFactory;
import binder.MapViewDelegate;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import deferred.DelegateCallback;

import dynamic.LifecycleDelegate;

import listeners.MarkerListener;

import loader.CreatorLoader;

import messages.ErrorMessages;

import parcel.ParcelUtil;

import remote.RemoteMapHandle;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Queues lifecycle steps and marker listeners until the remote map view delegate exists.
 */
public final class MapViewController {
    public DelegateCallback delegateHolder;
    public final Context context;
    public final GoogleMapOptions options;
    public final ViewGroup parent;
    /**
     * Stays null until the first onCreate that runs before the wrapper exists.
     */
    public LinkedList pendingDelegates;
    public Bundle savedState;
    public MapViewWrapper wrapper;
    /**
     * Never null, so delegateHolder is always non-null after onCreate.
     */
    public final DelegateCallback lazyDelegate = new DelegateCallback(2, this);
    public final ArrayList pendingMarkers = new ArrayList();

    public MapViewController(ViewGroup viewGroup, Context context, GoogleMapOptions googleMapOptions) {
        this.parent = viewGroup;
        this.context = context;
        this.options = googleMapOptions;
    }

    /**
     * Shows the availability error text, plus a button only when a resolution intent exists.
     */
    public static void showErrorView(MapContainerView mapContainerView) {
        GoogleApiAvailabilityLight checker = GoogleApiAvailabilityLight.getInstance();
        Context context = mapContainerView.getContext();
        int status = checker.isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        String errorText = ErrorMessages.getErrorText(context, status);
        String buttonText = ErrorMessages.getButtonText(context, status);
        LinearLayout linearLayout = new LinearLayout(mapContainerView.getContext());
        // 1 is LinearLayout.VERTICAL. The -2 values below are WRAP_CONTENT.
        linearLayout.setOrientation(1);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        mapContainerView.addView(linearLayout);
        TextView textView = new TextView(mapContainerView.getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        textView.setText(errorText);
        linearLayout.addView(textView);
        Intent intent = checker.getErrorResolutionIntent(context, status, null);
        if (intent != null) {
            Button button = new Button(context);
            button.setId(android.R.id.button1);
            button.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
            button.setText(buttonText);
            linearLayout.addView(button);
            button.setOnClickListener(v -> context.startActivity(intent));
        }
    }

    /**
     * Pops queued delegates from the tail while their state is at least the given state, stopping
     * at the first lower one. pendingDelegates must already exist.
     */
    public final void trimLifecycle(int state) {
        while (!this.pendingDelegates.isEmpty() && ((LifecycleDelegate) this.pendingDelegates.getLast()).getState() >= state) {
            this.pendingDelegates.removeLast();
        }
    }

    public final void onCreate(Bundle bundle, LifecycleDelegate lifecycleDelegate) {
        // Once the wrapper exists, the step is applied at once and nothing is queued.
        if (this.wrapper != null) {
            lifecycleDelegate.apply();
            return;
        }
        if (this.pendingDelegates == null) {
            this.pendingDelegates = new LinkedList();
        }
        this.pendingDelegates.add(lifecycleDelegate);
        // The first bundle is cloned (shallow copy). Later bundles are merged in, and their keys
        // overwrite earlier ones.
        if (bundle != null) {
            Bundle bundle2 = this.savedState;
            if (bundle2 == null) {
                this.savedState = (Bundle) bundle.clone();
            } else {
                bundle2.putAll(bundle);
            }
        }
        DelegateCallback callback = this.lazyDelegate;
        this.delegateHolder = callback;
        // The callback is never null here, so only an existing wrapper stops delegate creation.
        if (callback == null || this.wrapper != null) {
            return;
        }
        try {
            Context context = this.context;
            boolean loaded = MapsLoader.initialized;
            // Loader initialization is serialized on the MapsLoader class lock.
            synchronized (MapsLoader.class) {
                MapsLoader.initialize(context);
            }
            DelegateFactory factory = CreatorLoader.getCreator(this.context);
            Context context2 = this.context;
            MapViewDelegate mapViewDelegate = factory.newMapViewDelegate(ObjectWrapper.wrap(context2), this.options);
            // A null delegate leaves both queues untouched for a later call.
            if (mapViewDelegate == null) {
                return;
            }
            MapViewWrapper mapViewWrapper = new MapViewWrapper(this.parent, mapViewDelegate);
            DelegateCallback holder = this.delegateHolder;
            holder.onDelegateCreated(mapViewWrapper);
            // Hand the listeners queued before the delegate existed to the remote view (transaction 9).
            for (MarkerListener markerListener : (ArrayList<MarkerListener>) this.pendingMarkers) {
                // Each listener is wrapped in a new StubH and sent as a strong binder.
                MapViewWrapper currentWrapper = this.wrapper;
                try {
                    RemoteMapHandle remote = currentWrapper.delegate;
                    StubH stubH = new StubH(markerListener);
                    Parcel data = remote.obtainData();
                    ParcelUtil.writeBinder(data, stubH);
                    remote.callVoid(data, 9);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
            // The list is cleared only after every send succeeds. A RemoteException partway
            // through keeps all entries, including ones already sent.
            this.pendingMarkers.clear();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        } catch (GooglePlayServicesNotAvailableException e) {
            // Services are unavailable: no delegate is created.
        }
    }
}
