/*
 * Backs a map screen of points of interest by fetching nearby markers, single-marker details and
 * search suggestions over the API, then publishing the results through LiveData. fetchPOIs stores
 * the last centre, span and id, which loadNextPage and loadPrevPage reuse together with the page
 * numbers the server returned. selectedTopics is turned into a category filter each time fetchPOIs
 * runs, so topic changes only take effect on the next fetch. fetchPOIById replaces an entry
 * already present in markers, so markers must be loaded before it is called. Network work runs on
 * Dispatchers.IO, and results are posted back from viewModelScope.
 */
package com.calretia.aroundus.model

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.FetchNearbyTask
import app.api.FetchPoiTask
import app.api.FetchSuggestTask
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.FutureTarget
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import app.graphics.ImageShapes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.api.ApiClient
import retrofit2.HttpException
import java.io.IOException
import java.util.regex.Pattern

class POIViewModel() : ViewModel() {

    val markers = MutableLiveData<List<POI>>()
    val topics = MutableLiveData<List<Topic>>()
    val markersCount = MutableLiveData(0)

    val suggests = MutableLiveData<Any>()
    val suggestsCount = MutableLiveData(0)
    val suggestsTopics = MutableLiveData<List<Topic>>(emptyList())

    /**
     * Parameters of the last fetchPOIs call, kept so paging repeats the same area and id; all
     * start at zero.
     */
    var cx: Double = 0.0
    var cy: Double = 0.0
    var sx: Double = 0.0
    var sy: Double = 0.0
    var id: Int = 0

    val mapCenter = MutableLiveData<LatLng>()
    val mapSpan = MutableLiveData<LatLng>()

    /**
     * Set after each successful fetch to the caller's flag; paging always passes true.
     */
    var doUpdateRegion: MutableLiveData<Boolean> = MutableLiveData(false)
    val boundingRegion = MutableLiveData<BoundingRegion>()
    val geoJsonPolygons = MutableLiveData<List<List<LatLng>>?>()

    val curPage = MutableLiveData(1)
    val prevPage = MutableLiveData(1)
    val nextPage = MutableLiveData(1)

    /**
     * Either empty or "category:" followed by the comma-joined slugs of the selected topics.
     */
    var q = ""

    var selectedTopics: MutableList<Topic> = mutableListOf()

    fun fetchPOIs(
        context: Context,
        cx: Double = 0.0,
        cy: Double = 0.0,
        sx: Double = 0.0,
        sy: Double = 0.0,
        id: Int = 0,
        page: Int = 0,
        doUpdateRegionValue: Boolean = false
    ) {
        // Stored before the request starts, so paging reuses these values even if this request
        // fails.
        this.cx = cx
        this.cy = cy
        this.sx = sx
        this.sy = sy
        this.id = id

        val topicString = generateTopicString()
        // For example, topics with slugs "cafe" then "park" give "category:cafe,park".
        this.q = if (topicString != "") "category:" + topicString else ""

        // Copied into a local so the coroutine uses the filter as it was at call time.
        val categoryFilter = this.q

        viewModelScope.launch {
            try {
                // Screen density is passed to the request along with the area, id and page.
                val density = context.resources.displayMetrics.density
                val service = ApiClient.getService()

                val response = withContext(
                    Dispatchers.IO,
                ) {
                    FetchNearbyTask(service, categoryFilter, cx, cy, sx, sy, id, page, density)
                        .fetch()
                }

                // A null response posts nothing, so every LiveData keeps its previous value.
                if (response != null) {
                    mapCenter.postValue(LatLng(cx, cy))
                    mapSpan.postValue(LatLng(sx, sy))
                    markers.postValue(response.results.markers)
                    topics.postValue(response.results.topics)
                    markersCount.postValue(response.total)
                    curPage.postValue(response.results.cur_page)
                    prevPage.postValue(response.results.prev_page)
                    nextPage.postValue(response.results.next_page)
                    // Each polygon's rings are flattened into one list, so every ring becomes its
                    // own LatLng list; the point [2.35, 48.85] becomes LatLng(48.85, 2.35). Any
                    // other geometry type posts nothing and leaves geoJsonPolygons unchanged.
                    response.results.geojson?.let { geoJson ->
                        if (geoJson.type == "MultiPolygon") {
                            // GeoJSON positions are stored as [longitude, latitude]
                            val mapped = response.results.geojson?.coordinates?.flatMap { polygon ->
                                polygon.map { ring ->
                                    ring.map { point ->
                                        LatLng(point[1], point[0])
                                    }
                                }
                            }

                            geoJsonPolygons.postValue(mapped)
                        }
                    }

                    // Only the first request for a specific id goes on to load that marker's
                    // details and show it; paged requests for the same id do not.
                    if (id > 0 && page == 0) {
                        fetchPOIById(id, true)
                    }

                    val boundingRegionValue = response.results.bounding_region
                    boundingRegion.postValue(boundingRegionValue)

                    this@POIViewModel.doUpdateRegion.postValue(doUpdateRegionValue)
                }
            } catch (e: HttpException) {
                // Only HTTP and I/O failures are caught and logged here, together with the request
                // URL when a raw response exists; other exception types are not caught.
                Log.e("POIViewModel", "Failed to fetch POIs: ${e.message()}")
                e.response()?.raw()?.let { rawResponse ->
                    Log.e("POIViewModel", "Request URL: ${rawResponse.request.url}")
                }
            } catch (e: IOException) {
                Log.e("POIViewModel", "Failed to fetch POIs: ${e.message}")
            }
        }
    }

    /**
     * The whole path must match, so "/p/42-old-town" yields 42, while "/p/42" (no hyphen) or
     * digits too large for an Int yield null and nothing is fetched. The match triggers a
     * zero-area fetch keyed only by the id.
     */
    fun handleIncomingURI(context: Context, uri: Uri) {
        val path = uri.path ?: ""
        val pattern = Pattern.compile("/p/(\\d+)-.*")
        val matcher = pattern.matcher(path)

        val poiId = if (matcher.matches()) {
            matcher.group(1)?.toIntOrNull()
        } else null

        if (poiId != null && poiId > 0) {
            fetchPOIs(
                context = context,
                cx = 0.0,
                cy = 0.0,
                sx = 0.0,
                sy = 0.0,
                id = poiId,
                page = 0,
                doUpdateRegionValue = false
            )
        }
    }

    /**
     * An empty URL skips the network and returns a plain circle. Otherwise Glide decodes the image
     * at size×size, and future.get() blocks the IO thread until it is ready; the bitmap is rounded
     * with radius size/2, so 96 gives 48. Any failure falls back to the circle, and finally always
     * clears the Glide target.
     */
    suspend fun loadMarkerIcon(context: Context, imageUrl: String, size: Int): BitmapDescriptor {
        if (imageUrl.isEmpty()) {
            Log.e("POIViewModel", "Url is empty, cannot load icon")
            return ImageShapes.createCircleBitmap(size)
        }

        return withContext(Dispatchers.IO) {
            var future: FutureTarget<Bitmap>? = null
            try {
                future = GlideApp.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .override(size, size)
                    .submit()

                val scaledBitmap =
                    BitmapDescriptorFactory.fromBitmap(ImageShapes.createRoundedBitmap(future.get() as Bitmap, size / 2))
                scaledBitmap
            } catch (e: Exception) {
                Log.e("POIViewModel", "Failed to load icon from URL: $imageUrl", e)
                ImageShapes.createCircleBitmap(size)
            } finally {
                future?.let { f -> GlideApp.with(context).clear(f) }
            }
        }
    }

    /**
     * An id of zero or less clears the selection without raising the showPOI flag.
     */
    fun showPOI(id: Int) {
        selectPOI(id)
        if (id > 0) {
            showPOI.postValue(true)
        }
    }

    /**
     * The POI is looked up in the current markers list; an id not in the list posts null while
     * selectedPoiID still takes the id.
     */
    fun selectPOI(id: Int) {
        selectedPoiID.postValue(id)
        val poi =
            if (id > 0)
                markers.value?.find { it.id == id }
            else null
        selectedPOI.postValue(poi)
    }

    /**
     * Duplicate ids are ignored, and no fetch is started, so callers must call fetchPOIs to apply
     * the filter.
     */
    fun addTopic(topic: Topic) {
        if (selectedTopics.none { it.id == topic.id }) {
            selectedTopics.add(topic)
        }
    }

    // The request in flight for an older query, cancelled by a newer one so its late answer is dropped.
    private var autosuggestJob: Job? = null

    /**
     * The offset is passed straight to FetchSuggestTask; results, topics and total are posted
     * together only for a non-null response.
     */
    fun fetchAutosuggest(query: String, offset: Int = 0) {
        autosuggestJob?.cancel()
        autosuggestJob = viewModelScope.launch {
            try {
                val service = ApiClient.getService()

                val response =
                    withContext(Dispatchers.IO) { FetchSuggestTask(service, query, offset).fetch() }

                if (response != null) {
                    suggests.postValue(response.results)
                    suggestsTopics.postValue(response.topics)
                    suggestsCount.postValue(response.total)
                }
            } catch (e: HttpException) {
                Log.e("POIViewModel", "Failed to fetch POI: ${e.message()}")
                e.response()?.raw()?.let { rawResponse ->
                    Log.e("POIViewModel", "Request URL: ${rawResponse.request.url}")
                }
            } catch (e: IOException) {
                Log.e("POIViewModel", "Failed to fetch POIs: ${e.message}")
            }
        }
    }

    /**
     * The detailed response replaces the marker with the same id and is flagged as fetched. If
     * markers is null or lacks that id, the response is only logged away.
     */
    fun fetchPOIById(id: Int, doShow: Boolean) {
        viewModelScope.launch {
            try {
                val service = ApiClient.getService()

                val response = withContext(Dispatchers.IO) { FetchPoiTask(service, id).fetch() }

                if (response != null) {
                    val currentMarkers = markers.value?.toMutableList()

                    if (currentMarkers != null) {
                        val index = currentMarkers.indexOfFirst { it.id == id }

                        if (index != -1) {
                            currentMarkers[index] = response
                            currentMarkers[index].fetched = true

                            // setValue is synchronous here because viewModelScope resumes on the
                            // main thread, so showPOI below already finds the replaced marker.
                            markers.setValue(currentMarkers)

                            // With doShow the POI is selected and shown; without it only
                            // selectedPOI is updated, and selectedPoiID stays as it was.
                            if (doShow) {
                                showPOI(id)
                            } else {
                                selectedPOI.postValue(response)
                            }
                        } else {
                            Log.e("POIViewModel", "Marker with id $id not found in the list")
                        }
                    } else {
                        Log.e("POIViewModel", "Current markers are null")
                    }
                } else {
                    Log.e("POIViewModel", "Response is null")
                }
            } catch (e: HttpException) {
                Log.e("POIViewModel", "Failed to fetch POI: ${e.message()}")
                e.response()?.raw()?.let { rawResponse ->
                    Log.e("POIViewModel", "Request URL: ${rawResponse.request.url}")
                }
            } catch (e: IOException) {
                Log.e("POIViewModel", "Failed to fetch POIs: ${e.message}")
            }
        }
    }

    /**
     * Slugs are joined in insertion order, so the filter follows the order in which topics were
     * added.
     */
    fun generateTopicString(): String {
        return if (selectedTopics.isEmpty()) {
            ""
        } else {
            selectedTopics.joinToString(",") { it.slug }
        }
    }

    /**
     * Repeats the last area and id with the server's next page, falling back to 1 if none is
     * known, and asks for a region update.
     */
    fun loadNextPage(context: Context) {
        val cx = this.cx
        val cy = this.cy
        val sx = this.sx
        val sy = this.sy
        val id = this.id

        val page = this.nextPage.value ?: 1

        fetchPOIs(context, cx, cy, sx, sy, id, page, true)
    }

    /**
     * Same as loadNextPage but uses prevPage, also defaulting to 1.
     */
    fun loadPrevPage(context: Context) {
        val cx = this.cx
        val cy = this.cy
        val sx = this.sx
        val sy = this.sy
        val id = this.id

        val page = this.prevPage.value ?: 1

        fetchPOIs(context, cx, cy, sx, sy, id, page, true)
    }

    /**
     * Removes every selected topic with this id; an unknown id leaves the list unchanged.
     */
    fun removeTopicById(id: String) {
        selectedTopics.removeAll { it.id == id }
    }

    fun resetTopics() {
        selectedTopics.clear()
    }

    val selectedPoiID = MutableLiveData(0)
    val selectedPOI = MutableLiveData<POI?>()

    val showPOI = MutableLiveData(false)
    val showSuggests = MutableLiveData(false)

    val query = MutableLiveData("")

    val hideMarkers = MutableLiveData(false)

    /**
     * Always starts at offset 0, so a new query shows its first suggestions; fetchAutosuggest
     * itself cancels the earlier request.
     */
    fun updateQueryAndFetchAutosuggest(newQuery: String) {

        viewModelScope.launch {
            try {
                fetchAutosuggest(newQuery, 0)
            } catch (e: Exception) {

            }
        }
    }
}
