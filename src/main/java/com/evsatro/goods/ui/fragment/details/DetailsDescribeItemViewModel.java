/*
 * Holds one key and value row of the description list, built from a map with "key" and "value"
 * entries; the value "true" or "false" becomes the Chinese yes or no, and any other value loses
 * one pair of wrapping brackets.
 */
package com.evsatro.goods.ui.fragment.details;

import androidx.databinding.ObservableField;

import com.evsatro.core.base.ItemViewModel;

import java.util.Map;

public class DetailsDescribeItemViewModel extends ItemViewModel<DetailsDescribeViewModel> {
    public ObservableField<String> key = new ObservableField<>();
    public ObservableField<String> value = new ObservableField<>();

    public DetailsDescribeItemViewModel(DetailsDescribeViewModel detailsDescribeViewModel, Map<String, String> map) {
        super(detailsDescribeViewModel);
        key.set(map.get("key"));
        if ("true".equals(map.get("value"))) {
            value.set("是");
        } else if ("false".equals(map.get("value"))) {
            value.set("否");
        } else {
            value.set(removeBracketsIfWrapped(map.get("value")));
        }
    }

    /**
     * Strips only the outer pair, and only when both ends are brackets: "[a, b]" becomes "a, b",
     * "[]" becomes empty, "[a" stays as it is, and null stays null.
     */
    public static String removeBracketsIfWrapped(String input) {
        if (input == null) {
            return null;
        }

        if (input.startsWith("[") && input.endsWith("]")) {
            return input.substring(1, input.length() - 1);
        }

        return input;
    }
}
