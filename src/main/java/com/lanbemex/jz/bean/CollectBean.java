/*
 * Paged list request filtered to one user. channelId selects sign-ups or favourites, page and
 * limit choose the slice, and the nested search block carries the user id.
 */
package com.lanbemex.jz.bean;

/** Request body of GetCommonListByJson for a user's sign-ups (6) or favourites (11). */
public class CollectBean {
    private int channelId;
    /**
     * page and limit are sent as set; nothing here checks that they are positive.
     */
    private int page;
    private int limit;
    private SearchParamsBean searchParams;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public SearchParamsBean getSearchParams() {
        return searchParams;
    }

    public void setSearchParams(SearchParamsBean searchParams) {
        this.searchParams = searchParams;
    }

    /**
     * Nested so the user id sits inside a searchParams object, e.g. searchParams with userId 7,
     * instead of at the top level.
     */
    public static class SearchParamsBean {
        private int userId;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
