/*
 * Holds one topic with its id, name, slug and two boolean flags.
 */
package com.calretia.aroundus.model

data class Topic(
    val id: String,
    val name: String,
    val slug: String,
    val show: Boolean,
    val is_selected: Boolean,
)
