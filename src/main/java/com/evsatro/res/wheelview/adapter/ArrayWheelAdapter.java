/*
 * Serves a list to a WheelView by index; the list is held by reference, and getItem returns null
 * instead of throwing for an index out of range.
 */
package com.evsatro.res.wheelview.adapter;

import java.util.List;

/**
 * A list as the items of a WheelView.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }
}
