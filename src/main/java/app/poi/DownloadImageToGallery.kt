/*
 * Downloads an image from a URL, decodes it to a bitmap and saves it as a JPEG in the device
 * gallery through MediaStore. The entry is inserted as pending, written, then made visible by
 * clearing the pending flag. An IOException anywhere in that path shows DownloadFailureToast on
 * the main dispatcher.
 */
package app.poi

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.URL

class DownloadImageToGallery(
    private val context: Context,
    private val imageUrl: String,
    private val fileName: String,
) {
    suspend fun run() {
        try {
            // Blocking network read, so run() must be called off the main thread, as
            // SavePoiImageTask does with Dispatchers.IO.
            val inputStream = URL(imageUrl).openConnection().getInputStream()
            // The stream is closed once read. Data that is no image fails like a failed fetch,
            // before any gallery entry is made.
            val bitmap = inputStream.use { BitmapFactory.decodeStream(it) } ?: throw IOException("Not an image: $imageUrl")
            val values =
                ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, "$fileName.jpg")
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    // IS_PENDING 1 keeps the entry hidden from other apps until the bytes are
                    // written.
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }
            val imageUri =
                context.contentResolver.insert(
                    MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
                    values,
                )
            // If insert returns null, nothing is written and no failure is reported.
            imageUri?.let { uri ->
                context.contentResolver.openOutputStream(uri)?.use { outStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream)
                }
                // Clearing first makes the update change only IS_PENDING and not the name or type
                // again.
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                context.contentResolver.update(uri, values, null, null)
            }
        } catch (e: IOException) {
            // Only IOException is caught here; the toast runs on the main dispatcher before the
            // stack trace is printed.
            withContext(Dispatchers.Main, DownloadFailureToast(context, null) as suspend CoroutineScope.() -> Unit)
            e.printStackTrace()
        }
    }
}
