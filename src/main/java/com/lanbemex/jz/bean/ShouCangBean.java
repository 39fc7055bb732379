/*
 * Request body linking a user to a job. The same body serves both favouriting and signing up, and
 * channelId tells the two apart.
 */
package com.lanbemex.jz.bean;

/** Request body adding a favourite (channel 6) or a sign-up (channel 3). */
public class ShouCangBean {
    private int channelId;
    private int jobId;
    private int userId;
    /**
     * userMobile carries the user's phone number as text next to the numeric userId.
     */
    private String userMobile;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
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

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
