// Part of the IM kit stand-in: a RecyclerView adapter whose rows are drawn by the providers of a ProviderManager,
// after any header views, with an optional empty view shown while it has no data. Positions handed to the
// click listener are those of the data.
package io.rong.imkit.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private static final int EMPTY_VIEW_TYPE = -200;
    private static final int HEADER_VIEW_TYPE = -300;

    public interface OnItemClickListener {
        void onItemClick(View view, ViewHolder holder, int position);

        boolean onItemLongClick(View view, ViewHolder holder, int position);
    }

    protected List<T> mDataList = new ArrayList<>();
    protected ProviderManager<T> mProviderManager;
    protected IViewProviderListener<T> mListener;
    protected OnItemClickListener mOnItemClickListener;
    private int emptyLayoutId;
    private final List<View> headers = new ArrayList<>();

    public BaseAdapter(IViewProviderListener<T> listener, ProviderManager<T> providerManager) {
        mListener = listener;
        mProviderManager = providerManager;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setEmptyView(int layoutId) {
        emptyLayoutId = layoutId;
    }

    public boolean isEmpty() {
        return mDataList.isEmpty() && emptyLayoutId != 0;
    }

    /** A view shown above the rows. */
    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public int getHeadersCount() {
        return headers.size();
    }

    public List<T> getData() {
        return mDataList;
    }

    public void setDataCollection(List<T> data) {
        mDataList = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return position >= 0 && position < mDataList.size() ? mDataList.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return headers.size() + (isEmpty() ? 1 : mDataList.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) return HEADER_VIEW_TYPE - position;
        if (isEmpty()) return EMPTY_VIEW_TYPE;
        return mProviderManager.getViewType(mDataList.get(position - headers.size()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= HEADER_VIEW_TYPE && HEADER_VIEW_TYPE - viewType < headers.size()) {
            return new ViewHolder(parent.getContext(), headers.get(HEADER_VIEW_TYPE - viewType));
        }
        if (viewType == EMPTY_VIEW_TYPE) {
            View empty = LayoutInflater.from(parent.getContext()).inflate(emptyLayoutId, parent, false);
            return new ViewHolder(parent.getContext(), empty);
        }
        ViewHolder holder = mProviderManager.getProvider(viewType).onCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition() - headers.size();
            if (mOnItemClickListener != null && position >= 0) {
                mOnItemClickListener.onItemClick(v, holder, position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getBindingAdapterPosition() - headers.size();
            return mOnItemClickListener != null && position >= 0
                    && mOnItemClickListener.onItemLongClick(v, holder, position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position < headers.size() || isEmpty()) return;
        T item = mDataList.get(position - headers.size());
        mProviderManager.getProvider(item).bindViewHolder(holder, item, position - headers.size(), mDataList, mListener);
    }
}
