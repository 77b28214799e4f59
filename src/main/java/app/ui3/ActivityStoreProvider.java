package app.ui3;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreProvider extends Lambda implements Function0 {
    public final int variant;
    public final ComponentActivity activity;

    public ActivityStoreProvider(ComponentActivity componentActivity, int variant) {
        super(0);
        this.variant = variant;
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        // Variant 0 supplies the default factory, any other value the activity's ViewModelStore;
        // nothing is cached in this object.
        switch (this.variant) {
            case 0:
                ComponentActivity activity = this.activity;
                // Create the default factory on first use and cache it on the activity.
                // Intent extras seed the saved state; an activity without an intent passes
                // null extras.
                // Later calls reuse the factory in defaultViewModelProviderFactory, so the extras read on the first call stay in
                // effect.
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                app.ui3.JavaComposeCalls.notNullValue("defaultViewModelProviderFactory", factory);
                return factory;
            default:
                ViewModelStore store = this.activity.getViewModelStore();
                app.ui3.JavaComposeCalls.notNullValue("viewModelStore", store);
                return store;
        }
    }
}
