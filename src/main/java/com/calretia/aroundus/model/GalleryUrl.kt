/*
 * Holds the name and links of a gallery image at several resolutions.
 */
package com.calretia.aroundus.model

data class GalleryUrl(
    val name: String,
    val url: String,
    val url_2x: String,
    val url_4x: String,
    val original_url: String,
    val link: String
)
