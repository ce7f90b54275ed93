// Stand-in for the IM kit's RongExtension: the input bar under a conversation. It lays out the layout
// rc_extension_board (input, board and attached-info containers), puts the input panel (layout
// rc_extension_input_panel) in the first, and opens the plugin board or the emoticon board in the second.
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import io.rong.imkit.R;
import io.rong.imkit.conversation.extension.component.emoticon.EmoticonBoard;
import io.rong.imkit.conversation.extension.component.emoticon.IEmoticonTab;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.conversation.extension.component.plugin.PluginBoard;
import io.rong.imkit.feature.mention.RongMentionManager;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class RongExtension extends LinearLayout {
    /** Opens the user's goods for the "my goods" plugin, with the catalogue to show. */
    public interface OnItemClickListener {
        void openMyGoodsDialog(String goodsCatalogueId);
    }

    public enum ContainerType {
        INPUT, BOARD, ATTACH
    }

    /** The input panel: the views of the layout rc_extension_input_panel. */
    public static class InputPanel {
        private final View rootView;

        InputPanel(View rootView) {
            this.rootView = rootView;
        }

        public View getRootView() {
            return rootView;
        }
    }

    private static final int PLUGIN_REQUEST_BASE = 0x3300;

    public OnItemClickListener onItemClickListener;
    private RelativeLayout inputContainer;
    private RelativeLayout boardContainer;
    private RelativeLayout attachedInfoContainer;
    private Fragment fragment;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private RongExtensionViewModel viewModel;
    private InputPanel inputPanel;
    private EditText editText;
    private PluginBoard pluginBoard;
    private EmoticonBoard emoticonBoard;
    private IPluginModule pendingPlugin;
    private boolean ignoreKeyboardHeight;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.rc_extension_board, this, true);
        inputContainer = findViewById(R.id.rc_ext_input_container);
        boardContainer = findViewById(R.id.rc_ext_board_container);
        attachedInfoContainer = findViewById(R.id.rc_ext_attached_info_container);
        ViewCompat.setOnApplyWindowInsetsListener(this, (v, insets) -> {
            if (!ignoreKeyboardHeight && insets.isVisible(WindowInsetsCompat.Type.ime())) collapseExtension();
            return insets;
        });
    }

    /** Binds the bar to its conversation: view model, input panel, plugins of the current configuration. */
    public void bindToConversation(Fragment fragment, Conversation.ConversationType type, String targetId) {
        this.fragment = fragment;
        this.conversationType = type;
        this.targetId = targetId;
        viewModel = new ViewModelProvider(fragment).get(RongExtensionViewModel.class);
        viewModel.setConversation(type, targetId);
        inputContainer.removeAllViews();
        View panel = LayoutInflater.from(getContext()).inflate(R.layout.rc_extension_input_panel, inputContainer, false);
        inputContainer.addView(panel);
        inputPanel = new InputPanel(panel);
        editText = panel.findViewById(R.id.edit_btn);
        View send = panel.findViewById(R.id.input_panel_send_btn);
        if (send != null) send.setOnClickListener(v -> {
            if (editText != null && viewModel.onSendClick(editText.getText().toString())) editText.setText("");
        });
        View add = panel.findViewById(R.id.input_panel_add_btn);
        if (add != null) add.setOnClickListener(v -> toggle(InputMode.PluginMode));
        View emoji = panel.findViewById(R.id.input_panel_emoji_btn);
        if (emoji != null) emoji.setOnClickListener(v -> toggle(InputMode.EmoticonMode));
        if (editText != null) {
            editText.setOnFocusChangeListener((v, focus) -> {
                if (focus) collapseExtension();
            });
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (count == 1 && s.charAt(start) == '@') {
                        RongMentionManager.getInstance().onMentionTyped(editText, conversationType, targetId, start + 1);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        List<IPluginModule> plugins = RongExtensionManager.getInstance().getExtensionConfig().getPluginModules(type, targetId);
        pluginBoard = new PluginBoard(fragment, this, boardContainer, plugins);
        List<IEmoticonTab> tabs = new ArrayList<>();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onAttachedToExtension(fragment, this);
            List<IEmoticonTab> more = module.getEmoticonTabs();
            if (more != null) tabs.addAll(more);
        }
        emoticonBoard = new EmoticonBoard(getContext(), fragment.getViewLifecycleOwner(), tabs, editText);
    }

    /** Called when the conversation screen goes: the modules leave the bar. */
    public void onDestroy() {
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) module.onDetachedFromExtension();
    }

    private void toggle(InputMode mode) {
        if (viewModel.getInputModeLiveData().getValue() == mode) {
            collapseExtension();
            return;
        }
        View board = mode == InputMode.PluginMode ? pluginBoard.getView() : emoticonBoard.getView();
        boardContainer.removeAllViews();
        boardContainer.addView(board, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (220 * getResources().getDisplayMetrics().density)));
        boardContainer.setVisibility(VISIBLE);
        viewModel.setInputMode(mode);
    }

    /** Closes any open board. */
    public void collapseExtension() {
        boardContainer.removeAllViews();
        boardContainer.setVisibility(GONE);
        if (viewModel != null) viewModel.setInputMode(InputMode.NormalMode);
    }

    public void setIgnoreKeyboardHeightObserver(boolean ignore) {
        ignoreKeyboardHeight = ignore;
    }

    public RongExtensionViewModel getExtensionViewModel() {
        return viewModel;
    }

    public InputPanel getInputPanel() {
        return inputPanel;
    }

    public RelativeLayout getInputPanelContainer() {
        return inputContainer;
    }

    public View getContainer(ContainerType type) {
        return type == ContainerType.INPUT ? inputContainer : type == ContainerType.BOARD ? boardContainer : attachedInfoContainer;
    }

    public PluginBoard getPluginBoard() {
        return pluginBoard;
    }

    public EditText getInputEditText() {
        return editText;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Asks for permissions on behalf of a plugin; the answer goes to the plugin's callback. */
    @SuppressWarnings("deprecation")
    public void requestPermissionForPluginResult(String[] permissions, int requestCode, IPluginModule plugin) {
        pendingPlugin = plugin;
        // Only the low byte of requestCode is kept here and in startActivityForPluginResult. For
        // example, 300 is sent as 0x332C, and the plugin gets back 44. In the IM kit, a request
        // code of 256 or more throws an IllegalArgumentException instead.
        fragment.requestPermissions(permissions, PLUGIN_REQUEST_BASE | (requestCode & 0xff));
    }

    /** Starts an activity for a plugin; the result goes to the plugin's onActivityResult. */
    @SuppressWarnings("deprecation")
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        pendingPlugin = plugin;
        fragment.startActivityForResult(intent, PLUGIN_REQUEST_BASE | (requestCode & 0xff));
    }

    /** From the fragment; true when the answer was for a plugin. */
    public boolean onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if ((requestCode & ~0xff) != PLUGIN_REQUEST_BASE || pendingPlugin == null) return false;
        if (pendingPlugin instanceof IPluginRequestPermissionResultCallback) {
            ((IPluginRequestPermissionResultCallback) pendingPlugin).onRequestPermissionResult(fragment, this,
                    requestCode & 0xff, permissions, grantResults);
        }
        return true;
    }

    /** From the fragment; true when the result was for a plugin. */
    public boolean onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode & ~0xff) != PLUGIN_REQUEST_BASE || pendingPlugin == null) return false;
        pendingPlugin.onActivityResult(requestCode & 0xff, resultCode, data);
        return true;
    }
}
