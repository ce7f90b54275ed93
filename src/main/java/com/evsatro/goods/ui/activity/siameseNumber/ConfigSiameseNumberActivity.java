/*
 * Lets the user group up to three goods into one conjoined listing. The bound list (isBind true)
 * is loaded first. When it arrives, it sets the confirm button, the count text and the list of
 * rows. When there are fewer than three rows, it also requests candidates (isBind false), and
 * these fill a bottom sheet. Picking a candidate adds it to the main list. Confirming opens a
 * price dialog and binds every listed goods number, and tapping a row unbinds it after a prompt.
 * Commit and unbind events both reload the bound list. The flags isAddBtnClick, unbindSuccess and
 * the view model's siameseSuccess decide whether a candidate result opens the sheet.
 */
package com.evsatro.goods.ui.activity.siameseNumber;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.ActivityConfigSiameseNumberBinding;
import com.evsatro.goods.dialog.SiameseNumPriceDialog;
import com.evsatro.goods.entity.SiameseNumEntity;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ConfigSiameseNumberActivity extends BaseActivity<ActivityConfigSiameseNumberBinding, ConfigSiameseNumberViewModel> implements OnRefreshListener {

    /**
     * Filled by ARouter in initParam, which must run before initUi because initUi passes goodsNo
     * to the list adapter.
     */
    @Autowired(name = "goodsNo")
    public String goodsNo;

    @Autowired(name = "goodsUnionNo")
    public String goodsUnionNo;

    private ConfigSiameseNumberAadpter configSiameseNumberAadpter;
    private BottomSheetDialog bottomSheetDialog;

    private ConfigSiameseNumberBottomAadpter adapter;

    /**
     * When true, changeAdapter opens the sheet even for an empty candidate list, so the user sees
     * the supported-games panel instead of nothing.
     */
    private boolean isAddBtnClick;//判断是否是添加号码按钮点击

    /**
     * While true, candidate results are dropped, so the candidate fetch that follows an unbind
     * does not pop the sheet open. It is cleared by the add button or by picking a candidate.
     */
    private boolean unbindSuccess;//判断是否是解绑 而非添加

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_config_siamese_number;
    }

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
        binding.closeBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        // The button starts dimmed and disabled until the list observer decides its state.
        binding.btnSure.setAlpha(0.4f);
        binding.btnSure.setEnabled(false);
        binding.rcSiameseNumber.setLayoutManager(new LinearLayoutManager(mContext));
        configSiameseNumberAadpter = new ConfigSiameseNumberAadpter(goodsNo);
        binding.rcSiameseNumber.setAdapter(configSiameseNumberAadpter);

        binding.btnSure.setOnClickListener(v -> {
            if (!mActivity.isFinishing() && configSiameseNumberAadpter != null) {
                // The dialog receives the main adapter's current rows, and its listener returns
                // the two price strings chosen there.
                SiameseNumPriceDialog siameseNumPriceDialog = new SiameseNumPriceDialog(viewModel.getContext(), viewModel.getActivity(), configSiameseNumberAadpter.getData());
                siameseNumPriceDialog.setListener((changePrice, changeBasePrice) ->
                {
                    // With no rows, nothing is sent. Otherwise every row's goods number goes into
                    // one bind request under goodsUnionNo.
                    if (configSiameseNumberAadpter.getData() != null && configSiameseNumberAadpter.getData().size() > 0){
                        List<String> goodsNoList = new ArrayList<>();
                        for ( SiameseNumEntity unionEntity : configSiameseNumberAadpter.getData()){
                            goodsNoList.add(unionEntity.getGoodsNo());
                        }
                        viewModel.unionBind(changePrice, changeBasePrice, goodsNoList, goodsUnionNo);

                    }

                })
                        .show();
            }
        });
        // Unbinding is asked for only after the user confirms the prompt. Its success comes back
        // through uc.unbind, not here.
        configSiameseNumberAadpter.setOnItemClickListener(new ConfigSiameseNumberAadpter.OnItemClickListener() {
            @Override
            public void onItemClick(SiameseNumEntity siameseNumEntity, int position) {
                new DoubleButtonDialogBuilder(mContext)
                        .title("温馨提示")
                        .message("确认要解除该连体吗？")
                        .sureText("确认")
                        .cancelText("取消")
                        .setCancelTextColor(com.evsatro.res.R.color.color333333)
                        .setcancelTextDrawable(com.evsatro.res.R.drawable.style_ffffff_ebebeb_round8)
                        .setSureOnClickListener(view -> {
                            viewModel.unionUnBind(siameseNumEntity.getGoodsNo(), goodsUnionNo);
                        })
                        .setCancelOnClickListener(view -> {

                        })
                        .build()
                        .show();
            }
        });

    }

    @Override
    public void initData() {
        // An empty goodsNo is sent as an empty string and an empty goodsUnionNo as a single space.
        // Passing true routes the reply to liveData.
        viewModel.getListOfConjoinedNumbers(!StringUtils.isNotEmpty(goodsNo) ? "" : goodsNo, !StringUtils.isNotEmpty(goodsUnionNo) ? " " : goodsUnionNo, true);
    }


    @Override
    public void initViewObservable() {
        viewModel.liveData.observe(this, new Observer<List<SiameseNumEntity>>() {
            @Override
            public void onChanged(List<SiameseNumEntity> list) {
                // A null or empty reply leaves the screen as it was.
                if (CollectionUtil.isNotEmpty(list)) {
                    // A single row is marked not sure, and the confirm button is turned off.
                    if (list.size() == 1) {//连体商品只有1件的时候
                        for (SiameseNumEntity entity : list) {
                            entity.setSure(false);
                        }
                        binding.btnSure.setAlpha(0.4f);
                        binding.btnSure.setEnabled(false);
                    } else if (list.size() > 1) {
                        // 存在未绑定的商品时才可确认
                        boolean hasUnbound = false;
                        // With two or more rows, the button is enabled only if at least one row is
                        // not yet bound. For example, rows marked bound, bound, unbound enable it,
                        // and two bound rows keep it disabled.
                        for (SiameseNumEntity entity : list) {
                            if (!entity.getBind()) {
                                hasUnbound = true;
                                break;
                            }
                        }
                        if (hasUnbound) {
                            binding.btnSure.setAlpha(1f);
                            binding.btnSure.setEnabled(true);
                        } else {
                            binding.btnSure.setAlpha(0.4f);
                            binding.btnSure.setEnabled(false);
                        }
                    }
                    // The first row's gameId is turned into a string to look up which games
                    // support conjoining. The result is read later when the candidate sheet is
                    // empty.
                    viewModel.querySupportUnionStr(list.get(0).getGameId() + "");
                    configSiameseNumberAadpter.setData(list, false);
                    // The count shows the rows against the limit of three, for example "(2/3)" for
                    // two rows.
                    binding.topText.setText("商品确认后将会自动连体(" + list.size() + "/3)");

                    // Below three rows, candidates are fetched automatically with isAddBtnClick
                    // false. The sheet then opens only if that fetch returns candidates and
                    // neither unbindSuccess nor siameseSuccess suppresses it.
                    if (list.size() < 3) {
                        isAddBtnClick = false;
                        viewModel.getListOfConjoinedNumbers(!StringUtils.isNotEmpty(goodsNo) ? "" : goodsNo, !StringUtils.isNotEmpty(goodsUnionNo) ? " " : goodsUnionNo, false);
                        binding.tvAddNumber.setVisibility(View.VISIBLE);


                        // The listener is set again on each list update. A click clears all three
                        // flags, so the next candidate reply always opens the sheet.
                        binding.tvAddNumber.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isAddBtnClick = true;
                                viewModel.siameseSuccess = false;
                                unbindSuccess = false;
                                viewModel.getListOfConjoinedNumbers(!StringUtils.isNotEmpty(goodsNo) ? "" : goodsNo, !StringUtils.isNotEmpty(goodsUnionNo) ? " " : goodsUnionNo, false);

                            }
                        });


                    } else {
                        // At three rows, the add button is hidden and confirm is disabled,
                        // overriding the enable above. For example, three rows with one unbound
                        // still end with the button off.
                        binding.tvAddNumber.setVisibility(View.GONE);
                        binding.btnSure.setAlpha(0.4f);
                        binding.btnSure.setEnabled(false);
                    }
                }
            }
        });

        // Candidate replies that follow a successful unbind are ignored here.
        viewModel.liveDataDialog.observe(this, list -> {
            if (!unbindSuccess) {
                changeAdapter(list);
            }

        });

        // After a successful bind, the bound list is reloaded. siameseSuccess stays true, so the
        // follow-up candidate fetch posts nothing.
        viewModel.uc.commit.observe(this, v -> viewModel.getListOfConjoinedNumbers(!StringUtils.isNotEmpty(goodsNo) ? "" : goodsNo, !StringUtils.isNotEmpty(goodsUnionNo) ? " " : goodsUnionNo, true));

        // The flag must be set before the reload so that the candidate fetch triggered by the new
        // list does not open the sheet.
        viewModel.uc.unbind.observe(this, v -> {
            unbindSuccess = true;
            viewModel.getListOfConjoinedNumbers(!StringUtils.isNotEmpty(goodsNo) ? "" : goodsNo, !StringUtils.isNotEmpty(goodsUnionNo) ? " " : goodsUnionNo, true);

        });
    }


    /**
     * Builds and shows the candidate bottom sheet. The dialog and its adapter are created once and
     * reused. The content view is inflated again on every call and installed just before show.
     */
    private void changeAdapter(List<SiameseNumEntity> adapterList) {
        // An automatic fetch with no candidates shows nothing. Only the add button forces the
        // sheet open for an empty reply.
        if (!isAddBtnClick && CollectionUtil.isEmpty(adapterList)) {
            return;
        }
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(mContext, R.style.BottomDialog);
        }
        View contentView = null;
        if (adapter == null) {
            adapter = new ConfigSiameseNumberBottomAadpter();
        }

        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_chose_siamese_goods, null);



        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (bottomSheetDialog.isShowing()) {
                bottomSheetDialog.dismiss();
            }
        });
        LinearLayout linearSupportSiamese = contentView.findViewById(R.id.linear_support_siamese);
        TextView goPublish = contentView.findViewById(R.id.go_publish);
        TextView supportSiameseText = contentView.findViewById(R.id.support_siamese_text);
        RecyclerView rcGoodList = contentView.findViewById(R.id.rc_good_list);
        rcGoodList.setAdapter(adapter);
        rcGoodList.setLayoutManager(new LinearLayoutManager(mContext));

        goPublish.setOnClickListener(view -> {
            if (bottomSheetDialog.isShowing()){
                bottomSheetDialog.dismiss();
            }
            // Closes the sheet and opens the game picker, so the user can publish a goods item
            // that can then be conjoined.
            ARouter.getInstance().build("/goods/gamePickerSelect").withInt("jumpType", 2)
                    .withBoolean("isBack",true).withString("jumpFrom","我要卖").navigation();
        });

        // For an empty list, the supported-games panel is shown only once supportUnionStr has a
        // value. Otherwise the visibility of the list and the panel is left unchanged.
        if (CollectionUtil.isEmpty(adapterList)) {//选择商品为空时 添加  支持连体商品
            if (StringUtils.isNotEmpty(viewModel.supportUnionStr.getValue())) {
                rcGoodList.setVisibility(View.GONE);
                linearSupportSiamese.setVisibility(View.VISIBLE);
                supportSiameseText.setText("支持连体的游戏：" + viewModel.supportUnionStr.getValue());
                setSiameseInstructions(supportSiameseText);
            }
        } else {
            rcGoodList.setVisibility(View.VISIBLE);
            linearSupportSiamese.setVisibility(View.GONE);
        }
        adapter.setData(adapterList);

        adapter.setOnItemClickListener(new ConfigSiameseNumberBottomAadpter.OnItemClickListener() {
            @Override
            public void onItemClick(SiameseNumEntity siameseNumEntity, int position) {
                // The picked item is passed as a single-item list with flag true. The add-button
                // visibility and the count are then read back from the adapter's data after
                // setData, not from that single item.
                if (siameseNumEntity != null) {
                    ArrayList<SiameseNumEntity> configSiameseNumles = new ArrayList<>();
                    unbindSuccess = false;
                    binding.btnSure.setAlpha(1f);
                    binding.btnSure.setEnabled(true);
                    siameseNumEntity.setSure(false);
                    configSiameseNumles.add(siameseNumEntity);
                    configSiameseNumberAadpter.setData(configSiameseNumles, true);
                    if (configSiameseNumberAadpter != null && configSiameseNumberAadpter.getData() != null) {
                        // Fewer than three rows keeps the add button. For example, two rows show
                        // "(2/3)" with the button visible, and three rows hide it.
                        if (configSiameseNumberAadpter.getData().size() < 3) {
                            binding.tvAddNumber.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvAddNumber.setVisibility(View.GONE);
                        }
                        binding.topText.setText("商品确认后将会自动连体(" + configSiameseNumberAadpter.getData().size() + "/3)");
                    }
                    if (bottomSheetDialog.isShowing()) {
                        bottomSheetDialog.dismiss();
                    }
                }
            }
        });
        bottomSheetDialog.setContentView(contentView);
        if (!bottomSheetDialog.isShowing()) {
            bottomSheetDialog.show();
        }

        // Refreshes the main list after the sheet is shown.
        configSiameseNumberAadpter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * 设置支持连体的游戏
     */
    private void setSiameseInstructions(TextView tvSiameseInstructions) {
        // Styles the text after the first full-width colon, which here is the game list appended
        // after the label in changeAdapter. If there is no colon, indexOf gives -1 and the span
        // starts at 0, covering the whole text.
        String protocol = tvSiameseInstructions.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(protocol);

        int indexAgreeProtocol = protocol.indexOf("：");

        ClickableSpan agreeProtocolClickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(com.evsatro.sign.R.color.color333333));
                ds.setUnderlineText(false); //去除超链接的下划线
            }

            @Override
            public void onClick(@NonNull View widget) {

            }
        };
        // The span is colored with no underline, and its onClick is empty. LinkMovementMethod is
        // still set so that the ClickableSpan is handled as a link.
        builder.setSpan(agreeProtocolClickSpan, indexAgreeProtocol + 1, protocol.length(), 0);

        tvSiameseInstructions.setMovementMethod(LinkMovementMethod.getInstance());
        tvSiameseInstructions.setText(builder, TextView.BufferType.SPANNABLE);
    }
}
