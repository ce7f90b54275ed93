// Stand-in for the IM kit's plugin board: a grid of the input bar's plugins (layout rc_ext_plugin_item each);
// a tap runs the plugin.
package io.rong.imkit.conversation.extension.component.plugin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.R;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.widget.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PluginBoard {
    private final List<IPluginModule> plugins = new ArrayList<>();
    private final RecyclerView view;
    private final RecyclerView.Adapter<ViewHolder> adapter;

    public PluginBoard(Fragment fragment, RongExtension extension, ViewGroup parent, List<IPluginModule> initial) {
        plugins.addAll(initial);
        view = new RecyclerView(parent.getContext());
        view.setLayoutManager(new GridLayoutManager(parent.getContext(), 4));
        adapter = new RecyclerView.Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup p, int viewType) {
                return new ViewHolder(p.getContext(), LayoutInflater.from(p.getContext()).inflate(R.layout.rc_ext_plugin_item, p, false));
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                IPluginModule plugin = plugins.get(position);
                ImageView icon = holder.getView(R.id.rc_ext_plugin_icon);
                if (icon != null) icon.setImageDrawable(plugin.obtainDrawable(holder.getContext()));
                TextView title = holder.getView(R.id.rc_ext_plugin_title);
                if (title != null) title.setText(plugin.obtainTitle(holder.getContext()));
                holder.itemView.setOnClickListener(v -> {
                    int index = plugins.indexOf(plugin);
                    if (index >= 0) plugin.onClick(fragment, extension, index);
                });
            }

            @Override
            public int getItemCount() {
                return plugins.size();
            }
        };
        view.setAdapter(adapter);
    }

    public View getView() {
        return view;
    }

    public List<IPluginModule> getPluginModules() {
        return plugins;
    }

    public void addPlugin(IPluginModule plugin) {
        plugins.add(plugin);
        adapter.notifyDataSetChanged();
    }

    public void removePlugin(IPluginModule plugin) {
        plugins.remove(plugin);
        adapter.notifyDataSetChanged();
    }
}
