/*
 * Holds one suggestion: id, text, two image URLs, a coordinate and its span.
 */
package com.calretia.aroundus.model

data class Suggestion(
    val id: Int,
    val suggest: String,
    val description: String,
    val image_url: String,
    val image_url_2x: String,
    val lon: Double,
    val lat: Double,
    val span_lon: Double,
    val span_lat: Double,
)
