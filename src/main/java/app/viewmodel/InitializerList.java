/*
 * Holds a mutable, raw-typed list that starts empty.
 */
package app.viewmodel;

import java.util.ArrayList;

public final class InitializerList {
    public final ArrayList items = new ArrayList<>();
}
