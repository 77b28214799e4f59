/*
 * Lays out the sheet for one POI and its full-screen gallery, and opens directions, a web page or
 * a share chooser for it. PoiSheetContent shows the header, image and action buttons, then hands
 * the rest to PoiItemLambda. PoiSheetDetails lists the text, attributes and topic chips and a
 * thumbnail row; while showGallery is true, it opens a Dialog with GalleryPagerContent starting at
 * selectedImage. GalleryItemLambda receives both shared states, and the gallery's close actions
 * clear showGallery.
 */
package app.poisheet

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Chip
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.poi.GalleryItemLambda
import app.poi.PoiItemLambda
import app.poi.PoiSheetKeys
import app.poi.PoiStateKeys
import app.poi.TopicToggleAction
import coil.compose.rememberAsyncImagePainter
import com.calretia.aroundus.R
import com.calretia.aroundus.model.POI
import com.calretia.aroundus.model.POIViewModel

/** The sheet with one POI: its header and actions, then its details. */
@Composable
fun PoiSheetContent(
    poi: POI,
    model: POIViewModel,
    context: Context,
    scrollState: ScrollState,
    selectedImage: MutableState<Int>,
    showGallery: MutableState<Boolean>,
) {
    // The rounded white background comes before verticalScroll, so it stays fixed while the padded
    // content scrolls inside it.
    Column(
        Modifier.fillMaxWidth()
            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .verticalScroll(scrollState)
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(poi.title, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                Text(poi.subtitle, fontSize = 14.sp, color = Color.Gray)
            }
            // Closing clears model.showPOI.
            IconButton(onClick = { model.showPOI.value = false }) { PoiStateKeys.closeIcon.invoke(currentComposer, 0) }
        }
        // Loaded from image_url_2x and cropped to fill a 200 dp band, with the title as its
        // description.
        Image(
            rememberAsyncImagePainter(poi.image_url_2x), contentDescription = poi.title,
            Modifier.fillMaxWidth().height(200.dp).padding(vertical = 8.dp), contentScale = ContentScale.Crop,
        )
        // The action icons are tinted white, as the close button's: a dark background shows them on the white sheet.
        Row(Modifier.background(Color.Black, RoundedCornerShape(24.dp))) {
            // openDirections and openInBrowser go through startView, which shows a toast when no
            // app can open the link.
            IconButton(onClick = { openDirections(context, poi) }) { PoiSheetKeys.directionsIcon.invoke(currentComposer, 0) }
            IconButton(onClick = { openInBrowser(context, poi) }) { PoiSheetKeys.openInBrowserIcon.invoke(currentComposer, 0) }
            IconButton(onClick = { share(context, poi) }) { PoiSheetKeys.shareIcon.invoke(currentComposer, 0) }
        }
        // The rest of the sheet comes from PoiItemLambda, given every value this sheet received
        // and composed with the current composer and 0 flags.
        PoiItemLambda(context, model, poi, selectedImage, showGallery, scrollState, 0).invoke(currentComposer, 0)
    }
}

/** The POI's text, attributes, topics and gallery; a gallery image opens the full-screen pager. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PoiSheetDetails(
    poi: POI,
    model: POIViewModel,
    context: Context,
    scrollState: ScrollState,
    selectedImage: MutableState<Int>,
    showGallery: MutableState<Boolean>,
) {
    // One loading flag, remembered across recompositions, is shared by every topic chip's
    // TopicToggleAction.
    val loading = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth()) {
        Text(poi.content, fontSize = 14.sp)
        // A null attribute list shows no rows. Each attribute puts its bold name on the left,
        // taking the free width, and its value on the right.
        poi.attributes?.forEach { attribute ->
            Row(Modifier.padding(vertical = 2.dp)) {
                Text(attribute.name, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                Text(attribute.value)
            }
        }
        Row {
            poi.topics?.forEach { topic ->
                Chip(onClick = TopicToggleAction(loading, model, topic, context, 0), Modifier.padding(end = 4.dp)) {
                    Text(topic.name)
                }
            }
        }
        // A null gallery counts as empty: no thumbnail row is shown, and an opened pager has zero
        // pages.
        val gallery = poi.gallery_urls ?: emptyList()
        if (gallery.isNotEmpty()) {
            LazyRow(Modifier.fillMaxWidth().height(96.dp)) {
                items(gallery.size) { index ->
                    GalleryItemLambda(gallery, selectedImage, showGallery, 0).invoke(this, index, currentComposer, 0)
                }
            }
        }
        if (showGallery.value) {
            // selectedImage is read as the initial page only when the pager state is first
            // remembered. The page count is read from gallery.size.
            val pagerState = rememberPagerState(selectedImage.value) { gallery.size }
            // This scope lives only while showGallery is true, so a save started in the gallery is
            // cancelled once the Dialog leaves the composition.
            val scope = rememberCoroutineScope()
            // usePlatformDefaultWidth false lets the gallery take the full screen width.
            // Dismissing clears showGallery, which removes the Dialog on the next recomposition.
            Dialog(onDismissRequest = { showGallery.value = false }, DialogProperties(usePlatformDefaultWidth = false)) {
                // Runs in mode 1 with changed 0, so the skip test (0 & 0xb == 2) never passes. The
                // gallery receives each image's url_2x, in list order.
                GalleryPagerContent(showGallery, 0, pagerState, gallery.map { it.url_2x }, scope, context)
                    .invoke(currentComposer, 0)
            }
        }
    }
}

/** The sheet's empty background, shown while no POI is chosen. */
@Composable
fun PoiScreen() {
    Column(Modifier.fillMaxSize().background(Color.White)) {}
}

/**
 * For coordinates 48.1 and 11.5 and the title "Old Mill", this opens
 * geo:48.1,11.5?q=48.1,11.5(Old%20Mill), a map point labelled with the encoded title.
 */
private fun openDirections(context: Context, poi: POI) =
    startView(context, "geo:${poi.coord.lat},${poi.coord.lon}?q=${poi.coord.lat},${poi.coord.lon}(${Uri.encode(poi.title)})")

private fun openInBrowser(context: Context, poi: POI) {
    // Prefers absolute_url and falls back to url; when both are null it returns without starting
    // anything.
    startView(context, poi.absolute_url ?: poi.url ?: return)
}

private fun share(context: Context, poi: POI) {
    // The shared text is absolute_url alone, with no url fallback as in openInBrowser. The chooser
    // is titled with the POI's title.
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, poi.absolute_url)
    context.startActivity(Intent.createChooser(send, poi.title))
}

private fun startView(context: Context, uri: String) {
    try {
        // When no app handles the URI, ActivityNotFoundException is caught here and the
        // no_browser_found toast is shown, for geo links too.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, R.string.no_browser_found, Toast.LENGTH_SHORT).show()
    }
}
