package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

/**
 * Factory that creates a view model by running the initializer registered for the requested class.
 * Only creation with extras is supported.
 */
public final class InitializerViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelInitializer[] initializers;

    /**
     * The array is kept as passed, not copied, and is searched in order on every create call.
     */
    public InitializerViewModelFactory(ViewModelInitializer... initializers) {
        this.initializers = initializers;
    }

    /**
     * Always throws: this factory cannot build a model without extras.
     */
    @Override
    public final ViewModel create(Class modelClass) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    /**
     * Throws IllegalArgumentException when no initializer matches, when the array is empty, or
     * when the last match does not produce a ViewModel.
     */
    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        ViewModelInitializer[] initializers = this.initializers;
        ViewModel viewModel = null;
        // Every matching initializer runs; the last match decides the result.
        for (ViewModelInitializer initializer : initializers) {
            if (Intrinsics.areEqual(initializer.viewModelClass, modelClass)) {
                Object created = initializer.initializer.invoke(extras);
                if (created instanceof ViewModel) {
                    viewModel = (ViewModel) created;
                } else {
                    // A non-ViewModel result clears an earlier match, so only the last matching
                    // initializer counts.
                    viewModel = null;
                }
            }
        }
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class ".concat(modelClass.getName()));
        }
        return viewModel;
    }
}
