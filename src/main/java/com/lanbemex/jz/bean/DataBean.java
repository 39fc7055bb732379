package com.lanbemex.jz.bean;

/** A banner page of ImageTitleAdapter: an image and its title. */
public class DataBean {
    /**
     * A drawable resource id, and the title shown with it.
     */
    public int imageRes;
    public String title;

    public DataBean(int imageRes, String title) {
        this.imageRes = imageRes;
        this.title = title;
    }
}
