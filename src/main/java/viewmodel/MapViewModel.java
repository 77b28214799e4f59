/*
 * ViewModel owning an ItemList; on clearing, it passes each entry to Elements.release, nulls the
 * used slots and resets the size to zero.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import lists.ItemList;

import util.Elements;

public final class MapViewModel extends ViewModel {

	public static final ViewModelProvider.Factory factory = new ViewModelProvider.NewInstanceFactory();

	public final ItemList entries = new ItemList();

	@Override
	public final void onCleared() {
		super.onCleared();
		ItemList entries = this.entries;
		int size = entries.size;
		for (int index = 0; index < size; index++) {
			Elements.release(entries.items[index]);
		}
		// Both loops use the size captured before releasing, so they cover the same slots.
		Object[] items = entries.items;
		for (int index = 0; index < size; index++) {
			items[index] = null;
		}
		entries.size = 0;
	}
}
