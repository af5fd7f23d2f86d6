package lib.hd.activity.city;

import lib.hd.view.SideBar;

/**
 * Jumps the city list to the first group whose letter was touched; no match leaves it in place.
 */
public class SideBarLetterListener implements SideBar.OnTouchLetterChangeListener {
    private final CitiesListActivity mAct;

    public SideBarLetterListener(CitiesListActivity act) {
        mAct = act;
    }

    @Override
    public void onTouchLetterChange(String letter) {
        for (int i = 0; i < mAct.getGroupCount(); ++i) {
            if (mAct.getGroup(i).getTag().equals(letter)) {
                mAct.getListView().setSelectedGroup(i);
                break;
            }
        }
    }
}
