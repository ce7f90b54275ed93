/*
 * Filters picked media down to the items within fixed dimension, file-size and area limits. Each
 * item is judged by its compare media when one is set, else by itself, but the original item is
 * the one kept, in input order.
 */
package com.evsatro.base.utils;

import com.luck.picture.lib.entity.LocalMedia;
import com.evsatro.core.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class PzImgUtils {
    
    /**
     * 筛选出符合要求的图片列表
     * @param imageList 待筛选的图片列表
     * @return 符合要求的图片列表
     */
    public static ArrayList<LocalMedia> screeningIsNotCompliant(List<LocalMedia> imageList) {
        // Null or empty input yields a fresh empty list rather than null.
        if (CollectionUtil.isEmpty(imageList)) {
            return new ArrayList<>();
        }
        
        ArrayList<LocalMedia> qualifiedImages = new ArrayList<>();
        
        for (int i = 0; i < imageList.size(); i++) {
            LocalMedia media = imageList.get(i);
            LocalMedia checkMedia =  media.getCompareLocalMedia() != null ? media.getCompareLocalMedia() : media;
            if (isImageWithinLimits(checkMedia)) {
                qualifiedImages.add(media);
            }
        }
        
        return qualifiedImages;
    }

    /**
     * 检查图片是否在限制范围内
     * @param media 图片对象
     * @return true表示符合要求，false表示不符合要求
     */
    private static boolean isImageWithinLimits(LocalMedia media) {
        // All four bounds are strict. The size cap is 1024*1024*20 = 20,971,520 bytes, and the
        // area cap is 5000*5000*1000L = 25,000,000,000 pixels, computed in long because of the
        // 1000L factor and the cast on height.
        return media.getHeight() < 30000 &&
                media.getWidth() < 30000 &&
                media.getSize() < 1024 * 1024 * 20 && // 20MB，单位为字节
                (long)media.getHeight() * media.getWidth() < 5000 * 5000 * 1000L;
    }
}
