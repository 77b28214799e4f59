package com.calretia.aroundus.model

/** The region that holds a response's markers: its centre and its span, in degrees. */
data class BoundingRegion(
    val centerLatitude: Double,
    val centerLongitude: Double,
    val spanLatitude: Double,
    val spanLongitude: Double
)
