/*
 * Supplies one emoticon tab backed by a single custom emoji entity, made of a tab icon and a
 * four-column grid page of that entity's items. The icon falls back to a bundled image when the
 * entity has no icon URL. Otherwise it shows the bundled image first and swaps to the remote one
 * once Glide loads it. Tapping a grid item sends that item's URL as a media message through the
 * extension's view model. Because of that, setRongExtension must be called first; without an
 * extension, taps do nothing.
 */
package com.evsatro.msg.ui.custom.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evsatro.base.common.CustomEmojiEntity;
import com.evsatro.base.common.CustomEmojiItem;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.msg.R;
import com.evsatro.res.view.SimpleSpaceItemDecoration;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.emoticon.IEmoticonTab;

import java.util.List;

public class CustomEmoticonTab implements IEmoticonTab {
    /**
     * May be null, in which case the tab shows the bundled icon and an empty grid.
     */
    private final CustomEmojiEntity customEmojiEntity;
    private final MutableLiveData<String> editInfoLiveData;
    private RongExtension rongExtension;

    public void setRongExtension(RongExtension rongExtension) {
        this.rongExtension = rongExtension;
    }

    public CustomEmoticonTab(CustomEmojiEntity customEmojiEntity) {
        this.customEmojiEntity = customEmojiEntity;
        this.editInfoLiveData = new MutableLiveData<String>();
    }


    /**
     * 获取 emoji 表情标签的标签图标
     * @param context 当前 Context
     * @return 返回一个标签图标
     */
    @Override
    public Drawable obtainTabDrawable(Context context) {
        // A null entity is treated the same as one with no icon.
        String icon = customEmojiEntity !=null ? customEmojiEntity.getIcon(): "";
        if (TextUtils.isEmpty(icon)){
            return ContextCompat.getDrawable(context, R.mipmap.msg_icon_custom_tab_emoji);
        }
        try{
            // The bundled icon shows until the remote icon loads asynchronously. Any exception falls
            // back to the bundled icon.
            final LevelListDrawable drawable = new LevelListDrawable();
            // The level range 0..0 selects the bundled image while the drawable stays at its
            // default level 0.
            drawable.addLevel(0, 0, ContextCompat.getDrawable(context, R.mipmap.msg_icon_custom_tab_emoji));
            Glide.with(context)
                    .load(icon)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            // The remote image takes the range 1..1, so switching to level 1 shows
                            // it in place of the bundled one.
                            drawable.addLevel(1, 1, resource);
                            drawable.setLevel(1);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            // Glide has released the loaded image at this point, so the drawable
                            // goes back to the bundled one.
                            drawable.setLevel(0);
                        }
                    });
            return drawable;
        }catch (Exception e){
            return ContextCompat.getDrawable(context, R.mipmap.msg_icon_custom_tab_emoji);
        }

    }

    /**
     * 获取 emoji 表情标签选中时显示的页面
     * @param context 当前 Context
     * @param extension 父容器
     * @return 返回一个显示当前标签的 View
     */
    @Override
    public View obtainTabPager(Context context, ViewGroup extension) {
        return initView(context);
    }

    /**
     * 标签所在的 EditText 的信息
     * @return 返回标签所在的 EditText 的信息的 LiveData
     */
    @Override
    public MutableLiveData<String> getEditInfo() {
        return editInfoLiveData;
    }

    private View initView(Context context){
        // Inflated without a parent; the caller attaches the returned view.
        View rvView = LayoutInflater.from(context).inflate(R.layout.msg_view_custom_emoji, null);
        RecyclerView recyclerView = rvView.findViewById(R.id.recycler_view_emoji);
        // Four columns, matching the span count passed to the adapter below and the fixed column
        // count the preview popup uses to place its arrow.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SimpleSpaceItemDecoration(ConvertUtils.dp2px(16f),0, ConvertUtils.dp2px(25f),ConvertUtils.dp2px(12f)));
        // Null when there is no entity; addData turns that into an empty list.
        List<CustomEmojiItem> emojiItemList = getEmojiList();
        CustomEmojiAdapter customEmojiAdapter = new CustomEmojiAdapter(4);
        customEmojiAdapter.addData(emojiItemList);
        // Both grid taps and taps on the long-press preview arrive here, since the adapter hands
        // this listener to the popup.
        customEmojiAdapter.setOnItemClickListener((item, position) -> {
            sendMediaMessage(item);
        });
        recyclerView.setAdapter(customEmojiAdapter);
        return rvView;


    }

    private List<CustomEmojiItem> getEmojiList(){
        if (customEmojiEntity !=null){
            return customEmojiEntity.getList();
        }
        return null;
    }

    /**
     * 当 Tab 被选中时回调该方法
     * @param seletedItemTypeId 被选中时的 Tab ID
     */
    @Override
    public void onTableSelected(int seletedItemTypeId) {

    }

    /**
     * Sends the item's main URL, not the static one shown in the grid. Nothing is sent when no
     * extension or view model is set.
     */
    private void sendMediaMessage(CustomEmojiItem item){
        if (rongExtension  != null && rongExtension.getExtensionViewModel() != null){
            rongExtension.getExtensionViewModel().sendMediaMessage(item.getUrl(),true);
        }
    }

}
