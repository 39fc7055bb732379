/*
 * Request body that cancels an account: channelId selects the server operation and id names the
 * account.
 */
package com.lanbemex.jz.bean;

/** Request body cancelling an account (channel 11). */
public class CancellationBean {
    private int channelId;
    private int id;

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
}
