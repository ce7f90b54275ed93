/*
 * Drives the seller order detail screen: it runs the model's requests and publishes each result to
 * a read-only LiveData backed by a private MutableLiveData. Every request composes the loading,
 * lifecycle, scheduler and exception transformers, then subscribes with an ApiDisposableObserver
 * whose onResult safe-casts the untyped result before posting it. Loading the detail can chain
 * further requests: a PAY_SUCCESS order triggers the node request, and a node with id 70 in
 * nodeInfo triggers the finance status request. Cooperation platforms are served from their
 * LiveData once a non-empty list is held.
 */
package com.evsatro.order.ui.activity.sellerOrder.v2

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evsatro.base.common.UserEntity
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.core.base.BaseViewModel
import com.evsatro.core.base.v2.LoadingCountProcessorTransformer
import com.evsatro.core.utils.RxUtils
import com.evsatro.order.entity.OrderFinanceStatusEntity
import com.evsatro.order.entity.SellerOrderActorInfoEntity
import com.evsatro.order.entity.SellerOrderDetailNodeEntity
import com.evsatro.order.entity.SellerOrderDetailNodeItemInfo
import com.evsatro.order.entity.SellerOrderDetailsEntity

class SellerOrderDetailV2ViewModel(application: Application) : BaseViewModel<SellerOrderDetailV2Model>(application, SellerOrderDetailV2Model()) {

    private val _mOrderDetailLiveData = MutableLiveData<SellerOrderDetailsEntity>()
    val mOrderDetailLiveData = _mOrderDetailLiveData as LiveData<SellerOrderDetailsEntity>

    private val _mSellOrderDetailNodesLiveData = MutableLiveData<List<SellerOrderDetailNodeItemInfo>>()
    val mSellOrderDetailNodesLiveData = _mSellOrderDetailNodesLiveData as LiveData<List<SellerOrderDetailNodeItemInfo>>

    private val _mCustomerServiceLiveData = MutableLiveData<List<UserEntity>>()
    val mCustomerServiceLiveData = _mCustomerServiceLiveData as LiveData<List<UserEntity>>

    private val _mSubmitReceivingAccountResultLiveData = MutableLiveData<Pair<Boolean, Boolean>>()
    /**
     * 第一个布尔值为提交结果，第二个布尔值，true：签署合同，false：提交账号
     */
    val mSubmitReceivingAccountResultLiveData = _mSubmitReceivingAccountResultLiveData as LiveData<Pair<Boolean, Boolean>>

    private val _mCooperationPlatformsLiveData = MutableLiveData<List<String>>()
    val mCooperationPlatformsLiveData = _mCooperationPlatformsLiveData as LiveData<List<String>>

    private val _mOrderFinanceStatusLiveData = MutableLiveData<OrderFinanceStatusEntity>()
    val mOrderFinanceStatusLiveData = _mOrderFinanceStatusLiveData as LiveData<OrderFinanceStatusEntity>

    private val _mSubmitCompensationInfoResultLiveData = MutableLiveData<Boolean>()
    val mSubmitCompensationInfoResultLiveData = _mSubmitCompensationInfoResultLiveData as LiveData<Boolean>

    private val _mActorUrlLiveData = MutableLiveData<SellerOrderActorInfoEntity>()
    val mActorUrlLiveData = _mActorUrlLiveData as LiveData<SellerOrderActorInfoEntity>

    fun getOrderDetail(orderNo: String?) {
        model.getOrderDetail(orderNo)
            .compose(LoadingCountProcessorTransformer(this))
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any?) {
                    // A result of another type becomes null and is still posted, so observers can
                    // receive null. Because the status check is null-safe, no node request follows
                    // in that case.
                    val entity = result as? SellerOrderDetailsEntity
                    _mOrderDetailLiveData.value = entity
                    if (entity?.orderStatus == "PAY_SUCCESS") {
                        // imGroupId keys the node request, and orderId is carried along only for
                        // the later finance status query.
                        getSellOrderDetailNodes(entity.orderId, entity.imGroupId)
                    }
                }
            })
    }

    /**
     * Called automatically from getOrderDetail, but it is public too; a null orderId becomes an
     * empty string if the finance query fires.
     */
    fun getSellOrderDetailNodes(orderId: String?, groupId: String) {
        model.getSellOrderDetailNodes(groupId)
            .compose(LoadingCountProcessorTransformer(this))
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any?) {
                    val entity = result as? SellerOrderDetailNodeEntity
                    // The nodeInfo entries are all kept in their order, followed by the nodes
                    // whose name is not already in nodeInfo. For example, nodeInfo [A, B] with
                    // nodes [B, C] gives [A, B, C]; repeated names inside nodes are not removed.
                    val nodeNames = entity?.nodeInfo?.map { it.name }.orEmpty()
                    val remainList = ArrayList<SellerOrderDetailNodeItemInfo>().apply {
                        addAll(entity?.nodeInfo.orEmpty())
                        addAll(entity?.nodes.orEmpty().filter {
                            !nodeNames.contains(it.name)
                        })
                    }
                    _mSellOrderDetailNodesLiveData.value = remainList
                    // 节点 id 为 70 时查询订单财务状态
                    val financeNode = entity?.nodeInfo?.find { it.id == 70L }
                    // Only nodeInfo is searched, so a node with id 70 that appears only in nodes
                    // does not start the finance query.
                    if (financeNode != null) {
                        getOrderFinanceStatus(orderId.orEmpty())
                    }
                }
            })
    }

    fun contactCustomerService(imUserId: Long?) {
        // A null imUserId is sent as 0. The posted list is an unchecked cast, so its element type
        // is not verified at this point.
        model.getUserInfo(imUserId ?: 0)
            .compose(LoadingCountProcessorTransformer(this))
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any?) {
                    _mCustomerServiceLiveData.value = result as? List<UserEntity>
                }
            })
    }

    fun submitAccountOrSignContract(
        orderId: String,
        contactName: String?,
        contactPhone: String?,
        payeeType: Int,
        payeeName: String,
        payeeAccount: String
    ) {
        model.submitAccountOrSignContract(orderId, contactName, contactPhone, payeeType, payeeName, payeeAccount)
            .compose(LoadingCountProcessorTransformer(this))
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any?) {
                    // A null or non-Boolean result counts as success (true). The second value is
                    // true whenever a contact name was given; for example, contactName "Li" with a
                    // null result posts (true, true).
                    _mSubmitReceivingAccountResultLiveData.value = ((result as? Boolean) ?: true) to !contactName.isNullOrEmpty()
                }
            })
    }

    fun getCooperationPlatforms() {
        // When a non-empty list is already held, it is set again so observers are notified, and no
        // request is made; a null or empty value falls through to the network call.
        val list = _mCooperationPlatformsLiveData.value
        if (!list.isNullOrEmpty()) {
            _mCooperationPlatformsLiveData.value = list
            return
        }
        model.getCooperationPlatforms()
            .compose(LoadingCountProcessorTransformer(this))
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any?) {
                    _mCooperationPlatformsLiveData.value = result as? List<String>
                }
            })
    }

    fun getOrderFinanceStatus(orderId: String) {
        // Unlike the other requests, this one has no LoadingCountProcessorTransformer, so it runs
        // without taking part in the loading count.
        model.getOrderFinanceStatus(orderId)
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any?) {
                    _mOrderFinanceStatusLiveData.value = result as? OrderFinanceStatusEntity
                }
            })
    }

    fun submitCompensationInfo(orderId: String, platform: String, orderImageUrl: String) {
        model.submitCompensationInfo(orderId, platform, orderImageUrl)
            .compose(LoadingCountProcessorTransformer(this))
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any?) {
                    // Posts true whatever the response body holds; nothing is posted on this path
                    // unless onResult is reached.
                    _mSubmitCompensationInfoResultLiveData.value = true
                }
            })
    }

    /**
     * With the default null, the model omits redirectUrl from the request.
     */
    fun getActorUrl(orderId: String, redirectUrl: String? = null) {
        model.getActorUrl(orderId, redirectUrl)
            .compose(LoadingCountProcessorTransformer(this))
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any?) {
                    _mActorUrlLiveData.value = result as? SellerOrderActorInfoEntity
                }
            })
    }
}
