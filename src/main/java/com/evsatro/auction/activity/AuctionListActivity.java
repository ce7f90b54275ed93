/*
 * Hosts the auction area: three pages in a ViewPager2, switched only by a row of three buttons,
 * with the second and third pages behind a login check. It first needs a game. gameEntity is
 * filled from the route, and if it is absent, the bound game name decides whether the view model
 * loads a game or the user is sent to game selection. The view model's isHaveGame value is the
 * only trigger that builds the pages, and a null value there also leads to game selection, which
 * finishes this activity.
 */
package com.evsatro.auction.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.auction.BR;
import com.evsatro.auction.R;
import com.evsatro.auction.adapter.BtnAdapter;
import com.evsatro.auction.bean.BtnBean;
import com.evsatro.auction.databinding.ActivityAuctionListBinding;
import com.evsatro.auction.fragment.AppointmentFragment;
import com.evsatro.auction.fragment.AuctionListFragment;
import com.evsatro.auction.fragment.MyParticiPationFragment;
import com.evsatro.auction.viewmodel.AuctionListViewModel;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.view.PageAdapter2;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

@Route(path ="/Auction/AuctionList")
public class AuctionListActivity extends BaseActivity<ActivityAuctionListBinding, AuctionListViewModel> {

    /**
     * Filled from the "gameEntity" route extra by the inject call in initParam; it is null when
     * the caller passed none, a case initData handles.
     */
    @Autowired(name = "gameEntity")
    public GameEntity gameEntity;
    private BtnAdapter btnAdapter;
    private List<BtnBean> btnList = new ArrayList<>();

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_auction_list;
    }

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initUi() {
        super.initUi();
    }

    /**
     * Page order must match button order (0 list, 1 participation, 2 appointment), because a
     * tapped button's position is used directly as the page index.
     */
    private void showView() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new AuctionListFragment());
        fragments.add(new MyParticiPationFragment());
        fragments.add(new AppointmentFragment());
        PageAdapter2 bannerAdapter = new PageAdapter2(this, fragments);
        binding.viewPager.setAdapter(bannerAdapter);
        // The offscreen limit equals the page count, so all three fragments stay alive, and
        // swiping is turned off so the login check in the button handler cannot be bypassed.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setUserInputEnabled(false);

        btnList=new ArrayList<>();
        btnList.add(new BtnBean("竞拍列表",R.mipmap.icon_auction_list_on,R.mipmap.icon_auction_list_off));
        btnList.add(new BtnBean("我的竞拍",R.mipmap.icon_my_auction_offer_on,R.mipmap.icon_my_auction_offer_off));
        btnList.add(new BtnBean("我的预约",R.mipmap.icon_reservation_on,R.mipmap.icon_reservation_off));

        btnAdapter = new BtnAdapter(this);
        btnAdapter.setData(btnList);
        binding.rcBtn.setAdapter(btnAdapter);
        binding.rcBtn.setLayoutManager(new GridLayoutManager(mContext, 3));
        btnAdapter.setOnBtnItemClickListener(position -> {
            if (position == 0) {
                // 竞拍列表，直接执行
                binding.viewPager.setCurrentItem(position, false);
                btnAdapter.setSelectTheLocation(position);
            } else if (position == 1 || position == 2) {
                // 我的竞拍 (position == 1) 或 我的预约 (position == 2)，需要登录验证
                handlePositionWithLoginCheck(position);
            }
        });
    }

    /**
     * 处理需要登录验证的 position
     * @param position 要处理的 position
     */
    private void handlePositionWithLoginCheck(int position) {
        // When the user is logged out, the page and the highlighted button stay as they were, and
        // only the login screen opens.
        if (!PanZhiUtils.isLogin()) {
            Toaster.showShort("请先登录");
            ARouter.getInstance().build("/sign/Login").navigation();
        } else {
            binding.viewPager.setCurrentItem(position, false);
            btnAdapter.setSelectTheLocation(position);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Example: with no extra and no bound game name, the user goes to game selection; with a
        // bound name, the view model is asked to load the game instead.
        if (gameEntity == null) {
            String gameName = PanZhiUtils.getBindingGameName();
            if (StringUtils.isNotEmpty(gameName)) {
                viewModel.loadGameItem();
            } else {
                gotoGameList();
            }
        } else {
            viewModel.isHaveGame.postValue(gameEntity);
        }
    }

    private void gotoGameList() {
        ARouter.getInstance().build("/Auction/SelectTheGame").navigation();
        // Finished so that this screen, which has no pages yet, is not left on the back stack
        // behind game selection.
        finish();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.isHaveGame.observe(this, getGameEntity -> {
            if (getGameEntity != null) {
                gameEntity = getGameEntity;
                showView();
            } else {
                gotoGameList();
            }
        });
    }
}
