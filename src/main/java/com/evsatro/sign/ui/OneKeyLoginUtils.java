/*
 * Configures the one-tap phone-number login page shown by a PhoneNumberAuthHelper. Two builders
 * return an AuthUIConfig: setAuthUiConfig for a full-page style and setAuthDialogUiConfig for a
 * sheet that slides up from the bottom, both ending in the same kind of privacy line, privacy
 * alert and page animations. Separately, the addAuthRegisterXmlConfig overloads and
 * addPageAuthRegisterXmlConfig register a custom layout on the helper whose close view reports
 * taps through OnAuthPageCloseListener. Every layout method clears the helper's earlier custom
 * layout before adding its own, so the last call wins.
 */
package com.evsatro.sign.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.evsatro.base.coupon.LoginCouponClientConfigVO;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.res.view.RadiusImageView;
import com.evsatro.sign.R;

import io.rong.imkit.widget.glide.RoundedCornersTransform;

/**
 * 描述 一键登录工具
 */
public class OneKeyLoginUtils {

    /**
     * Both names are registered with an empty URL and are used only by the full-page style;
     * setAuthDialogUiConfig writes the same text as literals, so editing these constants does not
     * change the sheet.
     */
    public static final String APP_PRIVACY_ONE_NAME = "《用户协议》";
    public static final String APP_PRIVACY_TWO_NAME = "《隐私政策》";

    /**
     * 自定义样式
     */
    public static AuthUIConfig setAuthUiConfig(Context context) {
        // Positions run down the page from the top: the number at 172, the login button at 250
        // with height 42, the switch-account text at 312, and the slogan at 325, which
        // setSloganHidden keeps off. The privacy line ends with its own closing sentence and sits
        // 14 from the bottom. setPrivacyAlertIsNeedShow(true) with a 295 by 178 alert and a 155 by
        // 36 button sets up the agreement prompt. The anim_bottom_in and anim_bottom_out
        // animations are named by string, so renaming those resources is not caught when
        // compiling.
        return new AuthUIConfig.Builder()
                .setLightColor(true)
                .setBottomNavColor(context.getResources().getColor(R.color.colorFFFFFF))
                .setNavHidden(true)
                .setSwitchAccHidden(false)
                .setNavReturnHidden(true)
                .setLogoHidden(true)
                .setLogoImgDrawable(ContextCompat.getDrawable(context, R.mipmap.img_one_key_login_top_bg))
                .setLogoOffsetY(0)
                .setLogoWidth(ScreenUtils.getRealScreenWidthPixels(context))
                .setLogoHeight(242 + 78)
                .setNumFieldOffsetY(172)
                .setNumberSizeDp(32)
                .setNumberTypeface(Typeface.DEFAULT_BOLD)
                .setNumberColor(context.getResources().getColor(R.color.color0A0A0A))
                .setSloganHidden(true)
                .setSloganOffsetY(325)
                .setSloganTextSizeDp(14)
                .setSloganTextColor(context.getResources().getColor(R.color.color666666))
                .setLogBtnBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.style_login_btn_bg))
                .setLogBtnHeight(42)
                .setLogBtnOffsetY(250)
                .setSwitchAccText("其他登录方式 >")
                .setSwitchAccTextColor(context.getResources().getColor(R.color.color0A0A0A))
                .setSwitchOffsetY(312)
                .setSwitchAccTextSizeDp(12)
                .setPrivacyBefore("已阅读并同意")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setAppPrivacyOne(APP_PRIVACY_ONE_NAME, "")
                .setAppPrivacyTwo(APP_PRIVACY_TWO_NAME, "")
                .setAppPrivacyColor(context.getResources().getColor(R.color.color666666), context.getResources().getColor(R.color.color0A0A0A))
                .setUncheckedImgDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_checked_normal))
                .setCheckedImgDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_checked))
                .setPrivacyTextSize(12)
                .setPrivacyOffsetY_B(14)
                .setPrivacyEnd("，未注册用户在登录成功后自动创建盼之账号")
                .setProtocolGravity(Gravity.START)
                .setPrivacyConectTexts(new String[]{" "," "," "})
                .setLogBtnToastHidden(true)
                .setPrivacyAlertIsNeedShow(true)
                .setPrivacyAlertMaskAlpha(0.5f)
                .setPrivacyAlertCloseImagDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_dialog_cancel_grey))
                .setPrivacyAlertBackgroundColor(ContextCompat.getColor(context, R.color.colorFFFFFF))
                .setPrivacyAlertCornerRadiusArray(new int[]{12, 12, 12, 12})
                .setPrivacyAlertWidth(295)
                .setPrivacyAlertHeight(178)
                .setPrivacyAlertTitleTypeface(Typeface.DEFAULT_BOLD)
                .setPrivacyAlertTitleTextSize(16)
                .setPrivacyAlertTitleColor(ContextCompat.getColor(context, R.color.color0A0A0A))
                .setPrivacyAlertTitleContent("阅读并同意以下协议")
                .setPrivacyAlertContentTextSize(12)
                .setPrivacyAlertContentColor(ContextCompat.getColor(context, R.color.color0A0A0A))
                .setPrivacyAlertContentBaseColor(ContextCompat.getColor(context, R.color.color666666))
                .setPrivacyAlertContentHorizontalMargin(16)
                .setPrivacyAlertBtnTextColor(ContextCompat.getColor(context, R.color.colorFFFFFF))
                .setPrivacyAlertBtnTextSize(14)
                .setPrivacyAlertBtnWidth(155)
                .setPrivacyAlertBtnHeigth(36)
                .setPrivacyAlertBtnBackgroundImgDrawable(ContextCompat.getDrawable(context,R.drawable.style_e01b28_round_6))
                .setAuthPageActIn("anim_bottom_in", "")
                .setAuthPageActOut("anim_bottom_out", "")
                .setProtocolAction("com.evsatro.pzds")
                .setPackageName("com.evsatro.pzds")
                .create();
    }

    /**
     * Registers dialog_page_login as the custom layout; when the helper creates that view, the
     * iv_login_close view, if the layout has one, gets a click handler that calls the listener,
     * and a null listener turns the tap into a no-op.
     */
    public static void addPageAuthRegisterXmlConfig(Context context,
                                                    PhoneNumberAuthHelper mPhoneNumberAuthHelper,
                                                    OnAuthPageCloseListener listener) {
        // Clearing first means only this layout stays registered, even if the helper already had
        // one from an earlier call.
        mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig();
        mPhoneNumberAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.dialog_page_login, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        View closeView = view.findViewById(R.id.iv_login_close);
                        if (closeView != null) {
                            closeView.setOnClickListener(v -> {
                                if (listener != null) listener.onClose();
                            });
                        }
                    }
                }).build());
    }

    /**
     * Fired on each tap of an iv_login_close view in either custom layout; nothing in those
     * handlers closes the page, so the implementation has to do any closing it wants.
     */
    @FunctionalInterface
    public interface OnAuthPageCloseListener {
        void onClose();
    }

    /**
     * 增加自定义控件
     *
     * @param context
     * @param phoneNumberAuthHelper
     * @param authPageCloseListener
     */
    public static void addAuthRegisterXmlConfig(Context context,
                                                PhoneNumberAuthHelper phoneNumberAuthHelper,
                                                OnAuthPageCloseListener authPageCloseListener) {
        // Same as the four-argument form with a null background URL, so the bundled
        // bg_login_dialog image and its view-level corner radius are used.
        addAuthRegisterXmlConfig(context, phoneNumberAuthHelper, null, authPageCloseListener);
    }

    /**
     * 增加自定义控件
     *
     * @param context
     * @param phoneNumberAuthHelper
     * @param authPageCloseListener
     */
    public static void addAuthRegisterXmlConfig(Context context,
                                                PhoneNumberAuthHelper phoneNumberAuthHelper,
                                                String bgImageUrl,
                                                OnAuthPageCloseListener authPageCloseListener) {
        // Same clearing as in addPageAuthRegisterXmlConfig, but the layout registered afterwards
        // is dialog_bottom_login.
        phoneNumberAuthHelper.removeAuthRegisterXmlConfig();
        phoneNumberAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.dialog_bottom_login, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        View closeView = view.findViewById(R.id.iv_login_close);
                        if (closeView != null) {
                            closeView.setOnClickListener(v -> {
                                if (authPageCloseListener != null) authPageCloseListener.onClose();
                            });
                        }
                        // A null or empty bgImageUrl shows the bundled bg_login_dialog and lets
                        // the RadiusImageView round it. Any other string is loaded by Glide, which
                        // applies FitCenter first and then RoundedCornersTransform to the scaled
                        // bitmap, with the radius for the first two corner arguments and 0f for
                        // the last two. A layout without iv_login_bg skips the background step but
                        // still keeps the close handler.
                        RadiusImageView ivBg = view.findViewById(R.id.iv_login_bg);
                        if (ivBg != null) {
                            // One pixel radius serves both branches; dp2px turns 12dp into 36px at
                            // density 3.
                            int radius = ConvertUtils.dp2px(12);
                            if(bgImageUrl == null || bgImageUrl.isEmpty()){
                                ivBg.setImageResource(R.mipmap.bg_login_dialog);
                                ivBg.setContentRadius(radius);
                            } else {
                                Glide.with(ivBg.getContext()).load(bgImageUrl)
                                        .transform(new FitCenter(), new RoundedCornersTransform(radius,radius,0f,0f))
                                        .into(ivBg);
                            }
                        }
                    }
                }).build());
    }

    /**
     * 登录页面弹框样式
     *
     * @param context
     * @return
     */
    public static AuthUIConfig setAuthDialogUiConfig(Context context) {
        // Delegates with a null config, so setLogBtnText is skipped and the button keeps whatever
        // text the builder uses by default.
        return setAuthDialogUiConfig(context, null);
    }

    /**
     * Bottom-sheet login dialog 453 high and as wide as the real screen width, converted to dp. Inside it
     * the number sits at 140, the login button at 210 and the switch text at 268. A status bar
     * colour of 0 is fully transparent.
     */
    public static AuthUIConfig setAuthDialogUiConfig(Context context, LoginCouponClientConfigVO clientConfigVO) {
        // Real screen pixels divided by density, truncated by the int cast, give the width in dp.
        // For example, 1080px at density 3.0 gives 360, and 1080px at 2.75 gives 392.7, which is
        // cast to 392.
        int screenWidth = (int) (ScreenUtils.getRealScreenWidthPixels(context) / context.getResources().getDisplayMetrics().density);
        // This first part sets tap-outside closing, the status bar colour, the sheet size, and the
        // number, button and switch-text styling; the shared privacy settings are chained on after
        // the optional button text below.
        AuthUIConfig.Builder authUiconfigBuilder = new AuthUIConfig.Builder()
                .setTapAuthPageMaskClosePage(true)    //点击蒙层是否关闭弹窗
                .setNavHidden(true)
                .setSwitchAccHidden(false)
                .setNavReturnHidden(true)
                .setStatusBarColor(0)
                .setLightColor(true)
                .setNavReturnImgDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_close_grey_32))
                .setBottomNavColor(context.getResources().getColor(R.color.colorFFFFFF))
                .setDialogBottom(true)//desc:自定义弹跳方式为从底部弹出
                .setDialogHeight(453)
                .setDialogWidth(screenWidth)
                .setPageBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.style_white_top_round12))
                .setLogoHidden(true)
                .setNumberColor(context.getResources().getColor(R.color.color0A0A0A))
                .setNumberSizeDp(32)
                .setNumFieldOffsetY(140)
                .setNumberTypeface(Typeface.DEFAULT_BOLD)
                .setSloganHidden(true)
                .setLogBtnTextSizeDp(14)
                .setLogBtnBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.style_login_btn_bg))
                .setLogBtnHeight(42)
                .setLogBtnOffsetY(210)
                .setSwitchAccText("其他登录方式 >")
                .setSwitchAccTextColor(context.getResources().getColor(R.color.color0A0A0A))
                .setSwitchOffsetY(268)
                .setSwitchAccTextSizeDp(12);

        // The button text is replaced only when the config exists and oneclickBtnText is neither
        // null nor empty; for example, a config whose text is an empty string leaves the default
        // text in place.
        if (clientConfigVO != null && clientConfigVO.getOneclickBtnText() != null && !clientConfigVO.getOneclickBtnText().isEmpty()) {
            authUiconfigBuilder.setLogBtnText(clientConfigVO.getOneclickBtnText());
        }
        // Same privacy line, checkboxes, alert and animations as setAuthUiConfig, except for a
        // bottom privacy offset of 12 instead of 14 and a shorter closing sentence. create builds
        // the final AuthUIConfig from everything set on authUiconfigBuilder, including the button
        // text if it was set above.
        return authUiconfigBuilder.setPrivacyBefore("已阅读并同意")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setAppPrivacyOne("《用户协议》", "")
                .setAppPrivacyTwo("《隐私政策》", "")
                .setAppPrivacyColor(context.getResources().getColor(R.color.color666666), context.getResources().getColor(R.color.color0A0A0A))
                .setUncheckedImgDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_checked_normal))
                .setCheckedImgDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_checked))
                .setPrivacyTextSize(12)
                .setPrivacyOffsetY_B(12)
                .setPrivacyEnd("，未注册用户登录后将自动创建盼之账号")
                .setProtocolGravity(Gravity.START)
                .setPrivacyConectTexts(new String[]{" ", " ", " "})
                .setLogBtnToastHidden(true)
                .setPrivacyAlertIsNeedShow(true)
                .setPrivacyAlertMaskAlpha(0.5f)
                .setPrivacyAlertCloseImagDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_dialog_cancel_grey))
                .setPrivacyAlertBackgroundColor(ContextCompat.getColor(context, R.color.colorFFFFFF))
                .setPrivacyAlertCornerRadiusArray(new int[]{12,12,12,12})
                .setPrivacyAlertWidth(295)
                .setPrivacyAlertHeight(178)
                .setPrivacyAlertTitleTypeface(Typeface.DEFAULT_BOLD)
                .setPrivacyAlertTitleTextSize(16)
                .setPrivacyAlertTitleColor(ContextCompat.getColor(context, R.color.color0A0A0A))
                .setPrivacyAlertTitleContent("阅读并同意以下协议")
                .setPrivacyAlertContentTextSize(12)
                .setPrivacyAlertContentColor(ContextCompat.getColor(context, R.color.color0A0A0A))
                .setPrivacyAlertContentBaseColor(ContextCompat.getColor(context, R.color.color666666))
                .setPrivacyAlertContentHorizontalMargin(16)
                .setPrivacyAlertBtnTextColor(ContextCompat.getColor(context, R.color.colorFFFFFF))
                .setPrivacyAlertBtnTextSize(14)
                .setPrivacyAlertBtnWidth(155)
                .setPrivacyAlertBtnHeigth(36)
                .setPrivacyAlertBtnBackgroundImgDrawable(ContextCompat.getDrawable(context,R.drawable.style_e01b28_round_6))
                .setAuthPageActIn("anim_bottom_in", "")
                .setAuthPageActOut("anim_bottom_out", "")
                .setProtocolAction("com.evsatro.pzds")
                .setPackageName("com.evsatro.pzds")
                .create();
    }

    /**
     * Returns a new, unattached TextView holding the slogan text in black 15sp, centred across its
     * full width; the caller adds it to a parent. Its RelativeLayout params carry wrap-content
     * height and a top margin.
     */
    public static TextView initCustomSlogan(Context context) {
        TextView customSlogan = new TextView(context);
        customSlogan.setTextColor(context.getResources().getColor(R.color.color000000));
        customSlogan.setText("登录后即可展示自己");
        customSlogan.setTextSize(15);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // dp2px makes the margin scale with the screen, e.g. 63dp is 189px at density 3.
        layoutParams.setMargins(0, ConvertUtils.dp2px(63), 0, 0);
        customSlogan.setLayoutParams(layoutParams);
        customSlogan.setGravity(Gravity.CENTER);

        return customSlogan;
    }
}
