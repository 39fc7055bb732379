/*
 * Profile model stored as JSON through SpUtil. It holds the name, age and sex, study start and end
 * times, and two more text fields. All values are strings, so whatever was entered is kept as
 * written.
 */
package com.lanbemex.jz.bean;

/** The user's profile, kept as JSON in SpUtil. */
public class UserInfoBean {
    private String username;
    private String age;
    private String sex;
    /**
     * The study times are plain strings; nothing here checks that start_study_time comes before
     * end_study_time.
     */
    private String end_study_time;
    private String start_study_time;
    /**
     * gzjl and zwpj are free text with no length limit set here.
     */
    private String gzjl;
    private String zwpj;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEnd_study_time() {
        return end_study_time;
    }

    public void setEnd_study_time(String end_study_time) {
        this.end_study_time = end_study_time;
    }

    public String getStart_study_time() {
        return start_study_time;
    }

    public void setStart_study_time(String start_study_time) {
        this.start_study_time = start_study_time;
    }

    public String getGzjl() {
        return gzjl;
    }

    public void setGzjl(String gzjl) {
        this.gzjl = gzjl;
    }

    public String getZwpj() {
        return zwpj;
    }

    public void setZwpj(String zwpj) {
        this.zwpj = zwpj;
    }
}
