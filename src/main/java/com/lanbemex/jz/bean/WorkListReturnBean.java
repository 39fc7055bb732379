/*
 * Request body for a page of the job list: channelId selects the list, page picks the page and
 * limit caps the rows per page. No value is checked here.
 */
package com.lanbemex.jz.bean;

/** Request body of GetCommonListByJson for the job list (channel 1). */
public class WorkListReturnBean {
    private int channelId;
    private int page;
    private int limit;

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
}
