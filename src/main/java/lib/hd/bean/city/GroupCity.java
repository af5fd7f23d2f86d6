/*
 * Serializable group that pairs a tag with a list of City entries. setData stores the given list
 * reference as-is, and getChilds returns that same list.
 */
package lib.hd.bean.city;

import java.io.Serializable;
import java.util.List;

public class GroupCity implements Serializable{

    private String mTag;
    private List<City> mChildCities;

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    public List<City> getChilds() {
        return mChildCities;
    }

    public void setData(List<City> childs) {
        this.mChildCities = childs;
    }
}
