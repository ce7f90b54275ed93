/*
 * Renders a list of package entities as editable form rows and writes every edit straight back
 * into those entities, so getInputData returns the edited list. Each entity's mapping field picks
 * the row kind: stock, price, unit count, title or image. Price edits are normalised to a leading
 * ￥ and at most two decimals, then debounced per holder before getServiceFee posts the price with
 * ids from goodsDetailsEntity. The fee result either fills the entity's service and hand amounts
 * or marks it as an error. The unit-count and price rows share state through the list: editing the
 * count recomputes the per-unit figures stored on the price entity. goodsDetailsEntity must be set
 * before a stock row binds, because that branch reads isAutoShip with no null check.
 */
package com.evsatro.goods.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.CommonEntity;
import com.evsatro.base.dialog.ServiceFeePopupWindow;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.ItemGoodsManageImgInputBinding;
import com.evsatro.goods.databinding.ItemGoodsManageNumberInputBinding;
import com.evsatro.goods.databinding.ItemGoodsManagePriceInputBinding;
import com.evsatro.goods.databinding.ItemGoodsManageTextInputBinding;
import com.evsatro.goods.databinding.ItemGoodsManageUnitNumberBinding;
import com.evsatro.goods.entity.GoodsPackageEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ManageEditSingleComboGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private List<GoodsPackageEntity> datas;
	/**
	 * One-shot flag read while binding price rows: the first price row that has a stored price
	 * schedules a fee query and clears the flag, so later rebinds of that row send no request.
	 */
	private boolean isEditBind = false;
	/**
	 * Only matters for auto-ship stock rows: when true, the locked field is greyed and focus or
	 * clicks show a toast; when false, the field is locked without any feedback.
	 */
	private boolean isEditStock = false;
	/**
	 * Appended in parentheses to the unit-count title and shown in the price row's unit labels.
	 */
	private String unitName;
	/**
	 * Package number shown in the title row's fallback text when isShowTitleNum is false.
	 */
	private int packageNUm;
	/**
	 * Supplies the game, catalogue and goods ids for the fee request and the auto-ship flag used
	 * for stock rows; getServiceFee does nothing while this is null.
	 */
	private GoodsDetailsEntity goodsDetailsEntity;
	/**
	 * Checked first by the price watcher. setServiceChargePrice sets it and clears it again in
	 * both of its branches.
	 */
	private boolean isUpdatingFromApi = false;  // 标记是否正在从API更新数据
	/**
	 * Rebuilt on every click of a price row's explanation icon, so it always reflects the latest
	 * commonEntity.
	 */
	private ServiceFeePopupWindow serviceFeePopupWindow;
	/**
	 * Most recent successful fee response, stamped with the price it was queried for. It is shared
	 * by all price rows and stays null until a response arrives.
	 */
	private CommonEntity commonEntity;
	/**
	 * True shows the entity's own property name on the title row; false shows the numbered package
	 * title.
	 */
	private boolean isShowTitleNum;
	/**
	 * Shows ll1 inside the unit-price block; this is applied only at bind time, and only when fee
	 * values and both unit figures are present.
	 */
	private boolean unitPriceNum = false;
	/**
	 * Shows ll2 and its divider line under the same conditions as unitPriceNum.
	 */
	private boolean unitNumPrice = false;
	private Context context;
	
	public void setShowTitleNum(boolean showTitleNum) {
		isShowTitleNum = showTitleNum;
	}
	public boolean isUnitPriceNum() {
		return unitPriceNum;
	}
	public void setUnitPriceNum(boolean unitPriceNum) {
		this.unitPriceNum = unitPriceNum;
	}
	public boolean isUnitNumPrice() {
		return unitNumPrice;
	}
	public void setUnitNumPrice(boolean unitNumPrice) {
		this.unitNumPrice = unitNumPrice;
	}
	public GoodsDetailsEntity getGoodsDetailsEntity() {
		return goodsDetailsEntity;
	}

	public void setGoodsDetailsEntity(GoodsDetailsEntity goodsDetailsEntity) {
		this.goodsDetailsEntity = goodsDetailsEntity;
	}

	// 手续费查询回调
	public interface ServiceFeeQueryListener {
		void onQueryServiceFee(String price, int position, GoodsPackageEntity entity);
	}

	private ServiceFeeQueryListener serviceFeeQueryListener;

	public void setServiceFeeQueryListener(ServiceFeeQueryListener listener) {
		this.serviceFeeQueryListener = listener;
	}

	//item项点击事件
	public interface OnImageSelectListener {

		void onSelectImage(GoodsPackageEntity item, ManageEditSingleComboGoodsAdapter.ImgInputHolder holder);

		void onPreviewImage(View view, ArrayList<String> urls);
	}

	private OnImageSelectListener onImageSelectListener;

	public void setOnImageSelectListener(OnImageSelectListener listener) {
		this.onImageSelectListener = listener;
	}

	/**
	 * Keeps the caller's list itself, not a copy, so edits made through the rows also appear in
	 * the caller's list. notifyDataSetChanged then rebinds every row.
	 */
	public void setData(List<GoodsPackageEntity> data) {
		this.datas = data;
		notifyDataSetChanged();
	}

	/**
	 * Read during price-row binding, so set it before setData for it to take effect on the first
	 * bind.
	 */
	public void setEditBind(boolean editBind) {
		isEditBind = editBind;
	}

	public void setEditStock(boolean editStock) {
		isEditStock = editStock;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public int getPackageNUm() {
		return packageNUm;
	}

	public void setPackageNUm(int packageNUm) {
		this.packageNUm = packageNUm;
	}

	@Override
	public int getItemCount() {
		// A null list shows no rows.
		return datas != null ? datas.size() : 0;
	}

	/**
	 * View-type codes returned by getItemViewType. An empty mapping field yields -1, which has no
	 * code here, so onCreateViewHolder throws IllegalArgumentException for it.
	 */
	private final int NUMBER_INPUT = 0;
	private final int PRICE_INPUT = 1;
	private final int UNIT_NUM = 2;
	private final int TEXT_INPUT = 3;
	private final int IMG_INPUT = 4;
	@Override
	public int getItemViewType(int position) {

		// Any non-empty mapping field that is not one of the five known names falls back to
		// NUMBER_INPUT. Such rows get the stock watcher, the stock hint and the over-999 tip.
		String mappingField = datas.get(position).getMappingField();
		if(StringUtils.isNotEmpty(mappingField)){
			if (mappingField.equals("skuPrice")) {
				return PRICE_INPUT;
			} else if (mappingField.equals("unitNum")) {
				return UNIT_NUM;
			} else if (mappingField.equals("skuStock")) {
				return NUMBER_INPUT;
			} else if (mappingField.equals("skuTitle")) {
				return TEXT_INPUT;
			} else if (mappingField.equals("skuImage")) {
				return IMG_INPUT;
			}else {
				return NUMBER_INPUT;
			}
		}else {
			return -1;
		}

	}

	/**
	 * The context is used for Glide loads, colour lookups and the fee popup.
	 */
	public ManageEditSingleComboGoodsAdapter(Context context){
		this.context = context;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		if (viewType == NUMBER_INPUT) {
			return new NumberInputHolder(ItemGoodsManageNumberInputBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
		} else if (viewType == PRICE_INPUT) {
			return new PriceInputHolder(ItemGoodsManagePriceInputBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
		} else if (viewType == UNIT_NUM) {
			return new UnitNumberInputHolder(ItemGoodsManageUnitNumberBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
		} else if (viewType == TEXT_INPUT) {
			return new TextInputHolder(ItemGoodsManageTextInputBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
		} else if (viewType == IMG_INPUT) {
			return new ImgInputHolder(ItemGoodsManageImgInputBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
		}else
			throw new IllegalArgumentException("Invalid view type");
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Every text branch below first removes the watcher left from the holder's previous item,
		// then adds one bound to this item. Without this, a recycled field would keep writing into
		// the old entity. The later setText fires the new watcher once with the stored value.
		GoodsPackageEntity item = datas.get(position);

		if (holder instanceof NumberInputHolder) {
			((NumberInputHolder) holder).binding.tvEditText
					.removeTextChangedListener(((NumberInputHolder) holder).textWatcher);

			((NumberInputHolder) holder).textWatcher = createStockWatcher(item, ((NumberInputHolder) holder));
			((NumberInputHolder) holder).binding.tvEditText
					.addTextChangedListener(((NumberInputHolder) holder).textWatcher);
			// The required marker follows the entity's flag; both states are set explicitly
			// because holders are recycled.
			if (item.isRequired()){
				((NumberInputHolder) holder).binding.tvRequired.setVisibility(View.VISIBLE);
			}else {
				((NumberInputHolder) holder).binding.tvRequired.setVisibility(View.GONE);
			}
			((NumberInputHolder) holder).binding.tvTitleText.setText(item.getPropertyName());
			((NumberInputHolder) holder).binding.tvEditText.setHint(StringUtils.isNotEmpty(item.getInputValue()) ? item.getInputValue() : "请输入库存");
			((NumberInputHolder) holder).binding.tvEditText.setText(item.getInputValue());

			//自动发货禁止编辑库存
			if (goodsDetailsEntity.isAutoShip()) {
				// 1. 禁用输入法（核心）
				((NumberInputHolder) holder).binding.tvEditText.setKeyListener(null);
				// Key input is removed for every auto-ship item. Only in stock-edit mode is the
				// text greyed and touches answered with a toast.
				if (isEditStock) {
					// 2. 灰色提示
					((NumberInputHolder) holder).binding.tvEditText.setTextColor(ContextCompat.getColor(context,R.color.colorCCCCCC));
					// 3. 交互拦截（点击/获取焦点时弹提示）
					((NumberInputHolder) holder).binding.tvEditText.setOnFocusChangeListener((v, hasFocus) -> {
						// The first tap on the field gives it focus, and the focus listener
						// answers that tap. Once the field is focused, later taps arrive as clicks
						// and are answered by the click listener below.
						if (hasFocus) {
							Toaster.show("已开启自动发货，库存不可编辑，请前往【更多-库存管理】配置入库");
						}
					});
					((NumberInputHolder) holder).binding.tvEditText.setOnClickListener(v -> {
						Toaster.show("已开启自动发货，库存不可编辑，请前往【更多-库存管理】配置入库");
					});
				}

			}
		} else if (holder instanceof UnitNumberInputHolder) {
			((UnitNumberInputHolder) holder).binding.tvEditText
					.removeTextChangedListener(((UnitNumberInputHolder) holder).textWatcher);

			((UnitNumberInputHolder) holder).textWatcher = createUnitNumWatcher(item, ((UnitNumberInputHolder) holder));
			((UnitNumberInputHolder) holder).binding.tvEditText
					.addTextChangedListener(((UnitNumberInputHolder) holder).textWatcher);

			// The unit-count row uses its own entity field, inputUnitNum, not inputValue, so the
			// value the user types here is kept apart from the stock and title values.
			if (item.isRequired()){
				((UnitNumberInputHolder) holder).binding.tvRequired.setVisibility(View.VISIBLE);
			}else {
				((UnitNumberInputHolder) holder).binding.tvRequired.setVisibility(View.GONE);
			}
			// With a unit name, the title becomes the property name followed by the unit in
			// parentheses; for example, "Count" and "pcs" give "Count(pcs)".
			if (StringUtils.isNotEmpty(unitName)){
				((UnitNumberInputHolder) holder).binding.tvTitleText.setText(item.getPropertyName()+("("+unitName+")"));
			}else {
				((UnitNumberInputHolder) holder).binding.tvTitleText.setText(item.getPropertyName());
			}
			((UnitNumberInputHolder) holder).binding.tvEditText.setHint(StringUtils.isNotEmpty(item.getInputUnitNum()) ? item.getInputUnitNum() : "请输入数额");
			((UnitNumberInputHolder) holder).binding.tvEditText.setText(item.getInputUnitNum());
		} else if (holder instanceof TextInputHolder) {
			((TextInputHolder) holder).binding.tvEditText
					.removeTextChangedListener(((TextInputHolder) holder).textWatcher);

			((TextInputHolder) holder).textWatcher = createTextWatcher(item);
			((TextInputHolder) holder).binding.tvEditText
					.addTextChangedListener(((TextInputHolder) holder).textWatcher);

			// Title rows reuse the same required-marker rule as the other row kinds.
			if (item.isRequired()){
				((TextInputHolder) holder).binding.tvRequired.setVisibility(View.VISIBLE);
			}else {
				((TextInputHolder) holder).binding.tvRequired.setVisibility(View.GONE);
			}
			// For example, when isShowTitleNum is false and packageNUm is 2, the title reads
			// "套餐2名称".
			if (isShowTitleNum){
				((TextInputHolder) holder).binding.tvTitleText.setText(item.getPropertyName());
			}else {
				((TextInputHolder) holder).binding.tvTitleText.setText("套餐"+packageNUm+"名称");
			}

			((TextInputHolder) holder).binding.tvEditText.setHint(StringUtils.isNotEmpty(item.getInputValue()) ? item.getInputValue() : "请填写套餐名称");
			((TextInputHolder) holder).binding.tvEditText.setText(item.getInputValue());

		} else if (holder instanceof PriceInputHolder) {

			// On a holder's first bind there is no earlier watcher, so the removal is skipped.
			if (((PriceInputHolder) holder).textWatcher != null) {
				((PriceInputHolder) holder).binding.tvEditPrice
						.removeTextChangedListener(((PriceInputHolder) holder).textWatcher);
			}
			((PriceInputHolder) holder).textWatcher = createPriceTextWatcher(item, position, ((PriceInputHolder) holder));
			((PriceInputHolder) holder).binding.tvEditPrice
					.addTextChangedListener(((PriceInputHolder) holder).textWatcher);

			if (item.isRequired()){
				((PriceInputHolder) holder).binding.tvRequired.setVisibility(View.VISIBLE);
			}else {
				((PriceInputHolder) holder).binding.tvRequired.setVisibility(View.GONE);
			}

			((PriceInputHolder) holder).binding.tvTitlePrice.setText(item.getPropertyName());
			// The stored price may already carry ￥, so dealSymbol strips it before one ￥ is added
			// back. The setText fires the new watcher, which stores the price and schedules a
			// debounced query. resetDebounceTimer at the end of this branch cancels that query, so
			// binding alone reaches the network only through the isEditBind path.
			String inputPriceValue = item.getInputPriceValue();
			((PriceInputHolder) holder).binding.tvEditPrice.setHint(StringUtils.isNotEmpty(inputPriceValue) ? inputPriceValue: "请输入价格");
			if (StringUtils.isNotEmpty(inputPriceValue)){
				((PriceInputHolder) holder).binding.tvEditPrice.setText("￥"+dealSymbol(inputPriceValue));
			}else {
				((PriceInputHolder) holder).binding.tvEditPrice.setText("");
			}
			//折合价格
			((PriceInputHolder) holder).binding.tvConvertPrice.setText(item.getUnitPrice());
			((PriceInputHolder) holder).binding.tvPriceAverage1.setText(item.getPriceUnit());

			// Without a unit name, the per-unit label ends in a bare "元/" and the second unit
			// label gets the unset name as is.
			if (StringUtils.isNotEmpty(unitName)){
				((PriceInputHolder) holder).binding.tvPriceUnit1.setText("元/"+unitName);
				((PriceInputHolder) holder).binding.tvPriceUnit2.setText(unitName);
			}else {
				((PriceInputHolder) holder).binding.tvPriceUnit1.setText("元/");
				((PriceInputHolder) holder).binding.tvPriceUnit2.setText(unitName);
			}

			// The service block reappears on rebind only when both fee strings are stored on the
			// entity, which setServiceChargePrice does after an accepted price. So a scrolled-back
			// row shows its last result without a new request.
			if (StringUtils.isNotEmpty(item.getHandPrice())&& StringUtils.isNotEmpty(item.getServicePrice())){
				((PriceInputHolder) holder).binding.llService.setVisibility(View.VISIBLE);
				((PriceInputHolder) holder).binding.tvServiceChargeValue.setText(item.getServicePrice());
				((PriceInputHolder) holder).binding.tvPriceHandValue.setText(item.getHandPrice());
				// The unit-price block needs both computed unit figures. Those come from
				// updatePriceUI or numDivPrice, and are empty until a unit count and a price both
				// exist.
				if (StringUtils.isNotEmpty(item.getUnitPrice()) &&  StringUtils.isNotEmpty(item.getPriceUnit())){
					((PriceInputHolder) holder).binding.relaUnitPrice.setVisibility(View.VISIBLE);
					// ll1 and ll2 are toggled independently, so either, both or neither can show
					// inside the block.
					if (unitPriceNum){
						((PriceInputHolder) holder).binding.ll1.setVisibility(View.VISIBLE);
					}else {
						((PriceInputHolder) holder).binding.ll1.setVisibility(View.GONE);
					}
					if (unitNumPrice){
						((PriceInputHolder) holder).binding.ll2.setVisibility(View.VISIBLE);
						((PriceInputHolder) holder).binding.line.setVisibility(View.VISIBLE);
					}else {
						((PriceInputHolder) holder).binding.ll2.setVisibility(View.GONE);
						((PriceInputHolder) holder).binding.line.setVisibility(View.GONE);
					}
				}else {
					((PriceInputHolder) holder).binding.relaUnitPrice.setVisibility(View.GONE);
				}
			}else {
				((PriceInputHolder) holder).binding.llService.setVisibility(View.GONE);
				((PriceInputHolder) holder).binding.tvServiceChargeValue.setText("");
				((PriceInputHolder) holder).binding.tvPriceHandValue.setText("");
			}
			((PriceInputHolder) holder).binding.imgExplain.setOnClickListener(view -> {
				// Built on each click from the shared commonEntity, which is null until the first
				// fee response succeeds.
				serviceFeePopupWindow = new ServiceFeePopupWindow(context, commonEntity);
				serviceFeePopupWindow.showOnAnchor(((PriceInputHolder) holder).binding.imgExplain, 1,
						0, ConvertUtils.dp2px(0), ConvertUtils.dp2px(0));
			});

			//编辑回显时延迟查询一次手续费
			if (isEditBind && StringUtils.isNotEmpty(item.getInputPriceValue())){
				// Cleared before scheduling, so only one row ever performs this delayed query per
				// setEditBind(true).
				isEditBind = false;
				((PriceInputHolder) holder).binding.tvEditPrice.postDelayed(() -> {
					// The 300 ms delay runs after the resetDebounceTimer call below has already
					// cancelled the bind's own query. The query uses the holder and position
					// captured at bind time.
					getServiceFee(item,dealSymbol(item.getInputPriceValue()),((PriceInputHolder) holder),position);
				}, 300);
			}

			((PriceInputHolder) holder).resetDebounceTimer();

		} else if (holder instanceof ImgInputHolder) {
			bindImgHolder(((ManageEditSingleComboGoodsAdapter.ImgInputHolder) holder), item);

		}
	}

	/**
	 * Clearing both listeners first means a recycled holder cannot act on its previous item while
	 * the new state is applied. Only the first image in the list is ever shown.
	 */
	private void bindImgHolder(ImgInputHolder imgInputHolder, GoodsPackageEntity item) {

		imgInputHolder.binding.rlItemPhoto.setOnClickListener(null);
		imgInputHolder.binding.itemPhotoRemove.setOnClickListener(null);
		List<String> inputImageList = item.getInputImageList();

		// A list whose first entry is empty counts as having no image, and shows the add-image
		// placeholder.
		if (null != inputImageList && !inputImageList.isEmpty() && StringUtils.isNotEmpty(inputImageList.get(0))) {
			// The placeholder doubles as the error image, so a failed load looks the same as
			// having no image.
			Glide.with(context).load(inputImageList.get(0)).error(R.mipmap.icon_add_img_cover_g).into(imgInputHolder.binding.itemPhotoImage);
			imgInputHolder.binding.itemPhotoRemove.setVisibility(View.VISIBLE);
		} else {
			imgInputHolder.binding.itemPhotoImage.setImageResource(R.mipmap.icon_add_img_cover_g);
			imgInputHolder.binding.itemPhotoRemove.setVisibility(View.GONE);
		}

		// Reads the list at click time rather than the bind-time list, so a removal or selection
		// made after binding decides whether a tap previews or picks.
		imgInputHolder.binding.rlItemPhoto.setOnClickListener(view1 -> {
			List<String> currentImageList = item.getInputImageList();
			if (null != currentImageList && !currentImageList.isEmpty() && StringUtils.isNotEmpty(currentImageList.get(0))) {
				if (onImageSelectListener != null) {
					ArrayList<String> urls = new ArrayList<>();
					// Preview always receives a single-element list holding the first image.
					urls.add(currentImageList.get(0));
					onImageSelectListener.onPreviewImage(imgInputHolder.binding.itemPhotoImage, urls);

				}
			} else {
				if (onImageSelectListener != null) {
					onImageSelectListener.onSelectImage(item, imgInputHolder);
				}
			}
		});

		// Replaces the entity's list with a new empty one and updates only this holder's views; no
		// notify call is made.
		imgInputHolder.binding.itemPhotoRemove.setOnClickListener(view1 -> {
			item.setInputImageList(new ArrayList<>());
			imgInputHolder.binding.itemPhotoImage.setImageResource(R.mipmap.icon_add_img_cover_g);
			imgInputHolder.binding.itemPhotoRemove.setVisibility(View.GONE);

		});

	}

	// 创建文本输入框的 TextWatcher
	private TextWatcher createTextWatcher(GoodsPackageEntity item) {
		// Stores every change as the entity's inputValue, including an empty field. The catch only
		// guards the setter.
		return new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				try {
					item.setInputValue(editable.toString());
				} catch (Exception e) {

				}
			}
		};
	}

	// 创建库存输入框的 TextWatcher 带1000的限制
	private TextWatcher createStockWatcher(GoodsPackageEntity item,NumberInputHolder holder) {
		// Stores the raw text even when it is not a number, then shows the tip only above 999:
		// "1000" shows it and "999" hides it. An empty field leaves the tip as it was. A value
		// that int cannot hold, such as "99999999999", fails to parse; the exception is swallowed
		// after the text is stored.
		return new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}
			@Override
			public void afterTextChanged(Editable editable) {
				String stockStr = editable.toString();
				try {
					item.setInputValue(editable.toString());
					// 检查是否超过999
					if (StringUtils.isNotEmpty(stockStr)) {
						int stockValue = Integer.parseInt(stockStr.toString());
						if (stockValue > 999) {
							holder.binding.tvTipsText.setVisibility(View.VISIBLE);
						}else {
							holder.binding.tvTipsText.setVisibility(View.GONE);
						}
					}
				} catch (Exception e) {

				}
			}
		};
	}

	// 创建数额输入框的 TextWatcher
	private TextWatcher createUnitNumWatcher(GoodsPackageEntity item,UnitNumberInputHolder viewHolder) {
		// Stores the typed count, then recomputes the price row's per-unit figures through
		// numDivPrice on every keystroke.
		return new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}
			@Override
			public void afterTextChanged(Editable editable) {
				try {
					item.setInputUnitNum(editable.toString());
					//价格除以数量
					numDivPrice(editable.toString(),viewHolder);
				} catch (Exception e) {

				}
			}
		};
	}

	// 创建价格输入框的 TextWatcher
	private TextWatcher createPriceTextWatcher(GoodsPackageEntity item, int position,PriceInputHolder holder) {

		// The price row's watcher. It keeps the field in the form ￥ followed by digits and at most
		// two decimals, then stores the value on the entity. After that it asks the holder for a
		// debounced fee query.
		return new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

				// An emptied field returns here, so the entity keeps its previously stored price
				// and no query is scheduled.
				if (isUpdatingFromApi || s.toString().isEmpty()) return;
				try {
					String currentVal = s.toString();

					// 如果字符串以￥开头，则临时移除它进行处理
					boolean hasHeadSymbol = currentVal.startsWith("￥");
					// The rest of the method checks the number without its symbol; currentVal
					// still tells whether the symbol must be added.
					String valueToProcess = hasHeadSymbol ? currentVal.substring(1) : currentVal;

					// 检测是否有超过2位的小数
					boolean hasMoreThanTwoDecimals = valueToProcess.matches("\\d+\\.\\d{3,}");
					if (hasMoreThanTwoDecimals) {
						// 找到小数点位置
						int dotIndex = valueToProcess.indexOf('.');

						// 小数点后数字不超过两位
						String formattedValue = valueToProcess.substring(0, dotIndex + 3);

						// 统一加上￥
						String finalValue = "￥" + formattedValue;

						// 断开监听器，避免触发循环
						holder.binding.tvEditPrice.removeTextChangedListener(this);
						holder.binding.tvEditPrice.setText(finalValue);
						holder.binding.tvEditPrice.setSelection(finalValue.length());
						// 重新添加监听器
						holder.binding.tvEditPrice.addTextChangedListener(this);

						return;
					}

					// 如果不是以￥开头，添加￥
					if (!currentVal.startsWith("￥")) {
						String formattedValue = "￥" + valueToProcess;
						holder.binding.tvEditPrice.removeTextChangedListener(this);
						holder.binding.tvEditPrice.setText(formattedValue);
						holder.binding.tvEditPrice.setSelection(formattedValue.length());
						holder.binding.tvEditPrice.addTextChangedListener(this);
						item.setInputPriceValue(formattedValue);
						holder.triggerServiceFeeQuery(dealSymbol(formattedValue), position, item, holder);
						return;
					}else {
						// Text that already carries the symbol is stored as typed, and the query
						// gets it with the symbol stripped.
						item.setInputPriceValue(currentVal);
						holder.triggerServiceFeeQuery(dealSymbol(currentVal), position, item, holder);
					}

				} catch (Exception e) {
					// 处理异常
				}
			}
		};
	}


	/**
	 * 价格输入框布局 - 支持实时响应
	 */
	class PriceInputHolder extends RecyclerView.ViewHolder {
		ItemGoodsManagePriceInputBinding binding;
		TextWatcher textWatcher;

		// 防抖动控制
		private Handler handler;
		/**
		 * Holds the one pending query for this holder. Each trigger replaces it after cancelling
		 * the old one, so at most one fee request per holder is waiting at any time.
		 */
		private Runnable queryRunnable;
		/**
		 * Typing "1", "12", "123" with pauses shorter than this sends a single request, for "123".
		 */
		private static final long DEBOUNCE_DELAY = 500; // 500ms延迟

		public PriceInputHolder(ItemGoodsManagePriceInputBinding binding,ManageEditSingleComboGoodsAdapter adapter) {
			super(binding.getRoot());
			this.binding = binding;
			// 初始化Handler，主线程
			handler = new Handler(Looper.getMainLooper());
		}

		// 防抖动方式查询手续费
		public void triggerServiceFeeQuery(String price, int position, GoodsPackageEntity item, PriceInputHolder holder) {
			// 取消之前的延迟请求
			handler.removeCallbacks(queryRunnable);

			// 只有在有效价格时才触发查询
			if (price != null && !price.trim().isEmpty()) {
				// 验证价格格式
				try {
					// A failed parse, for example a lone ".", schedules nothing. The earlier
					// pending query was already cancelled above, so the last valid price is not
					// queried either.
					Double.parseDouble(price);

					// 创建新的延迟查询
					queryRunnable = () -> {
						getServiceFee(item, price, holder, position);
					};

					// 500ms后执行查询
					handler.postDelayed(queryRunnable, DEBOUNCE_DELAY);
				} catch (NumberFormatException e) {
					// 价格格式无效，不发起请求
				}
			} else {
				// 没有有效的价格，隐藏手续费信息
				holder.binding.llService.setVisibility(View.GONE);
			}
		}

		/**
		 * Cancels without rescheduling. The price-row bind calls this last to drop the query fired
		 * by its own setText.
		 */
		public void resetDebounceTimer() {
			handler.removeCallbacks(queryRunnable);
		}

		/**
		 * Same cancellation as resetDebounceTimer, guarded against a missing handler.
		 */
		public void cleanup() {
			// 清除所有待处理的手续费查询
			if (handler != null) {
				handler.removeCallbacks(queryRunnable);
			}
		}

	}

	/**
	 * Each text holder keeps its current watcher so the next bind can remove exactly that one
	 * before adding another.
	 */
	static class UnitNumberInputHolder extends RecyclerView.ViewHolder {
		ItemGoodsManageUnitNumberBinding binding;
		TextWatcher textWatcher;
		public UnitNumberInputHolder(ItemGoodsManageUnitNumberBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	static class NumberInputHolder extends RecyclerView.ViewHolder {
		ItemGoodsManageNumberInputBinding binding;
		TextWatcher textWatcher;
		public NumberInputHolder(ItemGoodsManageNumberInputBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	static class TextInputHolder extends RecyclerView.ViewHolder {
		ItemGoodsManageTextInputBinding binding;
		TextWatcher textWatcher;
		public TextInputHolder(ItemGoodsManageTextInputBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}
	/**
	 * Public so that OnImageSelectListener receivers can reach the holder's views after picking an
	 * image.
	 */
	public class ImgInputHolder extends RecyclerView.ViewHolder {
		public ItemGoodsManageImgInputBinding binding;
		public ImgInputHolder(ItemGoodsManageImgInputBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}
	/**
	 * Returns the same list given to setData, carrying all in-place edits made through the rows.
	 */
	public List<GoodsPackageEntity> getInputData() {
		return datas;
	}

	/**
	 * 获取服务费用
	 * @param item 当前商品包实体
	 * @param price 用户输入的商品价格
	 */
	public void getServiceFee(GoodsPackageEntity item,String price,PriceInputHolder holder, int position) {
		// Without goods details there are no ids to send, so nothing is requested and the row's
		// views stay as they are.
		if (goodsDetailsEntity == null) {
			return;
		}
		// 如果价格为空或为0，提示错误，不执行计算
		if (StringUtils.isEmpty(price) || Double.parseDouble(price) == 0) {
			holder.binding.tvTipsPrice.setVisibility(View.VISIBLE);
			holder.binding.tvTipsPrice.setText("价格必须大于1");
			item.setError(true);
			return;
		}
		// 调用接口获取服务费用信息
		CommonRequest<Object> request = new CommonRequest<>();
		// The request carries the game id, the catalogue id, the goods number and the price with
		// its ￥ stripped.
		HashMap<String, String> map = new HashMap<>();
		map.put("gameId", String.valueOf(goodsDetailsEntity.getGameId()));
		map.put("goodsCatalogueId", String.valueOf(goodsDetailsEntity.getGoodsCatalogueId()));
		map.put("goodsPrice", price);
		map.put("goodsNo", goodsDetailsEntity.getGoodsNo());
		request.setAction(map);

		RetrofitClient.getInstance().create(BaseApiService.class)
				.newServiceFee(request)
				.compose(RxUtils.schedulersTransformer())
				.compose(RxUtils.exceptionTransformer())
				.subscribe(new ApiDisposableObserver<CommonEntity>() {
					@Override
					public void onResult(CommonEntity result) {

						// A null result is ignored. Otherwise the response replaces the shared
						// commonEntity for every row, and the queried price is stamped onto it.
						if (null!=result){
							commonEntity = result;
							commonEntity.setPrice(price);
							// 更新服务费相关字段
							setServiceChargePrice(item,result, price,holder,position);
						}

					}
				});

	}

	/**
	 * Compares the entered price with the minimum taken from the response's finalBenefits through
	 * AmountUtils.getAmount. If either value cannot be parsed, it is treated as 0.
	 */
	private void setServiceChargePrice(GoodsPackageEntity entity,CommonEntity result , String price,PriceInputHolder holder, int position) {

		isUpdatingFromApi = true; // 标记为正在更新


		// 价格判断
		float suggestedPrice = 0.0f;
		String suggPrice = AmountUtils.getAmount(result.getFinalBenefits());
		if (suggPrice != null && !suggPrice.isEmpty()) {
			try {
				suggestedPrice = Float.parseFloat(suggPrice);
			} catch (NumberFormatException e) {
				suggestedPrice = 0;
			}
		}

		float set_price = 0;
		if (price != null && !price.isEmpty()) {
			try {
				set_price = Float.parseFloat(price);
			} catch (NumberFormatException e) {
				set_price = 0;
			}
		}

		// A price equal to the minimum is rejected as well. The warning replaces both the service
		// and unit blocks, the stored fee strings are cleared and the entity is flagged, so a
		// rebind keeps them hidden.
		if (set_price <= suggestedPrice) {
			isUpdatingFromApi = false; // 更新结束
			//上架价格提示
			// 价格过低，显示警告
			holder.binding.tvTipsPrice.setVisibility(View.VISIBLE);
			holder.binding.relaUnitPrice.setVisibility(View.GONE);
			holder.binding.llService.setVisibility(View.GONE);
			holder.binding.tvTipsPrice.setText(String.format("低于最低可售卖价格%s元，请重新设置账号价格", suggPrice));
			entity.setServicePrice("");
			entity.setHandPrice("");
			entity.setError(true);
		} else {

			// 直接更新视图元素
			isUpdatingFromApi = false; // 更新结束
			holder.binding.tvTipsPrice.setVisibility(View.GONE);
			holder.binding.llService.setVisibility(View.VISIBLE);
			holder.binding.relaUnitPrice.setVisibility(View.VISIBLE);
			holder.binding.tvTipsPrice.setText("");


			//更新 单价 相关UI
			updatePriceUI(entity,set_price,holder);

			// The hand amount is the float difference; for example, a price of 12.5 with a minimum
			// of 10 gives getAmount of "2.5".
			String hand_price = AmountUtils.getAmount( String.valueOf(set_price - suggestedPrice));
			String servicePrice = String.format("¥%s", suggPrice);
			String handPrice = String.format("¥%s", hand_price);

			entity.setServicePrice(servicePrice);
			entity.setHandPrice(handPrice);
			// The error flag records that the last checked price was accepted, undoing an earlier
			// rejection.
			entity.setError(false);

			holder.binding.tvServiceChargeValue.setText(servicePrice);
			holder.binding.tvPriceHandValue.setText(handPrice);
		}

	}

	/**
	 * 更新单价信息
	 * @param setPrice 设置的价格
	 * @param holder
	 */
	private void updatePriceUI(GoodsPackageEntity entity,float setPrice,PriceInputHolder holder) {

		// 从适配器中查找单位数量
		String unitNum = "";
		// Takes the count from the first unit-count row found. With no such row, or an empty
		// count, the unit figures are cleared.
		for(GoodsPackageEntity data:datas){
			String mappingField = data.getMappingField();
			if(mappingField.equals("unitNum")){
				unitNum = data.getInputUnitNum();
				break;
			}
		}
		// 根据单位数量计算单价
		if (StringUtils.isNotEmpty(unitNum)) {
			// calculatePriceByPriceAmount(price, count) goes to priceUnit and tvPriceAverage1.
			// calculatePriceByAmountPrice(count, price) goes to unitPrice and tvConvertPrice.
			String currentPrice = AmountUtils.calculatePriceByPriceAmount(new BigDecimal(setPrice),new BigDecimal(unitNum));
			String calculatePriceTwo = AmountUtils.calculatePriceByAmountPrice(new BigDecimal(unitNum),new BigDecimal(setPrice));
			entity.setPriceUnit(currentPrice);
			entity.setUnitPrice(calculatePriceTwo);

			holder.binding.tvConvertPrice.setText(calculatePriceTwo);
			holder.binding.tvPriceAverage1.setText(currentPrice);

			if (StringUtils.isNotEmpty(calculatePriceTwo) && StringUtils.isNotEmpty(currentPrice)){
				holder.binding.relaUnitPrice.setVisibility(View.VISIBLE);
			}else {
				holder.binding.relaUnitPrice.setVisibility(View.GONE);
			}
		} else {
			entity.setPriceUnit("");
			entity.setUnitPrice("");
			holder.binding.tvConvertPrice.setText("");
			holder.binding.tvPriceAverage1.setText("");
			holder.binding.relaUnitPrice.setVisibility(View.GONE);
		}
	}

	/**
	 * 数量除价格
	 *
	 * @param num
	 */
	private void numDivPrice(String num,UnitNumberInputHolder viewHolder) {
		// Finds the first price row, takes its stored price without the symbol and looks up its
		// holder through the unit row's parent RecyclerView. When the price row is off screen, the
		// lookup gives no holder and only the entity is updated, and the values appear when that
		// row is next bound.
		String price = "";
		PriceInputHolder holder = null;
		int position = -1;
		for (int i=0;i<datas.size();i++){
			GoodsPackageEntity data = datas.get(i);
			String mappingField = data.getMappingField();
			if(mappingField.equals("skuPrice")){
				price = data.getInputPriceValue();
				price = dealSymbol(price);
				position = i;

				RecyclerView recyclerView = (RecyclerView) viewHolder.itemView.getParent();
				RecyclerView.ViewHolder shownHolder = recyclerView.findViewHolderForAdapterPosition(position);
				if (shownHolder instanceof PriceInputHolder) {
					 holder = (PriceInputHolder)shownHolder;
				}
				break;
			}
		}
		if (StringUtils.isNotEmpty(price) && StringUtils.isNotEmpty(num)){

			// Same pair of calculations as updatePriceUI, with the arguments in the same order but
			// the newly typed count.
			String  currentPrice = AmountUtils.calculatePriceByPriceAmount(new BigDecimal(price),new BigDecimal(num));
			String calculatePriceTwo = AmountUtils.calculatePriceByAmountPrice(new BigDecimal(num),new BigDecimal(price));
			for(GoodsPackageEntity data:datas){
				String mappingField = data.getMappingField();
				if(mappingField.equals("skuPrice")){
					data.setPriceUnit(currentPrice);
					data.setUnitPrice(calculatePriceTwo);
					break;
				}
			}
			// Views are set directly rather than through notifyItemChanged, so the price row's
			// text, watcher and pending query are left untouched.
			if (holder!=null){
				holder.binding.tvConvertPrice.setText(calculatePriceTwo);
				holder.binding.tvPriceAverage1.setText(currentPrice);

				if (StringUtils.isNotEmpty(calculatePriceTwo) && StringUtils.isNotEmpty(currentPrice)){
					holder.binding.relaUnitPrice.setVisibility(View.VISIBLE);
				}
			}
		}else {
			// An empty count or price clears the stored figures, and hides the block when the row
			// is visible.
			for(GoodsPackageEntity data:datas){
				String mappingField = data.getMappingField();
				if(mappingField.equals("skuPrice")){
					data.setPriceUnit("");
					data.setUnitPrice("");
					break;
				}
			}
			if (holder!=null){
				holder.binding.tvConvertPrice.setText("");
				holder.binding.tvPriceAverage1.setText("");
				holder.binding.relaUnitPrice.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 价格除数量
	 *
	 * @param price
	 */
	private void priceDivNum(String price) {
		// Both loops run to the end without breaking, so the last unit-count row supplies the
		// count and the last price row is the one notified. The figures themselves are written to
		// the first price row.
		String unitNum = "";
		int position = -1;
		for (int i=0;i<datas.size();i++){
			GoodsPackageEntity data = datas.get(i);
			String mappingField = data.getMappingField();
			if(mappingField.equals("unitNum")){
				unitNum = data.getInputUnitNum();
			}
			if(mappingField.equals("skuPrice")){
				position = i;
			}
		}
		if (StringUtils.isNotEmpty(price) && StringUtils.isNotEmpty(unitNum)){

			String  currentPrice = AmountUtils.calculatePriceByPriceAmount(new BigDecimal(price),new BigDecimal(unitNum));
			String calculatePriceTwo = AmountUtils.calculatePriceByAmountPrice(new BigDecimal(unitNum),new BigDecimal(price));

			for(GoodsPackageEntity data:datas){
				String mappingField = data.getMappingField();
				if(mappingField.equals("skuPrice")){
					data.setPriceUnit(currentPrice);
					data.setUnitPrice(calculatePriceTwo);
					break;
				}
			}

		}else {
			for(GoodsPackageEntity data:datas){
				String mappingField = data.getMappingField();
				if(mappingField.equals("skuPrice")){
					data.setPriceUnit("");
					data.setUnitPrice("");
					break;
				}
			}

		}
		// Rebinding through notifyItemChanged re-runs the price branch of onBindViewHolder, which
		// redraws the new figures from the entity.
		if (position != -1) {
			notifyItemChanged(position);
		}
	}

	/**
	 * Removes every ￥ anywhere in the string, so "￥12.5" gives "12.5" and a string without the
	 * symbol comes back unchanged.
	 */
	private String dealSymbol(String firstPrice){
		String  sexSymbol ="";
		if (!firstPrice.isEmpty()) {
			if (firstPrice.contains("￥")){
				sexSymbol = firstPrice.replace("￥","");
			}else {
				sexSymbol = firstPrice;
			}
		} else {
			sexSymbol = "";
		}
		return sexSymbol;
	}
}
