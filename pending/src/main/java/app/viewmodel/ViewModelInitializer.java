package app.viewmodel;

public final class ViewModelInitializer {
    public final Class viewModelClass;
    public final kc.c_2 initializer;

    /**
     * Every instance gets the same initializer, l2.f_2.F, whatever the class.
     */
    public ViewModelInitializer(Class viewModelClass) {
        this.viewModelClass = viewModelClass;
        initializer = l2.f_2.F;
    }
}
