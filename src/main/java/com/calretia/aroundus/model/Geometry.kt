/*
 * Pairs a geometry type name with coordinates nested four arrays deep.
 */
package com.calretia.aroundus.model

data class Geometry(
    val type: String,
    val coordinates: Array<Array<Array<Array<Double>>>>
)
