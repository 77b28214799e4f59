/*
 * Drives creation of a remote map view for a container view group. If a MapViewWrapper already
 * exists, onCreate runs the lifecycle step at once. Otherwise it queues the step, merges any saved
 * Bundle, initializes MapsLoader under its class lock and asks the loaded DelegateFactory for a
 * MapViewDelegate. It then hands the new wrapper to createdCallback and sends each pending marker
 * listener to the remote view. trimLifecycle prunes queued steps from the tail, and showErrorView
 * builds a message and an optional fix-it button from the current Play services status.
 */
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

import dynamic.LifecycleStep;

import listeners.MarkerListener;

import loader.CreatorLoader;

import messages.ErrorMessages;

import parcel.ParcelUtil;

import remote.RemoteMapHandle;

import java.util.ArrayList;
import java.util.LinkedList;

public final class MapViewController {
    /**
     * Set to createdCallback by each onCreate call that finds no wrapper.
     */
    public DelegateCallback delegateCallback;
    public final Context context;
    public final GoogleMapOptions options;
    public final ViewGroup parent;
    /**
     * Created on the first onCreate that finds no wrapper, and null before that.
     */
    public LinkedList<LifecycleStep> pendingSteps;
    /**
     * Holds a clone of the first non-null bundle; later bundles are merged in with putAll, so
     * newer values overwrite older ones under the same key.
     */
    public Bundle savedState;
    public MapViewWrapper wrapper;
    /**
     * Never null, so delegateCallback is always non-null after onCreate.
     */
    public final DelegateCallback createdCallback = new DelegateCallback(2, this);
    /**
     * Listeners waiting for a remote view; onCreate empties this list after sending them all.
     */
    public final ArrayList<MarkerListener> pendingMarkerListeners = new ArrayList<>();

    /**
     * Stores references only, and no remote work happens until onCreate.
     */
    public MapViewController(ViewGroup viewGroup, Context context, GoogleMapOptions googleMapOptions) {
        this.parent = viewGroup;
        this.context = context;
        this.options = googleMapOptions;
    }

    /**
     * Adds a vertical layout to the container holding the error text for the current Play services
     * status. A button that starts the resolution Intent is added only when such an Intent exists.
     */
    public static void showErrorView(MapContainerView mapContainerView) {
        GoogleApiAvailabilityLight checker = GoogleApiAvailabilityLight.getInstance();
        Context context = mapContainerView.getContext();
        // The status is checked against the client's required version code, so an outdated install
        // also yields an error status.
        int status = checker.isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        String errorText = ErrorMessages.getErrorText(context, status);
        String buttonText = ErrorMessages.getButtonText(context, status);
        LinearLayout linearLayout = new LinearLayout(mapContainerView.getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mapContainerView.addView(linearLayout);
        TextView textView = new TextView(mapContainerView.getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setText(errorText);
        linearLayout.addView(textView);
        // Without a resolution intent, only the text is shown.
        Intent intent = checker.getErrorResolutionIntent(context, status, null);
        if (intent != null) {
            Button button = new Button(context);
            button.setId(android.R.id.button1);
            button.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            button.setText(buttonText);
            linearLayout.addView(button);
            button.setOnClickListener(v -> context.startActivity(intent));
        }
    }

    /**
     * Pops queued delegates from the tail while their state is at least the given state, stopping
     * at the first lower one. pendingSteps must already exist.
     */
    public final void trimLifecycle(int state) {
        // Example: queued states [1, 3, 5] with state 3 remove 5 and then 3, leaving [1]; an empty
        // list ends the loop at once.
        while (!this.pendingSteps.isEmpty() && this.pendingSteps.getLast().getState() >= state) {
            this.pendingSteps.removeLast();
        }
    }

    /**
     * Runs the step immediately once a wrapper exists; otherwise it queues the step, keeps saved
     * state and tries to create the remote view delegate.
     */
    public final void onCreate(Bundle bundle, LifecycleStep step) {
        if (this.wrapper != null) {
            step.apply();
            return;
        }
        if (this.pendingSteps == null) {
            this.pendingSteps = new LinkedList<>();
        }
        this.pendingSteps.add(step);
        if (bundle != null) {
            if (this.savedState == null) {
                // The bundle is cloned so that later puts or removes on the caller's bundle do not
                // change savedState.
                this.savedState = (Bundle) bundle.clone();
            } else {
                this.savedState.putAll(bundle);
            }
        }
        DelegateCallback callback = this.createdCallback;
        this.delegateCallback = callback;
        if (callback == null || this.wrapper != null) {
            return;
        }
        try {
            // Holding the MapsLoader class lock means two controllers never run initialize at the
            // same time through this path.
            synchronized (MapsLoader.class) {
                MapsLoader.initialize(this.context);
            }
            DelegateFactory factory = CreatorLoader.getCreator(this.context);
            MapViewDelegate mapViewDelegate = factory.newMapViewDelegate(ObjectWrapper.wrap(this.context), this.options);
            // A null delegate ends creation with the queued steps and pending listeners left in
            // place.
            if (mapViewDelegate == null) {
                return;
            }
            MapViewWrapper mapViewWrapper = new MapViewWrapper(this.parent, mapViewDelegate);
            // The loop below reads this.wrapper, so onDelegateCreated must leave wrapper set, or
            // the first listener throws NullPointerException.
            this.delegateCallback.onDelegateCreated(mapViewWrapper);
            // Hand the listeners queued before the delegate existed to the remote view (transaction 9).
            for (MarkerListener markerListener : this.pendingMarkerListeners) {
                // Each listener is wrapped in a new MarkerListenerStub and sent as a strong binder.
                try {
                    RemoteMapHandle remote = this.wrapper.delegate;
                    Parcel data = remote.obtainData();
                    ParcelUtil.writeBinder(data, new MarkerListenerStub(markerListener));
                    remote.callVoid(data, 9);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
            // The list is cleared only after every send succeeds; an exception above leaves the
            // whole list, including listeners already sent.
            this.pendingMarkerListeners.clear();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        } catch (GooglePlayServicesNotAvailableException e) {
            // Services are unavailable: no delegate is created.
        }
    }
}
