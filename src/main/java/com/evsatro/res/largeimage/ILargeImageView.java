package com.evsatro.res.largeimage;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

import com.evsatro.res.largeimage.factory.BitmapDecoderFactory;

/**
 * Image view whose source can be a drawable resource, Drawable, Bitmap or BitmapDecoderFactory,
 * with an optional preview for the factory case. setImageDrawable and setImage(Drawable) take the
 * same argument type. Load events go through BlockImageLoader.OnImageLoadListener, and hasLoad
 * reports completion.
 */
public interface ILargeImageView {

    /**
     * 设置图片资源
     *
     * @param drawableResId 本地资源图片
     */
    void setImage(@DrawableRes int drawableResId);

    /**
     * 设置图片资源
     *
     * @param drawable 图片drawable
     */
    void setImageDrawable(Drawable drawable);

    /**
     * 设置图片资源
     *
     * @param drawable 图片drawable
     */
    void setImage(Drawable drawable);

    /**
     * 设置图片资源
     *
     * @param bitmap 图片bitmap
     */
    void setImage(Bitmap bitmap);

    /**
     * 设置图片资源
     *
     * @param bitmapFactory BitmapDecoderFactory
     */
    void setImage(BitmapDecoderFactory bitmapFactory);

    /**
     * 设置图片资源
     *
     * @param bitmapFactory BitmapDecoderFactory
     * @param placeholder   预览图
     */
    void setImage(BitmapDecoderFactory bitmapFactory, Drawable placeholder);

    /**
     * 获取图片宽度
     *
     * @return width
     */
    int getImageWidth();

    /**
     * 获取图片高度
     *
     * @return height
     */
    int getImageHeight();

    /**
     * 获取OnImageLoadListener
     *
     * @return OnImageLoadListener
     */
    BlockImageLoader.OnImageLoadListener getOnImageLoadListener();

    /**
     * 设置图片加载监听
     *
     * @param loadListener OnImageLoadListener
     */
    void setOnImageLoadListener(BlockImageLoader.OnImageLoadListener loadListener);

    /**
     * 获取缩放比例
     *
     * @return scale
     */
    float getScale();

    /**
     * 设置缩放比例
     */
    void setScale(float scale);

    /**
     * @return true 图片已经加载完成
     */
    boolean hasLoad();

}
