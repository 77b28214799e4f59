/*
 * Clearing the ViewModelStore that holds a MapViewModel made by its factory must empty its
 * entries: the size falls to 0 and each slot of the items array becomes null.
 */
package viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertEquals
import org.junit.Test

class MapViewModelTest {
    @Test
    fun clearingReleasesEveryEntryAndEmptiesTheList() {
        val store = ViewModelStore()
        val model = ViewModelProvider(store, MapViewModel.factory)[MapViewModel::class.java]
        model.entries.items = arrayOf("first", "second")
        model.entries.size = 2
        store.clear()
        assertEquals(0, model.entries.size)
        assertEquals(listOf(null, null), model.entries.items.toList())
    }
}
