/*
 * Shows an H5 page in a WebView borrowed from WebViewPool and answers the page's JavaScript bridge
 * calls. initParam reads the URL and auth flag that newInstance stored. initUi then detaches the
 * pooled view from any old parent, adds it to the container, registers the file chooser and either
 * the auth or the normal callback, and loads the page; onDestroyView removes the view and returns
 * it to the pool. mWebView is the shared handle, and every later use goes through it null-safely.
 * Bridge calls mostly forward to PZH5ViewModel or ARouter routes, and view-model results come back
 * through LiveData observers.
 */
package com.evsatro.other.ui.activity.web

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.app.NotificationManagerCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.evsatro.base.base.mvvm.BaseFragment
import com.evsatro.base.common.AuthTokenInfoEntity
import com.evsatro.base.coupon.LoginCouponManager
import com.evsatro.base.router.RouterActivityNavigation
import com.evsatro.base.utils.OpenFileUtil
import com.evsatro.base.utils.OutLinkUtils
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.base.utils.UMengUtils
import com.evsatro.base.utils.WXAuthorizationUtils
import com.evsatro.base.webview.PZWebView
import com.evsatro.base.webview.WebViewPool
import com.evsatro.base.webview.hook.SimpleWebViewHook
import com.evsatro.base.webview.interf.IH5CallbackListener
import com.evsatro.base.webview.interf.IH5FragmentProvider
import com.evsatro.base.webview.jsinterface.AuthJsInterfaceObject
import com.evsatro.base.webview.jsinterface.PZJsInterfaceObject
import com.evsatro.core.entity.GoodsDetailsEntity
import com.evsatro.core.http.DownLoadManager
import com.evsatro.core.http.download.ProgressCallBack
import com.evsatro.core.utils.ImageUtils
import com.evsatro.core.utils.SPUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.other.BR
import com.evsatro.other.R
import com.evsatro.other.databinding.OtherFragmentPzh5Binding
import com.evsatro.other.ui.activity.web.viewmodel.PZH5ViewModel
import com.evsatro.res.dialog.ShareDialog
import okhttp3.ResponseBody
import java.io.File

/**
 * H5 container: a pooled PZWebView that loads the page given as "h5Url" (an auth page when
 * "isAuth"), with the "android" bridge, or the "androidAuth" bridge on auth pages, answered here.
 * Hosted by PZH5Activity, PZH5DialogActivity and the Buy tab (route /other/PZH5).
 */
class PZH5Fragment : BaseFragment<OtherFragmentPzh5Binding, PZH5ViewModel>(), IH5FragmentProvider,
    PZJsInterfaceObject.PZJsInterfaceCallback, AuthJsInterfaceObject.AuthJsInterfaceCallback {

    companion object {
        const val KEY_H5_URL = "h5Url"
        const val KEY_IS_AUTH = "isAuth"

        /**
         * Packs the URL and auth flag into the arguments so they survive recreation; a null url is
         * stored as is and later makes loadPage do nothing.
         */
        @JvmStatic
        fun newInstance(url: String?, isAuth: Boolean): PZH5Fragment {
            val fragment = PZH5Fragment()
            fragment.arguments = Bundle().apply {
                putString(KEY_H5_URL, url)
                putBoolean(KEY_IS_AUTH, isAuth)
            }
            return fragment
        }
    }

    /**
     * Holds the current page URL. It starts from the arguments and is replaced by
     * onDetailsPageNavigated, so refreshH5 reloads the last reported page, not necessarily the
     * first one.
     */
    private var mH5Url: String? = null
    private var mIsAuth = false
    /**
     * Set at the end of initUi and cleared in onDestroyView; it is null outside that window, so
     * bridge and observer calls then do nothing.
     */
    private var mWebView: PZWebView? = null
    /**
     * Set by the host through onH5CallbackListener; popup visibility changes are forwarded to it
     * and dropped while it is unset.
     */
    private var mH5CallbackListener: IH5CallbackListener? = null

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.other_fragment_pzh5
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initParam() {
        mH5Url = arguments?.getString(KEY_H5_URL)
        // getBoolean already defaults to false, and the elvis covers arguments that are missing
        // altogether.
        mIsAuth = arguments?.getBoolean(KEY_IS_AUTH) ?: false
    }

    override fun initUi() {
        viewModel.setContext(mContext)
        viewModel.setActivity(mActivity)
        // The pooled view may still be attached to an earlier container, and Android throws when a
        // view that has a parent is added again, hence the removeView just below.
        val webView = WebViewPool.getWebView(requireActivity(), mH5Url, false, true)
        (webView.parent as? ViewGroup)?.removeView(webView)
        binding.flWebContainer.addView(webView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // The fragment, not its activity, registers the file chooser: androidx allows it until the
        // fragment's view is made, also when the activity is already resumed (the Buy tab).
        webView.registerForActivityResult(this)
        // Auth pages get the extra auth bridge with this fragment as its callback, while other
        // pages get only the PZ callback.
        if (mIsAuth) {
            webView.addAuthJsInterfaceObject()
            webView.setAuthJsInterfaceCallback(this)
        } else {
            webView.setPZJsInterfaceCallback(this)
        }
        // The dialog host shows a skeleton until the page has loaded.
        webView.addWebViewHook(object : SimpleWebViewHook() {
            // This runs for every finished load, so a reload hides the skeleton again; in other
            // hosts the cast yields null and nothing happens.
            override fun onPageFinished(view: WebView?, url: String?) {
                (activity as? PZH5DialogActivity)?.hideSkeleton()
            }
        })
        // Stored only after the callbacks and hook are attached, just before the first load.
        mWebView = webView
        loadPage()
    }

    override fun initViewObservable() {
        // The observers use the fragment as lifecycle owner, so they can fire after onDestroyView;
        // the null-safe mWebView then skips the work.
        viewModel.uc.refreshPage.observe(this) { mWebView?.reload() }
        // A successful login closes the host; false or null leaves the page open.
        viewModel.mLoginResultLiveData.observe(this) { succeed ->
            if (succeed == true) {
                activity?.finish()
            }
        }
        // The result is written into the script as text, for example onRefreshTokenResult(true),
        // and a null value becomes onRefreshTokenResult(null).
        viewModel.mRefreshTokenResultLiveData.observe(this) { succeed ->
            mWebView?.evaluateJavascript("javascript:onRefreshTokenResult($succeed)", null)
        }
    }

    /**
     * Does nothing when no URL was given or the view is gone; otherwise it passes the auth flag
     * along with the URL.
     */
    private fun loadPage() {
        val url = mH5Url ?: return
        mWebView?.loadH5Url(url, mIsAuth)
    }

    /**
     * Removes the view from the container before handing it back, so the pool gets a detached
     * view; clearing mWebView before super makes later bridge calls do nothing.
     */
    override fun onDestroyView() {
        mWebView?.let {
            binding.flWebContainer.removeView(it)
            WebViewPool.recycleWebView(it)
        }
        mWebView = null
        super.onDestroyView()
    }

    /** A marketing prize was issued (IM command): the page is told so it can show it. */
    fun sendNotification() {
        mWebView?.evaluateJavascript("javascript:marketingPlanIssuePrize()", null)
    }

    /** Back goes back in the page's history while it has one; else the host closes. */
    fun onBackPressed(isBack: Boolean) {
        // When isBack is false, history is skipped and the host closes at once; for example
        // backPage(false) closes even with history, while backPage(null) acts as true.
        val webView = mWebView
        if (isBack && webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            closeHost()
        }
    }

    /**
     * On auth pages, closing counts as a cancelled login and is reported to LoginCouponManager
     * before the activity finishes.
     */
    private fun closeHost() {
        if (mIsAuth) {
            LoginCouponManager.onLoginCanceled()
        }
        activity?.finish()
    }

    // ---- IH5FragmentProvider

    override fun onH5CallbackListener(listener: IH5CallbackListener?) {
        mH5CallbackListener = listener
    }

    override fun refreshH5() {
        loadPage()
    }

    // ---- AuthJsInterfaceCallback

    override fun closePage(isCloseDirectly: Boolean) {
        // isCloseDirectly is ignored; both values close the host.
        closeHost()
    }

    override fun onPageBack() {
        onBackPressed(true)
    }

    override fun getUserToken(authTokenInfoEntity: AuthTokenInfoEntity?, invitationCode: String?) {
        // A null token entity is dropped without notice.
        authTokenInfoEntity?.let { viewModel.getUserToken(it, invitationCode) }
    }

    override fun resetPwdSucceed() {
        Toaster.show("密码重置成功，请重新登录")
    }

    override fun loginWithWechat(invitationCode: String?) {
        val wx = WXAuthorizationUtils.getInstance(requireActivity())
        // The callback is registered before authorizing so that the returned code reaches
        // loginWithWechat; a null invitation code is sent as an empty string.
        wx.setWXResultCallBack { code -> viewModel.loginWithWechat(code, invitationCode ?: "") }
        wx.doAuthorizing()
    }

    override fun openNewWebView(url: String?) {
        // Opens a new host for the URL through the router; null or empty URLs are ignored.
        if (!url.isNullOrEmpty()) {
            RouterActivityNavigation.navigatePZH5Page(url)
        }
    }

    // ---- PZJsInterfaceCallback

    override fun onShareCompleted(goodsDetailsEntity: GoodsDetailsEntity?) {
        // A null entity is passed to the view model unchanged, unlike most handlers here, which
        // drop null.
        viewModel.getExposureNumber(goodsDetailsEntity)
    }

    override fun backPage(boolean: Boolean?) {
        onBackPressed(boolean ?: true)
    }

    override fun alipay(data: String?) {
        if (data.isNullOrEmpty()) return
        // If payUrl is absent, the raw data string is used as the pay URL, and a missing goodsNo
        // becomes an empty string.
        val json = JSONObject.parseObject(data)
        viewModel.doAliPay(json.getString("payUrl") ?: data, json.getString("goodsNo") ?: "")
    }

    override fun openTheMiniProgram() {
        viewModel.getBindingQrCodeUrl()
    }

    override fun saveImage(base64: String?) {
        if (base64.isNullOrEmpty()) return
        // Drops any data-URL header up to the first comma, so "data:image/png;base64,<payload>"
        // keeps only the payload; a string without a comma is decoded whole.
        val bytes = Base64.decode(base64.substringAfter(","), Base64.DEFAULT)
        // decodeByteArray returns null for bytes that are not an image, and in that case nothing
        // is saved.
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { ImageUtils.saveImage(mContext, it) }
    }

    override fun share(goodsDetailsEntity: GoodsDetailsEntity?, shareSources: String?) {
        goodsDetailsEntity ?: return
        // The share link is the page currently shown, falling back to the starting URL when the
        // view has none.
        ShareDialog(mContext, mActivity, goodsDetailsEntity.title, goodsDetailsEntity.simpleMessage,
            mWebView?.url ?: mH5Url).show()
    }

    /**
     * clickLocation and targetId are ignored; only the entity reaches onlinePayment.
     */
    override fun onBuyAction(goodsDetailsEntity: GoodsDetailsEntity?, clickLocation: String?, targetId: String?) {
        goodsDetailsEntity?.let { viewModel.onlinePayment(it) }
    }

    override fun onBuyOrderDetail(goodsDetailsEntity: GoodsDetailsEntity?) {
        goodsDetailsEntity ?: return
        // Opens the buyer order screen, passing the entity's orderNo as the extra.
        ARouter.getInstance().build("/order/OrderDetailsBuyer")
            .withString("orderNo", goodsDetailsEntity.orderNo).navigation()
    }

    override fun onRealName() {
        // This route is also opened by openRealNameIncomingArticles and openRealPeople.
        ARouter.getInstance().build("/user/RealName").navigation()
    }

    override fun onDetailsPageNavigated(url: String) {
        // Only records the URL and reloads nothing now; later refreshH5 calls load this one.
        mH5Url = url
    }

    override fun onServiceConsultation(goodsDetailsEntity: GoodsDetailsEntity?) {
        // Like onShareCompleted, this passes a null entity through to the view model.
        viewModel.getConsultService(goodsDetailsEntity)
    }

    override fun jumpService(serviceId: String?) {
        serviceId?.let { viewModel.getServiceUser(it) }
    }

    override fun jumpServiceGetUserInfo(serviceId: String?) {
        serviceId?.let { viewModel.jumpServiceGetUserInfo(it) }
    }

    override fun collectionClick() {
        // Sends true under this token to any subscriber; nothing here waits for a reply.
        com.evsatro.core.bus.Messenger.getDefault().send(true, "main_good_detail_click_collection")
    }

    /** The order that a bargain produced opens as any order's details do. */
    override fun bargainingOrders(goodsDetailsEntity: GoodsDetailsEntity?) {
        onBuyOrderDetail(goodsDetailsEntity)
    }

    override fun updatePopupVisibility(show: Boolean) {
        mH5CallbackListener?.onUpdatePopupVisibility(show)
    }

    override fun openRealNameIncomingArticles() {
        ARouter.getInstance().build("/user/RealName").navigation()
    }

    override fun buryingPoint(id: String?) {
        // Both the event id and the label embed the page-supplied id; for example id 7 gives
        // involved_lottery_7.
        UMengUtils.pageStatistics(mContext, javaClass.simpleName, "involved_lottery_$id", "抽奖活动-参与抽奖", "involved_lottery_$id")
    }

    override fun shareActivity(url: String?) {
        // Titles the share with the page title, or null when the view is gone.
        ShareDialog(mContext, mActivity, mWebView?.title, "", url).show()
    }

    override fun savePasswords(passwords: String?) {
        // Stores the value under h5_passwords, saving null as an empty string and overwriting the
        // previous value.
        SPUtils.getInstance().put("h5_passwords", passwords ?: "")
    }

    override fun openWallet() {
        ARouter.getInstance().build("/other/MyWallet").navigation()
    }

    override fun onImmersiveChanged(immersive: Boolean) {
        // Passes the flag to Activity.setImmersive; nothing happens while the fragment is
        // detached.
        activity?.setImmersive(immersive)
    }

    override fun oneClickResale(orderNo: String?) {
        orderNo?.let { viewModel.oneClickResale(it) }
    }

    override fun downloadAndOpen(url: String, fileName: String) {
        val dir = requireContext().cacheDir.absolutePath
        val name = File(fileName).name
        // Only the last path segment of fileName is kept, so "a/b/report.pdf" becomes report.pdf;
        // empty, "." and ".." names are refused, so the file always lands directly in the cache
        // directory.
        if (name.isEmpty() || name == "." || name == "..") return
        val file = File(dir, name)
        // An existing file with the same name is opened without downloading again, even if url
        // differs.
        if (file.exists()) {
            OpenFileUtil.openFile(mContext, name, Uri.parse(file.path), url)
            return
        }
        Toaster.showShort("开始下载，请稍后")
        // ProgressCallBack is given the same directory and name that file was built from, and
        // onSuccess opens that path.
        DownLoadManager.getInstance().load(url, object : ProgressCallBack<ResponseBody>(dir, name) {
            override fun onSuccess(model: ResponseBody?) {
                OpenFileUtil.openFile(mContext, name, Uri.parse(file.path), url)
            }

            // Progress is ignored; only the start toast and the success or failure outcome are
            // shown.
            override fun progress(progress: Long, total: Long) {}

            override fun onError(e: Throwable?) {
                Toaster.showShort("下载失败")
            }
        })
    }

    override fun appOpenGroup(id: String?, showMessage: Boolean, workOrderNo: String?) {
        // A null group id is dropped; showMessage and workOrderNo pass through unchanged.
        id?.let { viewModel.getGroupInfo(it, showMessage, workOrderNo) }
    }

    override fun appGetShare(title: String?, summary: String?, url: String?) {
        ShareDialog(mContext, mActivity, title, summary, url).show()
    }

    override fun openOfficialAccount() {
        // Creates a wrapper and calls getPzWxUrl on it; the result is not used here.
        com.evsatro.base.utils.OfficialAccountFollowWrapper().getPzWxUrl()
    }

    override fun buyerOrderDelete(orderNo: String?) {
        // The deletion is reflected by reloading the page; orderNo is not used.
        mWebView?.reload()
    }

    override fun manageBuyWithConfidence(goodsDetailsEntity: GoodsDetailsEntity?) {
        goodsDetailsEntity ?: return
        // The whole entity is passed as a Serializable extra under goodsDetailsEntity.
        ARouter.getInstance().build("/other/confidence_rights")
            .withSerializable("goodsDetailsEntity", goodsDetailsEntity).navigation()
    }

    override fun manageChangePrice(goodsDetailsEntity: GoodsDetailsEntity?) {
        goodsDetailsEntity?.let { viewModel.getPriceDepreciate(it) }
    }

    override fun manageCs(goodsDetailsEntity: GoodsDetailsEntity?) {
        goodsDetailsEntity?.let { viewModel.manageCs(it) }
    }

    override fun manageRecycle(goodsDetailsEntity: GoodsDetailsEntity?) {
        goodsDetailsEntity?.let { viewModel.getRecycle(it) }
    }

    override fun manageRepublish(goodsDetailsEntity: GoodsDetailsEntity?) {
        goodsDetailsEntity?.let { viewModel.getGameInfo(it) }
    }

    override fun manageGoodsDelete(goodsNo: String?) {
        // As with order deletion, the page is reloaded and goodsNo is not used.
        mWebView?.reload()
    }

    override fun openNotification() {
        // Opens the system notification settings for this app, identified by package name.
        startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName))
    }

    override fun isOpenNotification(): Boolean? {
        // Reports the current system setting; the value is never null despite the nullable return
        // type.
        return NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
    }

    override fun refreshToken() {
        viewModel.refreshToken()
    }

    override fun onOppoBuyerAccountAuthSuccess(json: String?) {
        // toJSONString quotes the value, so it reaches the page as a JavaScript string literal;
        // for example a"b becomes "a\"b", and null is sent as an empty string.
        mWebView?.evaluateJavascript("javascript:onOppoBuyerAccountAuthSuccess(${JSONObject.toJSONString(json ?: "")})", null)
    }

    override fun universalSharing(data: String?) {
        if (data.isNullOrEmpty()) return
        val json = JSONObject.parseObject(data)
        // Missing title, summary or url keys reach the dialog as null.
        ShareDialog(mContext, mActivity, json.getString("title"), json.getString("summary"), json.getString("url")).show()
    }

    override fun refreshUserInformation() {
        viewModel.refreshUserInformation()
    }

    override fun openOutAppRouting(data: String?) {
        // Links outside the app open in the browser; empty data is ignored.
        if (!data.isNullOrEmpty()) {
            OutLinkUtils.jumpToBrowser(mContext, data)
        }
    }

    override fun openAppRouting(data: String?) {
        // Links inside the app go through native routing; empty data is ignored.
        if (!data.isNullOrEmpty()) {
            OutLinkUtils.jumpNativeInSide(data, mContext)
        }
    }

    override fun alipayIncomingArticles() {
        // Reuses the receiving-account route with no data.
        jumpTradeReceivingAccount(null)
    }

    override fun selectionGameList() {
        RouterActivityNavigation.navigateGamePickerSelectPage()
    }

    override fun jumpTradeReceivingAccount(data: String?) {
        // data is ignored; every call opens the same binding page.
        ARouter.getInstance().build("/user/BingZFBAccount").navigation()
    }

    override fun openRealPeople() {
        ARouter.getInstance().build("/user/RealName").navigation()
    }
}
