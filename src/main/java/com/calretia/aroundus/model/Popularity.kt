/*
 * Defines a popularity entry whose single field defaults to zero, so Popularity() needs no
 * arguments.
 */
package com.calretia.aroundus.model

data class Popularity(
    val dummy: Int = 0
)
