/*
 * One page of a video list. It plays a clip through a ListVideoPlayer tied to a shared
 * PreloadController and shows the clip's name and singer. It also lets the user save the clip URL
 * as the charging animation that ToolChargeAnimFragment reads. Mute follows the app-wide
 * volumeState, while the player's enabled state follows the page's hasNextPage only between
 * onResume and onPause. hasMore is raised when the player is paused and not ready, and is cleared
 * once it plays or becomes ready.
 */
package com.garrilix.dgcd.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.garrilix.common.app.appViewModel
import com.garrilix.common.model.callshow.VideoTypeListBean
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.dgcd.R
import com.garrilix.dgcd.databinding.ToolFragmentVideoDetailBinding
import com.garrilix.dgcd.viewModel.ToolVideoDetailViewModel
import com.garrilix.hhcd.ui.player.ListVideoPlayer
import com.garrilix.hhcd.ui.player.PreloadController
import com.garrilix.mvvm.base.BaseDbFragment

import unnamed.SpUtils

class ToolVideoDetailFragment : BaseDbFragment<ToolVideoDetailViewModel, ToolFragmentVideoDetailBinding>(),
    Player.Listener {

    /**
     * These fields are set only by newInstance and are not saved in arguments. An instance created
     * any other way has no controller, so initView stops right after binding.
     */
    private var control: PreloadController? = null
    private var listPlayer: ListVideoPlayer? = null

    private var position = -1
    private var videoData: VideoTypeListBean.Result.Data.Data_2? = null

    companion object {

        fun newInstance(
            position: Int,
            data: VideoTypeListBean.Result.Data.Data_2?,
            control: PreloadController
        ): Fragment {
            return ToolVideoDetailFragment().also {
                it.control = control
                it.position = position
                // A null item becomes an empty Data_2, so pages made by this factory always pass
                // the null check in initView.
                it.videoData = data ?: VideoTypeListBean.Result.Data.Data_2()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        mDatabind.setViewModel(mViewModel)
        mDatabind.setFragment(WallpaperSetter())

        val control = this.control
        val data = this.videoData
        if (control == null || data == null) {
            return
        }
        // The cover image is loaded only when preloading is disabled and the page is not the
        // first.
        if (!control.isEnabled && position != 0) {
            Glide.with(mDatabind.imageIcon)
                .load(data.pvurl).into(mDatabind.imageIcon)
        }

        mViewModel.searchText.value = data.nm
        mViewModel.pageSize.value = data.song.singer

        val playerConfig = ListVideoPlayer.PlayerConfig(
            position,
            mDatabind.localVideoPlayer,
            data.url
        )
        val player = ListVideoPlayer(this, control, playerConfig)
        player.addPlayerListener(this)
        // Starts muted unless volumeState is exactly false; null counts as muted, matching
        // onUnmuteChanged.
        player.setMuted(appViewModel.volumeState.value != false)
        listPlayer = player
    }

    override fun createObserver() {
        super.createObserver()
        appViewModel.volumeState.observeInFragment(this, Observer {
            onUnmuteChanged(it)
        })
    }

    /**
     * Attached to hasNextPage in onResume and removed in onPause. A value of true enables the
     * player, and false or null disables it.
     */
    private val volumeObserver = androidx.lifecycle.Observer<Boolean> {
        onMuteChanged(it)
    }

    override fun onResume() {
        super.onResume()
        mViewModel.hasNextPage.observe(this, volumeObserver)
    }

    override fun onPause() {
        super.onPause()
        mViewModel.hasNextPage.removeObserver(volumeObserver)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        // With a null listPlayer the first test fails, so only the else branch can run and clear
        // hasMore.
        if (listPlayer?.isReady() == false && !isPlaying) {
            mViewModel.hasMore.value = true
        } else if (mViewModel.hasMore.value == true) {
            mViewModel.hasMore.value = false
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        if (Player.STATE_READY == playbackState && mViewModel.hasMore.value == true) {
            mViewModel.hasMore.value = false
        }
    }

    private fun onMuteChanged(status: Boolean?) {
        listPlayer?.setEnabled(status == true)
    }

    private fun onUnmuteChanged(status: Boolean?) {
        listPlayer?.setMuted(status != false)
    }

    inner class WallpaperSetter {

        fun switchPlaying(status: Boolean) {
            // Goes on only when isFastClick for this key and 500 ms returns true. The written
            // value then reaches the player through volumeObserver while the page is resumed.
            if (!ClickUtils.isFastClick(this.javaClass.name, 500)) {
                return
            }

            mViewModel.hasNextPage.value = status
        }

        fun install() {
            if (!ClickUtils.isFastClick()) {
                return
            }

            val data = videoData
            // A missing item stores an empty string, which ToolChargeAnimFragment treats as no
            // animation. The success dialog is shown either way.
            val url = data?.url ?: ""
            SpUtils.put("KEY_BATTERY_CHARGE_ANIM_FILE", url)
            showResultDialog(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    private fun showResultDialog(success: Boolean) {
        // Inflated with no parent and passed to ToastUtils as a custom view.
        val view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_toast_result, null)
        if (success) {
            view.findViewById<TextView>(R.id.hintTv).text = "设置成功"
            view.findViewById<ImageView>(R.id.hintIv).setImageResource(R.mipmap.icon_setting_success)
        } else {
            view.findViewById<TextView>(R.id.hintTv).text = "下载失败"
            view.findViewById<ImageView>(R.id.hintIv).setImageResource(R.mipmap.icon_setting_fail)
        }
        ToastUtils.show(mActivity, view)
    }
}
