package app.viewmodel;

import androidx.lifecycle.SavedStateHandlesVM;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer {
    public final Class viewModelClass;
    public final Function1 initializer;

    /**
     * Every instance gets the same initializer, one that makes a SavedStateHandlesVM, whatever the
     * class.
     */
    public ViewModelInitializer(Class viewModelClass) {
        this.viewModelClass = viewModelClass;
        initializer = extras -> new SavedStateHandlesVM();
    }
}
