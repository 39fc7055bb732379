package com.lanbemex.jz.bean;

/** A banner page of ImageAdapter: a drawable resource. */
public class DateBean {
    /**
     * A drawable resource id, which stays 0 until setImageRes is called.
     */
    private int imageRes;

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }
}
