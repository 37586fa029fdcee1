/*
 * Sets the music stream volume from a level string and updates a volume icon on a TextView
 * whenever system settings change. initVolObserver stores the view and context, applies the volume
 * and registers a content observer. release unregisters the observer, clears the references and
 * resets the needReturn and isWhite flags. The observer reads the current stream volume and picks
 * a small, medium or large icon in a normal or white variant.
 */
package com.example.commonlib.utils

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.provider.Settings
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.example.commonlib.R

import ysgq.yuehyf.com.androidframework.ScreenUtil
import ysgq.yuehyf.com.communication.utils.GlobalUtils

class VolUtil {
    companion object {
        private var volumeChangeObserver: VolumeChangeObserver? = null
        private var audioManager: AudioManager? = null
        @JvmField
        var needReturn = true
        @JvmField
        var isWhite: Boolean = false
        private var maxVolume = 0
        private var tvVolume: TextView? = null
        private var ctx: Context? = null

        @JvmStatic
        fun initVolObserver(ctx: Context, volume: String, tvVolume: TextView) {
            // When classical piano is active and needReturn is still true, setup is skipped
            // completely, so no observer is registered.
            if (GlobalUtils.isClassicalPiano && needReturn) return
            VolUtil.tvVolume = tvVolume
            VolUtil.ctx = ctx
            audioManager = ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            maxVolume = audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            setMusicVolume(volume)
            // Handler() uses the calling thread's looper, so onChange runs on that thread. The
            // observer watches all of Settings.System and its descendants, not only volume.
            volumeChangeObserver = VolumeChangeObserver(Handler())
            ctx.contentResolver
                .registerContentObserver(Settings.System.CONTENT_URI, true, volumeChangeObserver!!)
        }

        @JvmStatic
        fun release(ctx: Context) {
            // The flags are reset before the early return, so the next initVolObserver call starts
            // from the defaults.
            needReturn = true
            isWhite = false
            if (GlobalUtils.isClassicalPiano && volumeChangeObserver == null) return
            try {
                // A missing observer makes the !! throw, and the empty catch swallows that error.
                ctx.contentResolver.unregisterContentObserver(volumeChangeObserver!!)
            } catch (e: Exception) {
            }
            volumeChangeObserver = null
            tvVolume = null
            VolUtil.ctx = null
        }

        @JvmStatic
        fun setMusicVolume(volume: String) {
            // With maxVolume 15, "0" gives 15, "-40" gives 11 (11.85 truncated), and any other
            // string gives 8 (8.85 truncated). Nothing happens before initVolObserver has set
            // audioManager.
            val scale =
                if (volume == "0") 1.0f else if (volume == "-40") 0.79f else 0.59f
            if (audioManager != null) audioManager!!.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                (maxVolume * scale).toInt(),
                0
            )
        }

        private class VolumeChangeObserver(handler: Handler?) :
            ContentObserver(handler) {
            override fun onChange(selfChange: Boolean) {
                super.onChange(selfChange)
                // Returns once release has cleared the stored context.
                val ctx = ctx ?: return
                val currentVolume = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
                val sizePx = ScreenUtil.dip2px(ctx!!, 24f)
                // With maxVolume 15, a volume of 12 or more shows the large icon, 9 to 11 shows
                // the medium icon, and anything lower shows the small icon. isWhite picks the _b
                // variants.
                val iconRes = if (currentVolume >= maxVolume * 0.8) {
                    if (VolUtil.isWhite) R.drawable.vct_volume1_l_b else R.drawable.vct_volume1_l
                } else if (currentVolume >= maxVolume * 0.6) {
                    if (VolUtil.isWhite) R.drawable.vct_volume1_m_b else R.drawable.vct_volume1_m
                } else {
                    if (VolUtil.isWhite) R.drawable.vct_volume1_s_b else R.drawable.vct_volume1_s
                }
                val drawable = ContextCompat.getDrawable(ctx!!, iconRes)
                if (drawable != null) {
                    // setCompoundDrawables draws nothing without explicit bounds, so the icon is
                    // sized to 24 dp square and placed above the text.
                    drawable.setBounds(0, 0, sizePx, sizePx)
                    tvVolume?.setCompoundDrawables(null, drawable, null, null)
                }
            }
        }
    }

}
