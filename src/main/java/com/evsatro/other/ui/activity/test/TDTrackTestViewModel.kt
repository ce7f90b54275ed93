/*
 * Test-screen ViewModel that loads A/B test entries for the current user and sends tracking events
 * through OtherKtApi. Each public call launches a coroutine in viewModelScope, so requests are
 * cancelled when the ViewModel is cleared. Loaded entries reach the UI only through testData,
 * while a successful send shows a toast. Exceptions are passed to handleResponseError and do not
 * propagate.
 */
package com.evsatro.other.ui.activity.test

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evsatro.base.http.handleResponse
import com.evsatro.base.http.handleResponseError
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.other.base.OtherKtApi
import com.evsatro.other.enity.ThinkDataABTestEntity
import kotlinx.coroutines.launch

class TDTrackTestViewModel(application: Application) : AndroidViewModel(application) {

    // 用于发布测试数据
    private val _testData = MutableLiveData<List<ThinkDataABTestEntity>>()
    /**
     * Read-only view of _testData; observers receive each list that getABTestData stores.
     */
    val testData: LiveData<List<ThinkDataABTestEntity>> = _testData

    // 获取AB测试数据
    fun getABTestData() {
        viewModelScope.launch {
            try {
                val params = mutableMapOf<String, Long>()
                // The user id is sent as a Long under the key id.
                params["id"] = PanZhiUtils.getUserId().toLong()
                val response = RetrofitClient.getInstance().create(OtherKtApi::class.java)
                    .getThinkDataABTest(params.toMap())
                // Setting value directly works because viewModelScope runs on the main dispatcher.
                _testData.value = response.handleResponse()
            } catch (e: Exception) {
                e.handleResponseError()
            }
        }
    }

    // 发送默认测试事件
    fun sendDefaultABTestData() {
        viewModelScope.launch {
            try {
                val properties = mutableMapOf<String, Any>()
                properties["game_name"] = true
                properties["argnum"] = 20
                properties["argstring"] = "年龄"
                val param = mutableMapOf<String, Any>()
                param["accountId"] = PanZhiUtils.getUserId().toLong()
                param["eventName"] = "TEST"
                // The properties map is nested inside the request map rather than merged into it.
                param["properties"] = properties
                val response = RetrofitClient.getInstance().create(OtherKtApi::class.java)
                    .sendThinkDataABTest(param.toMap())
                val data: Boolean? = response.handleResponse()
                // Only an explicit true shows the toast; a null or false result shows nothing.
                if (data == true) {
                    Toaster.show("发送事件成功")
                }
            } catch (e: Exception) {
                e.handleResponseError()
            }
        }
    }

    // 发送测试事件
    fun sendABTestData(params: Map<String, Any>) {
        viewModelScope.launch {
            try {
                // The caller's map is sent unchanged, so it must already hold accountId, eventName
                // and properties.
                val response = RetrofitClient.getInstance().create(OtherKtApi::class.java)
                    .sendThinkDataABTest(params)
                val data: Boolean? = response.handleResponse()
                if (data == true) {
                    Toaster.show("发送事件成功")
                }
            } catch (e: Exception) {
                e.handleResponseError()
            }
        }
    }
}
