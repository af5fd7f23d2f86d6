/*
 * Contract for an adapter over a typed item list: replacing, inserting and removing items,
 * counting and reading them, observer registration, change notification and a click listener.
 */
package lib.self.adapter.interfaces;

import java.util.List;

public interface IAdapter<T> {

    void setData(List<T> datas);

    void add(T data);

    void add(int pos, T data);

    void addAll(List<T> datas);

    void addAll(int pos, List<T> datas);

    void remove(int pos);

    void remove(T data);

    void removeAll();

    int getCount();

    T getItem(int pos);

    boolean isEmpty();

    void registerDataSetObserver(Object observer);

    void unregisterDataSetObserver(Object observer);

    void notifyDataSetChanged();

    void setOnAdapterClickListener(OnAdapterClickListener listener);

    int getLastItemPosition();

    List<T> getData();
}
