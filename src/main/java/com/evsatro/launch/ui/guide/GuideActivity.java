/*
 * Shows a three-page swipeable intro screen. initUi fills the image list with three drawable
 * resource ids, attaches an adapter to the ViewPager2, and passes the pager's scroll progress to
 * the indicator view. The adapter binds each page's image by position and sets title text, title
 * colour and subtitle by position. Only the last page shows a start button, which routes to the
 * main screen and closes this activity. initUi also fires the view model's device identification
 * request, and onResume resets the global id to the home id.
 */
package com.evsatro.launch.ui.guide;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Px;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.launch.BR;
import com.evsatro.launch.R;
import com.evsatro.launch.databinding.ActivityGuideBinding;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity<ActivityGuideBinding, GuideViewModel> {

    public int homeIndex = 0;
    private List<Integer> mimageList = new ArrayList<>();

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this); // 主要用于传参
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_guide;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        super.initUi();
        // List order fixes page order, and getItemCount returns its size, so these three entries
        // give three pages. That count matches the indicator count of 3 below and the position 0
        // to 2 branches in onBindViewHolder.
        mimageList.add(R.mipmap.guide_img1);
        mimageList.add(R.mipmap.guide_img2);
        mimageList.add(R.mipmap.guide_img3);
        // With a limit of 3 and only three pages, every page stays laid out on either side of the
        // current one instead of being rebound while swiping.
        binding.recoverPager.setOffscreenPageLimit(3);
        binding.recoverPager.setAdapter(new MyPagerAdapter(this));
        // Must equal mimageList size, or the indicator shows a different number of dots than there
        // are pages.
        binding.pivIndicator.setNumber(3);
        binding.pivIndicator.slidingIndicatorShow();
        binding.recoverPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, @Px int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Passes the left page index plus the drag fraction, e.g. halfway from page 0 to
                // page 1 gives position 0 and offset 0.5, so the indicator can follow the finger
                // rather than jump on selection.
                binding.pivIndicator.setViewLayoutParams(position, positionOffset);

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        // Called through the instance although it is static; this activity supplies the lifecycle
        // the request is bound to.
        viewModel.onlyIdentification(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only on first show, so the global id is
        // reset to the home id each time.
        MemoryManagerUtils.getInstance().setGlobalId(MemoryManagerUtils.getInstance().getHomeGlobalId());
    }

    /**
     * Sets a bold typeface and also fake bold on the paint, so the text is drawn bold even when
     * the font has no bold weight.
     */
    private void handleText(TextView items) {
        items.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        TextPaint textPaint = items.getPaint();
        textPaint.setFakeBoldText(true);
    }

    public class MyPagerAdapter extends RecyclerView.Adapter<MyPagerAdapter.ViewHolder> {

        public MyPagerAdapter(Context ctx) {

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //绑定布局，创建ViewHolder。
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.guide_layout_3, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            //加载数据显示
            Glide.with(mActivity)
                    .load(mimageList.get(position))
                    .into(holder.image_back);
            handleText(holder.guid_title);
            handleText(holder.guid_content);
            if (position == 0) {
                holder.guid_title.setText("海量账号");
                holder.guid_title.setTextColor(mActivity.getResources().getColor(R.color.colorED453A));
                holder.guid_content.setText("号源真实");
            }
            if (position == 1) {
                holder.guid_title.setText("专业客服");
                holder.guid_title.setTextColor(mActivity.getResources().getColor(R.color.colorFFA800));
                holder.guid_content.setText("全程交易协助");
            }
            if (position == 2) {
                holder.guid_title.setText("售后保障");
                holder.guid_title.setTextColor(mActivity.getResources().getColor(R.color.colorFF4677F3));
                holder.guid_content.setText("7日未找回赔付");
                // Holders are recycled, so the else branch hides the button for pages 0 and 1;
                // otherwise a holder first bound to page 2 could keep a visible button.
                holder.iv_start.setVisibility(View.VISIBLE);
                holder.iv_start.setOnClickListener(view -> {
                    ARouter.getInstance()
                            .build("/main/Main")
                            .withInt("index", 0)
                            .greenChannel() // 跳过所有的拦截器
                            .navigation();
                    // Finishing after navigation removes the guide from the back stack, so Back
                    // from the main screen does not return here.
                    mActivity.finish();

                });
            } else {
                holder.iv_start.setVisibility(View.GONE);
            }

        }

        @Override
        public int getItemCount() {
            // 获取页面数量
            if (mimageList == null) {
                return 0;
            }
            return mimageList.size();
        }

        // 内部类继承RecyclerView的ViewHolder类,并得到ViewPager的布局文件
        class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView image_back;
            private TextView iv_start;
            private TextView guid_title;
            private TextView guid_content;

            /**
             * Views are looked up once per holder here, so binding only sets content.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                image_back = itemView.findViewById(R.id.guide_img_3);
                iv_start = itemView.findViewById(R.id.iv_start);
                guid_title = itemView.findViewById(R.id.guid_title);
                guid_content = itemView.findViewById(R.id.guid_content);
            }
        }
    }
}
