package app.poi

import a0.e0_2
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SavePoiImageTask(
    private val context: Context,
    private val poiIds: List<String>,
    private val indexSource: e0_2,
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            // The same indexSource.i() call supplies both the list index and the number in the
            // file name. poiIds must hold an entry at that index.
            DownloadImageToGallery(context, poiIds[indexSource.i()], "Image_${indexSource.i()}").run()
        }
    }
}
