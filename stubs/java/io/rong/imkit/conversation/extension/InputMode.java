// Stand-in for the IM kit's InputMode: what the input bar shows below it.
package io.rong.imkit.conversation.extension;

public enum InputMode {
    NormalMode, TextInput, EmoticonMode, PluginMode
}
