package content

import androidx.compose.runtime.Composer

/** Content to emit: a composable lambda in its compiled form, called with a composer and changed flags. */
class ContentHolder(val body: Function2<Composer, Int, Any?>)
