package app.poi;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListSizeProvider extends Lambda implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ List items;

    public /* synthetic */ ListSizeProvider(int i10, List list) {
        super(0);
        this.kind = i10;
        this.items = list;
    }

    /**
     * Kind 0 returns the list's size, boxed. Any other kind returns the list itself.
     */
    @Override
    public final Object invoke() {
        int i10 = this.kind;
        List list = this.items;
        switch (i10) {
            case 0:
                return Integer.valueOf(list.size());
            default:
                return list;
        }
    }
}
