/*
 * Lists the user's browse records in a vertical RecyclerView with pull-to-refresh, an empty-state
 * image and a confirmed per-row delete. init clears the local list and asks the view model to
 * reload. The list observer ends the refresh and either fills the adapter or shows the empty
 * image. A confirmed delete calls the view model, and its success event triggers a reload scrolled
 * to the top, plus a toast.
 */
package com.evsatro.other.ui.activity.browseRecords;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityBrowseRecordBinding;
import com.evsatro.other.enity.BrowseRecordsGameDetailEntity;
import com.evsatro.other.ui.adapter.BrowseRecordAdapter;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class BrowseRecordsActivity extends BaseActivity<ActivityBrowseRecordBinding, BrowseRecordViewModel> {

    private BrowseRecordAdapter browseRecordAdapter;
    /**
     * Handed to the adapter when the adapter is first created; init clears it before every reload.
     */
    private List<BrowseRecordsGameDetailEntity> listEntityList = new ArrayList<>();

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_browse_record;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        // The context is set before init below fires the first request.
        viewModel.setContext(mContext);

        LinearLayoutManager layoutManager =new LinearLayoutManager(BrowseRecordsActivity.this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recycle.setLayoutManager(layoutManager);
        init();
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        binding.rcRefresh.setOnRefreshListener(refreshLayout -> {
            init();
        });

    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.singleLiveEventList.observe(this, data -> {

            // The refresh is stopped for every emission, including the null posted on error.
            binding.rcRefresh.finishRefresh();
            List<BrowseRecordsGameDetailEntity>listEntity=(List<BrowseRecordsGameDetailEntity>)data;
            if (listEntity!=null&&listEntity.size()>0){
                binding.imgNoData.setVisibility(View.GONE);
                loadReclydata(listEntity);
            }else {
                binding.imgNoData.setVisibility(View.VISIBLE);
            }
        });
        viewModel.deleteResult.observe(this, data -> {
            // The view model only ever posts true here.
            if ((boolean)data){
                startRcRefresh();
                Toaster.show("删除成功");
            }
        });


    }

    private void loadReclydata(List<BrowseRecordsGameDetailEntity> listEntity) {
        // The first non-empty result creates the adapter over listEntityList. Later results go
        // through addData on the existing adapter.
        if (browseRecordAdapter==null){
            this.listEntityList.addAll(listEntity);
            browseRecordAdapter =new BrowseRecordAdapter(listEntityList, this);
            binding.recycle.setAdapter(browseRecordAdapter);
        }else {
            browseRecordAdapter.addData(listEntity);
            browseRecordAdapter.notifyDataSetChanged();
        }
        // Re-registered on every load, replacing the previous listener.
        browseRecordAdapter.setOnDeleteClickListener(((view, position) -> {
            // The dialog is only built while the activity is alive and not finishing.
            if (mActivity!=null&&!mActivity.isFinishing()){
                new DoubleButtonDialogBuilder(mActivity).title("温馨提示").message("您确定要删除这条浏览记录吗？").sureText("确认").setSureOnClickListener(v->{
                    List<BrowseRecordsGameDetailEntity> data = browseRecordAdapter.getData();
                    // The clicked position indexes the adapter's current data. The empty check
                    // avoids indexing an empty list.
                    if (data!=null&&data.size()>0){
                        viewModel.deleteBroRecords(data.get(position).getGoodsNo());
                    }
                }).cancelText("取消").build().show();
            }

        }));
    }

    private void init() {
        listEntityList.clear();
        if (browseRecordAdapter != null) {
            browseRecordAdapter.notifyDataSetChanged();
        }
        // The page is reset to 1 for each reload, whether from a pull, startup or a delete.
        viewModel.page=1;
        viewModel.getbrowseRecords();
    }
    private void startRcRefresh(){
        init();
        // After a delete the list is reloaded and scrolled back to the first row.
        binding.recycle.scrollToPosition(0);
        if (browseRecordAdapter!=null){
            browseRecordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void finish() {
        super.finish();

    }
}
