// Stand-in for the Weibo server: users, statuses, comments, favourites, follows and tokens kept in
// a JSON file in the app's files dir; answers in the JSON shapes of the Weibo API.
package com.weibo.sdk.android.net;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.weibo.sdk.android.WeiboException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class LocalWeiboStore {
    private static final String[][] ACCOUNTS = { { "2785783392", "一起阅读", "m" },
            { "1234567890", "阅读小编", "f" }, { "1000000000", "书友会", "m" } };
    private final Context context;
    private final File file;
    private JSONObject db;
    private String me;

    private LocalWeiboStore(Context context) throws IOException, JSONException {
        this.context = context;
        file = new File(context.getFilesDir(), "weibo_store.json");
        if (file.exists()) {
            byte[] data = new byte[(int) file.length()];
            InputStream in = new FileInputStream(file);
            try { in.read(data); } finally { in.close(); }
            db = new JSONObject(new String(data, StandardCharsets.UTF_8));
        } else {
            seed();
        }
    }

    static Context app() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The local accounts offered at sign-in: {uid, screen name}. */
    public static String[][] accounts() {
        return ACCOUNTS;
    }

    /** Grants a token for a local account. */
    public static synchronized String login(String uid) throws IOException {
        try {
            LocalWeiboStore s = new LocalWeiboStore(app());
            String token = "local-" + UUID.randomUUID();
            s.db.getJSONObject("tokens").put(token, uid);
            s.save();
            return token;
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    public static synchronized String call(String token, String path, Bundle p) throws WeiboException, IOException {
        try {
            LocalWeiboStore s = new LocalWeiboStore(app());
            s.me = s.db.getJSONObject("tokens").optString(token, null);
            if (s.me == null) throw new WeiboException("invalid_access_token", 21332);
            String out = s.handle(path, p).toString();
            s.save();
            return out;
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private JSONObject handle(String path, Bundle p) throws JSONException, WeiboException, IOException {
        JSONObject statuses = db.getJSONObject("statuses"), comments = db.getJSONObject("comments");
        String text = p.getString("status", p.getString("comment"));
        if (path.startsWith("statuses/") && !path.endsWith("show") && !path.endsWith("timeline")
                || path.startsWith("comments/") && !path.endsWith("show")) {
            if (TextUtils.isEmpty(text) && !path.endsWith("repost")) throw new WeiboException("content is null", 20008);
        }
        JSONObject created = new JSONObject().put("text", text == null ? "" : text).put("uid", me);
        switch (path) {
        case "statuses/user_timeline": {
            List<JSONObject> list = page(statuses, "uid", p.getString("uid"), p);
            return new JSONObject().put("statuses", new JSONArray(list)).put("total_number", count(statuses, "uid", p.getString("uid")));
        }
        case "statuses/show":
            return status(find(statuses, p.getString("id")).getString("id"));
        case "statuses/upload": {
            File dir = new File(context.getFilesDir(), "weibo_pics");
            dir.mkdirs();
            File pic = new File(dir, UUID.randomUUID() + ".jpg");
            copy(new FileInputStream(p.getString("pic")), new FileOutputStream(pic));
            created.put("thumbnail_pic", "file://" + pic.getAbsolutePath()).put("bmiddle_pic", "file://" + pic.getAbsolutePath());
            return status(add(statuses, created));
        }
        case "statuses/upload_url_text":
            created.put("thumbnail_pic", p.getString("url")).put("bmiddle_pic", p.getString("url"));
            return status(add(statuses, created));
        case "statuses/update":
            return status(add(statuses, created));
        case "statuses/repost": {
            JSONObject orig = find(statuses, p.getString("id"));
            String root = orig.optString("rt", orig.getString("id"));
            created.put("rt", root);
            if (TextUtils.isEmpty(text)) created.put("text", "转发微博");
            if (!"0".equals(p.getString("is_comment")) && !TextUtils.isEmpty(text))
                add(comments, new JSONObject().put("text", text).put("uid", me).put("sid", orig.getString("id")));
            return status(add(statuses, created));
        }
        case "comments/show": {
            String sid = find(statuses, p.getString("id")).getString("id");
            List<JSONObject> list = page(comments, "sid", sid, p);
            int total = count(comments, "sid", sid);
            long last = list.isEmpty() ? 0 : list.get(list.size() - 1).getLong("id") - 1;
            long next = last > 0 && count(comments, "sid", sid, last) > 0 ? last : 0;
            return new JSONObject().put("comments", new JSONArray(list)).put("total_number", total)
                    .put("next_cursor", next).put("previous_cursor", 0).put("hasvisible", false);
        }
        case "comments/reply":
            created.put("reply", find(comments, p.getString("cid")).getString("id"));
            // fall through: a reply is a comment on the same status
        case "comments/create":
            created.put("sid", find(statuses, p.getString("id")).getString("id"));
            return comment(add(comments, created));
        case "favorites/create": {
            String sid = find(statuses, p.getString("id")).getString("id");
            JSONObject favorites = db.getJSONObject("favorites");
            if (favorites.has(me + ":" + sid)) throw new WeiboException("already favorited", 20704);
            String time = date(System.currentTimeMillis());
            favorites.put(me + ":" + sid, time);
            return new JSONObject().put("status", status(sid)).put("favorited_time", time);
        }
        case "users/show":
            return user(p.getString("uid"));
        case "friendships/create":
        case "friendships/destroy": {
            String uid = p.getString("uid");
            JSONObject follows = db.getJSONObject("follows");
            boolean create = path.endsWith("create");
            if (!db.getJSONObject("users").has(uid)) throw new WeiboException("user does not exist", 20003);
            if (create == follows.has(me + ":" + uid))
                throw new WeiboException(create ? "already followed" : "not followed", create ? 20506 : 20522);
            if (create) follows.put(me + ":" + uid, true); else follows.remove(me + ":" + uid);
            return user(uid);
        }
        default:
            throw new WeiboException("unsupported api " + path, 10014);
        }
    }

    private String add(JSONObject table, JSONObject row) throws JSONException {
        long id = db.getLong("next");
        db.put("next", id + 1);
        table.put(String.valueOf(id), row.put("id", id).put("idstr", String.valueOf(id))
                .put("created_at", date(System.currentTimeMillis())));
        return String.valueOf(id);
    }

    private JSONObject find(JSONObject table, String id) throws JSONException, WeiboException {
        JSONObject row = id == null ? null : table.optJSONObject(id);
        if (row == null) throw new WeiboException("target does not exist", 20101);
        return row;
    }

    private List<JSONObject> rows(JSONObject table, String key, String value, long maxId) throws JSONException {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (Iterator<String> it = table.keys(); it.hasNext();) {
            JSONObject row = table.getJSONObject(it.next());
            if (value.equals(row.optString(key)) && (maxId == 0 || row.getLong("id") <= maxId)) list.add(row);
        }
        Collections.sort(list, (a, b) -> Long.compare(b.optLong("id"), a.optLong("id")));
        return list;
    }

    private int count(JSONObject table, String key, String value) throws JSONException {
        return rows(table, key, value, 0).size();
    }

    private int count(JSONObject table, String key, String value, long maxId) throws JSONException {
        return rows(table, key, value, maxId).size();
    }

    /** Newest first, below max_id (0 = none) and above since_id, one page of count. */
    private List<JSONObject> page(JSONObject table, String key, String value, Bundle p) throws JSONException {
        long since = Long.parseLong(p.getString("since_id", "0"));
        int count = Integer.parseInt(p.getString("count", "20")), page = Integer.parseInt(p.getString("page", "1"));
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject row : rows(table, key, value, Long.parseLong(p.getString("max_id", "0"))))
            if (row.getLong("id") > since) out.add(table == db.getJSONObject("statuses") ? status(row.getString("id")) : comment(row.getString("id")));
        int from = Math.min(out.size(), (page - 1) * count);
        return out.subList(from, Math.min(out.size(), from + count));
    }

    private JSONObject status(String id) throws JSONException {
        JSONObject s = new JSONObject(db.getJSONObject("statuses").getJSONObject(id).toString());
        s.put("user", user(s.getString("uid"))).put("source", "<a href=\"http://weibo.com\">一起阅读</a>");
        s.put("comments_count", count(db.getJSONObject("comments"), "sid", id));
        s.put("reposts_count", count(db.getJSONObject("statuses"), "rt", id));
        s.put("favorited", db.getJSONObject("favorites").has(me + ":" + id));
        if (s.has("rt")) s.put("retweeted_status", status(s.getString("rt")));
        return s;
    }

    private JSONObject comment(String id) throws JSONException {
        JSONObject c = new JSONObject(db.getJSONObject("comments").getJSONObject(id).toString());
        c.put("user", user(c.getString("uid")));
        if (c.has("reply")) c.put("reply_comment", comment(c.getString("reply")));
        return c;
    }

    private JSONObject user(String uid) throws JSONException {
        JSONObject u = new JSONObject(db.getJSONObject("users").getJSONObject(uid).toString());
        JSONObject follows = db.getJSONObject("follows");
        int friends = 0, followers = 0, favourites = 0;
        for (Iterator<String> it = follows.keys(); it.hasNext();) {
            String[] pair = it.next().split(":");
            if (pair[0].equals(uid)) friends++;
            if (pair[1].equals(uid)) followers++;
        }
        for (Iterator<String> it = db.getJSONObject("favorites").keys(); it.hasNext();)
            if (it.next().startsWith(uid + ":")) favourites++;
        return u.put("friends_count", friends).put("followers_count", followers).put("favourites_count", favourites)
                .put("statuses_count", count(db.getJSONObject("statuses"), "uid", uid))
                .put("following", follows.has(me + ":" + uid));
    }

    private void seed() throws JSONException {
        db = new JSONObject().put("next", 3500000000000001L).put("tokens", new JSONObject())
                .put("favorites", new JSONObject()).put("follows", new JSONObject());
        JSONObject users = new JSONObject();
        // Profile image URLs are left empty here, where Weibo gives an http link for every user.
        for (String[] a : ACCOUNTS)
            users.put(a[0], new JSONObject().put("id", Long.parseLong(a[0])).put("idstr", a[0])
                    .put("screen_name", a[1]).put("name", a[1]).put("gender", a[2]).put("location", "北京")
                    .put("description", a[1] + "的微博").put("verified", a[0].equals(ACCOUNTS[0][0]))
                    .put("verified_type", a[0].equals(ACCOUNTS[0][0]) ? 2 : -1).put("verified_reason", "")
                    .put("online_status", 0).put("profile_image_url", "").put("avatar_large", ""));
        db.put("users", users).put("statuses", new JSONObject()).put("comments", new JSONObject());
        long hour = 3600000L, start = System.currentTimeMillis() - 30 * hour;
        for (int i = 1; i <= 25; i++) {
            me = ACCOUNTS[0][0];
            String sid = add(db.getJSONObject("statuses"), new JSONObject().put("uid", me).put("text", "一起阅读 第" + i + "条微博 #好书推荐#"));
            db.getJSONObject("statuses").getJSONObject(sid).put("created_at", date(start + i * hour));
            for (int j = 1; j <= (i == 25 ? 30 : i % 3); j++)
                add(db.getJSONObject("comments"), new JSONObject().put("sid", sid).put("uid", ACCOUNTS[1 + j % 2][0])
                        .put("text", "评论" + j));
        }
        for (int i = 1; i <= 5; i++)
            add(db.getJSONObject("statuses"), new JSONObject().put("uid", ACCOUNTS[1][0]).put("text", "阅读小编 新书推荐 " + i));
        me = null;
    }

    private static String date(long time) {
        return new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US).format(new Date(time));
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0;) out.write(buf, 0, n);
        } finally {
            in.close();
            out.close();
        }
    }

    private void save() throws IOException {
        OutputStream out = new FileOutputStream(file);
        try { out.write(db.toString().getBytes(StandardCharsets.UTF_8)); } finally { out.close(); }
    }
}
