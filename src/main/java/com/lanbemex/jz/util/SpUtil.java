/*
 * Keeps login, user and settings values as key-value pairs in one private preferences file. Each
 * getter reads one key with its own default, and each setter writes that key and calls apply.
 * apply queues the disk write in the background, while reads through the same SharedPreferences
 * see the new value at once. GetModelBean is stored as a JSON string through ParseJsonUtil and
 * parsed back on read. Some keys have only a setter here and one has only a getter.
 */
package com.lanbemex.jz.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.lanbemex.jz.bean.GetModelBean;

import krt.wid.util.ParseJsonUtil;

/** The app's settings in the shared preferences file "jz_sp". */
public class SpUtil {

    private final SharedPreferences sp;

    public SpUtil(Context context) {
        // Type1Activity's adapter builds one before its context is set.
        if (context == null) {
            context = Utils.getApp();
        }
        // MODE_PRIVATE limits the file to this app, and every SpUtil instance opens the same file,
        // so separate instances share one state.
        sp = context.getSharedPreferences("jz_sp", Context.MODE_PRIVATE);
    }

    public boolean isLogin() {
        return sp.getBoolean("login", false);
    }

    public void setLogin(boolean login) {
        sp.edit().putBoolean("login", login).apply();
    }

    public int getUserId() {
        // Gives 0 when no id was ever stored, so 0 also marks the not-set case.
        return sp.getInt("userId", 0);
    }

    public void setUserId(int userId) {
        sp.edit().putInt("userId", userId).apply();
    }

    public String getUsername() {
        return sp.getString("username", "");
    }

    public void setUsername(String username) {
        sp.edit().putString("username", username).apply();
    }

    public String getAddress() {
        return sp.getString("address", "");
    }

    public void setAddress(String address) {
        sp.edit().putString("address", address).apply();
    }

    public void setUserInfo(String userInfo) {
        sp.edit().putString("userInfo", userInfo).apply();
    }

    public boolean isFirstOpen() {
        // False until something stores true.
        return sp.getBoolean("firstOpen", false);
    }

    public void setFirstOpen(boolean firstOpen) {
        sp.edit().putBoolean("firstOpen", firstOpen).apply();
    }

    public void setisRead(int isRead) {
        sp.edit().putInt("isRead", isRead).apply();
    }

    public int getIsOpen() {
        // When the key was never written this gives 2, not 0.
        return sp.getInt("isOpen", 2);
    }

    public GetModelBean getGetModelBean() {
        String json = sp.getString("getModelBean", null);
        // A missing key gives null rather than an empty bean, so callers must check for null.
        return json == null ? null : ParseJsonUtil.getBean(json, GetModelBean.class);
    }

    public void setGetModelBean(GetModelBean bean) {
        // The bean is written as one JSON string under a single key, so the whole object is
        // replaced on each save.
        sp.edit().putString("getModelBean", ParseJsonUtil.toJson(bean)).apply();
    }

    public void setJzxqInfo(String info) {
        sp.edit().putString("jzxqInfo", info).apply();
    }
}
