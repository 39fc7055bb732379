/*
 * Request body that removes a favourite. Besides the channel, it carries the favourite's id
 * together with the job and user ids.
 */
package com.lanbemex.jz.bean;

/** Request body removing a favourite (channel 7). */
public class DelecltBean {
    private int channelId;
    /**
     * id is the favourite record's id, as in CollertionBean.DataBean, not the job id.
     */
    private int id;
    private int jobId;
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

    public int getJobId() {
        return jobId;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
