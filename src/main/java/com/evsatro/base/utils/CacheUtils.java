/*
 * Keeps short, persistent caches in the SPUtils preference store. General search history is kept
 * as a JSON array of comma-joined records under a caller-chosen key, and IM search history as
 * plain strings, each list limited to 10 entries with the newest first. Recently browsed objects
 * are kept per key, limited to 5 and deduplicated by "name". Product category arrays are stored
 * alongside a write timestamp and are handed back only while that timestamp is under five minutes
 * old. Writers always store the data before stamping the time, so a nonzero time means data was
 * written.
 */
package com.evsatro.base.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:缓存工具类
 */
public class CacheUtils {

    /**
     * Cache lifetime in milliseconds (300000 ms, five minutes), shared by all three product
     * getters; an entry saved at t is returned at t+299999 and is null at t+300001.
     */
    private static final long CACHE_TIMEOUT = 300000L;

    /**
     * Public preference keys; the general search methods take their key as the label_text
     * argument, while the IM methods use IM_HISTORY_SEARCH_LABEL directly.
     */
    public static final String HISTORY_SEARCH_LABEL = "APPv3_HISTORY_SEARCH_LABEL";
    public static final String IM_HISTORY_SEARCH_LABEL = "APPv3_IM_HISTORY_SEARCH_LABEL";
    public static final String HISTORY_SEARCH_LABEL_LISI = "APPv3_HISTORY_SEARCH_LABEL_LIST";

    /**
     * Key prefixes; all but PRODUCT_CLASSIFY and its time key get "_" plus a key or clsId
     * appended, so each category id has its own slot.
     */
    private static final String LATELY_BROWSE = "LATELY_BROWSE";
    private static final String PRODUCT_CLASSIFY = "PRODUCT_CLASSIFY";
    private static final String PRODUCT_SECOND_CLASSIFY = "PRODUCT_SECOND_CLASSIFY";
    private static final String PRODUCT_CLASSIFY_ITEM = "PRODUCT_CLASSIFY_ITEM";
    private static final String PRODUCT_CLASSIFY_TIME = "PRODUCT_CLASSIFY_TIME";
    private static final String PRODUCT_SECOND_CLASSIFY_TIME = "PRODUCT_SECOND_CLASSIFY_TIME";
    private static final String PRODUCT_CLASSIFY_ITEM_TIME = "PRODUCT_CLASSIFY_ITEM_TIME";

    //--------------最近搜索begin-----------------------
    public static void cacheSearchLabel(String label, long labelId, String catalogueBizId, long seachId,long groupId,String label_text) {
        // Stores a record with a null nickname and an empty search key, which the full overload
        // writes as empty fields.
        cacheSearchLabel(label,labelId,null,"",catalogueBizId, seachId,groupId, label_text);
    }
    /**
     * 缓存搜索标签，最多保留 10 条
     *
     * @param label
     */
    public static void cacheSearchLabel(String label, long labelId,String labelNickname,String labelSearchKey,String catalogueBizId,long seachId,long groupId,String label_text) {
        // Builds a record of seven comma-joined fields in the order label, labelId,
        // catalogueBizId, seachId, groupId, labelSearchKey, labelNickname. A comma inside any
        // value shifts the later fields, because the readers split on commas.
        String historyLabel = label + "," + labelId;
        // 用于去重的前缀：标签,id[,类目]
        String labelKey = historyLabel;
        // The dedupe key includes the catalogue only when one is given; with no catalogue, the key
        // "shoe,12" also matches stored "shoe,12,cat,..." records, so an entry for the same label
        // and id under any catalogue is replaced.
        if (!TextUtils.isEmpty(catalogueBizId)) {
            historyLabel = historyLabel + "," + catalogueBizId;
            labelKey = historyLabel;
        } else {
            // An empty catalogue still leaves its slot, so for example "shoe,12,,3,4,," keeps
            // seachId at index 3 and groupId at index 4.
            historyLabel = historyLabel + ",";
        }
        historyLabel +=","+seachId;
        historyLabel +=","+groupId;
        if (labelSearchKey == null) {
            labelSearchKey = "";
        }
        historyLabel +=","+labelSearchKey;
        if (labelNickname == null) {
            labelNickname = "";
        }
        historyLabel +=","+labelNickname;

        String old_label = SPUtils.getInstance().getString(label_text);
        // A missing or empty stored value starts a new one-element array instead of parsing.
        if (StringUtils.isEmpty(old_label)) {
            JSONArray labels = new JSONArray();
            labels.add(historyLabel);
            SPUtils.getInstance().put(label_text, labels.toJSONString());
        } else {
            JSONArray labels = JSONArray.parseArray(old_label);
            // Walks backwards so that remove(i) does not shift unvisited entries; the startsWith
            // check with a trailing comma stops "shoe,1" from matching "shoe,12".
            for (int i = labels.size() - 1; i >= 0; i--) {
                String lb = labels.getString(i);
                if (lb.equals(labelKey) || lb.startsWith(labelKey + ",")) {
                    labels.remove(i);
                }
            }
            // The newest record goes to index 0, and only the first 10 are kept, so the oldest
            // falls off.
            labels.add(0, historyLabel);
            if (labels.size() > 10) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < 10; i++) {
                    array.add(labels.getString(i));
                }
                SPUtils.getInstance().put(label_text, array.toJSONString());
            } else {
                SPUtils.getInstance().put(label_text, labels.toJSONString());
            }
        }
    }

    /**
     * 获得搜索标签
     */
    public static List<String> getSearchLabel(String label_text) {
        // Returns a new empty list when nothing is stored; otherwise it parses the stored JSON
        // array into strings.
        String old_label = SPUtils.getInstance().getString(label_text);
        List<String> labels = new ArrayList<String>();
        if (StringUtils.isEmpty(old_label)) {
            return labels;
        } else {
            return JSONArray.parseArray(old_label).toJavaList(String.class);
        }
    }

    /**
     * 获得去重后的搜索标签文本
     */
    public static List<String> getSearchLabelText(String label_text) {
        // Keeps only the first field of each record, and keeps it only once, because the same text
        // can be stored under different ids or catalogues; the first copy kept is the most recent.
        List<String> labels = getSearchLabel(label_text);

        JSONArray result = new JSONArray();
        for (int i = 0; i < labels.size(); i++) {
            String lb = labels.get(i).split(",")[0];//只取label中的文本
            if (!result.contains(lb)) {
                result.add(lb);
            }
        }
        return result.toJavaList(String.class);
    }


    /**
     * 获得搜索标签的id
     */
    public static Long getSearchLabelId(int index, String label_text) {
        // The get(index) is outside the try, so an index out of range throws; a missing or
        // non-numeric second field gives 0.
        List<String> labels = getSearchLabel(label_text);
        String label = labels.get(index);
        String[] labelArr = label.split(",");
        long labelId = 0;
        try {
            labelId = Long.parseLong(labelArr[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return labelId;
    }

    /**
     * 获得搜索标签的名字
     */
    public static String getSearchLabelName(int index, String label_text) {
        // Has no try, so an index out of range throws.
        List<String> labels = getSearchLabel(label_text);
        String label = labels.get(index);
        String[] labelArr = label.split(",");
        return labelArr[0];
    }

    /**
     * 获得搜索标签的类目
     */
    public static String getSearchLabelType(int index, String label_text) {
        try {
            List<String> labels = getSearchLabel(label_text);
            String label = labels.get(index);
            String[] labelArr = label.split(",");
            if (labelArr.length > 2) {
                return labelArr[2];
            } else {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获得搜索标签的搜索id
     */
    public static Long getSearchLabelSearchId(int index, String label_text) {
        try {
            List<String> labels = getSearchLabel(label_text);
            String label = labels.get(index);
            String[] labelArr = label.split(",");
            if (labelArr.length > 3) {
                return Long.parseLong(labelArr[3]);
            } else {
                return 0L;
            }
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * 获得搜索标签的类目业务id，默认 6
     */
    public static Long getSearchLabelCatalogueBizId(int index, String label_text) {
        try {
            List<String> labels = getSearchLabel(label_text);
            String label = labels.get(index);
            String[] labelArr = label.split(",");
            if (labelArr.length > 4) {
                return Long.parseLong(labelArr[4]);
            } else {
                return 6L;
            }
        } catch (Exception e) {
            return 6L;
        }
    }
    /**
     * 获得搜索标签的搜索关键字
     */
    public static String getSearchLabelSearchKey(int index, String label_text) {
        try {
            List<String> labels = getSearchLabel(label_text);
            String label = labels.get(index);
            // String.split drops trailing empty strings, so for "shoe,12,,3,4,," the array length
            // is 5, and the length checks here and in the nickname getter return "".
            String[] labelArr = label.split(",");
            if (labelArr.length > 5) {
                return labelArr[5];
            } else {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * 获得搜索标签的昵称
     */
    public static String getSearchLabelNickname(int index, String label_text) {
        try {
            List<String> labels = getSearchLabel(label_text);
            String label = labels.get(index);
            String[] labelArr = label.split(",");
            if (labelArr.length > 6) {
                return labelArr[6];
            } else {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
    }
    //--------------最近搜索end-----------------------



    //--------------IM 搜索begin-----------------------

    /**
     * 缓存搜索标签，最多保留 10 条
     *
     * @param label
     */
    public static void cacheImSearchLabel(String label) {
        // Empty labels are ignored, so a blank IM search is never recorded.
        if (StringUtils.isEmpty(label)) {
            return;
        }

        String old_label = SPUtils.getInstance().getString(IM_HISTORY_SEARCH_LABEL);
        if (StringUtils.isEmpty(old_label)) {
            JSONArray labels = new JSONArray();
            labels.add(label);
            SPUtils.getInstance().put(IM_HISTORY_SEARCH_LABEL, labels.toJSONString());
        } else {
            JSONArray labels = JSONArray.parseArray(old_label);
            // Dedupes by exact string, moves the label to the front, then keeps the first 10, the
            // same way the general history does.
            if (labels.contains(label)) {
                labels.remove(label);
            }
            labels.add(0, label);
            if (labels.size() > 10) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < 10; i++) {
                    array.add(labels.getString(i));
                }
                SPUtils.getInstance().put(IM_HISTORY_SEARCH_LABEL, array.toJSONString());
            } else {
                SPUtils.getInstance().put(IM_HISTORY_SEARCH_LABEL, labels.toJSONString());
            }
        }
    }


    /**
     * 获得搜索标签
     */
    public static List<String> getImSearchLabel() {
        String old_label = SPUtils.getInstance().getString(IM_HISTORY_SEARCH_LABEL);
        // Passes the raw stored string to MLog.e before parsing.
        MLog.e(old_label);
        List<String> labels = new ArrayList<String>();
        if (StringUtils.isEmpty(old_label)) {
            return labels;
        } else {
            return JSONArray.parseArray(old_label).toJavaList(String.class);
        }
    }

    /**
     * 获得搜索标签文本
     */
    public static List<String> getImSearchLabelText() {
        // Unlike getSearchLabelText, this does not dedupe, so repeated first fields all appear.
        List<String> labels = getImSearchLabel();

        JSONArray result = new JSONArray();
        for (int i = 0; i < labels.size(); i++) {
            String lb = labels.get(i).split(",")[0];//只取label中的文本
            result.add(lb);
        }

        return result.toJavaList(String.class);
    }

    //--------------IM 搜索end-----------------------

    //--------------最近浏览begin-----------------------
    public static void cacheLatelyBrowse(com.alibaba.fastjson.JSONObject object, String key) {
        // Each key has its own list under "LATELY_BROWSE_" plus the key; the incoming object must
        // carry a non-null "name", or the equals call throws.
        String old_value = SPUtils.getInstance().getString(LATELY_BROWSE + "_" + key,"");
        JSONArray result = new JSONArray();
        if (StringUtils.isEmpty(old_value)) {
            result.add(object);
        } else {
            JSONArray array = JSONArray.parseArray(old_value);
            for (int i = 0; i < array.size(); i++) {
                JSONObject obj = JSONObject.parseObject(array.getString(i));
                // An older entry with the same name is removed so that the object moves to the
                // front rather than appearing twice.
                if (object.getString("name").equals(obj.getString("name"))) {
                    array.remove(i);
                }
            }
            array.add(0, object);
            // Keeps at most 5 entries, copying the newest five from index 0.
            if (array.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    result.add(array.getJSONObject(i));
                }
            } else {
                for (int i = 0; i < array.size(); i++) {
                    result.add(array.getJSONObject(i));
                }
            }
        }
        SPUtils.getInstance().put(LATELY_BROWSE + "_" + key, result.toJSONString());
    }


    public static String getLatelyBrowse(String key) {
        // Returns the raw JSON array string, or "" when the key has nothing stored.
        return SPUtils.getInstance().getString(LATELY_BROWSE + "_" + key,"");
    }

    //--------------最近浏览end-----------------------


    //--------------产品分类 start-----------------------
    /**
     * 缓存产品分类
     *
     * @param classify
     */
    public static void cacheProductClassify(JSONArray classify) {
        SPUtils.getInstance().put(PRODUCT_CLASSIFY, classify.toJSONString());
        // The timestamp is written after the data, so the getter's age check measures from this
        // save.
        cacheProductClassifyTime(System.currentTimeMillis());
    }

    /**
     * 获得产品分类
     */
    private static String productClassify() {
        return SPUtils.getInstance().getString(PRODUCT_CLASSIFY,"");
    }

    /**
     * 缓存获取产品分类的时间
     */
    private static void cacheProductClassifyTime(Long time) {
        SPUtils.getInstance().put(PRODUCT_CLASSIFY_TIME, time);
    }

    /**
     * 获得未过期的产品分类缓存，无缓存或已过期返回 null
     */
    public static JSONArray getProductClassify() {
        // A stored time of 0 means nothing was ever cached; the result is null, and the caller
        // must fetch again.
        Long time = SPUtils.getInstance().getLong(PRODUCT_CLASSIFY_TIME, 0);
        if (time == 0) {
            return null;
        } else {
            if (System.currentTimeMillis() - time > CACHE_TIMEOUT) {
                return null;
            } else {
                String old_value = productClassify();
                // Each element is parsed again as a JSONObject; any parse failure, including empty
                // or invalid stored text, gives null instead of a partial array.
                try {
                    JSONArray result = new JSONArray();
                    JSONArray array = JSONArray.parseArray(old_value);
                    for (int i = 0; i < array.size(); i++) {
                        result.add(JSONObject.parseObject(array.getString(i)));
                    }
                    return result;
                } catch (Exception e) {
                    return null;
                }

            }
        }
    }

    /**
     * 缓存产品二级分类
     *
     * @param result
     */
    public static void cacheProductSecondClassify(String clsId, JSONArray result) {
        // Data and timestamp are both keyed by clsId, so each category expires on its own.
        SPUtils.getInstance().put(PRODUCT_SECOND_CLASSIFY + "_" + clsId, result.toJSONString());
        cacheProductSecondClassifyTime(clsId, System.currentTimeMillis());
    }

    /**
     * 获得产品二级分类
     */
    private static String productSecondClassify(String clsId) {
        return SPUtils.getInstance().getString(PRODUCT_SECOND_CLASSIFY + "_" + clsId,"");
    }

    /**
     * 缓存获取产品二级分类的时间
     */
    private static void cacheProductSecondClassifyTime(String clsId, Long time) {
        SPUtils.getInstance().put(PRODUCT_SECOND_CLASSIFY_TIME + "_" + clsId, time);
    }

    /**
     * 获得未过期的产品二级分类缓存，无缓存或已过期返回 null
     */
    public static JSONArray getProductSecondClassify(String clsId) {
        // Works like getProductClassify but for a single clsId: a missing time, an age over
        // CACHE_TIMEOUT or any parse error gives null.
        Long time = SPUtils.getInstance().getLong(PRODUCT_SECOND_CLASSIFY_TIME + "_" + clsId, 0);
        if (time == 0) {
            return null;
        } else {
            if (System.currentTimeMillis() - time > CACHE_TIMEOUT) {
                return null;
            } else {
                String old_value = productSecondClassify(clsId);
                try {
                    JSONArray result = new JSONArray();
                    JSONArray array = JSONArray.parseArray(old_value);
                    for (int i = 0; i < array.size(); i++) {
                        result.add(JSONObject.parseObject(array.getString(i)));
                    }
                    return result;
                } catch (Exception e) {
                    return null;
                }

            }
        }
    }

    /**
     * 缓存产品列表项分类
     *
     * @param listItem
     */
    public static void cacheProductClassifyItem(String clsId, JSONArray listItem) {
        // Stores the list items for one clsId and stamps them with the current time.
        SPUtils.getInstance().put(PRODUCT_CLASSIFY_ITEM + "_" + clsId, listItem.toJSONString());
        cacheProductClassifyItemTime(clsId, System.currentTimeMillis());
    }

    /**
     * 获得产品列表项分类
     */
    private static String productClassifyItem(String clsId) {
        return SPUtils.getInstance().getString(PRODUCT_CLASSIFY_ITEM + "_" + clsId,"");
    }

    /**
     * 缓存获取产品列表项分类的时间
     */
    private static void cacheProductClassifyItemTime(String clsId, Long time) {
        SPUtils.getInstance().put(PRODUCT_CLASSIFY_ITEM_TIME + "_" + clsId, time);
    }

    /**
     * 获得未过期的产品列表项分类缓存，无缓存或已过期返回 null
     */
    public static JSONArray getProductClassifyItem(String clsId) {
        // Works like the other product getters, using the clsId-specific item keys and the same
        // five-minute limit.
        Long time = SPUtils.getInstance().getLong(PRODUCT_CLASSIFY_ITEM_TIME + "_" + clsId, 0);
        if (time == 0) {
            return null;
        } else {
            if (System.currentTimeMillis() - time > CACHE_TIMEOUT) {
                return null;
            } else {
                String old_value = productClassifyItem(clsId);
                try {
                    JSONArray result = new JSONArray();
                    JSONArray array = JSONArray.parseArray(old_value);
                    for (int i = 0; i < array.size(); i++) {
                        result.add(JSONObject.parseObject(array.getString(i)));
                    }
                    return result;
                } catch (Exception e) {
                    return null;
                }

            }
        }
    }
    //--------------产品分类 end-----------------------
}
