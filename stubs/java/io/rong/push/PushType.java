// Stand-in for the IM SDK's PushType: the push channels a device may use.
package io.rong.push;

public enum PushType {
    RONG, HUAWEI, XIAOMI, MEIZU, OPPO, VIVO
}
