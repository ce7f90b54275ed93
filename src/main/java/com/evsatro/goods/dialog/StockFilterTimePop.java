/*
 * Shows a popup that lists three time fields, each with a sort state, and reports the tapped entry
 * to a callback. The constructor builds the entries from TIME_TYPES, all unsorted, and binds them
 * to a RecyclerView through the inner adapter. Tapping a row resets every other row to unsorted,
 * advances the tapped row's state, writes its name into the header text, stores it in stockFilter
 * and calls dismiss, which passes stockFilter to the callback. The entries live as long as the
 * popup object, so a state set once is still there the next time the popup is shown.
 */
package com.evsatro.goods.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.goods.R;
import com.evsatro.goods.entity.StockFilterEntity;
import com.evsatro.res.pop.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class StockFilterTimePop extends BasePopupWindow {
    Context context;
    PopContentSelect popContentSelect;
    /**
     * Row labels in display order; each becomes one entry.
     */
    private static final String[] TIME_TYPES = new String[]{"入库时间", "出库时间", "到期时间"};
    /**
     * Shared by initializeData, the adapter and the click handler. The adapter reads this field at
     * bind time, so it must be filled before the adapter's first bind.
     */
    private List<StockFilterEntity> stockFilterEntitiesList = new ArrayList<>();
    StockFilterTimeAdapter stockFilterTimeAdapter;
    RecyclerView filterRecycler;
    /**
     * Header text outside the list; a tap writes the chosen field's name here. The row holder has
     * its own field with the same name.
     */
    TextView filterTime;
    /**
     * The entry last tapped, held as the same object that sits in the list. It is null until a row
     * is tapped, and that null is what dismiss reports if the popup closes first.
     */
    private StockFilterEntity stockFilter;

    public StockFilterTimePop(Context context, PopContentSelect popContentSelect) {
        super();
        this.context = context;
        this.popContentSelect = popContentSelect;
        View contentView = LayoutInflater.from(context).inflate(R.layout.stock_time_filter, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(false);//true 遮挡PopupWindow 不继承外层的触摸事件
        setOutsideTouchable(true);// 设置同意在外点击消失
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        filterRecycler = contentView.findViewById(R.id.filter_recycler);
        filterTime = contentView.findViewById(R.id.filter_time);

        //默认
        initializeData();
        filterRecycler.setLayoutManager(new LinearLayoutManager(context));
        stockFilterTimeAdapter = new StockFilterTimeAdapter();
        filterRecycler.setAdapter(stockFilterTimeAdapter);
    }

    /**
     * Rebuilds the list with one entry per label, each at filter type 0 (unsorted). This replaces
     * any earlier list and the sort states kept in it.
     */
    private void initializeData() {
        stockFilterEntitiesList = new ArrayList<>();
        for (String time : TIME_TYPES) {
            StockFilterEntity stockFilterEntity = new StockFilterEntity();
            stockFilterEntity.setTimeName(time);
            stockFilterEntity.setFilterType(0);
            stockFilterEntitiesList.add(stockFilterEntity);
        }
    }

    @Override
    public void showOnAnchor(View anchor, int xoff, int yoff, int gravity, int x, boolean absolute) {
        // The base class shows the window first, then circularReveal posts a block to the attached
        // content view.
        super.showOnAnchor(anchor, xoff, yoff, gravity, x, absolute);
        circularReveal(anchor);
    }

    private void circularReveal(View anchor) {
        final View contentView = getContentView();
        contentView.post(() -> {
            int[] contentLocation = new int[2];
            int[] anchorLocation = new int[2];
            contentView.getLocationOnScreen(contentLocation);
            anchor.getLocationOnScreen(anchorLocation);
            contentView.measure(0, 0);
        });
    }

    @Override
    public void dismiss() {
        // Closes, then hands stockFilter to the callback. A row tap calls this override, so each
        // tap reports once.
        super.dismiss();
        if (popContentSelect != null) {
            popContentSelect.select(stockFilter);
        }
    }

    /**
     * A non-static inner class, so it reads the popup's list and writes the popup's stockFilter
     * and header fields directly.
     */
    class StockFilterTimeAdapter extends RecyclerView.Adapter<StockFilterTimeAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_time_filter_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
            // position is the index at bind time, and the click lambda captures it.
            // notifyDataSetChanged rebinds every row, which keeps the captured indices in line
            // with the list.
            StockFilterEntity stockFilterEntity = stockFilterEntitiesList.get(position);
            viewHolder.filterTime.setText(stockFilterEntity.getTimeName());
            // 0 shows the unsorted icon, 1 up and 2 down. Any other value leaves the holder's
            // previous background, which can show because holders are recycled.
            switch (stockFilterEntity.getFilterType()) {
                case 0:
                    viewHolder.filterUp.setBackgroundResource(R.mipmap.icon_filter_normal);
                    break;
                case 1:
                    viewHolder.filterUp.setBackgroundResource(R.mipmap.icon_filter_up);
                    break;
                case 2:
                    viewHolder.filterUp.setBackgroundResource(R.mipmap.icon_filter_down);
                    break;
            }
            viewHolder.linearItem.setOnClickListener(v -> {
                // Keeps at most one row with a sort state.
                for (int i = 0; i < stockFilterEntitiesList.size(); i++) {
                    if (i != position) {
                        stockFilterEntitiesList.get(i).setFilterType(0);
                    }
                }
                // The tapped row moves from 0 to 1, from 1 to 2 and from 2 back to 1, so after the
                // first tap it alternates between up and down and never returns to unsorted by
                // tapping. For example, the same row tapped on three showings goes 1, 2, 1.
                if (stockFilterEntity.getFilterType() == 0) {
                    stockFilterEntity.setFilterType(1);
                } else if (stockFilterEntity.getFilterType() == 1) {
                    stockFilterEntity.setFilterType(2);
                } else if (stockFilterEntity.getFilterType() == 2) {
                    stockFilterEntity.setFilterType(1);
                }
                stockFilter = stockFilterEntitiesList.get(position);
                filterTime.setText(stockFilter.getTimeName());
                // Rebinds all rows so the icons show the new states the next time the popup is
                // shown, then dismisses, which reports the choice.
                stockFilterTimeAdapter.notifyDataSetChanged();
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return stockFilterEntitiesList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * The row's label, separate from the popup's header field of the same name.
             */
            private TextView filterTime;
            private ImageView filterUp;
            private LinearLayout linearItem;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                filterTime = itemView.findViewById(R.id.filter_time);
                filterUp = itemView.findViewById(R.id.filter_up);
                linearItem = itemView.findViewById(R.id.linear_item);
            }
        }
    }

    /**
     * Receives the tapped entry, whose filterType of 1 or 2 gives the direction. The argument is
     * null when the popup closes before any tap.
     */
    public interface PopContentSelect {
        void select(StockFilterEntity stockFilterEntity);
    }
}
