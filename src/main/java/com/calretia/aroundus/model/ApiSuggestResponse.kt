package com.calretia.aroundus.model

/** The suggest endpoint's answer: suggestions for the query, topics that match it, and the total count. */
data class ApiSuggestResponse(
    val results: List<Suggestion>,
    val topics: List<Topic>,
    val total: Int
)
