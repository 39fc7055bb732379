/*
 * Answer model of one job's detail: a status code and a list whose first row is the job. Each row
 * has title, pay, headcount, employer, place, age, dates and working time. It also has the contact
 * details and two flags for whether the current user has favourited the job and signed up.
 * GsXxFragment reads this model back from SpUtil and uses only data.get(0) when code is 1.
 */
package com.lanbemex.jz.bean;

import java.util.List;

/** One job with the user's favourite (isStore) and sign-up (isSignup) state, 0 or 1. */
public class GetModelBean {
    /**
     * The company tab treats only code 1 as usable and shows nothing for any other value.
     */
    private int code;
    /**
     * Readers take only the first row; any further rows are ignored.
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

    public static class DataBean {
        /**
         * id is the job's id as sent by the answer.
         */
        private int id;
        private String title;
        private String salary;
        private String payUnit;
        private String payType;
        /**
         * num is the number of people wanted. GsXxFragment prints it as 招聘人数N人, so 3 gives 招聘人数3人.
         */
        private int num;
        private String company;
        /**
         * address may be an empty string, which GsXxFragment shows as 任何地点.
         */
        private String address;
        /**
         * age, expiryDate and jobTime stay strings as sent and are not parsed here.
         */
        private String age;
        private String expiryDate;
        private String jobTime;
        /**
         * contactType says what kind of contact contactContent holds.
         */
        private String contactType;
        private String contactContent;
        /**
         * isStore is 1 when the user has favourited the job and 0 otherwise, kept as the int the
         * answer sends.
         */
        private int isStore;
        /**
         * isSignup follows the same 0 or 1 rule for whether the user has signed up.
         */
        private int isSignup;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public String getJobTime() {
            return jobTime;
        }

        public void setJobTime(String jobTime) {
            this.jobTime = jobTime;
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

        public int getIsStore() {
            return isStore;
        }

        public void setIsStore(int isStore) {
            this.isStore = isStore;
        }

        public int getIsSignup() {
            return isSignup;
        }

        public void setIsSignup(int isSignup) {
            this.isSignup = isSignup;
        }
    }
}
