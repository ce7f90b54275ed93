/*
 * Shows a vertical list of option groups, where each group is a JSON object with a "title" string
 * and an "options" array, and gives every group its own three-column nested grid. The
 * `selectIndex` array is shared by position: `selectIndex[i]` belongs to `datas[i]`. It is passed
 * into the nested `ServerRegionSonPickerAdapter` and into the `ServerRegionPickerDialog` that the
 * nested adapter's open-more callback creates. Both listeners are handed to those objects at bind
 * time, so set them before the list binds.
 */
package com.evsatro.goods.ui.activity.picker.serverregion;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.goods.R;

import io.rong.imkit.picture.decoration.GridSpacingItemDecorationTow;

public class ServerRegionPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Group objects read by adapter position; the constructor turns null into an empty array so
     * `getItemCount` returns 0.
     */
    private JSONArray datas;

    private Context context;

    /**
     * One selected-option index per group, read as `selectIndex[i]` for the group at position `i`,
     * so it must be at least as long as `datas`.
     */
    private int[] selectIndex ;

    private ServerRegionSonPickerAdapter.OnSelectGameServerItemAdapterListener onSelectGameServerItemAdapterListener;

    private ServerRegionPickerDialogAdapter.OnDialogSelectGameServerItemAdapterListener onDialogSelectGameServerItemAdapterListener ;


    public ServerRegionPickerAdapter(JSONArray datas, Context context,int[] selectIndex) {
        if (datas == null){
            this.datas = new JSONArray();
        }else {
            this.datas = datas;
        }
        this.context = context;
        this.selectIndex = selectIndex ;
    }

    /**
     * Replaces groups and indexes together and rebinds every row, so pass arrays of matching
     * length.
     */
    public void setDatas(JSONArray datas ,int[] selectIndex){
        this.datas = datas ;
        this.selectIndex = selectIndex ;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_server_region_picker,viewGroup,false);
        return new GameServerHolder(view) ;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,  @SuppressLint("RecyclerView") int i) {
        JSONObject jsonObject = datas.getJSONObject(i);
        if (viewHolder instanceof GameServerHolder){
            GameServerHolder gameServerHolder = (GameServerHolder)viewHolder;
            gameServerHolder.select_game_server_title.setText(jsonObject.getString("title"));

            // This group's option list; the nested grid and the dialog are both built from this
            // array.
            JSONArray jsonArray = jsonObject.getJSONArray("options");
            //设置网格布局管理器
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            gameServerHolder.select_game_server_rv.setLayoutManager(layoutManager);
            // The spacing decoration (9dp and 8dp, converted to pixels) is added only when the
            // nested list has none yet, so rebinding a recycled holder does not stack a second
            // spacing decoration each time.
            if( gameServerHolder.select_game_server_rv.getItemDecorationCount()>0){
                if( gameServerHolder.select_game_server_rv.getItemDecorationAt(0)==null){
                    gameServerHolder.select_game_server_rv.addItemDecoration(new GridSpacingItemDecorationTow(
                            3,
                            ConvertUtils.dp2px(9f),
                            ConvertUtils.dp2px(8f),
                            false)) ;
                }
            }else{
                gameServerHolder.select_game_server_rv.addItemDecoration(new GridSpacingItemDecorationTow(
                        3,
                        ConvertUtils.dp2px(9f),
                        ConvertUtils.dp2px(8f),
                        false)) ;
            }
            // A new nested adapter is made on every bind with this group's options, its selected
            // index and its position `i`, so rows never share adapter state.
            gameServerHolder.selectGameServerItemAdapter = new ServerRegionSonPickerAdapter(jsonArray, context,selectIndex[i],i);
            gameServerHolder.selectGameServerItemAdapter.setOnSelectGameServerItemAdapterListener(onSelectGameServerItemAdapterListener);
            // The callback reads the `selectIndex` field when it runs, after any `setDatas`, and
            // opens a dialog for this group's options, title and position.
            gameServerHolder.selectGameServerItemAdapter.setOnOpenMoreListener(()->{
                ServerRegionPickerDialog dialog = new ServerRegionPickerDialog(context,selectIndex[i],jsonArray,i,jsonObject.getString("title"));
                dialog.setDialogSelectGameServerItemAdapterListener(onDialogSelectGameServerItemAdapterListener);
                dialog.show();
            });
            gameServerHolder.select_game_server_rv.setAdapter(gameServerHolder.selectGameServerItemAdapter);

            // The tip shows once the group's selected index reaches 8: an index of 9 shows it, and
            // 3 or -1 hides it.
            if (selectIndex[i]>=8){
                gameServerHolder.tv_select_game_server_tip.setVisibility(View.VISIBLE);
            }else{
                gameServerHolder.tv_select_game_server_tip.setVisibility(View.GONE);
            }

        }
    }
    /**
     * Caches the three views of one group row plus the nested adapter last built for it.
     */
    class GameServerHolder extends RecyclerView.ViewHolder{

        private TextView select_game_server_title ;

        private TextView tv_select_game_server_tip ;

        private RecyclerView select_game_server_rv ;

        private ServerRegionSonPickerAdapter selectGameServerItemAdapter ;

        public GameServerHolder(@NonNull View view) {
            super(view);
            select_game_server_title = view.findViewById(R.id.select_game_server_title);
            tv_select_game_server_tip = view.findViewById(R.id.tv_select_game_server_tip);
            select_game_server_rv = view.findViewById(R.id.select_game_server_rv);
        }
    }

    /**
     * Stored only; it reaches a dialog when an open-more callback fires, so rows already bound use
     * the listener current at that moment.
     */
    public void setOnDialogSelectGameServerItemAdapterListener(ServerRegionPickerDialogAdapter.OnDialogSelectGameServerItemAdapterListener onDialogSelectGameServerItemAdapterListener) {
        this.onDialogSelectGameServerItemAdapterListener = onDialogSelectGameServerItemAdapterListener;
    }

    /**
     * Stored and passed to each nested adapter during bind; rows bound earlier keep the previous
     * listener until they rebind.
     */
    public void setOnSelectGameServerItemAdapterListener(ServerRegionSonPickerAdapter.OnSelectGameServerItemAdapterListener onSelectGameServerItemAdapterListener) {
        this.onSelectGameServerItemAdapterListener = onSelectGameServerItemAdapterListener;
    }
}
