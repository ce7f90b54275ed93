/*
 * A debug screen that restores the last React Native module name, page name and dev-mode flag from
 * SPUtils. On a debounced button press it checks the inputs, saves them and opens the page through
 * ReactPageBridge. The three keys in the companion object are shared by initView, which reads
 * them, and openReactPage, which writes them.
 */
package com.evsatro.other.ui.activity.rn

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evsatro.base.router.service.ReactPageBridge
import com.evsatro.core.utils.SPUtils
import com.evsatro.core.utils.debounceClick
import com.evsatro.core.utils.statusbar.setupStatusBar
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.other.databinding.ActivityReactDevConfigBinding

/**
 * ReactNative 开发配置页
 * 用于调试时输入moduleName和pageName，快速跳转到指定的ReactNative页面
 */
class ReactDevConfigActivity : AppCompatActivity() {

    private val binding by lazy { ActivityReactDevConfigBinding.inflate(layoutInflater) }

    companion object {
        private const val TAG = "ReactDevConfigActivity"
        /**
         * When nothing is stored yet, the page name defaults to "index" and the module name
         * defaults to an empty string.
         */
        private const val KEY_RN_MODULE_NAME = "rn_module_name@dev"
        private const val KEY_RN_PAGE_NAME = "rn_page_name@dev"
        private const val KEY_RN_DEV_MODE = "rn_dev_mode@dev"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupStatusBar()
        initView()
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // 从SP中读取上次保存的参数
        val savedModuleName = SPUtils.getInstance().getString(KEY_RN_PAGE_NAME, "index")
        // The value read from KEY_RN_PAGE_NAME fills the page-name field, and the module field
        // below is filled from KEY_RN_MODULE_NAME.
        binding.etRnPageName.setText(savedModuleName)

        val savedPageName = SPUtils.getInstance().getString(KEY_RN_MODULE_NAME, "")
        binding.etRnModuleName.setText(savedPageName)
        binding.cbDevMode.isChecked = SPUtils.getInstance().getBoolean(KEY_RN_DEV_MODE, false)

        binding.btnOpen.debounceClick {
            openReactPage()
        }
    }

    /**
     * 打开React Native页面
     */
    private fun openReactPage() {
        // 获取是否开启开发模式
        val devMode = binding.cbDevMode.isChecked
        // The dev-mode flag is saved before either name is checked, so it stays saved even when a
        // name is missing and no page opens.
        SPUtils.getInstance().put(KEY_RN_DEV_MODE, devMode)

        val moduleName = binding.etRnModuleName.text?.toString()
        if (moduleName.isNullOrEmpty()) {
            Toaster.show("请输入模块名称")
            return
        }
        // 保存模块名称到SP
        SPUtils.getInstance().put(KEY_RN_MODULE_NAME, moduleName)


        // A module name saved above stays saved even if this page-name check then fails and
        // returns.
        val pageName = binding.etRnPageName.text?.toString()
        if (pageName.isNullOrEmpty()) {
            Toaster.show("请输入页面名称")
            return
        }
        // 保存页面名称到SP
        SPUtils.getInstance().put(KEY_RN_PAGE_NAME, pageName)

        ReactPageBridge.openReactPage(this, moduleName, pageName, null, devMode)
    }

}
