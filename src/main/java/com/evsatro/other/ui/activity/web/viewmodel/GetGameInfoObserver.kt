/*
 * Given the game-info list for a goods item, asks the user to confirm republishing and, on
 * confirmation, passes the first game and the goods to the view model's manageRepublish. The
 * dialog text depends on the goods status: ONESELF_DOWN_STAND warns that the current goods will be
 * deleted, while WAIT_PUBLISH and VERIFY_FAIL say the server region must be chosen again. An empty
 * or non-list result stops loading and shows a failure toast.
 */
package com.evsatro.other.ui.activity.web.viewmodel

import android.text.TextUtils

import com.evsatro.base.common.GameEntity
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.core.entity.GoodsDetailsEntity
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.res.dialog.DoubleButtonDialogBuilder

class GetGameInfoObserver(
    private val goodsDetailsEntity: GoodsDetailsEntity,
    private val viewModel: PZH5ViewModel,
) : ApiDisposableObserver<Any?>() {
    override fun onResult(result: Any?) {
        val list = result as? List<*>
        if (list.isNullOrEmpty()) {
            Loading.stopLoading()
            Toaster.show("获取游戏信息失败,请稍后再试")
            return
        }
        // A null or empty status, or any status other than the three below, shows no dialog, and
        // this handler does not stop loading on that path.
        if (!TextUtils.isEmpty(goodsDetailsEntity.status)) {
            when (goodsDetailsEntity.status) {
                "ONESELF_DOWN_STAND" -> {//下架重发
                    DoubleButtonDialogBuilder(viewModel.context).title("确定要重新发布").message("确认后，当前商品将会自动删除")
                        .sureText("重新发布")
                        .cancelText("取消")
                        .setSureOnClickListener {
                            // The first element is cast to GameEntity only when the button is
                            // tapped; the early return above already ensures the list is not
                            // empty.
                            viewModel.manageRepublish(list[0] as GameEntity, goodsDetailsEntity)
                        }
                        .build().show()
                }
                "WAIT_PUBLISH" -> {
                    DoubleButtonDialogBuilder(viewModel.context).title("确定要重新发布")
                        .message("重新发布需要您重新选择区服信息")
                        .sureText("重新发布")
                        .cancelText("取消")
                        .setSureOnClickListener {
                            if (list.isNotEmpty())
                                viewModel.manageRepublish(list[0] as GameEntity, goodsDetailsEntity)
                        }
                        .build().show()
                }
                "VERIFY_FAIL" -> {
                    DoubleButtonDialogBuilder(viewModel.context).title("确定要重新发布")
                        .message("重新发布需要您重新选择区服信息")
                        .sureText("重新发布")
                        .cancelText("取消")
                        .setSureOnClickListener {
                            if (list.isNotEmpty())
                                viewModel.manageRepublish(list[0] as GameEntity, goodsDetailsEntity)
                        }
                        .build().show()
                }
            }
        }
    }
}
