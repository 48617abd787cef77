/*
 * Shows a small control for whichever media app is playing. It displays the title and cover art,
 * and its previous, pause and next buttons forward to MusicControlViewModel along with the package
 * of the current playing source. The view model pushes a map of media entries through
 * showMediaInfoLiveData, and setMediaInfoChangeData picks the playing entry from it to refresh the
 * title, cover and pause icon. onResume registers the media listener once notification-listener
 * access is reported. A second LiveData starts the player-choice flow, which is skipped once after
 * a restore from saved state.
 */
package norlalio.newappy.media.bassbooster.plus.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.dorvirix.common.base.BaseActivity
import com.dorvirix.common.utils.DisplayUtil
import norlalio.newappy.media.bassbooster.plus.R
import norlalio.newappy.media.bassbooster.plus.SpeakerApp
import norlalio.newappy.media.bassbooster.plus.databinding.MusicControlFragmentBinding
import norlalio.newappy.media.bassbooster.plus.helper.EventStatisticHelper
import norlalio.newappy.media.bassbooster.plus.music.MediaInfo
import norlalio.newappy.media.bassbooster.plus.music.MusicPlayerHelper
import norlalio.newappy.media.bassbooster.plus.ui.dialog.BottomShowDialog
import norlalio.newappy.media.bassbooster.plus.ui.dialog.DialogConfig
import norlalio.newappy.media.bassbooster.plus.viewmodel.MusicControlViewModel

/**
 * 音乐播放控制
 */
class MusicControlFragment : BaseViewBindFragment<MusicControlFragmentBinding>(R.layout.music_control_fragment) {

    private val viewModel by viewModels<MusicControlViewModel>()

    /**
     * Cover size in pixels, set in initView so Glide loads a square thumbnail.
     */
    private var imageWidth = 0

    /**
     * Last entry shown; comparing against it skips reloading the title and cover when equal data
     * arrives again.
     */
    private var lastPlayData: MediaInfo? = null

    private val musicTitleTv by lazy { binding.mainMusicTitle }

    private val playerPauseIv by lazy { binding.mainMusicPause }

    private var lastShowMusicTitle = ""

    private var lastPlayPackageName = ""

    /**
     * Package handed to every view model call; it is taken from MediaInfo.key and cleared to empty
     * when no entry is playing.
     */
    private var currentMusicPlayerPackage = ""

    private val audioManager = SpeakerApp.instance.audioManager

    // 是否可以读取应用信息。
    private var isAllowLoadAppInfo = false

    // 播放中
    private var isPlaying = false

    private var isEnableMusicPlayer = false


    /**
     * True when the view is rebuilt from saved state; the first showNotificationListenerLiveData
     * emission consumes it so the chooser is not reopened.
     */
    private var isRestart = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before initViewModel adds observers, because LiveData can deliver a stored value as
        // soon as it is observed.
        isRestart = savedInstanceState != null
        initViewModel(savedInstanceState)
    }

    override fun initBinding(view: View): MusicControlFragmentBinding = MusicControlFragmentBinding.bind(view)

    override fun initView(view: View) {
        // Example: at a density of 2.0, 40dp becomes 80px.
        imageWidth = DisplayUtil.dp2px(requireContext(), 40f)
        initMusic()
    }

    override fun initData() {
    }

    private fun initMusic() {
        binding.mainMusicPrevious.setOnClickListener {
            viewModel.previous(currentMusicPlayerPackage)
            EventStatisticHelper.clickMusicPlayer("previous")
        }
        playerPauseIv.setOnClickListener {
            pause()
            EventStatisticHelper.clickMusicPlayer("pause")
        }

        binding.mainMusicNext.setOnClickListener {
            viewModel.next(requireActivity() as BaseActivity, currentMusicPlayerPackage)
            EventStatisticHelper.clickMusicPlayer("next")
        }

        binding.mainMusicImage.setOnClickListener {
            viewModel.startMusicPlayer(requireActivity(), currentMusicPlayerPackage)
            isEnableMusicPlayer = true
            EventStatisticHelper.clickMusicPlayer("musicIcon")
        }

        musicTitleTv.setOnClickListener {
            viewModel.startMusicPlayer(requireActivity(), currentMusicPlayerPackage)
            isEnableMusicPlayer = true
            EventStatisticHelper.clickMusicPlayer("title")
        }
        setMarqueeText()
    }

    private fun initViewModel(savedInstanceState: Bundle?) {
        viewModel.showNotificationListenerLiveData.observe(viewLifecycleOwner) {
            // The chooser opens only on a fresh creation; resetting the flag afterwards lets later
            // true values act normally.
            if (it && !isRestart) {
                showChooseMusicPlayerOperate()
            }
            isRestart = false
        }
        viewModel.showMediaInfoLiveData.observe(viewLifecycleOwner) {
            setMediaInfoChangeData(it)
        }
    }

    private fun setMarqueeText() {
        // Posted to the view's message queue, so focus is requested after the current layout pass.
        musicTitleTv.post {
            musicTitleTv.requestFocus()
        }
    }

    private fun registerMediaListener() {
        // The isRegister guard stops repeated registration on every resume; without access nothing
        // registers, and the check repeats on the next resume.
        if (viewModel.checkNotificationListener() && !isRegister) {
            isRegister = true
            viewModel.registerMediaListener(requireActivity())
        }
    }

    var isRegister = false

    private fun showChooseMusicPlayerOperate() {
        // The explanation dialog appears only if no player has been chosen and the user has not
        // confirmed in this fragment instance; otherwise the chooser opens directly.
        if (!MusicPlayerHelper.isChoosePlayer() && !isAllowLoadAppInfo) {
            val dialogConfig = DialogConfig(
                title = getString(R.string.tips),
                content = getString(R.string.read_app_list),
                firstBtContent = getString(com.superlab.replaylib.R.string.dialog_confirm),
                secondBtContent = getString(R.string.cancel)
            )
            val dialog = BottomShowDialog.newInstance(dialogConfig)
            dialog.show(requireActivity().supportFragmentManager, "conflict_dialog")
            dialog.setOnFirstBtClickListener {
                MusicPlayerHelper.showChoosePlayerDialog(requireActivity())
                // Kept only in memory, so a new fragment instance asks again.
                isAllowLoadAppInfo = true
            }
            dialog.setOnCancelListener { }
        } else {
            MusicPlayerHelper.showChoosePlayerDialog(requireActivity())
        }
    }

    private fun setMediaInfoChangeData(mediaInfoMap: Map<String, MediaInfo>) {
        // findLast takes the last playing entry in map iteration order, so when two sources are
        // playing the later one wins.
        val playData = mediaInfoMap.values.findLast { it.isPlaying }
        val height = playData?.coverBitmap?.height
        Log.e("数据", "playData: $playData : $height  ${lastPlayData == playData} ${lastPlayData?.hashCode()} : ${playData.hashCode()}")
        // Uses MediaInfo equality, so the cover is reloaded only when a playing entry differs from
        // the one last shown.
        if (playData != null && lastPlayData != playData) {
            currentMusicPlayerPackage = playData.key
            val text = playData.title
            musicTitleTv.text = text
            lastShowMusicTitle = text
            lastPlayPackageName = playData.key
            lastPlayData = playData
            Glide.with(requireActivity())
                .load(playData.coverBitmap)
                .override(imageWidth, imageWidth)
                .error(R.drawable.ic_music_default)
                .into(binding.mainMusicImage)
        } else if (lastPlayPackageName.isEmpty()) {
            // Nothing playing and nothing shown yet: the first entry's title is shown only while
            // AudioManager reports active music.
            if (mediaInfoMap.values.isNotEmpty() && SpeakerApp.instance.audioManager.isMusicActive) {
                val mediaInfo = mediaInfoMap.values.firstOrNull()
                val text = mediaInfo?.title ?: getString(R.string.unknown)
                musicTitleTv.text = text
                lastPlayPackageName = text
            }
        } else {
            // Something was shown before: show the first entry's title, or a prompt to open a
            // player when the map is empty.
            if (mediaInfoMap.values.isNotEmpty()) {
                val mediaInfo = mediaInfoMap.values.firstOrNull()
                val text = mediaInfo?.title ?: getString(R.string.unknown)
                musicTitleTv.text = text
                lastPlayPackageName = text
            } else {
                musicTitleTv.text = getString(R.string.click_open_music_player)
            }
        }
        isEnableMusicPlayer = true
        val isMusicActive = SpeakerApp.instance.audioManager.isMusicActive
        // Icon and package state follow playData, not the branch above; with no playing entry the
        // buttons target no specific package.
        if (playData == null) {
            currentMusicPlayerPackage = ""
            isPlaying = false
            playerPauseIv.setImageResource(R.drawable.ic_player_pause)
        } else {
            isPlaying = true
            // The start icon is set only if AudioManager also reports active music; otherwise the
            // icon stays as it was.
            if (isMusicActive) {
                playerPauseIv.setImageResource(R.drawable.ic_player_start)
            }
        }
    }

    private fun pause() {
        viewModel.pause(false, currentMusicPlayerPackage, requireActivity() as BaseActivity)
    }

    private fun isEnableMusicStart(): Boolean {
        return isEnableMusicPlayer
    }

    override fun onResume() {
        super.onResume()
        registerMediaListener()
        // On every resume, playing state and icon are re-derived from AudioManager, independently
        // of the media map.
        if (audioManager.isMusicActive) {
            isPlaying = true
            isEnableMusicPlayer = true
            playerPauseIv.setImageResource(R.drawable.ic_player_start)
        } else {
            isPlaying = false
            playerPauseIv.setImageResource(R.drawable.ic_player_pause)
        }
    }

    companion object {
        fun newInstance(): MusicControlFragment {
            return MusicControlFragment()
        }
    }
}
