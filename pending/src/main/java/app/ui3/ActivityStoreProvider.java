package app.ui3;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelStore;

import kc.a_2;

import lc.k_2;

public final class ActivityStoreProvider extends k_2 implements a_2 {
    public final int variant;
    public final ComponentActivity $this_viewModels;

    public ActivityStoreProvider(ComponentActivity componentActivity, int variant) {
        super(0);
        this.variant = variant;
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final Object invoke() {
        // Variant 0 supplies the default factory, any other value the activity's ViewModelStore;
        // nothing is cached in this object.
        switch (this.variant) {
            case 0:
                ComponentActivity activity = this.$this_viewModels;
                // Create the default factory on first use and cache it on the activity.
                if (activity.F == null) {
                    // Intent extras seed the saved state; an activity without an intent passes
                    // null extras.
                    activity.F = new SavedStateViewModelFactory(activity.getApplication(), this.$this_viewModels, activity.getIntent() != null ? activity.getIntent().getExtras() : null);
                }
                // Later calls reuse the factory in F, so the extras read on the first call stay in
                // effect.
                SavedStateViewModelFactory factory = activity.F;
                b8.d_2.r("defaultViewModelProviderFactory", factory);
                return factory;
            default:
                ViewModelStore store = this.$this_viewModels.getViewModelStore();
                b8.d_2.r("viewModelStore", store);
                return store;
        }
    }
}
