/*
 * Renders decoration modules as RecyclerView rows: type 0 as a form, a grid of elements drawn by
 * GameCenterFormAdapter, and type 1 as an image banner. Module sizes are design values on a scale
 * where 375 equals the screen width, and getPx converts them to pixels. Each bind sets the row's
 * margins, padding, rounded background colour and optional title. Form rows get a fresh grid
 * manager, spacing decoration and child adapter on every bind, and onViewRecycled strips the
 * spacing decoration so reused rows do not stack it. Taps on a banner image or form element go to
 * ItemClick and record a click with the element id.
 */
package com.evsatro.goods.ui.activity.center;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.MonitorHitUtils;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.R;
import com.evsatro.goods.entity.GameCenterElementEntity;
import com.evsatro.goods.entity.GameCenterModuleEntity;
import com.evsatro.res.banner.BannerView;
import com.evsatro.res.banner.adapter.BannerViewAdapter;
import com.evsatro.res.banner.hintview.ColorPointHintView;

import java.util.ArrayList;
import java.util.List;

public class GameCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Set only through setModuleList; while null, getItemCount reports zero rows.
     */
    private List<GameCenterModuleEntity> moduleList;

    /**
     * View type ids returned for module types 0 and 1.
     */
    public final int FORM_VIEW = 0;
    public final int BANNER_VIEW = 1;

    public GameCenterAdapter(Context context) {
        this.context = context;
    }

    public void setModuleList(List<GameCenterModuleEntity> moduleList) {
        this.moduleList = moduleList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Any other module type yields -1, for which onCreateViewHolder returns null; the activity
        // passes only types 0 and 1 here.
        switch (moduleList.get(position).getType()) {
            case 0:
                return FORM_VIEW;
            case 1:
                return BANNER_VIEW;
        }
        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FORM_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_center_module_form, parent, false);
            return new FormViewHolder(view);
        } else if (viewType == BANNER_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_center_module_banner, parent, false);
            return new BannerViewHolder(view);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GameCenterModuleEntity entity = moduleList.get(position);
        // A column count of zero or less falls back to one, so the grid manager and the line limit
        // below always get a positive count.
        int columnNum = 1;
        if (entity.getColumnNum() > 0) {
            columnNum = entity.getColumnNum();
        }
        int elementWidth = entity.getElementWidth();
        int elementHeight = entity.getElementHeight();
        int topMargin = entity.getMargin();
        int viewPadding = entity.getPadding();
        String moduleColor = entity.getBackColor();
        List<GameCenterElementEntity> elementList;
        // A null element list is treated as empty, so banner and grid code can iterate without a
        // null check.
        if (entity.getElementList() == null) {
            elementList = new ArrayList<>();
        } else {
            elementList = entity.getElementList();
        }

        if (holder instanceof BannerViewHolder) {
            BannerViewHolder viewHolder = (BannerViewHolder)holder;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)viewHolder.layout.getLayoutParams();
            setModuleMargin(layoutParams, topMargin, position);
            viewHolder.layout.setLayoutParams(layoutParams);
            viewHolder.layout.setPadding(getPx(viewPadding), getPx(viewPadding), getPx(viewPadding), getPx(viewPadding));
            viewHolder.layout.setBackground(getModuleStyle(moduleColor));
            viewHolder.title.setText(entity.getName());
            viewHolder.title.setVisibility(entity.isShowName() ? View.VISIBLE : View.GONE);
            // The banner is tagged with this position and rebuilt from the element list on each
            // bind.
            viewHolder.banner.setTag(position);
            ViewGroup.LayoutParams params = viewHolder.banner.getLayoutParams();
            params.height = getPx(elementHeight);
            viewHolder.banner.setLayoutParams(params);
            if ((int) viewHolder.banner.getTag() == position) {
                MLog.e(JSON.toJSONString(elementList));
                initBanner(viewHolder.banner, elementList);
            }
        } else if (holder instanceof FormViewHolder) {
            FormViewHolder viewHolder = (FormViewHolder)holder;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)viewHolder.layout.getLayoutParams();
            setModuleMargin(layoutParams, topMargin, position);
            viewHolder.layout.setLayoutParams(layoutParams);
            viewHolder.layout.setPadding(getPx(viewPadding), getPx(viewPadding), getPx(viewPadding), getPx(viewPadding));
            viewHolder.layout.setBackground(getModuleStyle(moduleColor));
            viewHolder.title.setText(entity.getName());
            viewHolder.title.setVisibility(entity.isShowName() ? View.VISIBLE : View.GONE);
            // A new layout manager and spacing decoration are set on every bind; onViewRecycled
            // removes the decoration before reuse so the spacing does not accumulate.
            viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, columnNum));
            GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(columnNum, getPx(11),false);
            viewHolder.recyclerView.addItemDecoration(itemDecoration);
            List<GameCenterElementEntity> showElementList = new ArrayList<>();
            // A lineNum that is non-empty and not "0" caps the shown elements at columnNum times
            // lineNum. For example, 4 columns with lineNum "2" show the first 8 of 11 elements,
            // and lists of 8 or fewer are shown whole. A non-numeric lineNum makes parseInt throw
            // NumberFormatException.
            if (!StringUtils.isEmpty(entity.getLineNum()) && !"0".equals(entity.getLineNum())) {
                int max = columnNum * Integer.parseInt(entity.getLineNum());
                if (elementList.size() > max) {
                    for (int i = 0; i < max; i++) {
                        showElementList.add(elementList.get(i));
                    }
                } else {
                    showElementList = elementList;
                }
            } else {
                showElementList = elementList;
            }
            // Each bind creates a new child adapter and keeps it on the holder.
            viewHolder.adapter = new GameCenterFormAdapter(context, elementWidth, elementHeight, showElementList);
            viewHolder.recyclerView.setAdapter(viewHolder.adapter);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof FormViewHolder) {
            FormViewHolder viewHolder = (FormViewHolder)holder;
            //重置ItemDecoration，这里只去除我们自定义的ItemDecoration
            int itemDecorationCount = viewHolder.recyclerView.getItemDecorationCount();
            // Walks from the end so removing an index does not shift entries still to be checked;
            // only GridSpacingItemDecoration instances are removed.
            for (int i = itemDecorationCount - 1;i >= 0;i--){
                RecyclerView.ItemDecoration itemDecoration = viewHolder.recyclerView.getItemDecorationAt(i);
                if (itemDecoration != null){
                    if (itemDecoration instanceof GridSpacingItemDecoration){
                        viewHolder.recyclerView.removeItemDecorationAt(i);
                    }
                }
            }
        }
    }

    /**
     * If Color.parseColor cannot parse the string, the exception is swallowed and the fill stays
     * unset; the 8 dp corner radius applies either way.
     */
    private GradientDrawable getModuleStyle(String color) {
        GradientDrawable drawable = new GradientDrawable();
        try {
            drawable.setColor(Color.parseColor(color));
        } catch (Exception ignore) {
        }
        drawable.setCornerRadius(ConvertUtils.dp2px(8));
        return drawable;
    }

    /**
     * Only the first row gets a top margin, so neighbouring modules are separated by one bottom
     * margin rather than two.
     */
    private void setModuleMargin(ViewGroup.MarginLayoutParams layoutParams, int topMargin, int position) {
        int margin = getPx(topMargin);
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        if (position == 0) {
            layoutParams.topMargin = margin;
        } else {
            layoutParams.topMargin = 0;
        }
        layoutParams.bottomMargin = margin;
    }

    /**
     * Scales a design value where 375 equals the screen width: on a 1080 px screen, 16 becomes
     * 1080 / (375 / 16) = 46.08, truncated to 46. A value of 0 makes the divisor infinite and
     * gives 0.
     */
    private int getPx(int pt) {
        return (int) (ScreenUtils.getPhoneWidthPixels() / (375f / pt));
    }

    @Override
    public int getItemCount() {
        if (moduleList == null) {
            return 0;
        } else {
            return moduleList.size();
        }
    }

    /**
     * Holds a form row's container, title and nested grid, plus the child adapter set on the last
     * bind.
     */
    class FormViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout layout;
        private TextView title;
        private RecyclerView recyclerView;
        private GameCenterFormAdapter adapter;

        public FormViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.item_game_center_form_module_layout);
            title = itemView.findViewById(R.id.item_game_center_form_module_title);
            recyclerView = itemView.findViewById(R.id.item_game_center_form_module_rv);
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout layout;
        private TextView title;
        private BannerView banner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.item_game_center_banner_module_layout);
            title = itemView.findViewById(R.id.item_game_center_banner_module_title);
            banner = itemView.findViewById(R.id.item_game_center_banner_module_banner);
        }
    }

    /**
     * With more than one image the banner auto-plays every 5000 ms and shows point indicators; a
     * single image gets a delay of 0 and no hint view.
     */
    private void initBanner(@NonNull BannerView banner, List<GameCenterElementEntity> elementList) {
        banner.setAnimationDurtion(500);
        if (elementList.size() > 1) {
            banner.setPlayDelay(5000);
            banner.setHintView(new ColorPointHintView(context, -1, -1));
        } else {
            banner.setPlayDelay(0);
            banner.setHintView(null);
        }
        List<String> imgList = new ArrayList<>();
        for (int i = 0; i < elementList.size(); i++) {
            imgList.add(elementList.get(i).getImgUrl());
        }
        BannerViewAdapter adapter = new BannerViewAdapter(banner);
        adapter.resource(imgList);
        adapter.rounded(10);
        adapter.scaleType(ImageView.ScaleType.CENTER_CROP);
        // The click position indexes elementList, which has the same order as imgList.
        adapter.listener((position, view) -> {
            ItemClick.itemClick(context, elementList.get(position), "游戏装修页");
            MonitorHitUtils.clickBurialPoint(context, ConstantsTagUtils.PAGE_DECORATION, elementList.get(position).getId()+"");
        });
        banner.setAdapter(adapter);
        // Notifies the banner's inner pager adapter so it redraws with the new image list.
        banner.getViewPager().getAdapter().notifyDataSetChanged();
    }

}
