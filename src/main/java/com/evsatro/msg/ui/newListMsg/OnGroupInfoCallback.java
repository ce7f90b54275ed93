/*
 * Signals success or failure of an asynchronous group info fetch, passing no data.
 */
package com.evsatro.msg.ui.newListMsg;

//获取群组信息需要做异步，这里提供接口去回调信息
public interface OnGroupInfoCallback {

    void onSuccess();//获取成功的回调

    void onFailure();//获取失败的回调

}
