package app.poi

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SavePoiImageTask(
    private val context: Context,
    private val imageUrls: List<String>,
    private val pagerState: PagerState,
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            // The same pagerState.currentPage supplies both the list index and the number in the
            // file name. imageUrls must hold an entry at that index.
            DownloadImageToGallery(context, imageUrls[pagerState.currentPage], "Image_${pagerState.currentPage}").run()
        }
    }
}
