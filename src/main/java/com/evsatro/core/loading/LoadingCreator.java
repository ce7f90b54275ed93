/*
 * Builds AVLoadingIndicatorView instances whose Indicator is chosen by a type name and cached in a
 * WeakHashMap under that name. The name is resolved by reflection through its no-argument
 * constructor, so every view of one type shares one Indicator instance.
 */
package com.evsatro.core.loading;

import android.content.Context;

import com.wang.avi.AVLoadingIndicatorView;
import com.wang.avi.Indicator;

import java.util.WeakHashMap;

public class LoadingCreator {
    private static final WeakHashMap<String, Indicator> LOADING_MAP = new WeakHashMap<>();

    static AVLoadingIndicatorView create(String type, Context context) {
        AVLoadingIndicatorView avLoadingIndicatorView = new AVLoadingIndicatorView(context);
        // A failed lookup stores null, so the lookup is retried on each call and the view gets a
        // null indicator.
        if (LOADING_MAP.get(type) == null) {
            LOADING_MAP.put(type, getIndicator(type));
        }
        avLoadingIndicatorView.setIndicator(LOADING_MAP.get(type));
        return avLoadingIndicatorView;
    }

    private static Indicator getIndicator(String name) {
        if (name != null && !name.isEmpty()) {
            StringBuilder drawableClassName = new StringBuilder();
            // A name without a dot, such as Foo, becomes the library package plus
            // ".indicators.Foo"; a dotted name is used as given.
            if (!name.contains(".")) {
                String defaultPackageName = AVLoadingIndicatorView.class.getPackage().getName();
                drawableClassName.append(defaultPackageName)
                        .append(".indicators")
                        .append(".");
            }
            drawableClassName.append(name);
            try {
                Class<?> drawableClass = Class.forName(drawableClassName.toString());

                // Any failure, such as an unknown class or one that is not an Indicator, is
                // printed and ends in null.
                return (Indicator) drawableClass.newInstance();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
