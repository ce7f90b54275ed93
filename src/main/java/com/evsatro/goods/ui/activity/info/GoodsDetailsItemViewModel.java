/*
 * Builds one row of a key/value details table: the key is shown as given, the exact strings "true"
 * and "false" become the Chinese words for yes and no, and any other value has its square brackets
 * stripped.
 */
package com.evsatro.goods.ui.activity.info;

import androidx.databinding.ObservableField;

import com.evsatro.core.base.ItemViewModel;

import java.util.Map;

public class GoodsDetailsItemViewModel extends ItemViewModel<GoodsDetailsViewModel> {
    public ObservableField<String> key = new ObservableField<>();
    public ObservableField<String> value = new ObservableField<>();
    public GoodsDetailsItemViewModel(GoodsDetailsViewModel viewModel, Map<String,String> map) {
        super(viewModel);
        key.set(map.get("key"));

        // The match is exact and case-sensitive, so "True" goes to the bracket-stripping branch.
        if("true".equals(map.get("value"))){
            value.set("是");
        }else if("false".equals(map.get("value"))){
            value.set("否");
        }else{
            String valueList = map.get("value");
            // replace removes every bracket, not only the outer ones, so "[a, b]" becomes "a, b".
            if (valueList.contains("[")){
                valueList = valueList.replace("[","");
            }
            if (valueList.contains("]")){
                valueList = valueList.replace("]","");
            }

            value.set(valueList);
        }
    }


}
