/*
 * Wraps one transaction news record for a list row. The constructor tidies the goods image URL and
 * shortens the transaction time into observable fields for binding. The copy command puts the
 * record's goods number on the system clipboard and shows a short toast. TransactionNewsViewModel
 * creates one instance per returned record.
 */
package com.evsatro.msg.ui.activity.transactionNews;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.entity.TransactionNewsEntity;

public class TransactionNewItemViewModel extends ItemViewModel<TransactionNewsViewModel> {

    public ObservableField<TransactionNewsEntity> entity = new ObservableField<>();
    public ObservableField<String> goodsImage = new ObservableField<>();
    public ObservableField<String> transactionTime = new ObservableField<>();
    /**
     * Reads entity when tapped, so it copies the goods number of the record currently set.
     */
    public BindingCommand copy = new BindingCommand<>(() -> {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) Utils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText(null, entity.get().getGoodsNo());
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        Toaster.showShort("已复制");
    });

    public TransactionNewItemViewModel(TransactionNewsViewModel viewModel, TransactionNewsEntity newsEntity) {
        super(viewModel);
        entity.set(newsEntity);
        String imagePath = entity.get().getGoodsImg();
        if (!StringUtils.isEmpty(imagePath)) {
            // Drops any query string before the suffix check, e.g. "a/b.jpg?v=2" becomes
            // "a/b.jpg". Index 0 is excluded, so a path starting with "?" is kept whole.
            int questionMarkIndex = imagePath.indexOf("?");
            if (questionMarkIndex > 0) {
                imagePath = imagePath.substring(0, questionMarkIndex);
            }
        }
        // Only paths that PanZhiUtils.isPZOssUrl accepts get the square style parameter. It is
        // added after the query was stripped, so the result carries a single query.
        if (PanZhiUtils.isPZOssUrl(imagePath)) {
            imagePath = imagePath + "?x-oss-process=style/square";
        }
        goodsImage.set(imagePath);
        if (!TextUtils.isEmpty(entity.get().getTransactionTime())) {
            // Keeps the text before the first space and turns hyphens into dots, e.g. "a-b-c d"
            // gives "a.b.c". An empty time leaves the field unset.
            transactionTime.set(entity.get().getTransactionTime().split(" ")[0].replace("-", "."));
        }
    }
}
