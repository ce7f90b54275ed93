/*
 * Defines one stage of the rebind progress header. bindData draws the whole header with the
 * implementer as the current stage. The three init methods draw only that stage as current,
 * already reached, or not yet reached.
 */
package com.evsatro.msg.ui.card.taskordermsg.rebind.nodestrategy

import com.evsatro.msg.entity.RebindDetailEntity
import com.evsatro.msg.ui.card.taskordermsg.rebind.IRebindCallbackListener

interface INodeStrategy {
    //设置换绑节点加载情况监听
    fun setRebindCallbackListener(rebindCallbackListener: IRebindCallbackListener?)

    // 绑定服务端返回的数据信息
    fun bindData(rebindDetailEntity: RebindDetailEntity)

    // 初始化当前节点视图
    fun initRebindCurrentNodeView(rebindDetailEntity: RebindDetailEntity)

    // 初始化已到达节点视图
    fun initRebindArrivedNodeView(rebindDetailEntity: RebindDetailEntity)

    // 初始化未到达节点视图
    fun initRebindNotArrivedNodeView(rebindDetailEntity: RebindDetailEntity)
}
