package app.poi;

import java.util.List;

import kc.a_2;
import lc.k_2;

public final class ListSizeProvider extends k_2 implements a_2 {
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
