package com.evsatro.core.binding.command;

/**
 * An action without a parameter.
 */
public interface BindingAction {
    void call();
}
