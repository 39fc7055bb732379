/* Stand-in for the app's job server (app.ashx), which is not available: a loopback HTTP server that
 * loads its jobs and guide articles from a JSON data file and keeps users, favourites, sign-ups,
 * views, copies and feedback in memory. Every answer is computed from that state. */
package jobserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JobServer {

    /** An answer: status, content type and body. */
    static class Answer {
        final int status;
        final String type;
        final String body;

        Answer(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static final String JSON_TYPE = "application/json;charset=utf-8";
    private static final String HTML_TYPE = "text/html;charset=utf-8";
    private static final Answer NOT_FOUND = new Answer(404, HTML_TYPE, "");

    private final HttpServer server;
    private final List<JSONObject> jobs = new ArrayList<>();
    private final Map<Integer, String> guides = new LinkedHashMap<>();
    private final Map<String, Integer> users = new LinkedHashMap<>();      // phone -> id
    private final List<int[]> favourites = new ArrayList<>();              // {id, userId, jobId}
    private final List<Object[]> signups = new ArrayList<>();              // {userId, jobId, mobile}
    private final List<int[]> views = new ArrayList<>();                   // {userId, jobId}
    private final List<int[]> copies = new ArrayList<>();                  // {userId, jobId}
    private final List<String[]> feedback = new ArrayList<>();             // {user_name, content, email}
    private int nextUserId = 1;
    private int nextFavouriteId = 1;

    private JobServer(int port, String dataFile) throws IOException {
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8),
                Feature.OrderedField);
        JSONArray jobArray = data.getJSONArray("jobs");
        for (int i = 0; i < jobArray.size(); i++) {
            jobs.add(jobArray.getJSONObject(i));
        }
        JSONArray guideArray = data.getJSONArray("guides");
        for (int i = 0; i < guideArray.size(); i++) {
            guides.put(guideArray.getJSONObject(i).getIntValue("typeId"), guideArray.getJSONObject(i).getString("html"));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static JobServer start(int port, String dataFile) throws IOException {
        JobServer s = new JobServer(port, dataFile);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        JobServer s = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("Job server at " + s.baseUrl() + "/app.ashx");
    }

    private void handle(HttpExchange ex) throws IOException {
        String body = readBody(ex.getRequestBody());
        Answer a = NOT_FOUND;
        String query = ex.getRequestURI().getRawQuery();
        if ("/app.ashx".equals(ex.getRequestURI().getPath()) && query != null && query.startsWith("action=")) {
            // The feedback screen posts a form body; every other caller posts JSON.
            JSONObject req = body.trim().startsWith("{") ? JSON.parseObject(body) : parseForm(body);
            a = answer(URLDecoder.decode(query.substring(7), "UTF-8"), req == null ? new JSONObject() : req);
        }
        byte[] bytes = a.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", a.type);
        ex.sendResponseHeaders(a.status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private synchronized Answer answer(String action, JSONObject req) {
        int channel = req.getIntValue("channelId");
        if (action.equals("GetCommonListByJson")) {
            if (channel == 1) {
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject job : jobs) {
                    rows.add(jobRow(job));
                }
                return list(rows, req);
            }
            if (channel == 6 || channel == 11) {
                int userId = req.getJSONObject("searchParams") == null ? 0 : req.getJSONObject("searchParams").getIntValue("userId");
                return list(channel == 6 ? signupRows(userId) : favouriteRows(userId), req);
            }
        } else if (action.equals("GetModelByChannelIdJson")) {
            if (channel == 3) {
                JSONObject job = job(req.getIntValue("id"));
                if (job == null) {
                    return result(0, "职位不存在", null);
                }
                int userId = req.getIntValue("userId");
                JSONObject row = jobRow(job);
                row.put("isStore", favourite(userId, job.getIntValue("id")) == null ? 0 : 1);
                row.put("isSignup", signup(userId, job.getIntValue("id")) == null ? 0 : 1);
                return result(1, "获取成功", one(row));
            }
            if (channel == 800) {
                String html;
                if (req.getIntValue("typeId") > 0) {
                    html = guides.get(req.getIntValue("typeId"));
                } else {
                    JSONObject job = job(req.getIntValue("id"));
                    html = job == null ? null : job.getString("description");
                }
                return html == null ? NOT_FOUND : new Answer(200, HTML_TYPE, html);
            }
        } else if (action.equals("UpdateOrderByJson")) {
            return update(channel, req);
        } else if (action.equals("UpdateOrderByJson22") && channel == 22) {
            String phone = req.getString("user_name");
            if (phone == null || phone.isEmpty()) {
                return result(0, "手机号不能为空", null);
            }
            if (!users.containsKey(phone)) {
                users.put(phone, nextUserId++);
            }
            JSONObject row = new JSONObject();
            row.put("id", users.get(phone));
            return result(1, "登录成功", one(row));
        }
        return NOT_FOUND;
    }

    private Answer update(int channel, JSONObject req) {
        int jobId = req.getIntValue("jobId");
        switch (channel) {
            case 2:
                feedback.add(new String[]{req.getString("user_name"), req.getString("content"), req.getString("email")});
                return result(1, "提交成功", null);
            case 3: {
                if (job(jobId) == null) {
                    return result(0, "职位不存在", null);
                }
                int userId = req.getIntValue("userId");
                if (signup(userId, jobId) != null) {
                    return result(1, "您已报名", null);
                }
                signups.add(new Object[]{userId, jobId, req.getString("userMobile")});
                return result(1, "报名成功", null);
            }
            case 4:
            case 5: {
                if (job(jobId) == null) {
                    return result(0, "职位不存在", null);
                }
                List<int[]> records = channel == 4 ? views : copies;
                records.add(new int[]{req.getIntValue("id"), jobId});
                int count = 0;
                for (int[] r : records) {
                    if (r[1] == jobId) {
                        count++;
                    }
                }
                JSONObject row = new JSONObject();
                row.put("jobId", jobId);
                row.put("count", count);
                return result(1, "已记录", one(row));
            }
            case 6: {
                if (job(jobId) == null) {
                    return result(0, "职位不存在", null);
                }
                int userId = req.getIntValue("userId");
                if (favourite(userId, jobId) != null) {
                    return result(1, "您已收藏", null);
                }
                favourites.add(new int[]{nextFavouriteId++, userId, jobId});
                return result(1, "收藏成功", null);
            }
            case 7: {
                int[] f = favourite(req.getIntValue("userId"), jobId);
                if (f == null || f[0] != req.getIntValue("id")) {
                    return result(0, "收藏不存在", null);
                }
                favourites.remove(f);
                return result(1, "已取消收藏", null);
            }
            case 11: {
                int userId = req.getIntValue("id");
                if (!users.containsValue(userId)) {
                    return result(0, "账号不存在", null);
                }
                users.values().remove(userId);
                for (Iterator<int[]> it = favourites.iterator(); it.hasNext(); ) {
                    if (it.next()[1] == userId) {
                        it.remove();
                    }
                }
                for (Iterator<Object[]> it = signups.iterator(); it.hasNext(); ) {
                    if ((Integer) it.next()[0] == userId) {
                        it.remove();
                    }
                }
                return result(1, "注销成功", null);
            }
            default:
                return NOT_FOUND;
        }
    }

    private List<JSONObject> signupRows(int userId) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object[] s : signups) {
            if ((Integer) s[0] == userId) {
                JSONObject row = jobRow(job((Integer) s[1]));
                row.put("jobId", s[1]);
                row.put("userId", userId);
                row.put("userMobile", s[2]);
                rows.add(row);
            }
        }
        return rows;
    }

    private List<JSONObject> favouriteRows(int userId) {
        List<JSONObject> rows = new ArrayList<>();
        for (int[] f : favourites) {
            if (f[1] == userId) {
                JSONObject row = jobRow(job(f[2]));
                row.put("id", f[0]);
                row.put("jobId", f[2]);
                row.put("userId", userId);
                rows.add(row);
            }
        }
        return rows;
    }

    /** The job's fields as the lists show them: everything but the description HTML. */
    private static JSONObject jobRow(JSONObject job) {
        JSONObject row = new JSONObject(new LinkedHashMap<String, Object>(job.getInnerMap()));
        row.remove("description");
        return row;
    }

    private JSONObject job(int id) {
        for (JSONObject job : jobs) {
            if (job.getIntValue("id") == id) {
                return job;
            }
        }
        return null;
    }

    private int[] favourite(int userId, int jobId) {
        for (int[] f : favourites) {
            if (f[1] == userId && f[2] == jobId) {
                return f;
            }
        }
        return null;
    }

    private Object[] signup(int userId, int jobId) {
        for (Object[] s : signups) {
            if ((Integer) s[0] == userId && (Integer) s[1] == jobId) {
                return s;
            }
        }
        return null;
    }

    /** One page (1-based page, limit rows) of the rows. */
    private static Answer list(List<JSONObject> rows, JSONObject req) {
        int limit = req.getIntValue("limit");
        int from = Math.min(rows.size(), Math.max(0, req.getIntValue("page") - 1) * limit);
        JSONArray page = new JSONArray();
        page.addAll(rows.subList(from, Math.min(rows.size(), from + limit)));
        return result(1, "获取成功", page);
    }

    private static JSONArray one(JSONObject row) {
        JSONArray a = new JSONArray();
        a.add(row);
        return a;
    }

    private static Answer result(int code, String msg, JSONArray data) {
        JSONObject o = new JSONObject(new LinkedHashMap<String, Object>());
        o.put("code", code);
        o.put("msg", msg);
        if (data != null) {
            o.put("data", data);
        }
        return new Answer(200, JSON_TYPE, o.toJSONString());
    }

    private static JSONObject parseForm(String body) throws IOException {
        JSONObject o = new JSONObject();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                o.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return o;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
