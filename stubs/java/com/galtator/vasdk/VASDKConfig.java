// Stand-in for the account verification SDK (VASDK): its shared settings.
package com.galtator.vasdk;

public class VASDKConfig {

    private static final VASDKConfig INSTANCE = new VASDKConfig();

    public boolean debug;

    private VASDKConfig() {
    }

    public static VASDKConfig getInstance() {
        return INSTANCE;
    }
}
