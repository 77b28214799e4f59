/*
 * Holds one page of search results as plain data: paging counters, the selected place and its
 * coordinates, map markers, string-keyed facet and filter maps, topics and a bounding region.
 */
package com.calretia.aroundus.model

/**
 * Every property is a read-only val except geojson, which is a nullable var, so it may be null and
 * can be replaced after construction.
 */
data class Results(
    val cur_page: Int,
    val offset: Int,
    val pages: List<Int>,
    val total_found: Int,
    val total_page: Int,
    val prev_page: Int,
    val next_page: Int,
    val lower_boundary: Int,
    val upper_boundary: Int,
    val lower_boundary_mobile: Int,
    val upper_boundary_mobile: Int,
    val selected_id: Int,
    val selected_name: String,
    val selected_lat: Double,
    val selected_lon: Double,
    val sorted: String,
    val markers: List<POI>,
    val country_facets: Map<String, String>,
    val type_facets: Map<String, String>,
    val country_filters: Map<String, String>,
    val category_filters: Map<String, String>,
    val topics: List<Topic>,
    val type_filters: Map<String, String>,
    val bounding_region: BoundingRegion,
    val is_map_locator: Boolean,
    var geojson: Geometry?,
)
