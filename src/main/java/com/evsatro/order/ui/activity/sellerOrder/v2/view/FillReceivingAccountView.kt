/*
 * Collects the seller's payee channel, name and account, plus emergency contact details in some
 * cases, and hands them to a listener on submit. The data setters store the order and finance
 * entities and adjust visibility and button text. The submit click reads those stored entities to
 * decide between face verification, contract signing or validated account submission. Payment
 * channel state lives in mSelectedPayeeType and is changed only through
 * performSelectPaymentMethod. The listener must be set through addViewListener, or every callback
 * is silently skipped.
 */
package com.evsatro.order.ui.activity.sellerOrder.v2.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.alibaba.android.arouter.launcher.ARouter
import com.evsatro.core.utils.RegexUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.order.R
import com.evsatro.order.databinding.OrderViewFillReceivingAccountBinding
import com.evsatro.order.entity.OrderFinanceStatusEntity
import com.evsatro.order.entity.SellerOrderDetailsEntity
import com.evsatro.res.dialog.DoubleButtonDialogBuilder
import com.evsatro.res.extension.setTextBold
import com.evsatro.res.extension.setTextNormal
import com.evsatro.res.extension.tintFirstTarget

/**
 * 订单详情-待填写收款账户。
 */
class FillReceivingAccountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : ConstraintLayout(context, attrs), ISellerOrderDetailView {

    /**
     * Assigned in init before initView runs, because initView and every getter read views through
     * it.
     */
    private val mViewBinding:OrderViewFillReceivingAccountBinding
    /**
     * Kept for the contact button and for the order id sent on submit. It stays null until
     * setOrderDetailData is called.
     */
    private var mOrderDetailsEntity: SellerOrderDetailsEntity? = null
    /**
     * Drives the submit flow. While it is null, the face check and contract steps are skipped.
     */
    private var mOrderFinanceStatusEntity: OrderFinanceStatusEntity? = null
    private var mListener: ISellerOrderDetailViewListener? = null
    /**
     * Holds either ALIPAY or BANKCARD in normal use. Any value other than ALIPAY is validated as a
     * bank card on submit.
     */
    private var mSelectedPayeeType:Int = ALIPAY

    /**
     * The layout is inflated into this ConstraintLayout itself, and the binding is taken from that
     * root before initView wires the listeners.
     */
    init {
        val rootView = View.inflate(context, R.layout.order_view_fill_receiving_account, this)
        mViewBinding = OrderViewFillReceivingAccountBinding.bind(rootView)
        initView()
    }


    /**
     * All four getters trim whitespace, so input made only of spaces counts as empty.
     */
    private fun getEmergencyContactName() = mViewBinding.etEmergencyContact.text.toString().trim()
    private fun getEmergencyContactPhone() = mViewBinding.etEmergencyContactPhone.text.toString().trim()
    private fun getPayeeName() = mViewBinding.etPayeeName.text.toString().trim()
    private fun getPayeeAccount() = mViewBinding.etPayeeAccount.text.toString().trim()

    private fun initView() {
        //设置标题
        mViewBinding.tvEmergencyContactTitle.text = "*紧急联系人".tintFirstTarget("*", ContextCompat.getColor(context, R.color.colorE60F0F))
        mViewBinding.tvEmergencyContactPhoneTitle.text = "*紧急联系人电话".tintFirstTarget("*", ContextCompat.getColor(context, R.color.colorE60F0F))
        mViewBinding.tvPaymentMethod.text = "*收款渠道".tintFirstTarget("*", ContextCompat.getColor(context, R.color.colorE60F0F))
        // Sets the default channel before any finance data arrives. setOrderFinanceStatusData
        // later replaces it with the server value.
        performSelectPaymentMethod(ALIPAY)
        setPayeeNameTitleText("*收款人姓名")

        //初始化
        mViewBinding.tvEmergencyContactInfo.isVisible = false
        // These stay hidden until setOrderFinanceStatusData decides whether a contract is
        // required.
        mViewBinding.tvDescEntry.isVisible = false
        mViewBinding.clEmergencyContactInfo.isVisible = false
        mViewBinding.clEmergencyContactPhone.isVisible = false

        mViewBinding.tvDescEntry.setOnClickListener {
            mListener?.getCooperationPlatforms()
        }

        mViewBinding.tvPaymentAlipay.setOnClickListener {
            performSelectPaymentMethod(ALIPAY)
        }
        mViewBinding.tvPaymentBankcard.setOnClickListener {
            performSelectPaymentMethod(BANKCARD)
        }
        mViewBinding.tvContactService.setOnClickListener {
            // A non-empty group id takes priority. Otherwise the customer service id is passed,
            // even when it is empty.
            val groupId = mOrderDetailsEntity?.imGroupId ?: ""
            val customerServiceId = mOrderDetailsEntity?.imCustomerService ?: ""
            if (groupId.isNotEmpty()) {
                mListener?.onJoinChatGroup(groupId)
            } else {
                mListener?.onContactCustomerService(customerServiceId)
            }
        }
        // The checks run in a fixed order and stop at the first failure: face certification,
        // unsigned contract, emergency contact, payee name, payee account, then account format.
        mViewBinding.tvSubmitAccountInfo.setOnClickListener {
            val orderFinanceStatus = mOrderFinanceStatusEntity
            if (orderFinanceStatus != null) {
                // The comparison is against false, so a null isFaceCertified lets the flow
                // continue.
                if (orderFinanceStatus.isFaceCertified == false) {
                    showAuthDialog()
                    return@setOnClickListener
                }
            }

            val orderId = mOrderDetailsEntity?.orderId ?: ""

            val needSignContract = orderFinanceStatus?.needSignContract ?: false
            // When a contract is required and its status is 0, the click requests the signing URL
            // instead of submitting anything.
            if (needSignContract && orderFinanceStatus?.contractStatus == 0) {
                //去签合同
                mListener?.getActorUrl(orderId)
                return@setOnClickListener
            }

            // This matches the visibility rule in setOrderFinanceStatusData, so the contact fields
            // are only required when they are shown.
            if (needSignContract && orderFinanceStatus?.compensationEffective == false) {
                //需要签署合同且补偿未生效时，需要填写紧急联系人
                if (getEmergencyContactName().isEmpty()) {
                    Toaster.showShort("请输入联系人姓名")
                    return@setOnClickListener
                }
                if (getEmergencyContactPhone().isEmpty()) {
                    Toaster.showShort("请输入联系人电话")
                    return@setOnClickListener
                }
            }

            if (getPayeeName().isEmpty()) {
                Toaster.showShort("请输入收款人姓名")
                return@setOnClickListener
            }
            if (getPayeeAccount().isEmpty()) {
                // The hint is reused as the message, so it names whichever channel is currently
                // selected.
                Toaster.showShort(mViewBinding.etPayeeAccount.hint)
                return@setOnClickListener
            }

            //校验收款账户
            if (mSelectedPayeeType == ALIPAY) {
                // An Alipay account is accepted if it is either an exact mobile number or an email
                // address.
                if (!RegexUtils.isMobileExact(getPayeeAccount())
                    && !RegexUtils.isEmail(getPayeeAccount())) {
                    Toaster.showShort("请填写正确的支付宝账户")
                    return@setOnClickListener
                }
            } else {
                if (!RegexUtils.isBankCard(getPayeeAccount())) {
                    Toaster.showShort("请填写正确的银行卡卡号")
                    return@setOnClickListener
                }
            }

            // The contact values are sent even when their fields are hidden, and in that case they
            // are whatever text the fields hold.
            mListener?.submitAccountOrSignContract(
                orderId = orderId,
                contactName = getEmergencyContactName(),
                contactPhone = getEmergencyContactPhone(),
                payeeType = mSelectedPayeeType,
                payeeName = getPayeeName(),
                payeeAccount = getPayeeAccount()
            )
        }
    }

    /**
     * Updates the tab highlight, the account title, the keyboard type and the hint together. A
     * value such as 2 leaves both tabs unselected but still gets the bank card title and numeric
     * input.
     */
    private fun performSelectPaymentMethod(payeeType: Int) {
        mSelectedPayeeType = payeeType

        mViewBinding.tvPaymentAlipay.apply {
            isSelected = payeeType == ALIPAY
            if (payeeType == ALIPAY) setTextBold() else setTextNormal()
        }
        mViewBinding.tvPaymentBankcard.apply {
            isSelected = payeeType == BANKCARD
            if (payeeType == BANKCARD) setTextBold() else setTextNormal()
        }

        val (inputType, hint) = if (mSelectedPayeeType == ALIPAY) {
            setPayeeAccountTitleText("*支付宝账户")
            Pair(InputType.TYPE_CLASS_TEXT, "请填写支付宝账户")
        } else {
            setPayeeAccountTitleText("*银行卡卡号")
            Pair(InputType.TYPE_CLASS_NUMBER, "请填写银行卡卡号")
        }
        mViewBinding.etPayeeAccount.apply {
            // Switching to TYPE_CLASS_NUMBER restricts the keyboard to digits for card numbers,
            // while Alipay keeps plain text for emails.
            setInputType(inputType)
            this.hint = hint
        }
    }

    private fun showAuthDialog() {
        DoubleButtonDialogBuilder(context)
            .title("提示")
            .message("你当前暂未进行实人认证，请前往认证后再进行提现！")
            .cancelText("取消")
            .sureText("立即认证")
            .setSureOnClickListener {
                // Opens the /user/Ocr route through ARouter when the user confirms the dialog.
                ARouter.getInstance().build("/user/Ocr").navigation()
            }
            .build().show()
    }

    /**
     * Only stores the entity and sets the contact button label. The label reads "enter group chat"
     * when a group id exists.
     */
    override fun setOrderDetailData(orderDetailsEntity: SellerOrderDetailsEntity?) {
        mOrderDetailsEntity = orderDetailsEntity

        val groupId = orderDetailsEntity?.imGroupId
        mViewBinding.tvContactService.text = if (!groupId.isNullOrEmpty()) "进入群聊" else "联系客服"
    }

    /**
     * Overwrites the payee name, the account and the channel with the server values, which
     * discards anything the user has already typed.
     */
    override fun setOrderFinanceStatusData(orderFinanceStatusEntity: OrderFinanceStatusEntity?) {
        mOrderFinanceStatusEntity = orderFinanceStatusEntity

        performSelectPaymentMethod(orderFinanceStatusEntity?.paymentType ?: ALIPAY)

        mViewBinding.etPayeeName.setText(orderFinanceStatusEntity?.realName ?: "")
        mViewBinding.etPayeeAccount.setText(orderFinanceStatusEntity?.paymentAccount ?: "")

        val needSignContract = orderFinanceStatusEntity?.needSignContract ?: false
        var showEmergencyContactInfo = false
        if (needSignContract && orderFinanceStatusEntity?.compensationEffective == false) {
            showEmergencyContactInfo = true
        }
        mViewBinding.tvEmergencyContactInfo.isVisible = showEmergencyContactInfo
        mViewBinding.clEmergencyContactInfo.isVisible = showEmergencyContactInfo
        mViewBinding.clEmergencyContactPhone.isVisible = showEmergencyContactInfo
        // The description entry appears whenever a contract is needed, regardless of whether
        // compensation is effective.
        mViewBinding.tvDescEntry.isVisible = needSignContract

        // The button reads "sign contract" whenever a contract is required. Submit still routes to
        // signing only while contractStatus is 0.
        setSubmitBtnText(if (needSignContract) "签署合同" else "提交账户")
    }

    override fun addViewListener(listener: ISellerOrderDetailViewListener?) {
        mListener = listener
    }

    /**
     * Hides only the channel picker, so the current mSelectedPayeeType still governs validation.
     */
    fun hidePaymentMethodView() {
        mViewBinding.clPaymentMethod.isVisible = false
    }

    fun setPayeeNameTitleText(text: CharSequence) {
        // Adds a leading asterisk if missing, so tintFirstTarget always has a mark to color. For
        // example, "收款人姓名" becomes "*收款人姓名".
        val value = if (!text.startsWith("*")) "*$text" else text
        mViewBinding.tvPayeeNameTitle.text = value.tintFirstTarget("*", ContextCompat.getColor(context, R.color.colorE60F0F))
    }

    fun setPayeeAccountTitleText(text: CharSequence) {
        val value = if (!text.startsWith("*")) "*$text" else text
        mViewBinding.tvPayeeAccountTitle.text = value.tintFirstTarget("*", ContextCompat.getColor(context, R.color.colorE60F0F))
    }

    fun setKindTipsText(text: CharSequence) {
        mViewBinding.tvKindTips.text = text
    }

    fun setSubmitBtnText(text: CharSequence) {
        mViewBinding.tvSubmitAccountInfo.text = text
    }

    companion object {
        /**
         * These are the values sent as payeeType to submitAccountOrSignContract.
         */
        private const val ALIPAY = 1
        private const val BANKCARD = 3
    }
}
