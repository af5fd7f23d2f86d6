package lib.self.adapter;

import lib.self.adapter.interfaces.IGroupAdapter;

/**
 * A group adapter whose group and child clicks are reported together to one
 * BaseExpandAdapter.OnExpandItemClickListener.
 */
public interface IExpandAdapter<T> extends IGroupAdapter<T> {

    void setOnExpandItemClickListener(BaseExpandAdapter.OnExpandItemClickListener listener);
}
