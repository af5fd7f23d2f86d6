package lib.self.view.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel view adapter interface
 */
public interface WheelViewAdapter {

	/**
	 * Gets items count
	 * 
	 * @return the count of wheel items
	 */
	int getItemsCount();

	/**
	 * Get a View that displays an empty wheel item
	 * 
	 * @return the empty item View
	 */
	View getEmptyItem(View convertView, ViewGroup parent);

	/**
	 * Get a View that displays the data at the specified position in the data
	 * set
	 * 
	 * @param index
	 *            the item index
	 * @param convertView
	 *            the recycled view to populate
	 * @param parent
	 *            the parent ViewGroup
	 * @return the wheel item View
	 */
	View getItem(int index, View convertView, ViewGroup parent);

	/**
	 * Register an observer that is called when changes happen to the data used
	 * by this adapter.
	 * 
	 * @param observer
	 *            the object that gets notified when the data set changes.
	 */
	void registerDataSetObserver(DataSetObserver observer);

	/**
	 * Unregister an observer that has previously been registered with this
	 * adapter via {@link #registerDataSetObserver}.
	 * 
	 * @param observer
	 *            the object to unregister.
	 */
	void unregisterDataSetObserver(DataSetObserver observer);
}
