/*
 * Turns objects into JSON strings and back with fastjson. SpUtil uses both directions to store
 * GetModelBean.
 */
package krt.wid.util;

import com.alibaba.fastjson.JSON;

public class ParseJsonUtil {

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T getBean(String json, Class<T> cls) {
        return JSON.parseObject(json, cls);
    }
}
