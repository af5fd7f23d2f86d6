package lib.self.ex;

import java.util.List;

import lib.self.ex.ParamsEx.ListParams.TListPageUpType;
import lib.self.ex.response.IListResponse;

/**
 * Paging state shared by the list screens.
 * <ul>
 * <li>offset: {@link #getOffset()} is the number of items already loaded (0 for the first page)</li>
 * <li>page: {@link #getOffset()} is the number of the page to load, from 1 ({@link #getPageIndex()})</li>
 * <li>last_item_id: the next page starts after {@link #getLastItemId()}, "" for the first page</li>
 * </ul>
 * A page shorter than the limit means there is nothing more to load.
 */
public class ListPager {
    private final TListPageUpType mType;
    private final int mLimit;
    private int mLoadedCount;
    private int mPageIndex = 1;
    private String mLastItemId = "";
    private boolean mLoadingMore;
    private boolean mHasMore = true;

    public ListPager(TListPageUpType type, int limit) {
        mType = type == null ? TListPageUpType.offset : type;
        mLimit = limit;
    }

    /**
     * The next request loads the first page again.
     */
    public void toFirstPage() {
        mLoadingMore = false;
        mLoadedCount = 0;
        mPageIndex = 1;
        mLastItemId = "";
        mHasMore = true;
    }

    /**
     * The next request loads the page after the ones loaded; the state stays until the answer comes.
     */
    public void toNextPage(int loadedCount) {
        mLoadingMore = true;
        mLoadedCount = loadedCount;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    public boolean hasMore() {
        return mHasMore;
    }

    /**
     * Takes a page that arrived: returns true when it replaces the list (first page), false when
     * it is appended.
     */
    public boolean onPage(IListResponse<?> response, int countAfter) {
        boolean first = !mLoadingMore;
        List<?> data = response == null ? null : response.getData();
        int size = data == null ? 0 : data.size();
        mHasMore = size >= mLimit && size > 0;
        if (size > 0) {
            mPageIndex = (first ? 1 : mPageIndex) + 1;
            String id = response.getLastItemId();
            if (id != null) {
                mLastItemId = id;
            }
        }
        mLoadedCount = countAfter;
        mLoadingMore = false;
        return first;
    }

    /**
     * A failed request leaves the loaded pages as they were.
     */
    public void onFailed() {
        mLoadingMore = false;
    }

    public int getLimit() {
        return mLimit;
    }

    public int getOffset() {
        if (mType == TListPageUpType.page) {
            return getPageIndex();
        }
        return mLoadingMore ? mLoadedCount : 0;
    }

    public int getPageIndex() {
        return mLoadingMore ? mPageIndex : 1;
    }

    public String getLastItemId() {
        return mLoadingMore ? mLastItemId : "";
    }

    public TListPageUpType getType() {
        return mType;
    }
}
