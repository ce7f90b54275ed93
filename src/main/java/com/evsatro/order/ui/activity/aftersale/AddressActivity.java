/*
 * Runs a three-step province, city and district picker on top of AddressViewModel. It asks for
 * provinces first, builds a list adapter for a level each time that level's load event fires, and
 * asks for the next level when an item is tapped. Taps arrive through onClickItem with a level
 * number worked out by AddressAdapter, while the three header tabs only switch which list is
 * shown. The chosen names are read back from the tab labels, joined, and returned as the
 * "addressReslut" extra with result code 1, either after a district is tapped or as soon as a
 * province yields no cities.
 */
package com.evsatro.order.ui.activity.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.ActivityDialogAddressBinding;
import com.evsatro.order.entity.AddressEntity;

import java.util.List;

public class AddressActivity extends BaseActivity<ActivityDialogAddressBinding,AddressViewModel> implements AddressAdapter.OnAddressListener {
    /**
     * Latest list of each level; onClickItem indexes these with the tapped row position, so each
     * must stay the list its adapter is showing.
     */
    private List<AddressEntity> provicesEntity;
    private AddressAdapter provicesAddressAdapter;
    private List<AddressEntity> cityEntity;
    private AddressAdapter cityAddressAdapter;
    private List<AddressEntity> areaEntity;
    private AddressAdapter areaAddressAdapter;
    private String addressReslut;
    /**
     * Written by the generated ARouter injector from the "workOrderNo" extra when initParam runs.
     */
    public String workOrderNo;
    /**
     * Province row tapped last; it starts at -1, so the first province tap always resets the city
     * label.
     */
    int mpostion = -1;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_dialog_address;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // Copies the "workOrderNo" extra into workOrderNo through the generated injector.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        // Only starts the request; the province list is built later in proinitView, when the view
        // model fires proFinishLoading.
        viewModel.getProvices();
        // The close button and the outer dialog area both finish without setting a result, and
        // only their exit animations differ.
        binding.dialogPickerClose.setOnClickListener(view -> {
            finish();
            mActivity.overridePendingTransition(0, R.anim.anim_bottom_out);
        });
        binding.relaDialog.setOnClickListener(view -> {
            finish();
            mActivity.overridePendingTransition(0, R.anim.push_bottom_out);
        });
        // Each tab handler turns its own label red, shows its underline and list, and hides the
        // other two; no tab loads data, so it shows whatever its adapter last held.
        binding.provicesRela.setOnClickListener(view -> {
            binding.provicesText.setTextColor(getResources().getColor(R.color.colorE60F0F));
            binding.cityText.setTextColor(getResources().getColor(R.color.color999999));
            binding.areaText.setTextColor(getResources().getColor(R.color.color999999));
            binding.provicesLine.setVisibility(View.VISIBLE);
            binding.cityLine.setVisibility(View.INVISIBLE);
            binding.areaLine.setVisibility(View.INVISIBLE);
            binding.provicesRecycler.setVisibility(View.VISIBLE);
            binding.cityRecycler.setVisibility(View.GONE);
            binding.areaRecycler.setVisibility(View.GONE);
        });
        binding.cityRela.setOnClickListener(view -> {
            binding.cityText.setTextColor(getResources().getColor(R.color.colorE60F0F));
            binding.provicesText.setTextColor(getResources().getColor(R.color.color999999));
            binding.areaText.setTextColor(getResources().getColor(R.color.color999999));
            binding.provicesLine.setVisibility(View.INVISIBLE);
            binding.cityLine.setVisibility(View.VISIBLE);
            binding.areaLine.setVisibility(View.INVISIBLE);
            binding.provicesRecycler.setVisibility(View.GONE);
            binding.cityRecycler.setVisibility(View.VISIBLE);
            binding.areaRecycler.setVisibility(View.GONE);
        });
        binding.areaRela.setOnClickListener(view -> {
            binding.areaText.setTextColor(getResources().getColor(R.color.colorE60F0F));
            binding.cityText.setTextColor(getResources().getColor(R.color.color999999));
            binding.provicesText.setTextColor(getResources().getColor(R.color.color999999));
            binding.provicesLine.setVisibility(View.INVISIBLE);
            binding.cityLine.setVisibility(View.INVISIBLE);
            binding.areaLine.setVisibility(View.VISIBLE);
            binding.provicesRecycler.setVisibility(View.GONE);
            binding.cityRecycler.setVisibility(View.GONE);
            binding.areaRecycler.setVisibility(View.VISIBLE);
            // Shows the loaded district list again when returning to this tab.
            if (areaAddressAdapter != null) {
                areaAddressAdapter.setDatas(areaEntity);
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void initViewObservable() {
        // The emitted value is ignored; each handler reads the list again from the view model's
        // field and builds a fresh adapter.
        viewModel.uc.proFinishLoading.observe(this, o -> proinitView());
        viewModel.uc.cityFinishLoading.observe(this, o -> cityinitView());
        viewModel.uc.areaFinishLoading.observe(this, o -> areainitView());

    }

    private void proinitView() {
        provicesEntity = viewModel.provicesEntity.get();
        // With a null province list no adapter is set, so the list stays empty and there is
        // nothing to tap.
        if (provicesEntity != null) {
            binding.provicesRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            provicesAddressAdapter = new AddressAdapter(provicesEntity, mContext);
            provicesAddressAdapter.setOnAddressListener(this);
            binding.provicesRecycler.setAdapter(provicesAddressAdapter);
        }

    }


    private void cityinitView() {
        cityEntity = viewModel.cityEntity.get();
        // A null or empty city list ends the picker at once instead of showing an empty city tab.
        if (CollectionUtil.isNotEmpty(cityEntity)) {
            binding.cityRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            cityAddressAdapter = new AddressAdapter(cityEntity, mContext);
            cityAddressAdapter.setOnAddressListener(this);
            binding.cityRecycler.setAdapter(cityAddressAdapter);
        } else {
            // The province label was set to the province name in onClickItem before this response
            // arrived, so with a province "X" that has no cities the result is just "X".
            addressReslut = binding.provicesText.getText().toString();
            Intent intent = new Intent();
            intent.putExtra("addressReslut", addressReslut);
            // Result code 1 is passed as a plain number; it is not RESULT_OK, which is -1.
            setResult(1, intent);
            finish();
            mActivity.overridePendingTransition(0, R.anim.push_bottom_out);
        }
    }

    private void areainitView() {
        areaEntity = viewModel.areaEntity.get();
        // Unlike the city case, an empty district list still gets an adapter, so nothing is
        // returned until a district is actually tapped.
        if (areaEntity != null) {
            binding.areaRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            areaAddressAdapter = new AddressAdapter(areaEntity, mContext);
            areaAddressAdapter.setOnAddressListener(this);
            binding.areaRecycler.setAdapter(areaAddressAdapter);
        }
    }


    @Override
    public void onClickItem(int position, int type) {
        // type is the level AddressAdapter derived from which id fields the tapped entry has: 1
        // province, 2 city, 3 district; any other value, such as 0, does nothing.
        if (type == 1) {
            // Tapping the same province again keeps the chosen city name, while a different
            // province resets the label to the placeholder "城市".
            if (mpostion != position) {
                binding.cityText.setText("城市");
            }
            // The request is asynchronous, so the city list shown just below still holds the
            // previous province's cities until cityinitView swaps in a new adapter.
            viewModel.getCity(provicesEntity.get(position).getProId());
            binding.provicesRecycler.setVisibility(View.GONE);
            binding.areaRecycler.setVisibility(View.GONE);
            binding.cityRecycler.setVisibility(View.VISIBLE);
            binding.cityRela.setVisibility(View.VISIBLE);
            binding.cityText.setTextColor(getResources().getColor(R.color.colorE60F0F));
            binding.cityLine.setVisibility(View.VISIBLE);
            binding.provicesText.setText(provicesEntity.get(position).getProName());
            binding.provicesLine.setVisibility(View.INVISIBLE);
            binding.provicesText.setTextColor(getResources().getColor(R.color.color999999));
            mpostion = position;
        } else if (type == 2) {
            // As with cities, the district list shown here keeps its old entries until
            // areainitView runs for this city.
            viewModel.getArea(cityEntity.get(position).getCityId());
            binding.provicesRecycler.setVisibility(View.GONE);
            binding.areaRecycler.setVisibility(View.VISIBLE);
            binding.cityRecycler.setVisibility(View.GONE);
            binding.areaRela.setVisibility(View.VISIBLE);
            binding.areaText.setTextColor(getResources().getColor(R.color.colorE60F0F));
            binding.areaLine.setVisibility(View.VISIBLE);
            binding.cityLine.setVisibility(View.INVISIBLE);
            binding.cityText.setText(cityEntity.get(position).getCityName());
            binding.cityText.setTextColor(getResources().getColor(R.color.color999999));

        } else if (type == 3) {
            binding.areaText.setText(areaEntity.get(position).getDisName());
            // The three labels are joined with no separator, so "A", "B" and "C" give "ABC".
            addressReslut = binding.provicesText.getText().toString() + binding.cityText.getText().toString() + binding.areaText.getText().toString();
            Intent intent = new Intent();
            intent.putExtra("addressReslut", addressReslut);
            setResult(1, intent);
            finish();
            mActivity.overridePendingTransition(0, R.anim.push_bottom_out);
        }
    }
}
