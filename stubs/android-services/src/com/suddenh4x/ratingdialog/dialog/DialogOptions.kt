// Stand-in for the rating dialog library's options (the library is not served here).
package com.suddenh4x.ratingdialog.dialog

import java.io.Serializable

enum class RatingThreshold { NONE, HALF, ONE, ONE_AND_A_HALF, TWO, TWO_AND_A_HALF, THREE, THREE_AND_A_HALF, FOUR, FOUR_AND_A_HALF, FIVE }

class DialogOptions : Serializable {
    /** Ratings at or above this count as positive. */
    var ratingThreshold = RatingThreshold.THREE
}
