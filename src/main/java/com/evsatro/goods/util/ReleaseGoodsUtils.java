/*
 * Removes the "sellMessage" entry from a list of property configs when the stand type is
 * "ONESELF"; for any other type the list is returned unchanged.
 */
package com.evsatro.goods.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;

public class ReleaseGoodsUtils {

    /*移除卖点留言选项*/
    public static JSONArray removeSellMessageItem(String onStandType, JSONArray list) {
        try {
            if (TextUtils.equals(onStandType, "ONESELF") && (list != null && !list.isEmpty())) {
                int index = -1;
                for (int i = 0; i < list.size(); i++) {
                    // Only the first entry whose mappingField is "sellMessage" is removed.
                    if (TextUtils.equals(list.getJSONObject(i).getString("mappingField"), "sellMessage")) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    // The list passed in is changed in place and returned; any exception is
                    // printed and the list is still returned.
                    list.remove(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;

    }
}
