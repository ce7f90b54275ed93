/*
 * Routes a tapped notification to its destination from the bean's link list. It takes the first
 * link whose channel is "ANDROID" and does nothing when there is none or the list is null. Four
 * scenes are handled here through app navigation and Messenger broadcasts, and each returns early.
 * Any other scene, including a null one, is passed as type, url and params to the
 * INotificationService that ARouter looks up.
 */
package com.evsatro.base.notification

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.evsatro.base.router.RouterActivityNavigation
import com.evsatro.core.base.AppManager
import com.evsatro.core.base.v2.INotificationService
import com.evsatro.core.bus.Messenger
import com.evsatro.core.entity.BargainReadUpdateBean
import com.evsatro.core.entity.ImNotificationBean
import com.evsatro.core.utils.toast.Toaster

/**
 * 顶部通知 - 页面路由
 */
object TopNotificationViewUtils {

    /**
     * Exposed as a static method so Java callers can use it without the object instance.
     */
    @JvmStatic
    fun openTargetPage(context: Context?, links: Array<ImNotificationBean.Link>?) {
        // 找到安卓对应的链接
        val targetLink = findSuitableLink(links ?: emptyArray())
        targetLink?.let {
            // Null link fields become empty strings, so the service always receives non-null
            // values.
            val linkType = it.linkType ?: ""
            val linkUrl = it.url ?: ""
            val linkParams = it.params ?: ""
            when (it.scene) {
                /**议价协商*/
                "BARGAIN_CHAT" -> {
                    try {
                        // Params are split on "&" and then "=", and only pairs with exactly two
                        // parts are kept; in "goodsNo=A&flag", "flag" is skipped, and a missing
                        // key leaves its value null.
                        var sessionId: String? = null
                        var goodsNo: String? = null

                        // 解析参数：linkParams = "sessionId=111&goodsNo=M858745"
                        linkParams?.split("&")?.forEach { param ->
                            val keyValue = param.split("=")
                            if (keyValue.size == 2) {
                                when (keyValue[0]) {
                                    "sessionId" -> sessionId = keyValue[1]
                                    "goodsNo" -> goodsNo = keyValue[1]
                                }
                            }
                        }
                        // 去除未读消息数
                        Messenger.getDefault().send(BargainReadUpdateBean(sessionId, goodsNo), "remove_read_msg")
                        // 跳转到议价协商页面
                        RouterActivityNavigation.navigateBargainCenterPage(sessionId, goodsNo)

                        // Returning here keeps the generic service path from also handling this
                        // link.
                        return
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toaster.show("解析通知数据失败")
                        return
                    }
                }

                /**议价列表*/
                "BARGAIN_LIST" -> {
                    try {
                        var goodsNo: String? = null

                        // 解析参数：linkParams = "goodsNo=M858745"
                        linkParams?.split("&")?.forEach { param ->
                            val keyValue = param.split("=")
                            if (keyValue.size == 2 && keyValue[0] == "goodsNo") {
                                // If goodsNo appears more than once, the last value wins.
                                goodsNo = keyValue[1]
                            }
                        }

                        // Returns to the home screen before broadcasting, so the home page
                        // receives the request to open the bargain dialog.
                        AppManager.getAppManager().backHome()

                        // 进入议价列表弹窗
                        Messenger.getDefault().send(goodsNo, "main_bargain_offer_price_dialog")

                        return
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toaster.show("解析通知数据失败")
                        return
                    }
                }

                /**咨询聊天界面***/
                "CONSULT_CHAT" -> {
                    AppManager.getAppManager().backHome()
                    // CONSULT_CHAT and ORDER_CHAT differ only in the integer they send on
                    // "jump_chat_fragment" after returning home.
                    Messenger.getDefault().send(2, "jump_chat_fragment")
                    return
                }

                /**订单聊天界面***/
                "ORDER_CHAT" -> {
                    AppManager.getAppManager().backHome()
                    Messenger.getDefault().send(3, "jump_chat_fragment")
                    return
                }
            }

            // Only the generic path needs a context, so a null context skips it while the four
            // scenes above still work.
            context?.let {
                ARouter.getInstance().navigation(INotificationService::class.java).performNotificationAction(it, linkType, linkUrl, linkParams)
            }
        }
    }

    /**
     * The match is exact and case-sensitive, and with several Android links the first one in array
     * order is used.
     */
    private fun findSuitableLink(links: Array<ImNotificationBean.Link>): ImNotificationBean.Link? {
        // 匹配安卓链接
        val androidLink = links.find { "ANDROID" == it.channel }

        return androidLink
    }
}
