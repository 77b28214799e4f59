package com.calretia.aroundus.model

/** A page of the search endpoint: the total count of matches and the page's results. */
data class ApiResponse(
    val total: Int,
    val results: Results
)
