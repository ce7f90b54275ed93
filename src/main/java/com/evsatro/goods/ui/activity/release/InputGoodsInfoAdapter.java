/*
 * Renders a goods-release form in a RecyclerView from a JSONArray of field rows, choosing one of
 * twelve row layouts from each row's fieldType and mappingField, and reports user actions back
 * through OnReleaseGoodsInfoAdapterListener together with the row position and adapterType.
 * Incoming rows first pass through removeMatchingItems, which pulls a SINGLE or LABEL shotType row
 * of BASE config out of the list and hands its value to the listener instead of showing it. Single
 * and multi select rows write picks straight into their own JSONObject and rebind themselves,
 * while input, image and label rows forward events to the listener. The price row either computes
 * a fee breakdown locally from feeRatioEntities after every edit or, when isRecycle is set, asks
 * the server for a recycle fee when the field loses focus. queryFeeStr, reeRateEntity and
 * isInitRate carry state between the fee paths.
 */
package com.evsatro.goods.ui.activity.release;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.PreviewImageUtils;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.R;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.entity.CommonEntity;
import com.evsatro.goods.entity.feeRatio.FeeRatioEntity;
import com.evsatro.goods.entity.feeRatio.FeeRatioItemEntity;
import com.evsatro.goods.ui.view.dialog.ModelExplainDialog;
import com.evsatro.goods.ui.view.input.PZMultiInputView;
import com.evsatro.goods.ui.view.input.PZNumberInputView;
import com.evsatro.goods.ui.view.input.PZPasswordInputView;
import com.evsatro.goods.ui.view.input.PZSingleInputView;
import com.evsatro.goods.ui.view.input.PZTitleInputView;
import com.evsatro.res.glide.SudoKuAdapter;
import com.evsatro.res.labels.BisectionLabelView;

import io.rong.imkit.picture.decoration.GridSpacingItemDecorationThree;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InputGoodsInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Switches the price row into recycle mode: the local fee breakdown is hidden, and losing
     * focus queries recycleServiceFee instead. Listeners read this field when their event fires,
     * so a change also affects rows that are already bound.
     */
    private boolean isRecycle = false;
    /**
     * Becomes true once removeMatchingItems has pulled a shotType BASE row out of the data, and is
     * checked at the start of every later filtering pass.
     */
    private boolean isSet = false;


    /**
     * Takes effect on the next bind, edit or focus change of the price row; rows already on screen
     * keep whatever rate layout visibility they last set until one of those happens.
     */
    public void setRecycle(boolean recycle) {
        this.isRecycle = recycle;
    }

    public void setIsSet(boolean isSet) {
        this.isSet = isSet;
    }

    /**
     * Filters the rows through removeMatchingItems before storing them, then refreshes every row,
     * so positions reported to the listener refer to the filtered list rather than the caller's
     * array.
     */
    public void setDatas(JSONArray datas) {
        this.datas = removeMatchingItems(datas);
        notifyDataSetChanged();
    }

    /**
     * Builds a new array holding only rows that carry both mappingField and fieldType, skipping a
     * SINGLE or LABEL row whose mappingField is shotType and whose fieldConfigType is BASE. That
     * skipped row's position in the input and its value go to onInfoClickShotType, so the host
     * learns the preset screenshot type without a row for it. A null input gives an empty array.
     */
    public JSONArray removeMatchingItems(JSONArray datas) {
        if (datas == null) {
            return new JSONArray();
        }
        JSONArray temList = new JSONArray();
        if (!isSet) {
            boolean isGamePlatform = false;
            for (int k = 0; k < datas.size(); k++) {
                try {
                    JSONObject jsonObject = datas.getJSONObject(k);
                    // Rows missing either key are dropped silently, so they never reach
                    // getItemViewType, which reads both keys for every position.
                    if (jsonObject.containsKey("mappingField") && jsonObject.containsKey("fieldType")) {
                        String fieldType = jsonObject.getString("fieldType");
                        String mappingField = jsonObject.getString("mappingField");
                        String fieldConfigType = jsonObject.getString("fieldConfigType");
                        if ("SINGLE".equals(fieldType) || "LABEL".equals(fieldType)) {
                            // A SINGLE or LABEL row with a null mappingField or fieldConfigType
                            // throws here; the catch below then discards the whole list, not just
                            // that row.
                            if (mappingField.equals("shotType") && fieldConfigType.equals("BASE")) {
                                isGamePlatform = true;
                                isSet = true;
                                // During construction listener is still null, because setListener
                                // can only run after the constructor returns, so this callback
                                // only fires for data passed through setDatas later.
                                if (listener != null) {
                                    listener.onInfoClickShotType(k, jsonObject.getString("value"), adapterType);
                                }
                            } else {
                                temList.add(jsonObject);
                            }
                        } else {
                            temList.add(jsonObject);
                        }
                    }
                } catch (Exception e) {
                    // Any failure reading a row returns an empty array, throwing away rows already
                    // collected in temList.
                    return new JSONArray();
                }
                // Once the shot row has been found, this runs on every remaining pass, each time
                // with whether the rows kept so far are non-empty. For example, shot row at index
                // 0 followed by two normal rows gives calls false, true, true; the last call
                // reflects the final list.
                if (isGamePlatform) {
                    if (listener != null) {
                        listener.onDisplayTheList(!CollectionUtil.isEmpty(temList));
                    }
                }
            }
            return temList;
        } else {
            return temList;
        }
    }

    private OnReleaseGoodsInfoAdapterListener listener;
    private final Context context;
    private JSONArray datas;
    //游戏id
    private final long gameId;
    //适配器类型
    private final int adapterType;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; they must
     * stay distinct. single_input shares the value 0 with the fallback of getItemViewType, so
     * unknown field types render as a single input.
     */
    private final int single_input = 0;
    private final int multi_input = 1;
    private final int cover_image = 2;
    private final int detail_image = 3;
    private final int screenshot_type = 4;
    private final int single_select = 5;
    private final int multi_select = 6;
    private final int number_input = 7;
    private final int password_input = 8;
    private final int title_input = 9;
    private final int price_input = 10;
    private final int sale_type = 11;

    /**
     * Lower price bound used by setFeeRateLayout2 when a price row lacks valueMin or valueMax, and
     * by newServiceFee and setFeeRateLayout always. Prices equal to it count as too low.
     */
    private double minFee = 0;

    public void setMinFee(double minFee) {
        this.minFee = minFee;
    }

    /**
     * Only stores the list; bound price rows pick it up on their next text change, since
     * setFeeRateLayout2 reads the field each time.
     */
    public void setFeeRatioEntities(List<FeeRatioEntity> feeRatioEntities) {
        this.feeRatioEntities = feeRatioEntities;
    }

    /**
     * Fee tiers read by setFeeRateLayout2 on every price edit. Null or empty means no fee is
     * added, so earnings equal the entered price.
     */
    public List<FeeRatioEntity> feeRatioEntities;

    /**
     * Picks the layout from fieldType first, then mappingField. For example TEXT with title gives
     * title_input, TEXT with sellMessage gives multi_input, SECTION with price gives price_input,
     * IMAGE with goodsImg gives cover_image and any other IMAGE gives detail_image.
     */
    @Override
    public int getItemViewType(int position) {
        String fieldType = datas.getJSONObject(position).getString("fieldType");
        String mappingField = datas.getJSONObject(position).getString("mappingField");
        if ("TEXT".equals(fieldType)) {
            if ("description".equals(mappingField) || "shotRemark".equals(mappingField) || isSellMessageFiled(mappingField)) {
                return multi_input;
            } else if ("gameSecret".equals(mappingField) || "reGameSecret".equals(mappingField)) {
                return password_input;
            } else if ("title".equals(mappingField)) {
                return title_input;
            } else {
                return single_input;
            }
        } else if ("SINGLE".equals(fieldType) || "LABEL".equals(fieldType)) {
            // A detailsSingle5 row renders as a screenshot type label row only when gameId is 6;
            // for other games it falls through to single_select.
            if ("shotType".equals(mappingField) || ("detailsSingle5".equals(mappingField) && gameId == 6)) {
                return screenshot_type;
            } else if ("sellMethod".equals(mappingField)) {
                return sale_type;
            } else {
                return single_select;
            }
        } else if ("CHECKBOX".equals(fieldType)) {
            return multi_select;
        } else if ("SECTION".equals(fieldType)) {
            if ("price".equals(mappingField)) {
                return price_input;
            }
            return number_input;
        } else if ("IMAGE".equals(fieldType)) {
            if ("goodsImg".equals(mappingField)) {
                return cover_image;
            } else {
                return detail_image;
            }
        }
        // Any other fieldType, including a missing one, returns 0, which equals single_input.
        return 0;
    }

    /**
     * 构造方法
     *
     * @param datas       数据
     * @param context     上下文
     * @param platformsId 游戏id
     * @param adapterType 适配器类型
     */
    public InputGoodsInfoAdapter(JSONArray datas, Context context, long platformsId, int adapterType) {
        // A null array skips removeMatchingItems entirely. isSet is already false here because
        // field initialisers run before the constructor body, while context, adapterType and
        // gameId are assigned only after the filtering below.
        if (datas == null) {
            this.datas = new JSONArray();
        } else {
            this.datas = removeMatchingItems(datas);
        }
        this.context = context;
        this.adapterType = adapterType;
        this.gameId = platformsId;
    }

    @Override
    public int getItemCount() {
        // Counts filtered rows, so it can be smaller than the array the caller passed in.
        return datas.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each of the twelve codes getItemViewType can return has a branch, so the trailing null
        // return is not reached through that method.
        if (viewType == password_input) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_input_goods_info_password_input_2, parent, false);
            return new PasswordInputHolder(inflate);
        } else if (viewType == single_input) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_input_goods_info_single_input_2, parent, false);
            return new SingleInputHolder(inflate);
        } else if (viewType == title_input) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_input_goods_info_title_input_2, parent, false);
            return new TitleInputHolder(inflate);
        } else if (viewType == multi_input) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_input_goods_info_multi_input_2, parent, false);
            return new MultiInputHolder(inflate);
        } else if (viewType == cover_image) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_input_goods_info_cover_image, parent, false);
            return new CoverImageHolder(inflate);
        } else if (viewType == detail_image) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_input_goods_info_details_image, parent, false);
            return new DetailImageHolder(inflate);
        } else if (viewType == screenshot_type) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_input_goods_info_screenshot_type, parent, false);
            return new ScreenshotTypeHolder(inflate);
        } else if (viewType == single_select) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_input_goods_info_single_select, parent, false);
            return new SingleSelectHolder(inflate);
        } else if (viewType == multi_select) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_input_goods_info_multi_select, parent, false);
            return new MultiSelectHolder(inflate);
        } else if (viewType == number_input) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_input_goods_info_number_input_2, parent, false);
            return new NumberInputHolder(inflate);
        } else if (viewType == price_input) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_input_goods_info_price_input, parent, false);
            return new PriceInputHolder(inflate);
        } else if (viewType == sale_type) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_input_goods_info_sale_type, parent, false);
            return new SaleTypeHolder(inflate);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder type decides which block runs; each block reads the same row JSONObject, and
        // every closure created here captures this bind's position for its callbacks.
        JSONObject item = datas.getJSONObject(position);
        if (holder instanceof SingleInputHolder) {
            SingleInputHolder singleInputHolder = (SingleInputHolder) holder;
            // The view's tag records the position of its latest bind. Callbacks from an older bind
            // compare their captured position against this tag and stay silent once the holder has
            // been reused for another row.
            singleInputHolder.view.setTag(position);
            if ((int) singleInputHolder.view.getTag() == position) {
                singleInputHolder.view.setInfo(item);
                singleInputHolder.view.getEt().clearFocus();
            }
            // The captured position is checked against the current tag so typing in a recycled
            // view is never reported under the position it had before reuse.
            singleInputHolder.view.setListener(s -> {
                if ((int) singleInputHolder.view.getTag() == position) {
                    if (listener != null) {
                        listener.onInfoInput(position, s, adapterType);
                    }
                }
            });
        }
        if (holder instanceof TitleInputHolder) {
            TitleInputHolder titleInputHolder = (TitleInputHolder) holder;
            titleInputHolder.view.setTag(position);
            if ((int) titleInputHolder.view.getTag() == position) {
                titleInputHolder.view.setInfo(item);
                titleInputHolder.view.getEt().clearFocus();
            }
            titleInputHolder.view.setListener(s -> {
                if ((int) titleInputHolder.view.getTag() == position) {
                    if (listener != null) {
                        listener.onInfoInput(position, s, adapterType);
                    }
                }
            });
        }
        if (holder instanceof MultiInputHolder) {
            MultiInputHolder multiInputHolder = (MultiInputHolder) holder;
            multiInputHolder.view.setTag(position);
            if ((int) multiInputHolder.view.getTag() == position) {
                multiInputHolder.view.setInfo(item);
                multiInputHolder.view.getEt().clearFocus();
                // Sell message rows are capped at 50 characters and every other multi-line text
                // row at 200, set on each bind because a recycled view may come from either kind.
                String mappingField = item.getString("mappingField");
                if (isSellMessageFiled(mappingField)) {
                    multiInputHolder.view.setInputMaxLength(50);
                } else {
                    multiInputHolder.view.setInputMaxLength(200);
                }
            }
            multiInputHolder.view.setListener(s -> {
                if ((int) multiInputHolder.view.getTag() == position) {
                    if (listener != null) {
                        listener.onInfoInput(position, s, adapterType);
                    }
                }
            });
        }
        if (holder instanceof CoverImageHolder) {
            CoverImageHolder coverImageHolder = (CoverImageHolder) holder;
            // Rows of this kind need a required key: getBoolean returns a Boolean that is unboxed
            // here, so a missing key throws.
            boolean required = item.getBoolean("required");
            setMustVisibility(required, coverImageHolder.item_must);
            String desImage = item.getString("desImage");
            String desText = item.getString("desText");
            setTipVisibility(desImage, desText, coverImageHolder.item_tip);
            String propertyName = item.getString("propertyName");
            coverImageHolder.item_title.setText(propertyName);
            String value = item.getString("value");
            // The cover value is a JSON object string whose realPath is loaded with Glide; an
            // empty value skips loading and does not clear the image view.
            if (!StringUtils.isEmpty(value)) {
                JSONObject jsonObject = JSONObject.parseObject(value);
                String fullPath = jsonObject.getString("realPath");
                Glide.with(context).load(fullPath).into(coverImageHolder.item_input_goods_cover_image_icon);
            }
            // Hides the keyboard first, then asks the host to pick a cover; the adapter itself
            // does not change the row.
            coverImageHolder.item_input_goods_cover_image_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ScreenUtils.hiddenKeyBoard((Activity) context);
                    if (listener != null) {
                        listener.onInfoCoverImage(position, adapterType);
                    }
                }
            });
            // The tip previews desImage as a one-image gallery starting at index 0;
            // setTipVisibility only shows the tip when desImage and desText are both non-empty.
            coverImageHolder.item_tip.setOnClickListener(v -> {
                //关闭输入法
                ScreenUtils.hiddenKeyBoard((Activity) context);
                ArrayList<String> imagesUrls = new ArrayList<>();
                imagesUrls.add(desImage);
                showImage(0, imagesUrls);
            });
        }

        if (holder instanceof DetailImageHolder) {
            DetailImageHolder detailImageHolder = (DetailImageHolder) holder;
            boolean required = item.getBoolean("required");
            setMustVisibility(required, detailImageHolder.item_must);
            String desImage = item.getString("desImage");
            String desText = item.getString("desText");
            setTipVisibility(desImage, desText, detailImageHolder.item_tip);
            String propertyName = item.getString("propertyName");
            detailImageHolder.item_title.setText(propertyName);
            List<String> images = new ArrayList<>();
            // The detail value is a JSON array string of objects, each with a realPath; for
            // example two objects give a two-item image list in array order.
            String value = item.getString("value");
            MLog.e(value);
            if (!StringUtils.isEmpty(value)) {
                JSONArray jsonArray = JSONArray.parseArray(value);
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String realPath = jsonObject.getString("realPath");
                    images.add(realPath);
                }
            }
            // A new four-column layout manager and a new SudoKuAdapter are set on every bind, so
            // the inner grid always mirrors the row's current value with no stale adapter state.
            detailImageHolder.item_detail_image_rv.setLayoutManager(new GridLayoutManager(context, 4));
            detailImageHolder.photoAdapter = new SudoKuAdapter(images, context, 54);
            // Taps and removals report both the outer row position and the image's index inside
            // the grid; the host must update value and rebind, since this adapter does not edit
            // the image list itself.
            detailImageHolder.photoAdapter.setOnPicItemClickListener(new SudoKuAdapter.OnPicItemClickListener() {
                //点击图片时
                @Override
                public void onClickItem(int innerPosition, View v) {
                    //关闭输入法
                    ScreenUtils.hiddenKeyBoard((Activity) context);
                    if (listener != null) {
                        listener.onInfoClickDetailImage(position, innerPosition, adapterType, v);
                    }
                }

                //点击删除时
                @Override
                public void onRemoveItem(int innerPosition) {
                    //关闭输入法
                    ScreenUtils.hiddenKeyBoard((Activity) context);
                    if (listener != null) {
                        listener.onInfoRemoveDetailImage(position, innerPosition, adapterType);
                    }
                }
            });
            detailImageHolder.item_detail_image_rv.setAdapter(detailImageHolder.photoAdapter);
            detailImageHolder.item_tip.setOnClickListener(v -> {
                //关闭输入法
                ScreenUtils.hiddenKeyBoard((Activity) context);
                ArrayList<String> imagesUrls = new ArrayList<>();
                imagesUrls.add(desImage);
                showImage(0, imagesUrls);
            });
        }

        if (holder instanceof ScreenshotTypeHolder) {
            ScreenshotTypeHolder screenshotTypeHolder = (ScreenshotTypeHolder) holder;
            boolean required = item.getBoolean("required");
            setMustVisibility(required, screenshotTypeHolder.item_must);
            String desImage = item.getString("desImage");
            String desText = item.getString("desText");
            setTipVisibility(desImage, desText, screenshotTypeHolder.item_tip);
            String propertyName = item.getString("propertyName");
            screenshotTypeHolder.item_title.setText(propertyName);
            // The range note under the screenshot labels is shown only when the adapter was built
            // with type 4 and hidden for every other type.
            if (adapterType == 4) {
                screenshotTypeHolder.shot_range_text.setVisibility(View.VISIBLE);
            } else {
                screenshotTypeHolder.shot_range_text.setVisibility(View.GONE);
            }
            String value = item.getString("value");
            List<String> texts = new ArrayList<>();
            // selects ends as the index of the last option whose key equals the row value, or 0
            // when none matches. For example keys A, B, C with value B selects index 1; an empty
            // value keeps index 0.
            int selects = 0;
            JSONArray option = item.getJSONArray("option");
            for (int i = 0; i < option.size(); i++) {
                String valueN = option.getJSONObject(i).getString("value");
                texts.add(valueN);
                String key = option.getJSONObject(i).getString("key");
                if (key.equals(item.getString("value"))) {
                    selects = i;
                }
            }
            screenshotTypeHolder.item_screenshot_type_label.setLabels(texts);
            screenshotTypeHolder.item_screenshot_type_label.setSelects(new int[]{selects});
            // The callback sends the key of the tapped option, not its label, and fires only when
            // the row already has a non-empty value and textView is not null.
            screenshotTypeHolder.item_screenshot_type_label.setOnLabelClickListener((label, textView, i) -> {
                //关闭输入法
                ScreenUtils.hiddenKeyBoard((Activity) context);
                if (!StringUtils.isEmpty(value) && (textView != null && !value.equals(textView.toString()))) {
                    if (listener != null) {
                        listener.onInfoClickShotType(position, option.getJSONObject(i).getString("key"), adapterType);
                    }
                }
            });
            screenshotTypeHolder.item_tip.setOnClickListener(v -> {
                //关闭输入法
                ScreenUtils.hiddenKeyBoard((Activity) context);
                ArrayList<String> imagesUrl = new ArrayList<>();
                imagesUrl.add(desImage);
                showImage(0, imagesUrl);
            });
        }

        if (holder instanceof SaleTypeHolder) {
            SaleTypeHolder saleTypeHolder = (SaleTypeHolder) holder;
            boolean required = item.getBoolean("required");
            setMustVisibility(required, saleTypeHolder.item_must);
            String desImage = item.getString("desImage");
            String desText = item.getString("desText");
            setTipVisibility(desImage, desText, saleTypeHolder.item_tip);
            String propertyName = item.getString("propertyName");
            saleTypeHolder.item_title.setText(propertyName);
            // The sale method row repeats the screenshot label logic, including the
            // onInfoClickShotType callback, so the host tells the two apart by position.
            String value = item.getString("value");
            List<String> texts = new ArrayList<>();
            int selects = 0;
            JSONArray option = item.getJSONArray("option");
            for (int i = 0; i < option.size(); i++) {
                String valueN = option.getJSONObject(i).getString("value");
                texts.add(valueN);
                String key = option.getJSONObject(i).getString("key");
                if (key.equals(item.getString("value"))) {
                    selects = i;
                }
            }
            saleTypeHolder.label.setLabels(texts);
            saleTypeHolder.label.setSelects(new int[]{selects});
            saleTypeHolder.label.setOnLabelClickListener((label, textView, i) -> {
                //关闭输入法
                ScreenUtils.hiddenKeyBoard((Activity) context);
                if (!StringUtils.isEmpty(value) && (textView != null && !value.equals(textView.toString()))) {
                    if (listener != null) {
                        listener.onInfoClickShotType(position, option.getJSONObject(i).getString("key"), adapterType);
                    }
                }
            });
            saleTypeHolder.item_tip.setOnClickListener(v -> {
                //关闭输入法
                ScreenUtils.hiddenKeyBoard((Activity) context);
                ArrayList<String> imagesUrl = new ArrayList<>();
                imagesUrl.add(desImage);
                showImage(0, imagesUrl);
            });
            // The extra text opens a ModelExplainDialog built on the adapter's context, which must
            // therefore be an Activity-capable context, as the keyboard helper casts it to
            // Activity too.
            saleTypeHolder.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //关闭输入法
                    ScreenUtils.hiddenKeyBoard((Activity) context);
                    new ModelExplainDialog(context).show();

                }
            });
        }

        if (holder instanceof SingleSelectHolder) {
            SingleSelectHolder singleSelectHolder = (SingleSelectHolder) holder;
            boolean required = item.getBoolean("required");
            setMustVisibility(required, singleSelectHolder.item_must);
            String desImage = item.getString("desImage");
            String desText = item.getString("desText");
            setTipVisibility(desImage, desText, singleSelectHolder.item_tip);
            String propertyName = item.getString("propertyName");
            singleSelectHolder.item_title.setText(propertyName);
            String value = item.getString("value");
            JSONArray option = item.getJSONArray("option");
            // The selected-tag is shown only when there is a value, at least nine options, and the
            // chosen option sits after the eighth. For example with ten options, a value at index
            // 8 shows it, index 3 hides it, and no match leaves index 0 and hides it.
            if (StringUtils.isEmpty(value) || option.size() < 9) {
                singleSelectHolder.tv_select_tag.setVisibility(View.GONE);
            } else {
                // 查找元素的索引
                int index = 0;
                for (int i = 0; i < option.size(); i++) {
                    String value1 = option.getJSONObject(i).getString("value");
                    if (value1.equals(value)) {
                        index = i;
                        break;
                    }
                }
                if (index > 7) {
                    singleSelectHolder.tv_select_tag.setVisibility(View.VISIBLE);
                } else {
                    singleSelectHolder.tv_select_tag.setVisibility(View.GONE);
                }
            }

            // A pick writes the value string straight into this row's JSONObject and rebinds only
            // this position, so the stored value and the grid stay in step without going through
            // the host.
            SingleSelectAdapter singleSelectAdapter = new SingleSelectAdapter(option, value, context);
            singleSelectAdapter.setOnItemAdapterListener(new SingleSelectAdapter.setOnItemAdapterListener() {

                @Override
                public void onSetValue(String value) {
                    //关闭输入法
                    ScreenUtils.hiddenKeyBoard((Activity) context);
                    item.put("value", value);
                    notifyItemChanged(position);
                }

                @Override
                public void onOpenMore() {
                    //关闭输入法
                    ScreenUtils.hiddenKeyBoard((Activity) context);
                    if (listener != null) {
                        listener.onInfoClickSingleSelect(position, adapterType);
                    }
                }
            });
            // Three columns, matching the span count given to the spacing decoration below.
            singleSelectHolder.rc_single_select.setLayoutManager(new GridLayoutManager(context, 3));
            singleSelectHolder.rc_single_select.setAdapter(singleSelectAdapter);
            // The spacing decoration is added only when the list has none, so repeated binds of a
            // reused holder do not stack extra spacing.
            if (singleSelectHolder.rc_single_select.getItemDecorationCount() > 0) {
                if (singleSelectHolder.rc_single_select.getItemDecorationAt(0) == null) {
                    singleSelectHolder.rc_single_select.addItemDecoration(new GridSpacingItemDecorationThree(3, ConvertUtils.dp2px(9.0F), ConvertUtils.dp2px(8.0F), false));
                }
            } else {
                singleSelectHolder.rc_single_select.addItemDecoration(new GridSpacingItemDecorationThree(3, ConvertUtils.dp2px(9.0F), ConvertUtils.dp2px(8.0F), false));
            }

            String mappingField = item.getString("mappingField");
            if ("compensation".equals(mappingField)) {
                singleSelectHolder.compensate_text.setVisibility(View.GONE);
            } else {
                singleSelectHolder.compensate_text.setVisibility(View.GONE);
            }

            // Same tip behaviour as the other rows: desImage is previewed alone, starting at index
            // 0.
            singleSelectHolder.item_tip.setOnClickListener(v -> {
                //关闭输入法
                ScreenUtils.hiddenKeyBoard((Activity) context);
                ArrayList<String> imagesUrl = new ArrayList<>();
                imagesUrl.add(desImage);
                showImage(0, imagesUrl);
            });
        }
        if (holder instanceof MultiSelectHolder) {
            MultiSelectHolder multiSelectHolder = (MultiSelectHolder) holder;
            boolean required = item.getBoolean("required");
            setMustVisibility(required, multiSelectHolder.item_must);
            String desImage = item.getString("desImage");
            String desText = item.getString("desText");
            setTipVisibility(desImage, desText, multiSelectHolder.item_tip);
            String propertyName = item.getString("propertyName");
            multiSelectHolder.item_title.setText(propertyName);
            JSONArray option = item.getJSONArray("option");
            // Drops stored choices that are no longer option values and writes the result back.
            // For example value a;x;b with options a and b becomes a;b, and x;a becomes ;a before
            // the strip below turns it into a.
            try {
                if (StringUtils.isNotEmpty(item.getString("value"))) {
                    List<String> currentValue = Arrays.asList(item.getString("value").split(";"));
                    StringBuilder newValue = new StringBuilder();
                    for (int i = 0; i < currentValue.size(); i++) {
                        if (containItem(currentValue.get(i), option)) {
                            if (i > 0) {
                                newValue.append(";");
                            }
                            newValue.append(currentValue.get(i));
                        }
                    }
                    String newValueStr = newValue.toString();
                    // Only one leading separator is removed; a separator is only ever added when a
                    // later choice is kept, so after this the value has no leading separator.
                    newValueStr = newValueStr.startsWith(";") ? newValueStr.substring(1) : newValueStr;
                    item.put("value", newValueStr);
                }
            } catch (Exception ignored) {
            }

            // The count is the number of separated parts, for example a;b shows 已选 (2); an empty
            // value hides the tag.
            String value = item.getString("value");
            if (StringUtils.isEmpty(value)) {
                multiSelectHolder.tv_select_tag.setVisibility(View.GONE);
            } else {
                multiSelectHolder.tv_select_tag.setText("已选 (" + item.getString("value").split(";").length + ")");
                multiSelectHolder.tv_select_tag.setVisibility(View.VISIBLE);
            }
            MultiSelectAdapter multiSelectAdapter = new MultiSelectAdapter(option, value, context);
            multiSelectAdapter.setOnItemAdapterListener(new MultiSelectAdapter.setOnItemAdapterListener() {
                @Override
                public void onSetValue(String value) {
                    //关闭输入法
                    ScreenUtils.hiddenKeyBoard((Activity) context);
                    // Toggles the tapped option in the stored list. For example a;b with b tapped
                    // becomes a, and a with c tapped becomes a;c; an empty stored string splits to
                    // one empty part, which the loop below removes before c is added.
                    try {
                        if (item.getString("value") != null) {
                            List<String> valueList = new ArrayList<>(Arrays.asList(item.getString("value").split(";")));
                            // 移除空字符串
                            Iterator<String> iterator = valueList.iterator();
                            while (iterator.hasNext()) {
                                // This loop variable named item shadows the row JSONObject only
                                // inside the while block; the put after the loop writes back to
                                // the row.
                                String item = iterator.next();
                                if (item.isEmpty()) {
                                    iterator.remove();
                                }
                            }
                            if (valueList.contains(value)) {
                                valueList.remove(value);
                            } else {
                                valueList.add(value);
                            }
                            item.put("value", String.join(";", valueList));
                        } else {
                            item.put("value", value);
                        }
                        // Rebinding this position reruns the pruning above and refreshes the count
                        // tag; any exception while toggling is swallowed and the row is left as it
                        // was.
                        notifyItemChanged(position);
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onOpenMore() {
                    //关闭输入法
                    ScreenUtils.hiddenKeyBoard((Activity) context);
                    if (listener != null) {
                        listener.onInfoClickMultiSelect(position, adapterType);
                    }
                }
            });
            // Same three-column grid and single spacing decoration rule as the single select row.
            multiSelectHolder.rc_multi_select.setLayoutManager(new GridLayoutManager(context, 3));
            multiSelectHolder.rc_multi_select.setAdapter(multiSelectAdapter);
            if (multiSelectHolder.rc_multi_select.getItemDecorationCount() > 0) {
                if (multiSelectHolder.rc_multi_select.getItemDecorationAt(0) == null) {
                    multiSelectHolder.rc_multi_select.addItemDecoration(new GridSpacingItemDecorationThree(3, ConvertUtils.dp2px(9.0F), ConvertUtils.dp2px(8.0F), false));
                }
            } else {
                multiSelectHolder.rc_multi_select.addItemDecoration(new GridSpacingItemDecorationThree(3, ConvertUtils.dp2px(9.0F), ConvertUtils.dp2px(8.0F), false));
            }
            multiSelectHolder.item_tip.setOnClickListener(v -> {
                //关闭输入法
                ScreenUtils.hiddenKeyBoard((Activity) context);
                ArrayList<String> imagesUrl = new ArrayList<>();
                imagesUrl.add(desImage);
                showImage(0, imagesUrl);
            });
        }
        if (holder instanceof NumberInputHolder) {
            NumberInputHolder numberInputHolder = (NumberInputHolder) holder;
            // Number rows follow the tag pattern of the text rows and report edits through
            // onInfoInput with this bind's position.
            numberInputHolder.view.setTag(position);
            if ((int) numberInputHolder.view.getTag() == position) {
                numberInputHolder.view.setInfo(item);
                numberInputHolder.view.getEt().clearFocus();
            }
            numberInputHolder.view.setListener(s -> {
                if ((int) numberInputHolder.view.getTag() == position) {
                    if (listener != null) {
                        listener.onInfoInput(position, s, adapterType);
                    }
                }
            });
        }

        if (holder instanceof PasswordInputHolder) {
            PasswordInputHolder passwordInputHolder = (PasswordInputHolder) holder;
            passwordInputHolder.view.setTag(position);
            if ((int) passwordInputHolder.view.getTag() == position) {
                passwordInputHolder.view.setInfo(item);
                passwordInputHolder.view.getEt().clearFocus();
                passwordInputHolder.view.getReEt().clearFocus();
            }
            // The password view reports a flag telling which of its two fields changed, and both
            // fields lose focus on bind so a reused view does not keep the caret.
            passwordInputHolder.view.setListener((flag, s) -> {
                if ((int) passwordInputHolder.view.getTag() == position) {
                    if (listener != null) {
                        listener.onInfoPwdInput(position, flag, s, adapterType);
                    }
                }
            });
        }
        if (holder instanceof PriceInputHolder) {
            PriceInputHolder priceHolder = (PriceInputHolder) holder;
            setMustVisibility(item.getBoolean("required"), priceHolder.item_must);
            String desImage = item.getString("desImage");
            String desText = item.getString("desText");
            setTipVisibility(desImage, desText, priceHolder.item_tip);
            String propertyName = item.getString("propertyName");
            priceHolder.item_title.setText(propertyName);
            // The edit text's tag marks which position this bind belongs to; the watcher and focus
            // listener created below compare against it.
            priceHolder.item_price_input_et.setTag(position);
            String value = item.getString("value");
            // setText runs before the watcher swap below, so the watcher from the previous bind
            // still fires on this text; its position check rejects the event unless the holder is
            // rebound at the same position.
            if ((int) priceHolder.item_price_input_et.getTag() == position) {
                // An empty value shows a prompt made from propertyName and clears any text left by
                // a previous row; otherwise the caret moves to the end of the value.
                if (StringUtils.isEmpty(value)) {
                    priceHolder.item_price_input_et.setHint("请输入" + propertyName);
                    priceHolder.item_price_input_et.setText("");
                } else {
                    priceHolder.item_price_input_et.setText(value);
                    priceHolder.item_price_input_et.setSelection(value.length());
                }
            }

            // Each bind creates a fresh watcher capturing this position, item and holder, so the
            // old one must be detached before this one is attached.
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every change is reported to the host first, even in recycle mode, so the
                    // host always holds the latest price text.
                    if ((int) priceHolder.item_price_input_et.getTag() == position) {
                        if (listener != null) {
                            listener.onInfoInput(position, s.toString(), adapterType);
                        }
                        // In recycle mode no local fee breakdown is shown; the fee comes from
                        // recycleServiceFee when focus leaves the field.
                        if (isRecycle) {
                            priceHolder.item_price_input_rate_layout.setVisibility(View.GONE);
                            return;
                        }
                        //设置金额说明
                        setFeeRateLayout2(s.toString(), priceHolder, item);
                    }
                }
            };
            // Hides the breakdown at bind time as well, since a recycled holder may still show a
            // layout from normal mode.
            if (isRecycle) {
                priceHolder.item_price_input_rate_layout.setVisibility(View.GONE);
            }
            // Only on focus loss, only in recycle mode, only for the price field of this bind, and
            // only for non-empty text is the server asked for the recycle fee.
            View.OnFocusChangeListener onFocusChangeListener = (v, hasFoucs) -> {
                if (!hasFoucs) {
                    if (isRecycle) {
                        if ("price".equals(item.getString("mappingField"))) {
                            if ((int) priceHolder.item_price_input_et.getTag() == position) {
                                String pri = ((AppCompatEditText) v).getText().toString();
                                if (!StringUtils.isEmpty(pri)) {
                                    // queryFeeStr holds the last price queried, so leaving the
                                    // field twice with the same text sends one request; it starts
                                    // null, so the first non-empty price always queries.
                                    if (!pri.equals(queryFeeStr)) {
                                        recycleServiceFee(pri);
                                    }
                                }
                            }
                        }
                    }
                }
            };
            // The watcher from the previous bind is removed before the new one is added, so the
            // view keeps one watcher, just as setOnFocusChangeListener keeps one focus listener.
            if (priceHolder.priceWatcher != null) {
                priceHolder.item_price_input_et.removeTextChangedListener(priceHolder.priceWatcher);
            }
            priceHolder.priceWatcher = textWatcher;
            priceHolder.item_price_input_et.addTextChangedListener(textWatcher);
            // setOnFocusChangeListener keeps one listener, so this replaces the listener from the
            // previous bind.
            priceHolder.item_price_input_et.setOnFocusChangeListener(onFocusChangeListener);
            priceHolder.item_tip.setOnClickListener(v -> {
                //关闭输入法
                ScreenUtils.hiddenKeyBoard((Activity) context);
                ArrayList<String> imagesUrl = new ArrayList<>();
                imagesUrl.add(desImage);
                showImage(0, imagesUrl);
            });
        }
    }

    /**
     * Matches against each option's value field, not its key, and scans every option; a null item
     * never matches, while an option without a value throws, which the multi select caller
     * catches.
     */
    private boolean containItem(String item, JSONArray option) {
        boolean contains = false;
        for (int i = 0; i < option.size(); i++) {
            if (option.getJSONObject(i).getString("value").equals(item)) {
                contains = true;
            }
        }
        return contains;
    }

    /**
     * The tip needs both an image and a text; with either missing it is hidden, so its click
     * handler cannot preview an empty image.
     */
    private void setTipVisibility(String desImage, String desText, TextView item_tip) {
        if (StringUtils.isEmpty(desImage) || StringUtils.isEmpty(desText)) {
            item_tip.setVisibility(View.GONE);
        } else {
            item_tip.setVisibility(View.VISIBLE);
            item_tip.setText(desText);
        }
    }

    /**
     * A non-required row uses INVISIBLE rather than GONE so the marker's space is kept and titles
     * stay in the same place on every row.
     */
    private void setMustVisibility(boolean required, TextView item_must) {
        if (required) {
            item_must.setVisibility(View.VISIBLE);
        } else {
            item_must.setVisibility(View.INVISIBLE);
        }
    }

    private void showImage(int po, ArrayList<String> images) {
        PreviewImageUtils.previewImage(context, po, images);
    }

    /**
     * 是否为出售留言字段
     */
    private boolean isSellMessageFiled(String mappingField) {
        return "sellMessage".equals(mappingField);
    }

    /**
     * Callbacks fire only after this is set; events raised while it is null, including those
     * during construction, are dropped.
     */
    public void setListener(OnReleaseGoodsInfoAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * 单输入框
     */
    class SingleInputHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder; the view receives the row JSONObject and the text listener on
         * each bind.
         */
        private final PZSingleInputView view;

        public SingleInputHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.item_input_goods_info_single_input_view);
        }
    }

    /**
     * 标题输入框
     */
    class TitleInputHolder extends RecyclerView.ViewHolder {
        private final PZTitleInputView view;

        public TitleInputHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.item_input_goods_info_title_input_view);
        }
    }

    /**
     * 多输入框
     */
    class MultiInputHolder extends RecyclerView.ViewHolder {
        private final PZMultiInputView view;

        public MultiInputHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.item_input_goods_info_multi_input_view);
        }
    }

    /**
     * 封面图
     */
    class CoverImageHolder extends RecyclerView.ViewHolder {
        private final TextView item_must;
        private final TextView item_title;
        private final TextView item_tip;
        private final ShapeableImageView item_input_goods_cover_image_icon;

        public CoverImageHolder(@NonNull View itemView) {
            super(itemView);
            item_must = itemView.findViewById(R.id.item_input_goods_info_cover_image_must);
            item_title = itemView.findViewById(R.id.item_input_goods_info_cover_image_title);
            item_tip = itemView.findViewById(R.id.item_input_goods_info_cover_image_tip);
            item_input_goods_cover_image_icon = itemView.findViewById(R.id.item_input_goods_cover_image_icon);
        }
    }

    /**
     * 详情图
     */
    class DetailImageHolder extends RecyclerView.ViewHolder {
        private final TextView item_must;
        private final TextView item_title;
        private final TextView item_tip;
        private final RecyclerView item_detail_image_rv;
        /**
         * Replaced with a new adapter on every bind rather than reused.
         */
        private SudoKuAdapter photoAdapter;

        public DetailImageHolder(@NonNull View itemView) {
            super(itemView);
            item_must = itemView.findViewById(R.id.item_input_goods_info_detail_image_must);
            item_title = itemView.findViewById(R.id.item_input_goods_info_detail_image_title);
            item_tip = itemView.findViewById(R.id.item_input_goods_info_detail_image_tip);
            item_detail_image_rv = itemView.findViewById(R.id.item_input_goods_info_detail_image_rv);
        }
    }

    /**
     * 截图类型
     */
    class ScreenshotTypeHolder extends RecyclerView.ViewHolder {
        private final TextView item_must;
        private final TextView item_title;
        private final TextView item_tip;
        private final BisectionLabelView item_screenshot_type_label;
        private final TextView shot_range_text;

        public ScreenshotTypeHolder(@NonNull View itemView) {
            super(itemView);
            item_must = itemView.findViewById(R.id.item_input_goods_info_screenshot_type_must);
            item_title = itemView.findViewById(R.id.item_input_goods_info_screenshot_type_title);
            item_tip = itemView.findViewById(R.id.item_input_goods_info_screenshot_type_tip);
            item_screenshot_type_label = itemView.findViewById(R.id.item_input_goods_info_screenshot_type_label);
            shot_range_text = itemView.findViewById(R.id.item_input_goods_info_shot_range_text);
        }
    }

    class SaleTypeHolder extends RecyclerView.ViewHolder {
        private final TextView item_must;
        private final TextView item_title;
        private final TextView item_tip;
        private final BisectionLabelView label;
        private final TextView text;

        public SaleTypeHolder(@NonNull View itemView) {
            super(itemView);
            item_must = itemView.findViewById(R.id.item_input_goods_info_sale_type_must);
            item_title = itemView.findViewById(R.id.item_input_goods_info_sale_type_title);
            item_tip = itemView.findViewById(R.id.item_input_goods_info_sale_type_tip);
            label = itemView.findViewById(R.id.item_input_goods_info_sale_type_label);
            text = itemView.findViewById(R.id.item_input_goods_info_sale_type_text);
        }
    }

    /**
     * 单选
     */
    class SingleSelectHolder extends RecyclerView.ViewHolder {
        private final TextView item_must;
        private final TextView item_title;
        private final TextView tv_select_tag;
        private final TextView item_tip;
        private final TextView compensate_text;
        private final RecyclerView rc_single_select;

        public SingleSelectHolder(@NonNull View itemView) {
            super(itemView);
            item_must = itemView.findViewById(R.id.item_input_goods_info_single_select_must);
            item_title = itemView.findViewById(R.id.item_input_goods_info_single_select_title);
            item_tip = itemView.findViewById(R.id.item_input_goods_info_single_select_tip);
            tv_select_tag = itemView.findViewById(R.id.tv_select_tag);
            compensate_text = itemView.findViewById(R.id.item_input_goods_info_single_select_compensate_text);
            rc_single_select = itemView.findViewById(R.id.rc_single_select);
        }
    }

    /**
     * 多选
     */
    class MultiSelectHolder extends RecyclerView.ViewHolder {
        private final TextView item_must;
        private final TextView item_title;
        private final TextView item_tip;
        private final TextView tv_select_tag;
        private final RecyclerView rc_multi_select;

        public MultiSelectHolder(@NonNull View itemView) {
            super(itemView);
            item_must = itemView.findViewById(R.id.item_input_goods_info_multi_select_must);
            item_title = itemView.findViewById(R.id.item_input_goods_info_multi_select_title);
            item_tip = itemView.findViewById(R.id.item_input_goods_info_multi_select_tip);
            tv_select_tag = itemView.findViewById(R.id.tv_select_tag);
            rc_multi_select = itemView.findViewById(R.id.rc_multi_select);
        }
    }

    /**
     * 数字输入框
     */
    class NumberInputHolder extends RecyclerView.ViewHolder {
        private final PZNumberInputView view;

        public NumberInputHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.item_input_goods_info_number_input_view);
        }
    }

    /**
     * 密码输入框
     */
    class PasswordInputHolder extends RecyclerView.ViewHolder {
        private final PZPasswordInputView view;

        public PasswordInputHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.item_input_goods_info_pwd_input_view);
        }
    }

    /**
     * 价格输入框
     */
    class PriceInputHolder extends RecyclerView.ViewHolder {
        private final TextView item_must;
        private final TextView item_title;
        private final TextView item_tip;
        private final AppCompatEditText item_price_input_et;
        private final TextView item_price_input_unit;
        private final LinearLayout item_price_input_rate_layout;
        private final LinearLayout item_price_input_rate_layout2;
        private final TextView item_price_input_tip_text;
        private final TextView item_price_input_proxy_fee;
        private final TextView item_price_input_proxy_fee_text;
        private final TextView item_price_input_stand_text;
        private final TextView item_price_input_stand_fee;
        private final TextView item_price_input_earnings;
        private final LinearLayoutCompat item_price_input_proxy_fee_layout;
        private final LinearLayoutCompat item_price_input_stand_layout;
        /**
         * The watcher attached by the most recent bind, kept so the next bind can remove it before
         * adding its own.
         */
        private TextWatcher priceWatcher;

        public PriceInputHolder(@NonNull View itemView) {
            super(itemView);
            item_must = itemView.findViewById(R.id.item_input_goods_info_price_input_must);
            item_title = itemView.findViewById(R.id.item_input_goods_info_price_input_title);
            item_tip = itemView.findViewById(R.id.item_input_goods_info_price_input_tip);
            item_price_input_et = itemView.findViewById(R.id.item_input_goods_info_price_input_et);
            item_price_input_unit = itemView.findViewById(R.id.item_input_goods_info_price_input_unit);
            item_price_input_rate_layout = itemView.findViewById(R.id.item_input_goods_info_price_input_rate_layout);
            item_price_input_rate_layout2 = itemView.findViewById(R.id.item_input_goods_info_price_input_rate_layout2);
            item_price_input_tip_text = itemView.findViewById(R.id.item_input_goods_info_price_input_tip_text);
            item_price_input_proxy_fee = itemView.findViewById(R.id.item_input_goods_info_price_input_proxy_fee);
            item_price_input_proxy_fee_text = itemView.findViewById(R.id.item_input_goods_info_price_input_proxy_fee_text);
            item_price_input_stand_text = itemView.findViewById(R.id.item_input_goods_info_price_input_stand_text);
            item_price_input_stand_fee = itemView.findViewById(R.id.item_input_goods_info_price_input_stand_fee);
            item_price_input_earnings = itemView.findViewById(R.id.item_input_goods_info_price_input_earnings);
            item_price_input_proxy_fee_layout = itemView.findViewById(R.id.item_input_goods_info_price_input_proxy_fee_layout);
            item_price_input_stand_layout = itemView.findViewById(R.id.item_input_goods_info_price_input_stand_layout);
        }
    }

    /**
     * Server fee result for the price in queryFeeStr; newServiceFee clears it and its onResult
     * fills it before setFeeRateLayout reads it.
     */
    private CommonEntity reeRateEntity;
    /**
     * Last price text sent to the server by newServiceFee or recycleServiceFee; also read by
     * setFeeRateLayout and by the recycle result handler.
     */
    private String queryFeeStr;
    /**
     * Set true once newServiceFee has either rejected the price locally or received a result;
     * setFeeRateLayout hides the breakdown until then.
     */
    private boolean isInitRate = false;

    /**
     * Computes the fee breakdown locally from feeRatioEntities. Text that does not parse as a
     * number, such as "." or "1.2.3", hides the breakdown like empty text.
     */
    private void setFeeRateLayout2(String str, PriceInputHolder priceInputHolder, JSONObject item) {
        // Empty text hides the whole breakdown; otherwise the price is checked against bounds,
        // fees are summed from the matching tiers and earnings are price minus total fees.
        if (StringUtils.isEmpty(str)) {
            priceInputHolder.item_price_input_rate_layout.setVisibility(View.GONE);
            return;
        }
        BigDecimal price;
        try {
            price = new BigDecimal(str);
        } catch (NumberFormatException e) {
            priceInputHolder.item_price_input_rate_layout.setVisibility(View.GONE);
            return;
        }
        String priceMax;
        String priceMin;
        // The row's own bounds are used only when both valueMax and valueMin are non-empty
        // strings; otherwise the bounds become 99999999 and minFee.
        if (item.containsKey("valueMax")) {
            priceMax = item.getString("valueMax");
        } else {
            priceMax = "";
        }
        if (item.containsKey("valueMin")) {
            priceMin = item.getString("valueMin");
        } else {
            priceMin = "";
        }
        BigDecimal maxPrice;
        BigDecimal minPrice;
        if (StringUtils.isNotEmpty(priceMax) && StringUtils.isNotEmpty(priceMin)) {
            maxPrice = new BigDecimal(priceMax);
            minPrice = new BigDecimal(priceMin);
        } else {
            maxPrice = new BigDecimal("99999999");
            // minFee is a double, so this BigDecimal carries its exact binary value; for example
            // 0.1 becomes a long expansion that setScale(2, DOWN) shows as 0.10 in the message.
            minPrice = new BigDecimal(minFee);
        }
        // The maximum is inclusive and the minimum exclusive. For example with bounds 1 and
        // 99999999, a price of 1 shows the below-minimum tip, 1.01 proceeds to fees, and 100000000
        // shows the above-maximum tip.
        if ((price.doubleValue() > maxPrice.doubleValue()) || (price.doubleValue() <= minPrice.doubleValue())) {
            priceInputHolder.item_price_input_rate_layout.setVisibility(View.VISIBLE);
            priceInputHolder.item_price_input_tip_text.setVisibility(View.VISIBLE);
            priceInputHolder.item_price_input_rate_layout2.setVisibility(View.GONE);
            if (price.doubleValue() > maxPrice.doubleValue()) {
                priceInputHolder.item_price_input_tip_text.setText("高于最高可售卖价格99999999元，请重新设置账号价格");
            } else {
                priceInputHolder.item_price_input_tip_text.setText("低于最低可售卖价格" + minPrice.setScale(2, RoundingMode.DOWN) + "元，请重新设置账号价格");
            }
        } else {
            priceInputHolder.item_price_input_tip_text.setVisibility(View.GONE);
            priceInputHolder.item_price_input_rate_layout2.setVisibility(View.VISIBLE);
            BigDecimal totalFee = new BigDecimal("0");
            // Fee types other than PROXY_FEE all feed the stand fee row, so two non-proxy entities
            // write to the same views, and the later one's text wins while both add to totalFee.
            if (CollectionUtil.isNotEmpty(feeRatioEntities)) {
                for (FeeRatioEntity feeRatioEntity : feeRatioEntities) {
                    if ("PROXY_FEE".equals(feeRatioEntity.getFeeType())) {
                        List<FeeRatioItemEntity> fees = feeRatioEntity.getFees();
                        if (fees != null && fees.size() > 0) {
                            boolean feeVisible = false;
                            for (FeeRatioItemEntity fee : fees) {
                                BigDecimal tierMin = new BigDecimal(fee.getPriceMin());
                                BigDecimal tierMax = new BigDecimal(fee.getPriceMax());
                                // Tiers are half-open, lower bound included and upper excluded.
                                // For example tiers 0 to 100 and 100 to 500 put a price of 100
                                // into the second one.
                                if (tierMin.doubleValue() <= price.doubleValue() && tierMax.doubleValue() > price.doubleValue()) {
                                    if ("FIXED".equals(fee.getFeeWay())) {
                                        priceInputHolder.item_price_input_proxy_fee_text.setText("代售费用(固定)");
                                        BigDecimal bigDecimal = new BigDecimal(fee.getFee());
                                        priceInputHolder.item_price_input_proxy_fee.setText("￥" + bigDecimal.setScale(2, RoundingMode.DOWN));
                                        if (bigDecimal.doubleValue() > 0) {
                                            priceInputHolder.item_price_input_proxy_fee_layout.setVisibility(View.VISIBLE);
                                        } else {
                                            priceInputHolder.item_price_input_proxy_fee_layout.setVisibility(View.GONE);
                                        }
                                        // Every matching tier adds to totalFee, while the label
                                        // and amount show only the last match, so overlapping
                                        // tiers are all charged.
                                        totalFee = totalFee.add(new BigDecimal(fee.getFee()));
                                        feeVisible = true;
                                    } else {
                                        priceInputHolder.item_price_input_proxy_fee_text.setText("代售费用(费率" + fee.getFee() + "%)");
                                        // Division by 100 always terminates, so divide without a
                                        // scale cannot throw here. For example a price of 200 at
                                        // fee 5 gives 0.05 and a fee of 10, shown as ￥10.00.
                                        BigDecimal r = new BigDecimal(fee.getFee()).divide(new BigDecimal("100"));
                                        BigDecimal sale = new BigDecimal("0");
                                        if (r.doubleValue() > 0) {
                                            sale = price.multiply(r);
                                        }
                                        // Only the displayed fee is truncated; the untruncated
                                        // amount is added to totalFee, so earnings are computed
                                        // from exact fees.
                                        BigDecimal s = sale.setScale(2, RoundingMode.DOWN);
                                        priceInputHolder.item_price_input_proxy_fee.setText("￥" + s);
                                        if (sale.doubleValue() > 0) {
                                            priceInputHolder.item_price_input_proxy_fee_layout.setVisibility(View.VISIBLE);
                                        } else {
                                            priceInputHolder.item_price_input_proxy_fee_layout.setVisibility(View.GONE);
                                        }
                                        totalFee = totalFee.add(sale);
                                        feeVisible = true;
                                    }
                                }
                            }
                            // When no tier covers the price the row is hidden, and nothing is
                            // added to totalFee for this entity.
                            if (!feeVisible) {
                                priceInputHolder.item_price_input_proxy_fee_layout.setVisibility(View.GONE);
                            }
                        } else {
                            priceInputHolder.item_price_input_proxy_fee_layout.setVisibility(View.GONE);
                        }
                    } else {
                        List<FeeRatioItemEntity> fees = feeRatioEntity.getFees();
                        if (fees != null && fees.size() > 0) {
                            boolean feeVisible = false;
                            for (FeeRatioItemEntity fee : fees) {
                                BigDecimal tierMin = new BigDecimal(fee.getPriceMin());
                                BigDecimal tierMax = new BigDecimal(fee.getPriceMax());
                                if (tierMin.doubleValue() <= price.doubleValue() && tierMax.doubleValue() > price.doubleValue()) {
                                    if ("FIXED".equals(fee.getFeeWay())) {
                                        priceInputHolder.item_price_input_stand_text.setText("挂号费用(固定)");
                                        BigDecimal bigDecimal = new BigDecimal(fee.getFee());
                                        priceInputHolder.item_price_input_stand_fee.setText("￥" + bigDecimal.setScale(2, RoundingMode.DOWN));
                                        if (bigDecimal.doubleValue() > 0) {
                                            priceInputHolder.item_price_input_stand_layout.setVisibility(View.VISIBLE);
                                        } else {
                                            priceInputHolder.item_price_input_stand_layout.setVisibility(View.GONE);
                                        }
                                        totalFee = totalFee.add(new BigDecimal(fee.getFee()));
                                        feeVisible = true;
                                    } else {
                                        priceInputHolder.item_price_input_stand_text.setText("挂号费用(费率" + fee.getFee() + "%)");
                                        BigDecimal r = new BigDecimal(fee.getFee()).divide(new BigDecimal("100"));
                                        BigDecimal sale = new BigDecimal("0");
                                        if (r.doubleValue() > 0) {
                                            sale = price.multiply(r);
                                        }
                                        BigDecimal s = sale.setScale(2, RoundingMode.DOWN);
                                        priceInputHolder.item_price_input_stand_fee.setText("￥" + s);
                                        if (sale.doubleValue() > 0) {
                                            priceInputHolder.item_price_input_stand_layout.setVisibility(View.VISIBLE);
                                        } else {
                                            priceInputHolder.item_price_input_stand_layout.setVisibility(View.GONE);
                                        }
                                        totalFee = totalFee.add(sale);
                                        feeVisible = true;
                                    }
                                }
                            }
                            if (!feeVisible) {
                                priceInputHolder.item_price_input_stand_layout.setVisibility(View.GONE);
                            }
                        } else {
                            priceInputHolder.item_price_input_stand_layout.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // Earnings are truncated, not rounded. For example 99.99 at a 3 percent proxy rate
            // gives a fee of 2.9997 shown as ￥2.99, and earnings of 96.9903 shown as ￥96.99.
            BigDecimal subtract = price.subtract(totalFee);
            BigDecimal s = subtract.setScale(2, RoundingMode.DOWN);
            priceInputHolder.item_price_input_earnings.setText("￥" + s);

            // Even in range, the breakdown is hidden when neither fee row is visible, so a
            // zero-fee price shows no earnings line.
            if (priceInputHolder.item_price_input_proxy_fee_layout.getVisibility() == View.GONE && priceInputHolder.item_price_input_stand_layout.getVisibility() == View.GONE) {
                priceInputHolder.item_price_input_rate_layout.setVisibility(View.GONE);
            } else {
                priceInputHolder.item_price_input_rate_layout.setVisibility(View.VISIBLE);
            }


        }

    }

    /**
     * 设置费率说明
     */
    private void setFeeRateLayout(PriceInputHolder priceInputHolder) {
        // Needs isInitRate set, a numeric queryFeeStr and, for in-range prices, a non-null
        // reeRateEntity; it is called from the onResult of newServiceFee after both are assigned.
        if (!isInitRate) {
            priceInputHolder.item_price_input_rate_layout.setVisibility(View.GONE);
            return;
        }
        BigDecimal price = new BigDecimal(queryFeeStr);
        BigDecimal maxPrice = new BigDecimal("99999999");
        BigDecimal minPrice = new BigDecimal(minFee);
        // Same bounds rule as setFeeRateLayout2 but always with 99999999 and minFee, with the
        // minimum exclusive.
        if ((price.doubleValue() > maxPrice.doubleValue()) || (price.doubleValue() <= minFee)) {
            priceInputHolder.item_price_input_rate_layout.setVisibility(View.VISIBLE);
            priceInputHolder.item_price_input_tip_text.setVisibility(View.VISIBLE);
            priceInputHolder.item_price_input_rate_layout2.setVisibility(View.GONE);
            if (price.doubleValue() > maxPrice.doubleValue()) {
                priceInputHolder.item_price_input_tip_text.setText("高于最高可售卖价格99999999元，请重新设置账号价格");
            } else {
                priceInputHolder.item_price_input_tip_text.setText("低于最低可售卖价格" + minPrice.setScale(2, RoundingMode.DOWN) + "元，请重新设置账号价格");
            }
        } else {
            priceInputHolder.item_price_input_rate_layout.setVisibility(View.VISIBLE);
            priceInputHolder.item_price_input_tip_text.setVisibility(View.GONE);
            priceInputHolder.item_price_input_rate_layout2.setVisibility(View.VISIBLE);
            String proxyFeeFeeWay = reeRateEntity.getProxyFeeFeeWay();
            String proxyFee = reeRateEntity.getProxyFee();
            // Empty fee amounts count as zero so BigDecimal parsing succeeds and the row is
            // hidden.
            if (StringUtils.isEmpty(proxyFee)) {
                proxyFee = "0";
            }
            // The server's amount is shown as it is; only the label text depends on whether the
            // way is FIXED or a ratio, and the ratio comes from a separate getter.
            BigDecimal proxyFeeAmount = new BigDecimal(proxyFee);
            if (proxyFeeAmount.doubleValue() > 0) {
                priceInputHolder.item_price_input_proxy_fee_layout.setVisibility(View.VISIBLE);
                priceInputHolder.item_price_input_proxy_fee.setText("￥" + proxyFeeAmount.setScale(2, RoundingMode.DOWN));
                if ("FIXED".equals(proxyFeeFeeWay)) {
                    priceInputHolder.item_price_input_proxy_fee_text.setText("代售费用(固定)");
                } else {
                    priceInputHolder.item_price_input_proxy_fee_text.setText("代售费用(费率" + reeRateEntity.getProxyFeeRatio() + "%)");
                }
            } else {
                priceInputHolder.item_price_input_proxy_fee_layout.setVisibility(View.GONE);
            }
            String onStandFeeWay = reeRateEntity.getOnStandFeeWay();
            String onStandFee = reeRateEntity.getOnStandFee();
            if (StringUtils.isEmpty(onStandFee)) {
                onStandFee = "0";
            }
            BigDecimal standFeeAmount = new BigDecimal(onStandFee);
            if (standFeeAmount.doubleValue() > 0) {
                priceInputHolder.item_price_input_stand_layout.setVisibility(View.VISIBLE);
                priceInputHolder.item_price_input_stand_fee.setText("￥" + standFeeAmount.setScale(2, RoundingMode.DOWN));
                if ("FIXED".equals(onStandFeeWay)) {
                    priceInputHolder.item_price_input_stand_text.setText("挂号费用(固定)");
                } else {
                    priceInputHolder.item_price_input_stand_text.setText("挂号费用(费率" + reeRateEntity.getOnStandFeeRatio() + "%)");
                }
            } else {
                priceInputHolder.item_price_input_stand_layout.setVisibility(View.GONE);
            }
            // Earnings subtract both server amounts from the queried price. For example price 100
            // with proxy 5 and an empty stand fee gives ￥95.00.
            BigDecimal earnings = new BigDecimal(queryFeeStr).subtract(new BigDecimal(proxyFee).add(new BigDecimal(onStandFee)));
            priceInputHolder.item_price_input_earnings.setText("￥" + earnings.setScale(2, RoundingMode.DOWN));

        }
    }

    /**
     * 查询服务费并显示费率说明
     */
    public void newServiceFee(String str, PriceInputHolder priceInputHolder) {
        // The price is stored and the previous result cleared before anything else, so a late
        // reply cannot be laid out against a stale entity; the text must parse as a number or
        // BigDecimal throws.
        queryFeeStr = str;
        reeRateEntity = null;
        BigDecimal price = new BigDecimal(str);
        BigDecimal maxPrice = new BigDecimal("99999999");
        BigDecimal minPrice = new BigDecimal(minFee);
        // Out-of-range prices are answered locally with a tip and no request; for example a price
        // equal to minFee is rejected here.
        if ((price.doubleValue() > maxPrice.doubleValue()) || (price.doubleValue() <= minFee)) {
            priceInputHolder.item_price_input_rate_layout.setVisibility(View.VISIBLE);
            priceInputHolder.item_price_input_tip_text.setVisibility(View.VISIBLE);
            priceInputHolder.item_price_input_rate_layout2.setVisibility(View.GONE);
            if (price.doubleValue() > maxPrice.doubleValue()) {
                priceInputHolder.item_price_input_tip_text.setText("高于最高可售卖价格99999999元，请重新设置账号价格");
            } else {
                priceInputHolder.item_price_input_tip_text.setText("须大于最低可售卖价格" + minPrice.setScale(2, RoundingMode.DOWN) + "元，请重新设置账号价格");
            }
            // Marks the rate as initialised even though no server entity exists, so isInitRate
            // alone does not guarantee reeRateEntity is set.
            isInitRate = true;
            return;
        }
        // The request carries the game id, a fixed catalogue id of 6 and the raw price text, sent
        // as the action of a CommonRequest.
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", gameId);
        map.put("goodsCatalogueId", 6);
        map.put("goodsPrice", str);
        request.setAction(map);
        // The call is tied to the lifecycle of context and run through the shared scheduler and
        // exception transformers before the observer sees it.
        RetrofitClient.getInstance().create(GoodsApiService.class).newServiceFee(request)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity data) {
                        // isInitRate and the entity are set before the layout call, which reads
                        // both.
                        isInitRate = true;
                        reeRateEntity = data;
                        setFeeRateLayout(priceInputHolder);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request hides the whole breakdown rather than showing stale
                        // fees.
                        priceInputHolder.item_price_input_rate_layout.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 回收时手续费
     */
    public void recycleServiceFee(String str) {
        // queryFeeStr is set before the request, so the focus listener skips a second query for
        // the same price while this one is in flight.
        queryFeeStr = str;
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", gameId);
        map.put("goodsCatalogueId", 6);
        map.put("goodsPrice", str);
        request.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class).recycleServiceFee(request)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity entity) {
                        String restrictedPrice = entity.getMinPrice();
                        // The result compares against queryFeeStr as it stands when the reply
                        // arrives. For example a minimum of 10 with price 10 gives 0 and the rule
                        // tip, while price 12.5 gives -2.5 and the service fee tip.
                        String p = new BigDecimal(restrictedPrice).subtract(new BigDecimal(queryFeeStr)).toString();
                        if (new BigDecimal(p).doubleValue() >= 0) {
                            Toaster.showShort("根据回收规则，商品价格需大于" + restrictedPrice + "元");
                        } else {
                            Toaster.showShort("商品交易服务费" + entity.getServiceFee() + "元，实际交易费以商品最终成交价为计算标准");
                        }
                    }

                    // Failures produce no message and leave queryFeeStr set, so leaving the field
                    // again with the same price sends no new request.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * 输入框回调
     */
    public interface OnReleaseGoodsInfoAdapterListener {

        /**
         * 是否显示列表
         * @param visible false为隐藏，true为显示
         */
        void onDisplayTheList(boolean visible);

        /**
         * 截图类型点击
         *
         * @param position 位置
         * @param value    类型值
         * @param type     类型
         */
        void onInfoClickShotType(int position, String value, int type);

        /**
         * 信息点击
         *
         * @param position 位置
         */
        void onInfoClickSingleSelect(int position, int type);

        /**
         * 信息点击
         *
         * @param position 位置
         */
        void onInfoClickMultiSelect(int position, int type);

        /**
         * 信息封面图
         *
         * @param position 位置
         */
        void onInfoCoverImage(int position, int type);

        /**
         * 信息删除详情图
         *
         * @param position  位置
         * @param position1 图片位置
         */
        void onInfoRemoveDetailImage(int position, int position1, int type);

        /**
         * 信息点击详情图
         *
         * @param position  位置
         * @param position1 图片位置
         */
        void onInfoClickDetailImage(int position, int position1, int type, View view);

        /**
         * 信息输入
         *
         * @param position 位置
         * @param value    输入的值
         */
        void onInfoInput(int position, String value, int type);

        /**
         * 密码输入
         *
         * @param position  位置
         * @param position1 哪个输入框
         * @param value     输入值
         */
        void onInfoPwdInput(int position, boolean position1, String value, int type);
    }
}
