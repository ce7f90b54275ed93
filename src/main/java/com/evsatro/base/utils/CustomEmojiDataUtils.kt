/*
 * Keeps the server's custom emoji list as one raw JSON string in a preference store and parses it
 * again on every read, with no in-memory copy. getCustomEmojiData fetches the "C_EMOJILIST" config
 * for logged-in users when the cache is unusable or a reload is asked for.
 */
package com.evsatro.base.utils

import com.evsatro.base.base.BaseApiService
import com.evsatro.base.common.CustomEmojiEntity
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.GsonUtils
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.SPUtils
import kotlin.jvm.JvmStatic

object CustomEmojiDataUtils {

    private const val STORE_CUSTOM_EMOJI = "custom_emoji_root"

    private const val KEY_CUSTOM_EMOJI = "custom_emoji"

    private fun cacheCustomEmoji(data: String) {
        SPUtils.getInstance(STORE_CUSTOM_EMOJI).put(KEY_CUSTOM_EMOJI, data)
    }

    @JvmStatic
    fun getLocalCustomEmoji(): List<CustomEmojiEntity>? {
        return try {
            // The "" default means never cached; it is also what a non-string server result
            // stores, and both cases return null.
            val data = SPUtils.getInstance(STORE_CUSTOM_EMOJI).getString(KEY_CUSTOM_EMOJI, "")!!
            if (data.isEmpty()) {
                return null
            }
            // A parse failure returns null as well.
            GsonUtils.fromJsonList(data, CustomEmojiEntity::class.java)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun getCustomTabIconEmoji(index: Int): String {
        // An out-of-range index or a missing icon gives "".
        return getLocalCustomEmoji()?.getOrNull(index)?.icon.orEmpty()
    }

    @JvmStatic
    fun getCustomEmojiData(reload: Boolean) {
        if (PanZhiUtils.isLogin()) {
            // An unparsable cache also reads as null, so it triggers a refetch.
            if (getLocalCustomEmoji() == null || reload) {
                RetrofitClient
                    .getInstance().create(BaseApiService::class.java)
                    .config("C_EMOJILIST")
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(object : ApiDisposableObserver<Any>() {
                        override fun onResult(result: Any?) {
                            // A non-string result is cached as "", so the next non-reload call
                            // fetches again.
                            val data = (result as? String) ?: ""
                            cacheCustomEmoji(data)
                        }
                    })
            }
        }
    }
}
