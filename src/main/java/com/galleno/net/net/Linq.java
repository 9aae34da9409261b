/*
 * Thin wrapper over a list: map copies the items through a function into a new Linq, and join
 * concatenates them with TextUtils.join, which uses each item's toString. For example, [1, 2]
 * mapped with x -> x * 10 and then joined with "," gives "10,20".
 */
package com.galleno.net.net;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class Linq<T> {
    private final List<T> items;

    private Linq(List<T> items) {
        this.items = items;
    }

    public static <T> Linq<T> of(List<T> items) {
        return new Linq<>(items);
    }

    public <R> Linq<R> map(Function<T, R> mapper) {
        List<R> result = new ArrayList<>();
        for (T item : items) {
            result.add(mapper.apply(item));
        }
        return new Linq<>(result);
    }

    public String join(String separator) {
        return TextUtils.join(separator, items);
    }
}
