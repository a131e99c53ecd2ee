package com.sendbird.calls.internal.pc

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import app.location.AudioManagerEvents
import com.sendbird.calls.AudioDevice
import com.sendbird.calls.internal.util.Logger

/**
 * Routes a call's audio over android.media.AudioManager: the earpiece (or a wired headset in its
 * place), the speakerphone, and a Bluetooth headset once the Bluetooth manager is started. The
 * route follows the user's choice, else Bluetooth, a wired headset, then the default device; each
 * change is reported with the devices available.
 */
internal class AppRTCAudioManager private constructor(private val context: Context, speakerOn: Boolean) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var events: AudioManagerEvents? = null
    /**
     * A device without the telephony feature is taken to have no earpiece, so it starts on the
     * speakerphone.
     */
    private var defaultAudioDevice = if (speakerOn || !hasEarpiece()) AudioDevice.SPEAKERPHONE else AudioDevice.EARPIECE
    private var userSelectedAudioDevice: AudioDevice? = null
    private var audioDevices = setOf<AudioDevice>()
    private var bluetoothStarted = false
    /**
     * Holds MODE_INVALID until start saves the real mode, which stop then writes back.
     */
    private var savedAudioMode = AudioManager.MODE_INVALID
    private var savedSpeakerphoneOn = false
    private var savedMicrophoneMute = false
    private var receiverRegistered = false

    var selectedAudioDevice: AudioDevice? = null
        private set

    private val headsetReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateAudioDeviceState()
        }
    }

    fun start(audioManagerEvents: AudioManagerEvents) {
        Logger.d("[AppRTCAudioManager] start()")
        events = audioManagerEvents
        // Mode, speakerphone and mute are saved before anything here changes them, so stop can
        // give them back as they were.
        savedAudioMode = audioManager.mode
        savedSpeakerphoneOn = audioManager.isSpeakerphoneOn
        savedMicrophoneMute = audioManager.isMicrophoneMute
        // Focus is held for the whole call and given back only in stop.
        @Suppress("DEPRECATION")
        audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        // The communication mode is the one meant for two-way voice.
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        audioManager.isMicrophoneMute = false
        context.registerReceiver(headsetReceiver, IntentFilter(AudioManager.ACTION_HEADSET_PLUG))
        // Lets stop unregister only what start registered, because unregistering a receiver that
        // is not registered throws.
        receiverRegistered = true
        updateAudioDeviceState()
    }

    fun stop() {
        Logger.d("[AppRTCAudioManager] stop()")
        if (receiverRegistered) {
            // This removes every filter the receiver was registered with, including the Bluetooth
            // one.
            context.unregisterReceiver(headsetReceiver)
            receiverRegistered = false
        }
        // SCO goes off first, then the saved speaker, mute and mode settings come back in the
        // reverse order of start.
        setBluetoothScoOn(false)
        audioManager.isSpeakerphoneOn = savedSpeakerphoneOn
        audioManager.isMicrophoneMute = savedMicrophoneMute
        audioManager.mode = savedAudioMode
        @Suppress("DEPRECATION")
        audioManager.abandonAudioFocus(null)
        // After this, updateAudioDeviceState reports nothing further.
        events = null
        selectedAudioDevice = null
    }

    fun getAudioDevices(): Set<AudioDevice> = audioDevices

    fun setDefaultAudioDeviceWithoutUpdate(audioDevice: AudioDevice) {
        // Asking for the earpiece on a device without one falls back to the speakerphone.
        defaultAudioDevice = if (audioDevice == AudioDevice.EARPIECE && !hasEarpiece()) AudioDevice.SPEAKERPHONE else audioDevice
    }

    /** A device that is not available now is refused. */
    fun selectAudioDevice(audioDevice: AudioDevice): Boolean {
        if (audioDevice !in audioDevices) {
            return false
        }
        userSelectedAudioDevice = audioDevice
        updateAudioDeviceState()
        return true
    }

    fun startBluetoothManager() {
        // From now on a Bluetooth headset that connects or goes updates the devices too.
        if (!bluetoothStarted) {
            // The receiver is registered a second time with this filter only once, however often
            // this is called.
            context.registerReceiver(headsetReceiver, IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED))
        }
        bluetoothStarted = true
        updateAudioDeviceState()
    }

    private fun hasEarpiece() = context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)

    private fun hasWiredHeadset() = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).any {
        it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET || it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || it.type == AudioDeviceInfo.TYPE_USB_HEADSET
    }

    private fun hasBluetoothHeadset(): Boolean = try {
        val adapter: BluetoothAdapter? = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
        adapter != null && adapter.isEnabled && adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED
    } catch (e: SecurityException) {
        false
    }

    private fun setBluetoothScoOn(on: Boolean) {
        @Suppress("DEPRECATION")
        if (on) audioManager.startBluetoothSco() else audioManager.stopBluetoothSco()
        @Suppress("DEPRECATION")
        audioManager.isBluetoothScoOn = on
    }

    /**
     * Runs both from broadcasts on the main thread and from callers on other threads.
     */
    @Synchronized
    private fun updateAudioDeviceState() {
        val devices = mutableSetOf<AudioDevice>()
        if (bluetoothStarted && hasBluetoothHeadset()) devices.add(AudioDevice.BLUETOOTH)
        // EARPIECE also stands for a plugged-in wired or USB headset.
        if (hasWiredHeadset() || hasEarpiece()) devices.add(AudioDevice.EARPIECE)
        devices.add(AudioDevice.SPEAKERPHONE)
        // A chosen device that has gone is forgotten, so the automatic choice takes over again.
        if (userSelectedAudioDevice != null && userSelectedAudioDevice !in devices) {
            userSelectedAudioDevice = null
        }
        // The order is: user's choice, then Bluetooth, then a wired headset, then the default,
        // then the speaker. Example: with Bluetooth connected and nothing chosen, BLUETOOTH wins
        // even if the default is SPEAKERPHONE.
        val newDevice = userSelectedAudioDevice
                ?: if (AudioDevice.BLUETOOTH in devices) AudioDevice.BLUETOOTH
                else if (hasWiredHeadset()) AudioDevice.EARPIECE
                else if (defaultAudioDevice in devices) defaultAudioDevice
                else AudioDevice.SPEAKERPHONE
        // Computed before audioDevices is overwritten; a new device list alone is also reported.
        val changed = newDevice != selectedAudioDevice || devices != audioDevices
        audioDevices = devices
        // Routing is touched only when the device really changes.
        if (newDevice != selectedAudioDevice) {
            setBluetoothScoOn(newDevice == AudioDevice.BLUETOOTH)
            audioManager.isSpeakerphoneOn = newDevice == AudioDevice.SPEAKERPHONE
            selectedAudioDevice = newDevice
        }
        Logger.d("[AppRTCAudioManager] audio device: $selectedAudioDevice, available: $audioDevices")
        if (changed) {
            events?.invoke(newDevice, devices)
        }
    }

    companion object {
        fun create(context: Context, speakerOn: Boolean) = AppRTCAudioManager(context, speakerOn)
    }
}
