// Part of the IM kit stand-in: the providers of a list; a row is drawn by the first provider that takes it
// (the last registered is asked first), else by the default provider.
package io.rong.imkit.widget.adapter;

import java.util.ArrayList;
import java.util.List;

public class ProviderManager<T> {
    private final List<IViewProvider<T>> providers = new ArrayList<>();
    private final IViewProvider<T> defaultProvider;

    public ProviderManager(List<IViewProvider<T>> builtIn, IViewProvider<T> defaultProvider) {
        providers.addAll(builtIn);
        this.defaultProvider = defaultProvider;
    }

    public void addProvider(IViewProvider<T> provider) {
        providers.add(provider);
    }

    /** Puts provider where the one of class old was (or adds it). */
    public void replaceProvider(Class<?> old, IViewProvider<T> provider) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).getClass() == old) {
                providers.set(i, provider);
                return;
            }
        }
        providers.add(provider);
    }

    public IViewProvider<T> getProvider(T item) {
        for (int i = providers.size() - 1; i >= 0; i--) {
            if (providers.get(i).isItemViewType(item)) return providers.get(i);
        }
        return defaultProvider;
    }

    /** The view type of a row: its provider's place in the list (-1: the default provider). */
    public int getViewType(T item) {
        return providers.indexOf(getProvider(item));
    }

    public IViewProvider<T> getProvider(int viewType) {
        return viewType >= 0 && viewType < providers.size() ? providers.get(viewType) : defaultProvider;
    }
}
