/*
 * Returns a value chosen by an integer kind fixed at construction: invoke switches on kind to
 * build a fresh object, return a constant, or delegate to falseValue or trailers. Kinds 8, 10, 11,
 * 13 and 15 create a new object on every call, so callers needing one instance must keep the
 * result. Kinds 5, 6, 7 and 16 yield Unit, while kind 19 and any kind outside 0 to 20 throw
 * IllegalStateException.
 */
package q1;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.ui.text.style.TextForegroundStyle;

import com.google.accompanist.insets.WindowInsets;
import com.google.maps.android.compose.CameraPositionState;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.Headers;
import okhttp3.OkHttpClient;

/**
 * Function object whose result is chosen by kind; the shared instances below cover kinds 0 and 2
 * to 20.
 */
public final class a_2 extends Lambda implements Function0 {
    /**
     * Kind 1 has no shared instance; it behaves like kind 0.
     */
    public static final a_2 A = new a_2(0);
    public static final a_2 B = new a_2(2);
    public static final a_2 BLACK_TEXT_FOREGROUND = new a_2(3);
    public static final a_2 D = new a_2(4);
    public static final a_2 E = new a_2(5);
    public static final a_2 F = new a_2(6);
    public static final a_2 G = new a_2(7);
    public static final a_2 H = new a_2(8);
    public static final a_2 DEFAULT_TEST_TAG = new a_2(9);
    public static final a_2 J = new a_2(10);
    public static final a_2 OK_HTTP_CLIENT = new a_2(11);
    public static final a_2 L = new a_2(12);
    public static final a_2 MAIN_HANDLER = new a_2(13);
    public static final a_2 EMPTY_WINDOW_INSETS = new a_2(14);
    public static final a_2 CAMERA_POSITION_STATE = new a_2(15);
    public static final a_2 P = new a_2(16);
    public static final a_2 Q = new a_2(17);
    public static final a_2 EMPTY_TRAILERS = new a_2(18);
    public static final a_2 S = new a_2(19);
    public static final a_2 T = new a_2(20);
    /**
     * Never changes after construction, so each instance always takes the same branch.
     */
    public final int kind;

    public a_2(int kind) {
        super(0);
        this.kind = kind;
    }

    /**
     * Only kind 18 returns a value (no trailers). Every other kind throws IllegalStateException.
     */
    public final Headers trailers() {
        switch (kind) {
            case 18:
                return Headers.of();
            case 19:
                throw new IllegalStateException("trailers not available");
            default:
                throw new IllegalStateException("trailers not available");
        }
    }

    /**
     * Boolean.FALSE for every kind; invoke reaches it from kinds 0, 1 and 17.
     */
    public final Boolean falseValue() {
        switch (kind) {
            case 0:
                return Boolean.FALSE;
            case 1:
                return Boolean.FALSE;
            default:
                return Boolean.FALSE;
        }
    }

    @Override
    public final Object invoke() {
        // Unit stays the result for kinds 5 to 7, which break out, and for kind 16; kind 17
        // overwrites it with FALSE first.
        Object result = Unit.INSTANCE;
        switch (kind) {
            case 0: return falseValue();
            case 1: return falseValue();
            case 2: return null;
            case 3: {
                long color = 0xFF000000L; // Black, the default colour of text.
                // The TextForegroundStyle.Unspecified result is used only when the color equals Color.Unspecified; any other color is
                // wrapped.
                return TextForegroundStyle.Companion.from(Brushes.solidColor(color), 1f);
            }
            // Boxed to Integer 0 because invoke returns Object.
            case 4: return 0;
            case 5:
            case 6:
            case 7:
                break;
            case 8: return UUID.randomUUID();
            case 9: return "DEFAULT_TEST_TAG";
            case 10: return UUID.randomUUID();
            // Each call builds a separate client, so results of two calls share no connection
            // pool.
            case 11: return new OkHttpClient();
            case 12: return null;
            // Bound to the main looper, so work posted through it runs on the main thread.
            case 13: return new Handler(Looper.getMainLooper());
            case 14: return WindowInsets.Companion.getEmpty();
            case 15: return new CameraPositionState();
            // Kind 17 sets FALSE, then falls into case 16 and returns it.
            case 17:
                result = falseValue();
                // falls through
            case 16:
                return result;
            case 18: return trailers();
            case 19: return trailers();
            // Kinds above 20 end in trailers(), so they throw.
            default:
                return trailers();
        }
        return result;
    }
}
