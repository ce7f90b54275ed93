/*
 * Chat-input plugin with a product icon and a fixed title. Clicking it asks the extension's
 * item-click listener to open the goods dialog, passing the argument "6".
 */
package com.evsatro.msg.ui.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.evsatro.msg.R;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;

public class MyProductPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.icon_my_product);
    }

    @Override
    public String obtainTitle(Context context) {
        return "我的商品";
    }

    @Override
    public void onClick(Fragment fragment, RongExtension extension, int i) {
        // When no listener is set, the click does nothing.
        if (extension.onItemClickListener != null) {
            extension.onItemClickListener.openMyGoodsDialog("6");
        }
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
