/*
 * Answer model of a user's favourites: a status code and a list of rows. Each row joins a
 * favourite record to the job it points at, with the job's title, pay and employer. The
 * favourite's id and the job's id are separate fields, and a removal body such as DelecltBean
 * carries both.
 */
package com.lanbemex.jz.bean;

import java.util.List;

/** A user's favourites; id is the favourite's id. */
public class CollertionBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * id identifies the favourite record itself, not the job; jobId is the job.
         */
        private int id;
        private int jobId;
        /**
         * userId is the owner of the favourite.
         */
        private int userId;
        private String title;
        /**
         * Pay is kept as three strings (salary, payUnit, payType) and is never parsed into a
         * number here.
         */
        private String salary;
        private String payUnit;
        private String payType;
        private String company;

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

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }
    }
}
