// Stand-in for the IM kit's RefreshState: a conversation list finished refreshing or loading more.
package io.rong.imkit.widget.refresh.constant;

public enum RefreshState {
    RefreshFinish, LoadFinish
}
