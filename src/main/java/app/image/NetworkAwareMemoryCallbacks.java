/*
 * Ties an image loader to system memory callbacks and connectivity changes without keeping the
 * loader alive, because it holds the loader only through a weak reference and checks it on every
 * callback. When that reference has been cleared, any callback calls shutdown, which unregisters
 * this object from the context and stops the network observer. The isOnline flag is seeded from
 * the observer at construction and then updated on each connectivity event.
 */
package app.image;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import coil.RealImageLoader;
import coil.memory.MemoryCache;
import coil.network.EmptyNetworkObserver;
import coil.network.NetworkObserver;
import coil.network.NetworkObserverKt;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.Unit;

/**
 * Trims the image loader's memory caches on memory pressure and tracks network connectivity.
 * Shuts itself down once the image loader has been garbage collected.
 */
public final class NetworkAwareMemoryCallbacks implements ComponentCallbacks2, NetworkObserver.Listener {
    public final Context context;
    public final WeakReference imageLoader;
    public final NetworkObserver networkObserver;
    public volatile boolean isOnline;
    public final AtomicBoolean isShutdown;

    public NetworkAwareMemoryCallbacks(RealImageLoader imageLoaderImpl, Context context, boolean observeNetworkConnectivity) {
        this.context = context;
        imageLoader = new WeakReference<>(imageLoaderImpl);
        NetworkObserver observer;
        if (observeNetworkConnectivity) {
            // Passing this as the listener routes connectivity events to onConnectivityChange;
            // with observation off, an empty observer is used instead.
            observer = NetworkObserverKt.NetworkObserver(context, this, null);
        } else {
            observer = new EmptyNetworkObserver();
        }
        networkObserver = observer;
        isOnline = networkObserver.isOnline();
        isShutdown = new AtomicBoolean(false);
    }

    public final void shutdown() {
        // getAndSet lets only the first call run the body, even if several callbacks race to shut
        // down.
        if (isShutdown.getAndSet(true)) {
            return;
        }
        context.unregisterComponentCallbacks(this);
        networkObserver.shutdown();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if ((RealImageLoader) imageLoader.get() == null) {
            shutdown();
        }
    }

    @Override
    public void onLowMemory() {
        // Treats low memory as trim level 80, the value ComponentCallbacks2 defines as
        // TRIM_MEMORY_COMPLETE.
        onTrimMemory(80);
    }

    @Override
    public void onTrimMemory(int level) {
        RealImageLoader loader = (RealImageLoader) this.imageLoader.get();
        Unit handled;
        if (loader != null) {
            Lazy memoryCacheLazy = loader.getMemoryCacheLazy();
            if (memoryCacheLazy != null) {
                MemoryCache memoryCache = (MemoryCache) memoryCacheLazy.getValue();
                if (memoryCache != null) {
                    memoryCache.trimMemory(level);
                }
            }
            handled = kotlin.Unit.INSTANCE;
        } else {
            handled = null;
        }
        // Only the cleared-reference case leaves handled null; a live loader with no memory cache
        // still counts as handled and does not shut down.
        if (handled == null) {
            shutdown();
        }
    }

    /**
     * Keeps the latest connectivity while the image loader lives, else shuts down.
     */
    @Override
    public void onConnectivityChange(boolean online) {
        if ((RealImageLoader) imageLoader.get() == null) {
            shutdown();
        } else {
            isOnline = online;
        }
    }
}
