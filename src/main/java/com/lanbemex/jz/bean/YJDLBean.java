package com.lanbemex.jz.bean;

/** Request body of UpdateOrderByJson22: log in by phone number. */
public class YJDLBean {
    private int channelId;
    /**
     * user_name carries the phone number used to log in, and channelId selects the server action.
     */
    private String user_name;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
