/*
 * Answer model for a page of jobs: a code, a message and the rows, each with title, pay,
 * headcount, employer and address. The same shape serves a user's sign-up list, where id is the
 * row's own id and jobId is the job it refers to. Each row also has a postion slot that the app
 * fills in itself, so a row can remember its index in the answer.
 */
package com.lanbemex.jz.bean;

import java.util.List;

/** A page of jobs, or of a user's sign-ups (rows then carry jobId). */
public class WorkListBean {
    /**
     * Status code of the answer as sent; it is not interpreted here.
     */
    private int code;
    private String msg;
    /**
     * Rows are kept in answer order, and postion values index into this list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        /**
         * Stays 0 when a row carries no jobId, as in the plain job list, because an int field
         * defaults to zero.
         */
        private int jobId;
        private String title;
        private String salary;
        private String payUnit;
        private String payType;
        /**
         * num is the wanted headcount.
         */
        private int num;
        private String company;
        private String address;
        // index of the row in the answer; set by the app, not in the JSON
        private int postion;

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public String getPayUnit() {
            return payUnit;
        }

        public void setPayUnit(String payUnit) {
            this.payUnit = payUnit;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getPostion() {
            return postion;
        }

        public void setPostion(int postion) {
            this.postion = postion;
        }
    }
}
