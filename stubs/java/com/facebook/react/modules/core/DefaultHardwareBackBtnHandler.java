// Stand-in for React Native's DefaultHardwareBackBtnHandler: the activity's own back action, run when JavaScript leaves back to it.
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {

    void invokeDefaultOnBackPressed();
}
