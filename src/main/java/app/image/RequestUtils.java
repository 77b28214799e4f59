/*
 * Helpers for image requests. One decides from a request's precision and size resolver whether an
 * image of inexact size is acceptable. The other picks a placeholder drawable from a direct
 * drawable, a resource id or a fallback.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import coil.request.DefaultRequestOptions;
import coil.request.ImageRequest;
import coil.size.DisplaySizeResolver;
import coil.size.SizeResolver;
import coil.size.ViewSizeResolver;
import coil.target.GenericViewTarget;
import coil.target.Target;

import kotlin.NoWhenBranchMatchedException;

public abstract class RequestUtils {
    public static final DefaultRequestOptions defaultRequestOptions = new DefaultRequestOptions();
    /**
     * A precision of 0 gives false and 1 gives true. For 2, the result is true when no resolver is
     * defined and sizeResolver is a DisplaySizeResolver, or when the target's view is an ImageView and is the same object
     * as the sizeResolver's view. Any other value throws.
     */
    public static final boolean allowInexactSize(ImageRequest request) {
        // Switches on the precision enum's ordinal, so the result for each value depends on the
        // order in which the enum declares its constants.
        int precision = request.getPrecision().ordinal();
        if (precision != 0) {
            switch (precision) {
                case 1:
                    return true;
                case 2:
                    SizeResolver definedResolver = request.getDefined().getSizeResolver();

                    SizeResolver sizeResolver = request.getSizeResolver();

                    // This shortcut applies only when no resolver was explicitly defined; a
                    // defined resolver, even a DisplaySizeResolver, falls through to the view
                    // check.
                    if (definedResolver == null && sizeResolver instanceof DisplaySizeResolver) {
                        return true;
                    }

                    Target requestTarget = request.getTarget();

                    if (requestTarget instanceof GenericViewTarget && sizeResolver instanceof ViewSizeResolver) {
                        GenericViewTarget target = (GenericViewTarget) requestTarget;

                        // The two views are compared by identity, so an equal but distinct view
                        // does not match.
                        if (target.getView() instanceof ImageView && target.getView() == ((ViewSizeResolver) sizeResolver).getView()) {
                            return true;
                        }
                    }

                    return false;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            return false;
        }
    }

    /**
     * Precedence is drawable, then resource id, then fallback. A non-null drawable wins, a
     * resource id of 0 yields null rather than the fallback, and any other id is loaded with the
     * request's context.
     */
    public static final Drawable resolvePlaceholder(ImageRequest request, Drawable drawable, Integer drawableResId, Drawable fallback) {
        if (drawable == null) {
            if (drawableResId != null) {
                if (drawableResId.intValue() == 0) {
                    return null;
                }

                return AppCompatResources.getDrawable(request.getContext(), drawableResId);
            } else {
                return fallback;
            }
        } else {
            return drawable;
        }
    }
}
