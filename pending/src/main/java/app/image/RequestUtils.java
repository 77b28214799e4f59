package app.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.s_2;

import coil.target.GenericViewTarget;

public abstract class RequestUtils {
    public static final t4.a_2 placeholderDefaults = new t4.a_2();
    /**
     * A value of 0 gives false and 1 gives true. For 2, the result is true when no resolver is
     * defined and x is a u4.c_2, or when the target's view is an ImageView and is the same object
     * as the output's view. Any other value throws.
     */
    public static final boolean shouldSkipTransition(t4.h_2 request) {
        int precision = r.j_2.g(request.I);
        if (precision != 0) {
            switch (precision) {
                case 1:
                    return true;
                case 2:
                    u4.g_2 definedResolver = request.G.b;

                    u4.g_2 output = request.x;

                    if (definedResolver == null && output instanceof u4.c_2) {
                        return true;
                    }

                    v4.a_2 requestTarget = request.c;

                    if (requestTarget instanceof GenericViewTarget && output instanceof u4.e_2) {
                        GenericViewTarget target = (GenericViewTarget) requestTarget;

                        if (target.k() instanceof ImageView && target.k() == ((u4.e_2) output).z) {
                            return true;
                        }
                    }

                    return false;
                default:
                    throw new s_2();
            }
        } else {
            return false;
        }
    }

    /**
     * An explicit drawable wins. A resource id of 0 means no placeholder and gives null. A null id
     * falls back.
     */
    public static final Drawable resolvePlaceholder(t4.h_2 request, Drawable drawable, Integer drawableResId, Drawable fallback) {
        if (drawable == null) {
            if (drawableResId != null) {
                if (drawableResId.intValue() == 0) {
                    return null;
                }

                return ba.g_2.u(request.a, drawableResId);
            } else {
                return fallback;
            }
        } else {
            return drawable;
        }
    }
}
