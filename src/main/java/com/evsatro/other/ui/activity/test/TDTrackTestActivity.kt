/*
 * A test screen for A/B-test event tracking that observes the view model's testData. For the first
 * config it shows the group and the fields and tracks a "test" event. Then it asks the view model
 * to send default data and to fetch the test data. Two debounced buttons report the first config
 * again as a "buy_game" event: one through TDHelper on the client, and one as a query map passed
 * to viewModel.sendABTestData. While testData is null or empty, both buttons only show a toast.
 */
package com.evsatro.other.ui.activity.test

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.reflect.TypeToken
import com.evsatro.base.track.TDHelper
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.utils.JsonUtils
import com.evsatro.core.utils.debounceClick
import com.evsatro.core.utils.statusbar.setupStatusBar
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.other.databinding.ActivityTdTestBinding
import com.evsatro.other.enity.ThinkDataABTestEntity
import org.json.JSONObject

class TDTrackTestActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "TDTrackTestActivity"
    }
    private val binding: ActivityTdTestBinding by lazy { ActivityTdTestBinding.inflate(layoutInflater) }

    private val viewModel: TDTrackTestViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupStatusBar()
        initView()
        initData()
    }


    private fun initView(){
        binding.apply {
            btnClickEvent.debounceClick {
                // Only the first entry is used, and a null list or an empty list both give null
                // here.
                val config = viewModel.testData.value?.firstOrNull()
                if (config != null) {
                    TDHelper.track("buy_game") {
                        it.put("taskId", config.taskId)
                        it.put("taskName", config.taskName)
                        it.put("isExperiment", config.isExperiment)
                        // properties holds a JSON string that is parsed into a JSONObject, and
                        // this value stays null when properties is null.
                        it.put("#ops_receipt_properties", config.properties?.let { json -> JSONObject(json) })
                    }
                    Toaster.show("上报成功")
                } else {
                    Toaster.show("数据为空，不能上报埋点")
                }
            }
            btnClickEventServer.debounceClick {
                val config = viewModel.testData.value?.firstOrNull()
                if (config != null){
                    // 将属性 JSON 解析为 Map 后随事件上报到服务端
                    val properties = config.properties?.let {
                        val type = object : TypeToken<Map<String, Any>>() {}.type
                        JsonUtils.fromJson<Map<String, Any>>(it, type)
                    }
                    val propertyData = mapOf("taskId" to config.taskId,
                        "taskName" to config.taskName,
                        "isExperiment" to config.isExperiment,
                        "#ops_receipt_properties" to properties)
                    // The server payload nests propertyData under "properties" and names the event
                    // "BUY_GAME", while the client-side event uses "buy_game".
                    val query = mapOf("accountId" to PanZhiUtils.getUserId().toLong(),
                    "eventName" to "BUY_GAME",
                    "properties" to propertyData)
                    viewModel.sendABTestData(query)
                }else{
                    Toaster.show("数据为空，不能上报埋点")
                }

            }
        }
    }

    private fun initData(){
        viewModel.apply {
            // Each new testData value redraws the labels and, when a config exists, reports
            // another page-view event, so repeated values repeat the report.
            testData.observe(this@TDTrackTestActivity) {
                val config = it?.firstOrNull()
                binding.apply {
                    // A null config, or an isExperiment that is not true, shows the control-group
                    // label.
                    tvGroup.text = if (config?.isExperiment == true) "实验组" else "对照组"
                    tvConfig.text = "taskId: ${config?.taskId},\n" +
                            "taskName: ${config?.taskName},\n" +
                            "isExperiment: ${config?.isExperiment},\n" +
                            "properties: ${config?.properties}"
                    if (config != null) {
                        reportPageViewEvent(config)
                    }
                }
            }
            sendDefaultABTestData()
            getABTestData()
        }
    }

    /**
     * Tracks the same four fields as the buy_game button under the event name "test", and is
     * called only from the testData observer.
     */
    private fun reportPageViewEvent(config: ThinkDataABTestEntity) {
        TDHelper.track("test") {
            it.put("taskId", config.taskId)
            it.put("taskName", config.taskName)
            it.put("isExperiment", config.isExperiment)
            it.put("#ops_receipt_properties", config.properties?.let { json -> JSONObject(json) })
        }
    }

}
