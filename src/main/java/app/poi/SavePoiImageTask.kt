package app.poi

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SavePoiImageTask(
    private val context: Context,
    private val poiIds: List<String>,
    private val indexSource: PagerState,
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            // The same indexSource.currentPage supplies both the list index and the number in the
            // file name. poiIds must hold an entry at that index.
            DownloadImageToGallery(context, poiIds[indexSource.currentPage], "Image_${indexSource.currentPage}").run()
        }
    }
}
