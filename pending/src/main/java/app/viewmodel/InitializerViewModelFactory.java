package app.viewmodel;

import androidx.lifecycle.s0_2;
import androidx.lifecycle.v0_2;

/**
 * Factory that creates a view model by running the initializer registered for the requested class.
 * Only creation with extras is supported.
 */
public final class InitializerViewModelFactory implements v0_2 {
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
    public final s0_2 a(Class modelClass) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    /**
     * Throws IllegalArgumentException when no initializer matches, when the array is empty, or
     * when the last match does not produce an s0_2.
     */
    @Override
    public final s0_2 b(Class modelClass, MutableCreationExtras extras) {
        ViewModelInitializer[] initializers = this.initializers;
        s0_2 viewModel = null;
        // Every matching initializer runs; the last match decides the result.
        for (ViewModelInitializer initializer : initializers) {
            if (b8.d_2.g(initializer.viewModelClass, modelClass)) {
                Object created = initializer.initializer.invoke(extras);
                if (created instanceof s0_2) {
                    viewModel = (s0_2) created;
                } else {
                    // A non-s0_2 result clears an earlier match, so only the last matching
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
