package com.calretia.aroundus.model

/** One named fact about a POI, shown in its details sheet. */
data class Attribute(
    val name: String,
    val value: String
)
