/*
 * Collects small helpers for image loading: bitmap settings picked by API level, URL-to-MIME
 * lookup, quiet closing and per-View RequestManager lookup. The constants are computed once, and
 * requestManagerOf keeps its state in the view's own tags.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.webkit.MimeTypeMap
import coil.size.Dimension
import com.calretia.aroundus.R
import java.io.Closeable
import java.io.File
import okhttp3.Headers
import request.RequestManager

/**
 * On API 26 and up RGBA_F16 is accepted along with ARGB_8888.
 */
val SUPPORTED_CONFIGS = if (Build.VERSION.SDK_INT >= 26) {
    arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
} else {
    arrayOf(Bitmap.Config.ARGB_8888)
}

val DEFAULT_CONFIG = if (Build.VERSION.SDK_INT >= 26) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888

/**
 * Built with nothing added, so there are no headers.
 */
val EMPTY_HEADERS: Headers = Headers.Builder().build()

/**
 * The RuntimeException clause has to come first. Otherwise the broader Exception clause would also
 * swallow unchecked errors, so only checked exceptions from close are ignored.
 */
fun Closeable.closeQuietly() {
    try {
        close()
    } catch (e: RuntimeException) {
        throw e
    } catch (e: Exception) {
        // Do nothing.
    }
}

fun MimeTypeMap.getMimeType(url: String?): String? {
    if (url.isNullOrBlank()) {
        return null
    }

    // The fragment is cut before the query. For example, 'a/b.png?x=1#f' becomes 'a/b.png?x=1',
    // then 'a/b.png', then 'b.png', leaving the extension 'png'.
    val path = url.substringBeforeLast('#').substringBeforeLast('?')
    return getMimeTypeFromExtension(path.substringAfterLast('/', path).substringAfterLast('.', ""))
}

fun requestManagerOf(view: View): RequestManager {
    var manager = view.getTag(R.id.coil_request_manager) as? RequestManager
    if (manager == null) {
        // The tag is read again while holding the view's monitor, so two threads can't both create
        // and register a manager for the same view.
        synchronized(view) {
            manager = (view.getTag(R.id.coil_request_manager) as? RequestManager)
            if (manager == null) {
                manager = RequestManager(view).also {
                    view.addOnAttachStateChangeListener(it)
                    view.setTag(R.id.coil_request_manager, it)
                }
            }
        }
    }
    return manager!!
}

fun cacheDirectoryOf(context: Context): File {
    val cacheDirectory = checkNotNull(context.cacheDir) { "cacheDir == null" }
    cacheDirectory.mkdirs()
    return cacheDirectory
}

fun toPixelSize(dimension: Dimension, scale: Int): Int {
    if (dimension is Dimension.Pixels) {
        return dimension.px
    }
    // Without a pixel size, scale selects the fallback. 1 gives Int.MIN_VALUE, 2 gives
    // Int.MAX_VALUE, and anything else throws.
    return when (scale) {
        0 -> throw NullPointerException()
        1 -> Int.MIN_VALUE
        2 -> Int.MAX_VALUE
        else -> throw NoWhenBranchMatchedException()
    }
}
