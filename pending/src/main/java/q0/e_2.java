package q0;

import j0.i0_2;
import j0.j3_2;

public final class e_2 extends n0.e_2 {
    public f_2 F;

    /**
     * F caches the last f_2 built. It is compared by B against the current state before it is
     * reused.
     */
    public e_2(f_2 map) {
        super(map);
        this.F = map;
    }

    @Override
    public final boolean containsKey(Object obj) {
        // Keys of any other type are reported as absent instead of reaching the typed lookups.
        if (!(obj instanceof i0_2)) {
            return false;
        }
        return super.containsKey((i0_2) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof j3_2)) {
            return false;
        }
        return super.containsValue((j3_2) obj);
    }

    @Override
    public final f_2 a() {
        // A new f_2 is built only when B no longer matches the B the cache was made from. A is
        // replaced at the same time.
        if (B != this.F.z) {
            this.A = new j9.e_2(25);
            this.F = new f_2(B, E);
        }
        return this.F;
    }

    @Override
    public final Object get(Object obj) {
        if (!(obj instanceof i0_2)) {
            return null;
        }
        return (j3_2) super.get((i0_2) obj);
    }

    @Override
    public final Object getOrDefault(Object obj, Object defaultValue) {
        if (!(obj instanceof i0_2)) {
            return defaultValue;
        }
        // A valid key requires defaultValue to be a j3_2 or null, or the cast throws.
        return (j3_2) super.getOrDefault((i0_2) obj, (j3_2) defaultValue);
    }

    @Override
    public final Object remove(Object obj) {
        if (!(obj instanceof i0_2)) {
            return null;
        }
        return (j3_2) super.remove((i0_2) obj);
    }
}
