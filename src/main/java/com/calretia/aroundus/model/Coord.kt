/*
 * Latitude and longitude pair, both held as Doubles.
 */
package com.calretia.aroundus.model

data class Coord(
    val lat: Double,
    val lon: Double
)
