/*
 * Plays call sounds for users counted by reference. init() builds one SoundPool on the first call,
 * and release() tears it down only when the count returns to zero. Each init() loads or unloads
 * every SoundType, depending on whether Options.soundResIdMap has a resource for it. RECONNECTING
 * and RECONNECTED use their own non-looping MediaPlayer, and the other types use the SoundPool.
 * SoundPool loads finish asynchronously, so playSound queues a type in mPlayQueue until the
 * load-complete listener marks its sample loaded and calls playSound again. Per-type state lives
 * in SoundMetaData inside a concurrent map.
 */
package com.sendbird.calls.internal

import android.content.Context
import android.media.AudioManager
import android.media.AudioManager.STREAM_MUSIC
import android.media.MediaPlayer
import android.media.SoundPool
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdCall.Options
import com.sendbird.calls.SendBirdCall.SoundType
import com.sendbird.calls.internal.util.Logger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger

internal class SoundManager(private val context: Context) {
    /**
     * Null before the first init() and after the final release(); every use goes through ?., so
     * pool calls in those states do nothing.
     */
    private var mSoundPool: SoundPool? = null
    private val mAudioManager: AudioManager
    /**
     * Number of init() calls not yet matched by release().
     */
    private val mRefCount = AtomicInteger(0)
    /**
     * An entry appears only after a load attempt stores one, and release() clears the whole map.
     */
    private val mSoundTypeAndMetaDataMap = ConcurrentHashMap<SoundType, SoundMetaData>()
    /**
     * Types whose play was requested before their SoundPool sample finished loading; drained by
     * the load-complete listener.
     */
    private val mPlayQueue = ConcurrentLinkedQueue<SoundType>()

    /**
     * Set true by playSound and false by stopSound even when nothing is audible, so it records
     * requests rather than real playback; read only by the test helpers.
     */
    private val mSoundTypeAndIsPlayingMap = ConcurrentHashMap<SoundType, Boolean>()

    init {
        Logger.v("[SoundManager] SoundManager()")
        mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    internal fun init() {
        // getAndIncrement returns the old count, so only the first caller (0 -> 1) builds the
        // pool. Every caller still reaches loadDefaultSounds, which picks up any change to
        // Options.soundResIdMap.
        if (mRefCount.getAndIncrement() == 0) {
            if (mSoundPool == null) {
                Logger.v("[SoundManager] init()")
                // At most two SoundPool streams can play at once.
                mSoundPool = SoundPool.Builder().setMaxStreams(2).build()
                mSoundPool?.setOnLoadCompleteListener { _, sampleId, status ->
                    Logger.v("[SoundManager] setOnLoadCompleteListener() => sampleId: $sampleId, status: $status")
                    // The listener receives only a sample id, so the owning entry is found by
                    // scanning for a matching soundId.
                    for (soundMetaData in mSoundTypeAndMetaDataMap.values) {
                        if (soundMetaData.soundId != null && soundMetaData.soundId!! == sampleId) {
                            soundMetaData.isLoadedInSoundPool = true
                            break
                        }
                    }
                    // A play requested before loading finished is replayed now; playSound sees
                    // isLoadedInSoundPool true this time, so it does not requeue.
                    for (soundType in mPlayQueue) {
                        val soundMetaData = mSoundTypeAndMetaDataMap[soundType]
                        if (soundMetaData?.soundId != null && soundMetaData.soundId!! == sampleId) {
                            mPlayQueue.remove(soundType)
                            playSound(soundType)
                            break
                        }
                    }
                }
            }
        } else {
            Logger.v("[SoundManager] init() => mRefCount: $mRefCount")
        }
        loadDefaultSounds()
    }

    private fun loadDefaultSounds() {
        // Does nothing before init() has built the pool. A type with no resource id is unloaded,
        // so removing a mapping between init() calls silences that type.
        if (mSoundPool != null) {
            Logger.v("[SoundManager] loadDefaultSounds()")
            for (soundType in SendBirdCall.SoundType.values()) {
                val resId = Options.soundResIdMap[soundType]
                if (resId != null) {
                    loadSound(soundType, resId)
                } else {
                    unloadSound(soundType)
                }
            }
        }
    }

    private fun loadSound(soundType: SoundType, resId: Int) {
        val soundMetaData = mSoundTypeAndMetaDataMap[soundType]
        // If the same resource is already loaded, nothing is done. A different resource replaces
        // the old one, which is unloaded first so its pool sample or MediaPlayer is freed.
        if (soundMetaData != null) {
            if (soundMetaData.isLoaded(resId)) {
                return
            } else if (soundMetaData.isLoaded()) {
                unloadSound(soundType)
            }
        }
        // MediaPlayer.create returns a prepared player, so reconnect sounds are ready without
        // waiting for a SoundPool load callback.
        if (soundType == SoundType.RECONNECTING || soundType == SoundType.RECONNECTED) {
            try {
                val mediaPlayer = MediaPlayer.create(context, resId)
                // create returns null if the resource cannot be prepared; then no entry is stored,
                // and playSound for this type returns early.
                if (mediaPlayer != null) {
                    mediaPlayer.isLooping = false
                    Logger.v("[SoundManager] loadSound(soundType: $soundType, resId: $resId)")
                    mSoundTypeAndMetaDataMap[soundType] = SoundMetaData(resId, null, null, mediaPlayer)
                }
            } catch (e: Exception) {
                Logger.w("[SoundManager] loadSound(soundType: $soundType, resId: $resId) => e: ${e.message}")
            }
        } else {
            try {
                // load() returns at once: the id is stored now, but isLoadedInSoundPool stays
                // false until the load-complete listener sets it.
                val soundId = mSoundPool?.load(context, resId, 1)
                Logger.v("[SoundManager] loadSound(soundType: $soundType, soundId: $soundId, resId: $resId)")
                mSoundTypeAndMetaDataMap[soundType] = SoundMetaData(resId, soundId, null, null)
            } catch (e: Exception) {
                Logger.w("[SoundManager] loadSound(soundType: $soundType, resId: $resId) => e: ${e.message}")
            }
        }
    }

    internal fun playSound(soundType: SoundType) {
        // Types with no stored entry, never loaded or already released, are ignored.
        val soundMetaData = mSoundTypeAndMetaDataMap[soundType] ?: return
        // Starting DIALING or RINGING first stops both, so one looping tone never overlaps the
        // other.
        if (soundType == SoundType.DIALING || soundType == SoundType.RINGING) {
            stopSound(SoundType.DIALING)
            stopSound(SoundType.RINGING)
        }
        mSoundTypeAndIsPlayingMap[soundType] = true
        if (soundType == SoundType.RECONNECTING || soundType == SoundType.RECONNECTED) {
            if (soundMetaData.mediaPlayer != null) {
                Logger.v("[SoundManager] playSound(soundType: $soundType)")
                soundMetaData.mediaPlayer!!.start()
            }
        } else if (soundMetaData.soundId != null) {
            if (soundMetaData.isLoadedInSoundPool) {
                val streamVolume = mAudioManager.getStreamVolume(STREAM_MUSIC).toFloat()
                val streamMaxVolume = mAudioManager.getStreamMaxVolume(STREAM_MUSIC).toFloat()
                // Volume is the music stream level as a fraction of its maximum; for example, 6 of
                // 15 gives 0.4 for both channels.
                val volumeByStream = streamVolume / streamMaxVolume
                // A loop value of -1 makes SoundPool repeat the sound until stopSound; other types
                // play once.
                val loop = if ((soundType == SoundType.DIALING || soundType == SoundType.RINGING)) -1 else 0
                // In silent or vibrate ringer mode nothing plays, except DIALING when
                // Options.dialingSoundOnWhenSilentOrVibrateMode is set.
                if (mAudioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL || (soundType == SoundType.DIALING && Options.dialingSoundOnWhenSilentOrVibrateMode)) {
                    val soundId = soundMetaData.soundId!!
                    val streamId = mSoundPool?.play(soundId, volumeByStream, volumeByStream, 1, loop, 1F)
                    Logger.v("[SoundManager] playSound(soundType: $soundType) => soundId: $soundId, volume: $volumeByStream, streamVolume: $streamVolume, streamMaxVolume: $streamMaxVolume")
                    Logger.v("[SoundManager] playSound(soundType: $soundType) => streamId: $streamId")
                    // Kept so that stopSound can stop this stream; a later play overwrites it.
                    soundMetaData.streamId = streamId
                } else {
                    Logger.v("[SoundManager] playSound(soundType: $soundType) => mAudioManager.getRingerMode(): ${mAudioManager.ringerMode}")
                }
            } else {
                Logger.v("[SoundManager] mPlayQueue.add(soundType: $soundType, soundId: ${soundMetaData.soundId})")
                // Not loaded yet: the listener in init() calls playSound again once this sample
                // finishes loading.
                mPlayQueue.add(soundType)
            }
        }
    }

    internal fun stopSound(soundType: SoundType) {
        val soundMetaData = mSoundTypeAndMetaDataMap[soundType]
        if (soundMetaData == null) {
            Logger.v("[SoundManager] soundMetaData is null")
            return
        }
        mSoundTypeAndIsPlayingMap[soundType] = false
        if (soundType == SoundType.RECONNECTING || soundType == SoundType.RECONNECTED) {
            if (soundMetaData.mediaPlayer != null) {
                // Pausing and rewinding keeps the MediaPlayer prepared, so a later start() replays
                // it from the beginning.
                if (soundMetaData.mediaPlayer!!.isPlaying) {
                    Logger.v("[SoundManager] stopSound(soundType: $soundType)")
                    soundMetaData.mediaPlayer!!.pause()
                    soundMetaData.mediaPlayer!!.seekTo(0)
                }
            }
        } else {
            if (soundMetaData.streamId != null) {
                val streamId = soundMetaData.streamId!!
                Logger.v("[SoundManager] stopSound(soundType: $soundType, streamId: $streamId)")
                mSoundPool?.stop(streamId)
                soundMetaData.streamId = null
            }
            // Drops a pending play, so the load-complete listener cannot start a sound that was
            // stopped before it loaded.
            mPlayQueue.remove(soundType)
        }
    }

    private fun unloadSound(soundType: SoundType) {
        val soundMetaData = mSoundTypeAndMetaDataMap[soundType] ?: return
        // Stops first, so no stream or player is left running on a freed resource.
        stopSound(soundType)
        if (soundType == SoundType.RECONNECTING || soundType == SoundType.RECONNECTED) {
            if (soundMetaData.mediaPlayer != null) {
                Logger.v("[SoundManager] unloadSound(soundType: $soundType)")
                soundMetaData.mediaPlayer!!.release()
                soundMetaData.mediaPlayer = null
            }
        } else {
            if (soundMetaData.soundId != null) {
                val soundId = soundMetaData.soundId!!
                Logger.v("[SoundManager] unloadSound(soundType: $soundType, soundId: $soundId)")
                mSoundPool?.unload(soundId)
                // Clearing soundId makes isLoaded() false, so a later loadSound loads again; the
                // entry itself stays in the map.
                soundMetaData.soundId = null
                soundMetaData.isLoadedInSoundPool = false
            }
        }
    }

    internal fun release() {
        // getAndDecrement returns the old count, so teardown happens only when the count goes from
        // 1 to 0.
        if (mRefCount.getAndDecrement() == 1) {
            if (mSoundPool != null) {
                for (soundType in SoundType.values()) {
                    unloadSound(soundType)
                }
                Logger.v("[SoundManager] release()")
                // Once every type is unloaded, the map and queue are emptied and the pool is
                // freed, so a later init() starts from a fresh pool.
                mSoundTypeAndMetaDataMap.clear()
                mPlayQueue.clear()
                mSoundPool?.release()
                mSoundPool = null
            }
        } else {
            Logger.v("[SoundManager] release() => mRefCount: $mRefCount")
        }
    }

    /**
     * Reconnect types fill only mediaPlayer; pool types fill soundId, and streamId while a stream
     * is held.
     */
    internal class SoundMetaData(var resId: Int, var soundId: Int?, var streamId: Int?, var mediaPlayer: MediaPlayer?) {
        var isLoadedInSoundPool = false
        fun isLoaded(): Boolean {
            return soundId != null || mediaPlayer != null
        }

        /**
         * True only when a sound is loaded from this same resource, which lets loadSound skip
         * reloading an unchanged sound.
         */
        fun isLoaded(resId: Int): Boolean {
            return isLoaded() && this.resId == resId
        }
    }

    private fun isPlaying(soundType: SoundType): Boolean {
        val soundMetaData = mSoundTypeAndMetaDataMap[soundType] ?: return false
        // For reconnect types this asks the player itself; for pool types it only checks whether a
        // stream id is held, which stopSound clears.
        return if (soundType == SoundType.RECONNECTING || soundType == SoundType.RECONNECTED) {
            if (soundMetaData.mediaPlayer == null || !soundMetaData.mediaPlayer!!.isPlaying) return false
            true
        } else {
            if (soundMetaData.streamId == null) return false
            true
        }
    }

    /*------------------------------------------------------------------------*/
    /*>>>>>>>>>>>>>>>> block functions to use only for test <<<<<<<<<<<<<<<<<*/
    /*------------------------------------------------------------------------*/
    private fun isPlayingForTest(soundType: SoundType): Boolean {
        // A type counts as playing from playSound until stopSound, even if it was queued or muted
        // by ringer mode.
        return mSoundTypeAndIsPlayingMap[soundType] ?: false
    }

    /**
     * Check if only specified soundType is playing.
     */
    internal fun isOnlySoundTypePlaying(soundType: SoundType): Boolean {
        // True only when the given type is flagged playing and every other type is not. For
        // example, DIALING true and all others false or absent gives true for DIALING.
        for (soundTypeForLoop in SoundType.values()) {
            if (soundTypeForLoop == soundType) {
                if (!isPlayingForTest(soundTypeForLoop)) {
                    return false
                }
            } else {
                if (isPlayingForTest(soundTypeForLoop)) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Check if all soundType is not playing.
     */
    internal fun isNotPlayingAnySoundType(): Boolean {
        // Absent flags count as not playing, so this is true before any play request.
        for (soundType in SoundType.values()) {
            if (isPlayingForTest(soundType)) {
                return false
            }
        }
        return true
    }
    /*------------------------------------------------------------------------*/
    /*<<<<<<<<<<<<<<<< block functions to use only for test >>>>>>>>>>>>>>>>>*/
    /*------------------------------------------------------------------------*/
}
