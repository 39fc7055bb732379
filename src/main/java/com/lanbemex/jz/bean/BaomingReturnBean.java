/*
 * Answer model of a user's sign-ups: a status code and one row per job with the employer and a
 * contact. It holds only data, with plain getters and setters and no logic.
 */
package com.lanbemex.jz.bean;

import java.util.List;

/** A user's sign-ups with the contact of each job. */
public class BaomingReturnBean {
    /**
     * Status of the answer as sent; the class does not interpret it.
     */
    private int code;
    /**
     * Stays null unless set, so callers should check it before iterating.
     */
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

    /**
     * One sign-up row. jobId links it to the job and is not the row's own id.
     */
    public static class DataBean {
        private int jobId;
        private String company;
        /**
         * contactType names which kind of contact contactContent holds; both are free strings.
         */
        private String contactType;
        private String contactContent;

        public int getJobId() {
            return jobId;
        }

        public void setJobId(int jobId) {
            this.jobId = jobId;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getContactType() {
            return contactType;
        }

        public void setContactType(String contactType) {
            this.contactType = contactType;
        }

        public String getContactContent() {
            return contactContent;
        }

        public void setContactContent(String contactContent) {
            this.contactContent = contactContent;
        }
    }
}
