/*
 * Wraps a remote book service in static methods. Each public getter checks its arguments, builds a
 * query map that always carries "ver", sends a GET through a fresh Client from getClient, and
 * parses the reply text into a JSONObject or JSONArray. init must run before any request, because
 * requests, IMSI lookups and the nested DownloadManager all read the static context and token.
 * Buying a chapter runs pay first. On a non-success status it runs deposit through Alipay, whose
 * Handler retries pay once the deposit succeeds. callbackAfterPay then splices ads into the
 * chapter text and posts the result to the caller's Handler.
 */
package com.caldanex.open;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.caldanex.open.http.Alipay;
import com.caldanex.open.http.Client;
import com.caldanex.open.model.Download;
import com.caldanex.open.model.CaldanexException;
import com.caldanex.open.util.ResultChecker;
import com.caldanex.open.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: Caldanex
 * @Description: Include the common interface of the shubao.
 */
public class Caldanex {
    /**
     * Several of these endpoints are shared by more than one method. Those methods differ only in
     * which query parameters they send and in whether the reply is parsed as an object or an
     * array.
     */
    private static final String URL_ACCOUNT_INFO = "http://api.caldanex.com/account/info";
    private static final String URL_ACCOUNT_PAY = "http://api.caldanex.com/account/pay";
    private static final String URL_ACCOUNT_DEPOSIT = "http://api.caldanex.com/account/deposit";
    private static final String URL_TOP = "http://api.caldanex.com/top";
    private static final String URL_BOOK = "http://api.caldanex.com/book";
    private static final String URL_CATEGORY = "http://api.caldanex.com/category";
    private static final String URL_NETNOVEL_CATEGORY = "http://api.caldanex.com/netnovel/category";
    private static final String URL_AD = "http://api.caldanex.com/ad";
    private static final String URL_CHAPTER_LIST = "http://api.caldanex.com/chapter/list";
    private static final String URL_CHAPTER_CONTENT = "http://api.caldanex.com/chapter/content";
    private static final String URL_REC = "http://api.caldanex.com/rec";
    private static final String URL_REC_CATEGORY = "http://api.caldanex.com/rec/category";
    private static final String URL_REC_AUTHOR = "http://api.caldanex.com/rec/author";
    private static final String URL_HOT_NETNOVEL = "http://api.caldanex.com/netnovel/hot";
    private static final String URL_HOTAUTHOR = "http://api.caldanex.com/hotauthor";
    private static final String URL_NEWBOOK = "http://api.caldanex.com/newbook";
    private static final String URL_HOTBOOK = "http://api.caldanex.com/hotbook";
    private static final String URL_HOTWORD = "http://api.caldanex.com/hotword";
    private static final String URL_BOARD = "http://api.caldanex.com/board";
    private static final String URL_TAG = "http://api.caldanex.com/tag";
    private static final String URL_CMNT = "http://api.caldanex.com/cmnt";
    private static final String URL_SEARCH = "http://api.caldanex.com/search";
    private static final String URL_UPDATE_NETNOVEL = "http://api.caldanex.com/netnovel/update";

    /**
     * Package-private so DownloadManager can read it. init, deposit and payChapter all overwrite
     * it, so every later request, IMSI lookup, dialog and Toast uses the Context from whichever of
     * those ran last.
     */
    static Context mContext;
    // client token
    private static String mToken;
    // Connection timeout
    private static int mConnectionTimeout;

    /**
     * Sets the context and token but leaves mConnectionTimeout as it was, so a timeout from an
     * earlier three-argument init stays in force. If no timeout was ever set, it is 0 and
     * getClient uses Client's two-argument constructor. The method is synchronized on the class,
     * but the request methods read these fields without locking.
     */
    public static synchronized void init(Context context, String token) {
        mContext = context;
        mToken = token;
    }
    
    /**
     * Works like the two-argument form but also stores the timeout. A value of 0 or below is kept
     * yet ignored by getClient, which then falls back to the constructor without a timeout.
     */
    public static synchronized void init(Context context, String token,
            int connectionTimeout) {
        mContext = context;
        mToken = token;
        mConnectionTimeout = connectionTimeout;
    }

    /**
     * Builds a new Client on every request from the current static fields, so a later init takes
     * effect on the next call. For example, after init(ctx, t, 5000) the client gets 5000; after
     * init(ctx, t, 0) the timeout argument is dropped.
     */
    private static Client getClient() {
        Client mClient;
        
        if (mConnectionTimeout > 0) {
            mClient = new Client(mContext, mToken, mConnectionTimeout);
        } else {
            mClient = new Client(mContext, mToken);
        }

        return mClient;
    }

    /**
     * 
     * @Title: getRandomAuthorByLength 
     * @Description: 获取随机作者
     * @param  length int 请求返回作者的数目（整数，0-30）
     * @return JSONArray 作者信息
     * @throws: CaldanexException
     */
    public static final JSONArray getRandomAuthorByLength(int length, String ver)
            throws CaldanexException {
        // Both ends are inclusive: 0 and 30 pass, while -1 or 31 throw before any network request
        // is made.
        if (length > 30 || length < 0) {
            throw new CaldanexException(
                    "length cannot be larger than 30 or smaller than 0!");
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("length", String.valueOf(length));
        // A null version is sent as an empty value rather than left out of the map. Every request
        // method here repeats this.
        params.put("ver", ver == null ? "" : ver);

        // Shares its endpoint with getAuthorBookListByName. This variant sends only length and ver
        // and parses the reply as an array.
        String result = Caldanex.getClient().get(URL_HOTAUTHOR, params).getResponseAsString();

        return Util.stringToJSONArray(result);
    }
    
    /**
     * 
     * @Title: getAuthorBookListByName 
     * @Description: 根据作者名字找到指定作者信息
     * @param  name String 作者姓名
     * @param  p int 页数（整数，0-N）
     * @param  psize int 每页的数量（整数，0-30）
     * @return JSONObject	作者信息
     * @throws CaldanexException 
     */
    public static final JSONObject getAuthorBookListByName(String name, int p, 
            int psize, String ver) throws CaldanexException {
        // The checks run in order: name, then the sign of p and psize, then the cap on psize. A
        // call that fails several checks reports only the first, e.g. a null name with p = -1
        // gives the name error.
        if (name == null || "".equals(name)) {
            throw new CaldanexException("name cannot be empty!");
        }
        if (p < 0 || psize < 0) {
            throw new CaldanexException(
                    "The value of p and psize cannot be smaller than 0!");
        }
        // Here psize is capped at 30 inclusive, unlike the other paged methods, which only refuse
        // negatives.
        if (psize > 30) {
            throw new CaldanexException(
                    "The value of psize cannot be larger than 30!");
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("name", name);
        params.put("p", String.valueOf(p));
        params.put("psize", String.valueOf(psize));
        params.put("ver", ver == null ? "" : ver);

        // Same endpoint as getRandomAuthorByLength, told apart here by sending name, p and psize.
        // The reply is parsed as one object, not an array.
        String result = Caldanex.getClient().get(URL_HOTAUTHOR, params).getResponseAsString();

        return Util.stringToJSONObject(result);
    }

    /**
     * 
     * @Title: getNewBookList
     * @Description: 获取新书
     * @param  p int 页数（整数，0-N）
     * @param  psize int 每页的数量（整数，0-N）
     * @return JSONObject 新书信息
     * @throws: CaldanexException
     */
    public static final JSONObject getNewBookList(int p, int psize, String ver)
            throws CaldanexException {
        // There is no upper bound on psize here; only negative p or psize is refused.
        if (p < 0 || psize < 0) {
            throw new CaldanexException(
                    "The value of p and psize cannot be smaller than 0!");
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("p", String.valueOf(p));
        params.put("psize", String.valueOf(psize));
        params.put("ver", ver == null ? "" : ver);

        String result = Caldanex.getClient().get(URL_NEWBOOK, params).getResponseAsString();

        return Util.stringToJSONObject(result); // 将返回结果转换成json对象
    }

    /**
     * 
     * @Title: getHotBooks
     * @Description: 获取热门书籍
     * @param  p int 页数（整数，0-N）
     * @param  psize int 每页的数量（整数，0-N）
     * @param ver
     * @return JSONArray 热门书籍信息
     * @throws: CaldanexException
     */
    public static final JSONArray getHotBooks(int p, int psize, String ver)
            throws CaldanexException {
        if (p < 0 || psize < 0) {
            throw new CaldanexException(
                    "The value of p and psize cannot be smaller than 0!");
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("p", String.valueOf(p));
        params.put("psize", String.valueOf(psize));
        params.put("ver", ver == null ? "" : ver);

        // Parsed as an array, while most other paged lists in this class come back as objects.
        String result = Caldanex.getClient().get(URL_HOTBOOK, params).getResponseAsString();

        return Util.stringToJSONArray(result); // 将返回结果转换成json数组
    }

    /**
     * @Title: getTopInfoById
     * @Description: 获取指定排行榜
     * @param  topId int top的id
     * @param  p int 页数（整数，0-N）
     * @param  psize int 每页的数量（整数，0-N）
     * @return JSONObject	排行榜信息
     * @throws: CaldanexException
     */
    public static final JSONObject getTopInfoById(int topId, int p, int psize,
            String ver) throws CaldanexException {
        if (p < 0 || psize < 0) {
            throw new CaldanexException(
                    "The value of p and psize cannot be smaller than 0!");
        }

        Map<String, String> params = new HashMap<String, String>();
        // topId is sent as given, with no range check; only p and psize are checked above.
        params.put("topid", String.valueOf(topId));
        params.put("p", String.valueOf(p));
        params.put("psize", String.valueOf(psize));
        params.put("ver", ver == null ? "" : ver);

        String result = Caldanex.getClient().get(URL_TOP, params).getResponseAsString();

        return Util.stringToJSONObject(result);
    }

    /**
     * 
     * @Title: getAllTopList
     * @Description: 获取全部排行榜
     * @param ver
     * @return JSONArray 排行榜信息
     * @throws: CaldanexException
     */
    public static final JSONArray getAllTopList(String ver) throws CaldanexException {
        Map<String, String> params = new HashMap<String, String>();
        params.put("ver", ver == null ? "" : ver);

        // Same endpoint as getTopInfoById. Sending no topid, p or psize asks for every list, and
        // the reply is parsed as an array.
        String result = Caldanex.getClient().get(URL_TOP, params).getResponseAsString();

        return Util.stringToJSONArray(result);
    }

    /**
     * 
     * @Title: getUpdateNetnovel
     * @Description: 获取最近更新
     * @param  p int 页数（整数，0-N）
     * @param  psize int 每页的数量（整数，0-N）
     * @param ver
     * @return JSONObject	小说信息
     * @throws: CaldanexException
     */
    public static final JSONObject getUpdateNetnovel(int p, int psize, String ver)
            throws CaldanexException {
        if (p < 0 || psize < 0) {
            throw new CaldanexException(
                    "The value of p and psize cannot be smaller than 0!");
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("p", String.valueOf(p));
        params.put("psize", String.valueOf(psize));
        params.put("ver", ver == null ? "" : ver);

        String result = Caldanex.getClient().get(URL_UPDATE_NETNOVEL, params).getResponseAsString();

        return Util.stringToJSONObject(result);
    }

    /**
     * 
     * @Title: getHotNetnovel
     * @Description: 获取热门小说
     * @param  p int 页数（整数，0-N）
     * @param  psize int 每页的数量（整数，0-N）
     * @param ver
     * @return JSONObject 小说信息
     * @throws CaldanexException
     */
    public static final JSONObject getHotNetnovel(int p, int psize, String ver)
            throws CaldanexException {
        if (p < 0 || psize < 0) {
            throw new CaldanexException(
                    "The value of p and psize cannot be smaller than 0!");
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("p", String.valueOf(p));
        params.put("psize", String.valueOf(psize));
        params.put("ver", ver == null ? "" : ver);

        String result = Caldanex.getClient().get(URL_HOT_NETNOVEL, params).getResponseAsString();

        return Util.stringToJSONObject(result);
    }

    /**
     * 
     * @Title: getBookDetailById
     * @Description: 通过书籍的唯一标识符id，可获得指定书籍的详细信息
     * @param  id int 书id
     * @param ver
     * @return JSONObject 书籍信息
     * @throws CaldanexException
     */
    public static final JSONObject getBookDetailById(int id, String ver)
            throws CaldanexException {
        Map<String, String> params = new HashMap<String, String>();
        // The id is not checked; any int, including negatives, is sent as is.
        params.put("id", String.valueOf(id));
        params.put("ver", ver == null ? "" : ver);

        String result = Caldanex.getClient().get(URL_BOOK, params).getResponseAsString();

        return Util.stringToJSONObject(result);
    }

    /**
     * 
     * @Title: getSearchResult
     * @Description: 搜索书籍
     * @param  q String 搜索关键字
     * @param  p int 页数（整数，0-N）
     * @param  psize int 每页的数量（整数，0-N）
     * @param  format String 书籍格式：txt、pdf或epub(其他值均为all)
     * @param  oneBox int 是否为onebox(值为0或1，默认为0)
     * @param ver
     * @return JSONObject	搜索结果信息
     * @throws CaldanexException
     */
    public static final JSONObject getSearchResult(String q, int p, int psize,
            String format, int oneBox, String ver) throws CaldanexException {
        // An empty or null query throws before any other argument is looked at.
        if (q == null || "".equals(q)) {
            throw new CaldanexException("q cannot be empty!");
        }
        if (p < 0 || psize < 0) {
            throw new CaldanexException(
                    "The value of p and psize cannot be smaller than 0!");
        }
        // Normalizes format. Null, empty, or anything other than txt, pdf or epub (in any case)
        // becomes "all". Allowed values keep the caller's case: "PDF" is sent as "PDF", while
        // "mobi" is sent as "all".
        if (format == null || "".equals(format)
                || (!"txt".equalsIgnoreCase(format)
                        && !"pdf".equalsIgnoreCase(format) && !"epub"
                        .equalsIgnoreCase(format))) {
            format = "all";
        }
        // An out-of-range oneBox is reset to 0 instead of throwing, e.g. 5 becomes 0. This is
        // unlike getChapterList, which rejects a bad desc.
        if (oneBox != 1 && oneBox != 0) {
            oneBox = 0;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("q", q);
        params.put("p", String.valueOf(p));
        params.put("psize", String.valueOf(psize));
        params.put("format", format);
        params.put("onebox", String.valueOf(oneBox));
        params.put("ver", ver == null ? "" : ver);

        String result = Caldanex.getClient().get(URL_SEARCH, params).getResponseAsString();

        return Util.stringToJSONObject(result);
    }

    /**
     * 
     * @Title: getHotWords
     * @Description: 获取热门搜索词
     * @param  p int 页数（整数，0-N）
     * @param  psize int 每页的数量（整数，0-N）
     * @param ver
     * @return JSONObject 搜索词信息
     * @throws CaldanexException
     */
    public static final JSONObject getHotWords(int p, int psize, String ver)
            throws CaldanexException {
        if (p < 0 || psize < 0) {
            throw new CaldanexException(
                    "The value of p and psize cannot be smaller than 0!");
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("p", String.valueOf(p));
        params.put("psize", String.valueOf(psize));
        params.put("ver", ver == null ? "" : ver);

        String result = Caldanex.getClient().get(URL_HOTWORD, params).getResponseAsString();

        return Util.stringToJSONObject(result);
    }

    /**
     * 
     * @Title: getBoardById
     * @Description: 获取指定栏目及其栏目下的书籍信息
     * @param  p int 页数（整数，0-N）
     * @param  psize int 每页的数量（整数，0-N）
     * @param  boardId int 栏目ID
     * @param ver
     * @return JSONObject 栏目信息
     * @throws CaldanexException
     */
    public static final JSONObject getBoardById(int p, int psize, int boardId,
            String ver) throws CaldanexException {
        if (p < 0 || psize < 0) {
            throw new CaldanexException(
                    "The value of p and psize cannot be smaller than 0!");
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("p", String.valueOf(p));
        params.put("psize", String.valueOf(psize));
        params.put("boardid", String.valueOf(boardId));
        params.put("ver", ver == null ? "" : ver);

        // Shares its endpoint with getBoardList; adding the boardid parameter selects a single
        // board and its books.
        String result = Caldanex.getClient().get(URL_BOARD, params).getResponseAsString();

        return Util.stringToJSONObject(result);
    }

    /**
     * @Title: getBoardList
     * @Description: 获取栏目列表
     * @param  p int 页数（整数，0-N）
     * @param  psize int 每页的数量（整数，0-N）
     * @param ver
     * @return JSONObject 栏目列表信息
     * @throws CaldanexException
     */
    public static final JSONObject getBoardList(int p, int psize, String ver)
            throws CaldanexException {
        if (p < 0 || psize < 0) {
            throw new CaldanexException(
                    "The value of p and psize cannot be smaller than 0!");
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("p", String.valueOf(p));
        params.put("psize", String.valueOf(psize));
        params.put("ver", ver == null ? "" : ver);

        // Without boardid, the same endpoint is asked for the paged list of boards.
        String result = Caldanex.getClient().get(URL_BOARD, params).getResponseAsString();

        return Util.stringToJSONObject(result);
    }

    /**
     * 
     * @Title: getTagByName
     * @Description: 获取指定tagname的图书信息
     * @param  p int 页数（整数，0-N）
     * @param  psize int 每页的数量（整数，0-N）
     * @param  tagname String tag名称
     * @param ver
     * @return JSONObject 书籍信息
     * @throws CaldanexException
     */
    public static final JSONObject getTagByName(int p, int psize,
            String tagname, String ver) throws CaldanexException {
        if (p < 0 || psize < 0) {
            throw new CaldanexException(
                    "The value of p and psize cannot be smaller than 0!");
        }
        // p and psize are checked before tagname, so a negative page combined with a null tag
        // reports the page error.
        if (tagname == null || "".equals(tagname)) {
            throw new CaldanexException("tagname cannot be empty!");
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("p", String.valueOf(p));
        params.put("psize", String.valueOf(psize));
        params.put("tagname", tagname);
        params.put("ver", ver == null ? "" : ver);

        // Same endpoint as getTagList; the tagname parameter narrows the reply to one tag's books.
        String result = Caldanex.getClient().get(URL_TAG, params).getResponseAsString();

        return Util.stringToJSONObject(result);
    }

    /**
     * 
     * @Title: getTagList
     * @Description: 获取标签信息
     * @param  p int 页数（整数，0-N）
     * @param  psize int 每页的数量（整数，0-N）
     * @param ver
     * @return JSONObject	标签列表
     * @throws CaldanexException
     */
    public static final JSONObject getTagList(int p, int psize, String ver)
            throws CaldanexException {
        if (p < 0 || psize < 0) {
            throw new CaldanexException(
                    "The value of p and psize cannot be smaller than 0!");
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("p", String.valueOf(p));
        params.put("psize", String.valueOf(psize));
        params.put("ver", ver == null ? "" : ver);

        String result = Caldanex.getClient().get(URL_TAG, params).getResponseAsString();

        return Util.stringToJSONObject(result);
    }

    /**
     * 
     * @Title: getAllNetnovelCategory
     * @Description: 获取小说类别列表
     * @param  p int 页数（整数，0-N）
     * @param  psize int 每页的数量（整数，0-N）
     * @param ver
     * @return JSONArray 类别信息
     * @throws CaldanexException
     */
    public static final JSONArray getAllNetnovelCategory(int p, int psize,
            String ver) throws CaldanexException {
        if (p < 0 || psize < 0) {
            throw new CaldanexException(
                    "The value of p and psize cannot be smaller than 0!");
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("p", String.valueOf(p));
        params.put("psize", String.valueOf(psize));
        params.put("ver", ver == null ? "" : ver);

        // Shares its endpoint with getNetnovelListByCid. Without cid the reply is parsed as an
        // array of categories.
        String result = Caldanex.getClient().get(URL_NETNOVEL_CATEGORY,
                params).getResponseAsString();

        return Util.stringToJSONArray(result);
    }

    /**
     * 
     * @Title: getNetnovelListByCid
     * @Description: 获取某一分类下的小说信息
     * @param  cid int 类型ID
     * @param  p int 页数（整数，0-N）
     * @param  psize int 每页的数量（整数，0-N）
     * @param ver
     * @return JSONObject	小说信息
     * @throws CaldanexException
     */
    public static final JSONObject getNetnovelListByCid(int cid, int p,
            int psize, String ver) throws CaldanexException {
        if (p < 0 || psize < 0) {
            throw new CaldanexException(
                    "The value of p and psize cannot be smaller than 0!");
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("cid", String.valueOf(cid));
        params.put("p", String.valueOf(p));
        params.put("psize", String.valueOf(psize));
        params.put("ver", ver == null ? "" : ver);

        // Same endpoint as getAllNetnovelCategory. Adding cid asks for one category's novels,
        // parsed as an object.
        String result = Caldanex.getClient().get(URL_NETNOVEL_CATEGORY,
                params).getResponseAsString();

        return Util.stringToJSONObject(result);
    }

    /**
     * 
     * @Title: getCategoryList
     * @Description: 获取分类列表
     * @param ver
     * @return JSONArray 分类的信息
     * @throws CaldanexException
     */
    public static final JSONArray getCategoryList(String ver)
            throws CaldanexException {
        Map<String, String> params = new HashMap<String, String>();
        params.put("ver", ver == null ? "" : ver);

        // First of three calls to this endpoint. With only ver, the top-level categories come back
        // as an array.
        String result = Caldanex.getClient().get(URL_CATEGORY, params).getResponseAsString();

        return Util.stringToJSONArray(result);
    }

    /**
     * 
     * @Title: getSecondCategoryList
     * @Description: 查询指定分类下的二级分类
     * @param type int 类别id
     * @param ver
     * @return JSONArray	二级分类的信息
     * @throws CaldanexException
     */
    public static final JSONArray getSecondCategoryList(int type, String ver)
            throws CaldanexException {
        Map<String, String> params = new HashMap<String, String>();
        // The type argument is sent under the key "cid", the same key getBookListOfSecondCategory
        // uses for the parent category.
        params.put("cid", String.valueOf(type));
        params.put("ver", ver == null ? "" : ver);

        String result = Caldanex.getClient().get(URL_CATEGORY, params).getResponseAsString();

        return Util.stringToJSONArray(result);
    }

    /**
     * 
     * @Title: getBookListOfSecondCategory
     * @Description: 查看分类下的分页数据
     * @param p
     *            int 页数（整数，0-N）
     * @param psize
     *            int 每页的数量（整数，0-N）
     * @param cid
     *            int 类别id（整数）
     * @param scid
     *            int 二级类别（整数）
     * @param ver
     * @return JSONObject 书籍信息
     * @throws CaldanexException
     */
    public static final JSONObject getBookListOfSecondCategory(int p,
            int psize, int cid, int scid, String ver) throws CaldanexException {
        if (p < 0 || psize < 0) {
            throw new CaldanexException(
                    "The value of p and psize cannot be smaller than 0!");
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("p", String.valueOf(p));
        params.put("psize", String.valueOf(psize));
        params.put("cid", String.valueOf(cid));
        params.put("scid", String.valueOf(scid));
        params.put("ver", ver == null ? "" : ver);

        // Same endpoint again. With cid, scid and paging the reply is a paged object of books, not
        // an array of categories.
        String result = Caldanex.getClient()
                .get(URL_CATEGORY, params).getResponseAsString();

        return Util.stringToJSONObject(result);
    }

    /**
     * 
     * @Title: getCommentByBookId
     * @Description: 通过指定id获取图书评论信息
     * @param  p int 页数（整数，0-N）
     * @param  psize int 每页的数量（整数，0-N）
     * @param  bookId int 书id
     * @param ver
     * @return JSONObject 评论信息
     * @throws CaldanexException
     */
    public static final JSONObject getCommentByBookId(int p, int psize,
            int bookId, String ver) throws CaldanexException {
        if (p < 0 || psize < 0) {
            throw new CaldanexException(
                    "The value of p and psize cannot be smaller than 0!");
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("p", String.valueOf(p));
        params.put("psize", String.valueOf(psize));
        params.put("bookid", String.valueOf(bookId));
        params.put("ver", ver == null ? "" : ver);

        // The book id goes under "bookid" together with the paging values; the id itself is not
        // checked.
        String result = Caldanex.getClient().get(URL_CMNT, params).getResponseAsString();

        return Util.stringToJSONObject(result);
    }

    /**
     * 
     * @Title: getRecBooksById
     * @Description: 获取推荐书籍
     * @param  bookId int 书id
     * @param  length int 请求返回书籍的数目（整数，0-N）
     * @param ver
     * @return JSONArray	推荐书籍
     * @throws CaldanexException
     */
    public static final JSONArray getRecBooksById(int bookId, int length, String ver)
            throws CaldanexException {
        // Only a lower bound applies here; unlike getRandomAuthorByLength, there is no cap of 30.
        if (length < 0) {
            throw new CaldanexException("length cannot be smaller than 0!");
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("bookid", String.valueOf(bookId));
        params.put("length", String.valueOf(length));
        params.put("ver", ver == null ? "" : ver);

        String result = Caldanex.getClient().get(URL_REC, params).getResponseAsString();

        return Util.stringToJSONArray(result);
    }

    /**
     * 
     * @Title: getRecAuthorBooksById
     * @Description: 获取同作者推荐书籍
     * @param  bookId int 书id
     * @param ver
     * @return JSONArray	书籍信息
     * @throws CaldanexException
     */
    public static final JSONArray getRecAuthorBooksById(int bookId, String ver)
            throws CaldanexException {
        Map<String, String> params = new HashMap<String, String>();
        params.put("bookid", String.valueOf(bookId));
        params.put("ver", ver == null ? "" : ver);

        String result = Caldanex.getClient().get(URL_REC_AUTHOR, params).getResponseAsString();

        return Util.stringToJSONArray(result);
    }

    /**
     * 
     * @Title: getRecCategoryBooksById
     * @Description: 获取同类别推荐书籍
     * @param  bookId int 书id
     * @param ver
     * @return JSONArray 推荐信息
     * @throws CaldanexException
     */
    public static final JSONArray getRecCategoryBooksById(int bookId, String ver)
            throws CaldanexException {
        Map<String, String> params = new HashMap<String, String>();
        params.put("bookid", String.valueOf(bookId));
        params.put("ver", ver == null ? "" : ver);

        String result = Caldanex.getClient().get(URL_REC_CATEGORY, params).getResponseAsString();

        return Util.stringToJSONArray(result);
    }

    /**
     * 
     * @Title: getBalance
     * @Description: 查询账户余额请求
     * @param ver
     * @return int 余额
     * @throws CaldanexException
     */
    public static final int getBalance(String ver) throws CaldanexException {
        Map<String, String> params = new HashMap<String, String>();
        // The account is identified by the device IMSI, read through mContext, so a context must
        // already be set by init or a payment call.
        params.put("imsi", Util.getIMSI(mContext));
        params.put("ver", ver == null ? "" : ver);

        String result = Caldanex.getClient().get(URL_ACCOUNT_INFO, params).getResponseAsString();

        try {
            // A reply without an integer "balance" raises JSONException. It is rewrapped as
            // CaldanexException so callers handle a single exception type.
            return Util.stringToJSONObject(result).getInt("balance");
        } catch (JSONException e) {
            throw new CaldanexException("JSONException occurs in getBalance method!");
        }
    }

    /**
     * 
     * @Title: deposit
     * @Description: 充值接口
     * @param context
     * @param platform
     *            充值方式
     * @param fee
     *            充值金额
     * @param callback
     *            回调函数
     * @param ver
     * @throws CaldanexException
     */
    public static final void deposit(Context context, int platform, int fee,
            final Handler callback, String ver) throws CaldanexException {
        // Replaces the shared context. The handler below casts it to Activity for its dialogs, so
        // callers are expected to pass an Activity.
        mContext = context;
        Alipay alipay = new Alipay(mContext);

        // If detectMobileSP returns false, the method returns quietly: no order is requested,
        // nothing is shown and callback is never messaged.
        if (alipay.detectMobileSP()) {
            // Fetches the order text from the server before handing it to Alipay.pay. A failure
            // there throws CaldanexException out of deposit.
            String info = getOrderInfo(platform, fee, ver);

            // The anonymous Handler binds to the Looper of the thread calling deposit, so that
            // thread must have one. Payment results are delivered back on it.
            if (alipay.pay(info, new Handler() {

                @Override
                public void handleMessage(Message msg) {

                    // Only what == 1 is acted on; every message still reaches super.handleMessage
                    // afterwards.
                    switch (msg.what) {
                        case 1:
                            Util.closeProgress();

                            JSONObject response = (JSONObject) msg.obj;

                            try {
                                String resultRet = response.getString("strRet");

                                // Cuts strRet apart at fixed markers. For
                                // "resultStatus={9000};memo={ok};result={x}", statusIndex is 0, so
                                // resultStatus is the text from index 13 up to memoIndex, which is
                                // "{9000}". resultInfo is the text between ";memo=" and
                                // ";result=", which is "{ok}". A missing marker gives -1 and makes
                                // substring throw, which lands in the generic catch below.
                                int statusIndex = resultRet.indexOf("resultStatus=");
                                int memoIndex = resultRet.indexOf(";memo=");
                                int resultIndex = resultRet.indexOf(";result=");
                                String resultStatus = resultRet.substring(
                                        "resultStatus=".length() + statusIndex, memoIndex);
                                String resultInfo = resultRet.substring(
                                        ";memo=".length() + memoIndex, resultIndex);

                                ResultChecker check = new ResultChecker(
                                        resultRet);
                                // When checkSign returns 1, processing stops before the status is
                                // examined. So an order flagged by the check never reaches
                                // callback, even if its status reads as success.
                                int retVal = check.checkSign();

                                // 1: the signature check failed
                                if (retVal == 1) {
                                    Util.showDialog((Activity) mContext,
                                            "提示",
                                            "您的订单信息已被非法篡改",
                                            android.R.drawable.ic_dialog_alert, "确定");
                                    return;
                                }
                                // Only the exact text "{9000}", braces included, counts as
                                // success. The callback then gets what == 1 with a String message;
                                // payByAlipay's retry handler waits for this signal.
                                if (resultStatus.equals("{9000}")) {
                                    Message message = new Message();
                                    message.what = 1;
                                    message.obj = "充值成功";
                                    callback.sendMessage(message);
                                } else {
                                    // Any other status shows the memo with braces stripped, e.g.
                                    // "{cancelled}" becomes "cancelled". callback is not messaged
                                    // in this case.
                                    Util.showDialog((Activity) mContext,
                                            "提示", resultInfo.replaceAll("[{}]", ""),
                                            android.R.drawable.ic_dialog_info, "确定");
                                }
                            } catch (Exception e) {
                                // Catches parse errors, a missing strRet, or an obj that is not a
                                // JSONObject. All of these show the same generic failure dialog.
                                Util.showDialog((Activity) mContext, "提示",
                                        "对不起，支付宝充值失败",
                                        android.R.drawable.ic_dialog_info, "确定");
                            }
                            break;
                        default:
                            break;
                    }
                    super.handleMessage(msg);
                }
            }, 1)) {
                // The progress dialog appears only when Alipay.pay returns true. Case 1 of the
                // handler above closes it once a result arrives.
                Util.closeProgress();
                Util.showProgress(mContext, null, "正在充值", false, true);
            }
        }
    }

    /**
     * Sends the IMSI, phone number, fee and platform, and returns the "tradeinfo" string that
     * deposit passes to Alipay.pay. A reply without that field becomes CaldanexException.
     */
    private static final String getOrderInfo(int platform, int fee, String ver)
            throws CaldanexException {
        Map<String, String> params = new HashMap<String, String>();
        params.put("imsi", Util.getIMSI(mContext));
        params.put("phone", Util.getPhoneNumber(mContext));
        params.put("fee", String.valueOf(fee));
        params.put("platform", String.valueOf(platform));

        String result = Caldanex.getClient().get(URL_ACCOUNT_DEPOSIT, params).getResponseAsString();

        try {
            return Util.stringToJSONObject(result).getString("tradeinfo");
        } catch (JSONException e) {
            throw new CaldanexException("JSONException occurs in getOrderInfo method!");
        }
    }


    /**
     * 
     * @Title: payChapter
     * @Description: 购买章节接口。
     *               结果以JSONObject的形式发给回调函数，其中包括status，paid，balance，
     *               章节购买时还包括content表示章节内容。
     * @param context
     * @param bookid
     *            书籍的ID
     * @param chapterid
     *            章节的ID
     * @param fee
     *            购买失败时充值的金额
     * @param callback
     *            回调函数
     * @param ver
     * @throws CaldanexException
     */
    public static final void payChapter(
            Context context, int bookid, long chapterid, int fee,
            final Handler callback, String ver) throws CaldanexException {
        // Overwrites the shared context before the payment flow, which reads it for the IMSI, the
        // deposit dialogs and the Toast.
        mContext = context;
        payChapterByAlipay(bookid, chapterid, fee, callback, ver);
    }

    private static final void payChapterByAlipay(int bookid, long chapterid,
            int fee, final Handler callback, String ver) throws CaldanexException {
        // "chapter" makes pay send the id under "chapterid", and it makes callbackAfterPay fetch
        // and return the chapter text.
        payByAlipay("chapter", bookid, chapterid, fee, callback, ver);
    }

    /**
     * Requests the purchase and stamps type, bookid and id onto the reply. This lets
     * callbackAfterPay rebuild what was bought from the result object alone, including after the
     * retry in payByAlipay.
     */
    static final JSONObject pay(String type, int bookid, Long chapterid, String ver)
            throws CaldanexException {
        Map<String, String> params = new HashMap<String, String>();
        String imsi = Util.getIMSI(mContext);// 获取imsi值
        String parameter = "";
        // Only "chapter" sets a key name; any other type leaves the key as the string it was
        // initialized with above.
        if (type.equals("chapter")) {
            parameter = "chapterid";
        }

        params.put("imsi", imsi);
        params.put("bookid", String.valueOf(bookid));
        params.put(parameter, String.valueOf(chapterid));
        params.put("ver", ver == null ? "" : ver);

        String result = Caldanex.getClient().get(URL_ACCOUNT_PAY, params).getResponseAsString();

        JSONObject resultJSONObject = Util.stringToJSONObject(result);
        try {
            // These puts overwrite any keys with the same names in the server reply. id is stored
            // as the Long and read back with getLong.
            resultJSONObject.put("type", type);
            resultJSONObject.put("bookid", bookid);
            resultJSONObject.put("id", chapterid);

            return resultJSONObject;
        } catch (JSONException e) {
            throw new CaldanexException("JSONException occurs in pay method!");
        }
    }

    /**
     * Two-stage purchase. A first pay attempt either succeeds and is reported at once, or triggers
     * a deposit of fee whose success message makes the handler below retry the purchase.
     */
    private static final void payByAlipay(final String type, final int bookId,
            final Long id, int fee, final Handler handler, final String ver)
            throws CaldanexException {
        // After a successful deposit the purchase is retried
        Handler callback = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Reacts only to deposit's success message (what == 1). The retry passes its reply
                // straight to callbackAfterPay without checking status again, so the caller
                // receives whatever status the second attempt returns.
                switch (msg.what) {
                    case 1:
                        try {
                            JSONObject payResult = Caldanex.pay(type, bookId, id, ver);
                            callbackAfterPay(handler, payResult, ver);
                        } catch (CaldanexException e) {
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        // This first call sits outside the try, so a CaldanexException from it reaches
        // payChapter's caller directly rather than the Toast below.
        JSONObject result = pay(type, bookId, id, ver);

        try {
            // Only the exact status "success" skips the deposit. Any other value starts a deposit
            // with platform 0 and the given fee, and the purchase is finished by the handler
            // above.
            if (result.getString("status").equals("success")) {
                callbackAfterPay(handler, result, ver);
            } else {
                deposit(mContext, 0, fee, callback, ver);
            }
        } catch (Exception e) {
            // A reply missing "status", or an exception from deposit or callbackAfterPay, ends
            // here with a short Toast. handler gets no message in that case.
            Toast.makeText(mContext,
                    "Failure calling remote service", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the payload the caller's Handler receives and sends it as what == 1. The result
     * argument must carry the type, bookid and id fields that pay adds.
     */
    final static void callbackAfterPay(Handler handler, JSONObject result,
            String ver) throws CaldanexException {
        try {
            String type = result.getString("type");
            JSONObject payedResult = new JSONObject();
            int bookid = result.getInt("bookid");

            // For a chapter, the text and the book's ads are fetched and merged. getAD and
            // getChapterContent are blocking requests made on whatever thread calls this method.
            if (type.equals("chapter")) {
                long chapterid = result.getLong("id");
                payedResult.put("content", outputByADAndContent(getAD(bookid, ver),
                        getChapterContent(chapterid, ver).getString("content")));
            }

            // These fields are read with getString, so numeric server values arrive as text; for
            // example, balance 120 becomes "120". Any missing field raises JSONException.
            payedResult.put("paid", result.getString("paid"));
            payedResult.put("status", result.getString("status"));
            payedResult.put("balance", result.getString("balance"));

            Message message = new Message();
            // The caller's handler receives what == 1 with a JSONObject holding paid, status and
            // balance, plus content when the type is chapter.
            message.what = 0x1;
            message.obj = payedResult;

            handler.sendMessage(message);
        } catch (JSONException e) {
            throw new CaldanexException("JSONException occurs in payCallback method!");
        }
    }

    /**
     * Inserts each ad's html at its pos, in array order, and each pos counts in the text as
     * already modified. Example: "abcdef" with pos 2 "<i>" gives "ab<i>cdef"; a following pos 4
     * "<b>" then gives "ab<i<b>>cdef". A pos past the current length makes substring throw
     * StringIndexOutOfBoundsException, which this method does not catch.
     */
    private static final String outputByADAndContent(JSONArray ads,
            String content) throws CaldanexException {
        try {
            for (int i = 0, j = ads.length(); i < j; i++) {
                JSONObject ad = ads.getJSONObject(i);
                int pos = ad.getInt("pos");
                String html = ad.getString("html");
                content = content.substring(0, pos) + html
                        + content.substring(pos);
            }
        } catch (JSONException e) {
            throw new CaldanexException("JSONException occurs in outputByADAndContent method!");
        }
        // Newlines are converted after the ads are inserted, so any newlines inside ad html become
        // <br/> as well.
        return content.replace("\n", "<br/>");
    }

    /**
     * 
     * @Title: getAD
     * @Description: 获取书籍对应的广告信息
     * @param bookid 书籍id
     * @param ver
     * @return JSONArray 广告信息，每项包括广告的html和显示的位置pos
     * @throws CaldanexException
     */
    private static final JSONArray getAD(int bookid, String ver)
            throws CaldanexException {
        // Each entry in the reply needs an integer "pos" and a string "html", since
        // outputByADAndContent reads both and fails on either missing.
        Map<String, String> params = new HashMap<String, String>();
        params.put("bookid", String.valueOf(bookid));
        params.put("ver", ver == null ? "" : ver);

        String result = Caldanex.getClient().get(URL_AD, params).getResponseAsString();

        return Util.stringToJSONArray(result);
    }

    /**
     * 
     * @Title: getChapterList
     * @Description: 获取书籍的章节列表
     * @param  bookId int 书id
     * @param  p int 页数（整数，0-N）
     * @param  psize int 每页的数量（整数，0-N）
     * @param  desc int 是否降序，1为是，0为否
     * @param ver
     * @return JSONObject	章节信息
     * @throws CaldanexException
     */
    public static final JSONObject getChapterList(int bookId, int p, int psize,
            int desc, String ver) throws CaldanexException {
        if (p < 0 || psize < 0) {
            throw new CaldanexException(
                    "The value of p and psize cannot be smaller than 0!");
        }
        // Unlike oneBox in getSearchResult, desc is strictly checked: a value such as 2 throws
        // instead of being reset.
        if (desc != 0 && desc != 1) {
            throw new CaldanexException("The value of desc must be 0 or 1!");
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("bookid", String.valueOf(bookId));
        params.put("p", String.valueOf(p));
        params.put("psize", String.valueOf(psize));
        params.put("desc", String.valueOf(desc));
        params.put("ver", ver == null ? "" : ver);

        String result = Caldanex.getClient().get(URL_CHAPTER_LIST, params).getResponseAsString();

        return Util.stringToJSONObject(result);
    }

    /**
     * 
     * @Title: getChapterContent
     * @Description: 获取章节内容，状态码为3时内容为空
     * @param chapterId
     *            章节的id
     * @param ver
     * @return JSONObject 章节内容
     * @throws CaldanexException
     */
    private static final JSONObject getChapterContent(long chapterId,
            String ver) throws CaldanexException {
        Map<String, String> params = new HashMap<String, String>();
        params.put("chapterid", String.valueOf(chapterId));
        params.put("ver", ver == null ? "" : ver);

        // Starts as an empty object so the status-3 path can return {"content": ""}.
        // callbackAfterPay's getString("content") then still succeeds, and only the ads end up in
        // the text.
        JSONObject result = new JSONObject();
        try {
            result = Util.stringToJSONObject(Caldanex.getClient().get(URL_CHAPTER_CONTENT,
                    params).getResponseAsString());
        } catch (CaldanexException e) {
            try {
                // Status code 3 is treated as a chapter with no text, not as an error. Other codes
                // are rethrown as a new exception carrying the same error and status code; the
                // JSONException catch below does not intercept that.
                if (e.getStatusCode() == 3) {
                    result.put("content", "");
                } else {
                    throw new CaldanexException(e.getError(), e.getStatusCode());
                }
            } catch (JSONException e1) {
                // Reached only when putting the empty content fails.
                throw new CaldanexException(
                        "This chapter content resource isnot exist!");
            }
        }

        return result;
    }

    /**
     * @ClassName: DownloadManager
     * @Description: Include the download interface of the shubao.
     */
    public static class DownloadManager {
        public static final String PATH = "path";

        public static final String PERCENT = "percent";

        public static final String STATUS = "status";

        public static final String URL = "url";

        /**
         * Does the actual downloading; every method below passes straight through to it.
         */
        private Download mDownload;

        /**
         * 
         * @Title: DownloadManager
         * @Description: Download constructor with parameters.
         * @param maxActiveJob
         *            : How many jobs download at once.
         * @param broadCast
         *            : Action of the progress broadcasts.
         */
        public DownloadManager(int maxActiveJob, String broadCast) {
            // Reads the shared Caldanex context at construction, so init or a payment call must
            // have set it first. A later change of context does not affect a manager that already
            // exists.
            mDownload = new Download(Caldanex.mContext, maxActiveJob, broadCast);
        }

        /**
         * 
         * @Title: query
         * @Description: To query the download information.
         * @param properties
         *            : The keys to query; if null, all download information is queried.
         * @return ArrayList 下载任务的信息 查询规则：根据properties传入字段信息给定的key值进行查找， 如果properties为null查找所有下载任务的信息
         */
        public ArrayList<HashMap<String, String>> query(String[] properties) {
            // Only null means query everything; an empty array is passed to query as it is.
            if (properties == null) {
                return mDownload.queryAll();
            } else {
                return mDownload.query(properties);
            }
        }

        /**
         * 
         * @Title: removeJob 
         * @Description: To remove the download task. 
         * @param key 需要移除的下载任务
         */
        public void removeJob(String key) {
            mDownload.removeJob(key);
        }

        /**
         * 
         * @Title: startJob 
         * @Description: To add the download task. 
         * @param url 需要下载文件的远程路径 
         * @param path 文件下载到本地后的存放路径
         * @throws CaldanexException: The path is empty.
         */
        public void startJob(String url, String path)
                throws CaldanexException {
            // A null path throws before Download sees the job. The url is passed on without any
            // check here.
            if ("" == path || path == null) {
                throw new CaldanexException("Please check path is not empty !");
            }
            mDownload.startJob(url, path);
        }

        /**
         * 
         * @Title: stopJob 
         * @Description: To stop the download task. 
         * @param url 需要停止的下载任务
         */
        public void stopJob(String url) {
            // Stops the job registered under this url by startJob. removeJob takes a key, which is
            // likewise passed straight to Download.
            mDownload.stopJob(url);
        }

    }
}
