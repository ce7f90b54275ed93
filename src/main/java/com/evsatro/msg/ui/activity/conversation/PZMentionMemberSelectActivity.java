/*
 * Keeps two lists in step with the adapter. members holds everything the provider returned, and
 * shown holds the filtered subset, whose names sit in the ArrayAdapter in the same order, so a
 * clicked position indexes both. Every text change reruns the filter, and the provider callback
 * reruns it with whatever has already been typed.
 */
package com.evsatro.msg.ui.activity.conversation;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.evsatro.msg.databinding.RcMentionSelectActivityBinding;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.feature.mention.RongMentionManager;
import io.rong.imlib.model.UserInfo;

/**
 * Picks the group member to mention after an '@' typed in the chat input: the members the
 * conversation's group members provider gives, filtered by the search box. The chosen one is
 * handed to RongMentionManager, which types the name into the input.
 */
public class PZMentionMemberSelectActivity extends AppCompatActivity {

    /**
     * The full member list from the provider, replaced as a whole each time the callback fires.
     */
    private final List<UserInfo> members = new ArrayList<>();
    /**
     * Runs parallel to the adapter's rows: entry i is the member whose name is row i.
     */
    private final List<UserInfo> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private RcMentionSelectActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RcMentionSelectActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rcPopupBg.setVisibility(View.GONE);
        binding.rcBtnCancel.setOnClickListener(v -> finish());

        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        binding.rcList.setAdapter(adapter);
        binding.rcList.setOnItemClickListener((parent, view, position, id) -> {
            // Relies on shown matching the adapter rows, which filter keeps true.
            RongMentionManager.getInstance().mentionMember(shown.get(position));
            finish();
        });
        binding.rcEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });

        RongIM.IGroupMembersProvider provider = RongIM.getInstance().getGroupMembersProvider();
        // With no provider registered, the list stays empty and only cancel does anything.
        if (provider != null) {
            // The chat's view model hands the members of the group on screen for any id.
            provider.getGroupMembers(null, list -> {
                members.clear();
                if (list != null) members.addAll(list);
                // Reapplies any text typed before the members arrived.
                filter(binding.rcEditText.getText().toString());
            });
        }
    }

    /**
     * A case-sensitive substring match on the name, where an empty keyword shows everyone. A null
     * name counts as empty, so that member shows only while the keyword is empty. Example: members
     * Anna, Ann and Bob with keyword "Ann" show Anna and Ann.
     */
    private void filter(String keyword) {
        shown.clear();
        List<String> names = new ArrayList<>();
        for (UserInfo member : members) {
            String name = member.getName() == null ? "" : member.getName();
            if (keyword.isEmpty() || name.contains(keyword)) {
                shown.add(member);
                names.add(name);
            }
        }
        // The adapter rows are rebuilt from names, so their positions line up with shown.
        adapter.clear();
        adapter.addAll(names);
        adapter.notifyDataSetChanged();
    }
}
