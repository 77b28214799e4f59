package app.image;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import j4.n_2;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Trims the image loader's memory caches on memory pressure and tracks network connectivity.
 * Shuts itself down once the image loader has been garbage collected.
 */
public final class NetworkAwareMemoryCallbacks implements ComponentCallbacks2, s4.f_2 {
    public final Context context;
    /**
     * Held weakly so these callbacks do not keep the image loader alive.
     */
    public final WeakReference imageLoader;
    public final s4.g_2 networkObserver;
    public volatile boolean isOnline;
    public final AtomicBoolean isShutdown;

    public NetworkAwareMemoryCallbacks(n_2 imageLoaderImpl, Context context, boolean observeNetworkConnectivity) {
        this.context = context;
        imageLoader = new WeakReference<>(imageLoaderImpl);
        s4.g_2 observer;
        // The fallback observer is used when observation is off, when there is no
        // ConnectivityManager, when the permission check does not return 0, or when building the
        // real observer throws.
        if (observeNetworkConnectivity) {
            ConnectivityManager manager = x2.c_2.b(context, ConnectivityManager.class);
            if (manager != null && x2.e_2.a(context, "android.permission.ACCESS_NETWORK_STATE") == 0) {
                try {
                    observer = new s4.i_2(manager, this);
                } catch (Exception e) {
                    observer = new l6.g_2();
                }
            } else {
                observer = new l6.g_2();
            }
        } else {
            observer = new l6.g_2();
        }
        networkObserver = observer;
        // The initial state is read once here; later updates go through the observer.
        isOnline = networkObserver.d();
        isShutdown = new AtomicBoolean(false);
    }

    /**
     * getAndSet makes this idempotent, so repeated or concurrent calls unregister only once.
     */
    public final void shutdown() {
        if (isShutdown.getAndSet(true)) {
            return;
        }
        context.unregisterComponentCallbacks(this);
        networkObserver.shutdown();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if ((n_2) imageLoader.get() == null) {
            shutdown();
        }
    }

    @Override
    public void onLowMemory() {
        // 80 is ComponentCallbacks2.TRIM_MEMORY_COMPLETE, so low memory is treated as the
        // strongest trim.
        onTrimMemory(80);
    }

    @Override
    public void onTrimMemory(int level) {
        n_2 loader = (n_2) this.imageLoader.get();
        yb.n_2 handled;
        if (loader != null) {
            yb.e_2 memoryCacheLazy = loader.b;
            if (memoryCacheLazy != null) {
                r4.e_2 memoryCache = (r4.e_2) memoryCacheLazy.getValue();
                if (memoryCache != null) {
                    // Both caches are trimmed with the same level.
                    memoryCache.a.b(level);
                    memoryCache.b.b(level);
                }
            }
            handled = yb.n_2.a;
        } else {
            handled = null;
        }
        // Reached only when the loader has been collected.
        if (handled == null) {
            shutdown();
        }
    }
}
