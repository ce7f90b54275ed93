package com.evsatro.core.binding.command;

/**
 * An action taking one parameter.
 */
public interface BindingConsumer<T> {
    void call(T t);
}
