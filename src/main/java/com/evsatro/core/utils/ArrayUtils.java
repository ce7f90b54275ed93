package com.evsatro.core.utils;

import java.util.List;

public final class ArrayUtils {

    private ArrayUtils() {
    }

    /**
     * Moves the element to index 0, the others keeping their order; nothing happens if the list
     * does not hold it.
     */
    public static <T> void moveElementToFront(List<T> list, T element) {
        if (list != null && list.remove(element)) {
            list.add(0, element);
        }
    }

    public static <T> boolean contains(T[] array, T element) {
        if (array == null) {
            return false;
        }
        for (T item : array) {
            if (item == null ? element == null : item.equals(element)) {
                return true;
            }
        }
        return false;
    }
}
