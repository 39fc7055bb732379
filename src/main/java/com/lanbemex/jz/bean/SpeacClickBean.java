package com.lanbemex.jz.bean;

/** Request body recording a view (channel 4) or a contact copy (channel 5); id is the user. */
public class SpeacClickBean {
    private int channelId;
    /**
     * Unlike in the other bodies, id holds the user here rather than the job, and jobId is the
     * job.
     */
    private int id;
    private int jobId;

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
}
