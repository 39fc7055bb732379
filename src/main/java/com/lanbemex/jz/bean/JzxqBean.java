/*
 * Request body asking for one record by id: channelId picks a job or its description, id names it,
 * and userId names the asking user.
 */
package com.lanbemex.jz.bean;

/** Request body of GetModelByChannelIdJson for a job (3) or its description (800). */
public class JzxqBean {
    private int channelId;
    private int id;
    private int userId;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
