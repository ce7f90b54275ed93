/*
 * Shows one timeline page. newInstance stores the page index in the arguments under "postion", and
 * initContentView reads it back. initUi then picks a fixed title, year and description for indices
 * 0 to 3; any other index leaves the layout's own texts unchanged.
 */
package com.evsatro.other.ui.activity.panzhi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.FragmentPanZhiTimeBinding;

public class PanZhiTimeFragment extends BaseFragment<FragmentPanZhiTimeBinding, BaseViewModel> {

    /**
     * Page index read from the arguments; it selects which text block initUi shows.
     */
    private int postion;

    public static PanZhiTimeFragment newInstance(int pos){
        Bundle bundle = new Bundle();
        bundle.putInt("postion",pos);
        PanZhiTimeFragment homeFragment = new PanZhiTimeFragment();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Relies on the arguments set by newInstance. It must run before initUi, which reads
        // postion.
        postion = getArguments().getInt("postion");
        return R.layout.fragment_pan_zhi_time;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        super.initUi();

        viewModel.setContext(mContext);
        // Each branch matches the activity's title at the same index, so the tab label and the
        // page's year text agree.
        if (postion==0){
            binding.title.setText("星禾成立");
            binding.time.setText("2017");
            binding.introduceText.setText("最初建立游戏账号工作室，初创团队四人，形成团队分工雏形，包括财务，客服，后台管理等，专注天涯明月刀的账号交易");
        }else if (postion==1) {
            binding.title.setText("业务发展");
            binding.time.setText("2018");
            binding.introduceText.setText("业务量增加，正式注册公司，招兵买马，扩张公司规模，形成专业账号交易团队，业务覆盖更多游戏");
        }else if (postion==2){
            binding.title.setText("品牌成型");
            binding.time.setText("2020");
            binding.introduceText.setText("用户量激增，为保障品牌利益以及数据安全，正式组建技术团队，成立成都技术部，更好的服务用户");
        }else if (postion==3){
            binding.title.setText("未来可期");
            binding.time.setText("2023");
            binding.introduceText.setText("搭建运营团队，成立成都分公司，进一步扩展星禾账号在行业和社会的品牌影响力截止当前员工数量超500人，未来可期");
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onResume(){
        super.onResume();
    }


}
