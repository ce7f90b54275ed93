package com.evsatro.core.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Null-safe collection helpers.
 */
public final class CollectionUtil {

    private CollectionUtil() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    /**
     * A new list without the zeros and nulls, in the same order.
     */
    public static List<Integer> deleteZero(List<Integer> list) {
        List<Integer> result = new ArrayList<>();
        if (list != null) {
            for (Integer value : list) {
                if (value != null && value != 0) {
                    result.add(value);
                }
            }
        }
        return result;
    }

    public static List<Long> deleteZeroForLong(List<Long> list) {
        List<Long> result = new ArrayList<>();
        if (list != null) {
            for (Long value : list) {
                if (value != null && value != 0L) {
                    result.add(value);
                }
            }
        }
        return result;
    }

    /**
     * Keeps the first of the elements the comparator finds equal, in the list's order.
     */
    public static <T> List<T> deduplicate(List<T> list, Comparator<? super T> comparator) {
        List<T> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        TreeSet<T> seen = new TreeSet<>(comparator);
        for (T item : list) {
            if (seen.add(item)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Returns the elements of current that merged does not hold yet (each once, in order) and adds
     * them to merged, so a later call reports only what is new since.
     */
    public static List<String> getDifferenceAndMergeOptimized(List<String> merged, List<String> current) {
        List<String> difference = new ArrayList<>();
        if (current == null) {
            return difference;
        }
        java.util.Set<String> known = new java.util.HashSet<>();
        if (merged != null) {
            known.addAll(merged);
        }
        for (String item : current) {
            if (known.add(item)) {
                difference.add(item);
            }
        }
        if (merged != null) {
            merged.addAll(difference);
        }
        return difference;
    }
}
