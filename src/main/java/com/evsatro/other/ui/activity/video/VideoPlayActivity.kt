/*
 * Shows a video page. onCreate inflates the binding and applies the status bar, lets ARouter fill
 * videoUrl and videoTitle from the intent, then sets the title and back button and starts the Jzvd
 * player. The lifecycle callbacks pass resume, pause, destroy and back presses to Jzvd's static
 * controls.
 */
package com.evsatro.other.ui.activity.video

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.launcher.ARouter
import com.evsatro.core.utils.statusbar.setupStatusBar
import com.evsatro.other.databinding.ActivityVideoPlayBinding

/**
 * 描述：视频播放页面（使用Jzvd实现）
 */
class VideoPlayActivity : AppCompatActivity() {
    
    private val binding by lazy { ActivityVideoPlayBinding.inflate(layoutInflater) }
    
    @JvmField
    var videoUrl: String = ""
    
    @JvmField
    var videoTitle: String = ""
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupStatusBar(this)
        // Must run before initView, because initView reads videoUrl and videoTitle.
        initParam()
        initView()
    }
    
    private fun initParam() {
        ARouter.getInstance().inject(this)
    }
    
    private fun initView() {
        binding.tvTitle.text = videoTitle
        binding.ivBack.setOnClickListener {
            finish()
        }
        
        // 设置视频播放
        binding.videoPlayer.setUp(
            videoUrl.takeIf { it.isNullOrEmpty().not() }.orEmpty(),  // 视频地址
            ""                    // 标题
        )
        
        binding.videoPlayer.startVideo()
    }
    
    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()
    }
    
    override fun onPause() {
        super.onPause()
        Jzvd.goOnPlayOnPause()
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Releases the players that Jzvd tracks statically, so playback does not outlive this
        // page.
        Jzvd.releaseAllVideos()
    }
    
    override fun onBackPressed() {
        // When Jzvd.backPress returns true the player has handled back itself, so the activity
        // stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }
}
