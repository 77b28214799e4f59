/*
 * A supplier for lazy lists: kind 0 returns the captured list's size as an Integer, and any other
 * kind returns the list itself.
 */
package app.poi;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListSizeProvider extends Lambda implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ List items;

    public /* synthetic */ ListSizeProvider(int kind, List list) {
        super(0);
        this.kind = kind;
        this.items = list;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        List list = this.items;
        // The list is read on every call, so additions or removals made after construction show in
        // the result.
        switch (kind) {
            case 0:
                return Integer.valueOf(list.size());
            default:
                return list;
        }
    }
}
