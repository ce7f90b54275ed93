// Stand-in for the IM SDK's Meizu push receiver: the Meizu receiver base, to extend.
package io.rong.push.platform.meizu;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;

public class MeiZuReceiver extends MzPushMessageReceiver {
}
