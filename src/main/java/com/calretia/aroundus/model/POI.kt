/*
 * Describes one point of interest: text, image URLs, a Coord position, a priority and optional
 * related lists, with many fields allowed to be null.
 */
package com.calretia.aroundus.model

import icons.Icon

/**
 * Equality, hashCode and copy() cover every property, including the mutable fetched flag.
 */
data class POI(
    val id: Int,
    val title: String,
    val subtitle: String,
    val content: String,
    val image_url: String,
    val image_url_2x: String,
    val thumb_url: String,
    val absolute_url: String?,
    val size: Int,
    val icon: Icon?,
    val url: String?,
    val coord: Coord,
    val priority: Double,
    val is_selected: Boolean?,
    val popularity: List<Popularity>?,
    val country: String,
    val distance: String?,
    val cluster_count: Int?,
    var fetched: Boolean?,
    val attributes: List<Attribute>?,
    val gallery_urls: List<GalleryUrl>?,
    val topics: List<Topic>?
)
