package com.lanbemex.jz.bean;

/** Request body of GetModelByChannelIdJson for the guide article (channel 800). */
public class GetBannerBean {
    private int channelId;
    /**
     * typeId selects which entry of the channel is fetched.
     */
    private int typeId;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
