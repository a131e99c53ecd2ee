/*
 * Finds the device's cameras, builds WebRTC camera capturers for them and switches the active
 * camera while tracking whether it is open or closed. Construction enumerates the cameras once and
 * keeps only those whose characteristics do not mark them as crash-prone. Every later choice of
 * device draws from that list. The capturer made by createVideoCapturer is held so that
 * switchCamera can act on it, and its event handler updates cameraState and calls the disconnect
 * listener. switchCamera refuses to run until a capturer exists and while another switch is still
 * in flight.
 */
package com.sendbird.calls.internal.pc

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.text.TextUtils
import android.util.AndroidException
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.VideoDevice
import com.sendbird.calls.internal.util.Logger
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import org.webrtc.Camera1Enumerator
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraEnumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.CameraVideoCapturer.CameraEventsHandler
import org.webrtc.CameraVideoCapturer.CameraSwitchHandler
import org.webrtc.VideoCapturer

internal class CameraManager(private val context: Context) {
    /**
     * IDLE lasts until the first capturer reports that it is opening, and DISCONNECTED is never
     * replaced by a later close event.
     */
    enum class CameraState { IDLE, OPENED, DISCONNECTED, CLOSED }

    private val _videoDevices = Collections.synchronizedList(mutableListOf<VideoDevice>()) // Thread-safe
    private val camera2Manager =
        context.getSystemService(Context.CAMERA_SERVICE) as android.hardware.camera2.CameraManager
    private val isSwitchingCamera = AtomicBoolean(false)

    /**
     * Assigned in updateVideoDevices, which init runs, so it is set before any capturer is
     * created.
     */
    private lateinit var cameraEnumerator: CameraEnumerator
    private var cameraVideoCapturer: CameraVideoCapturer? = null
    var cameraState: CameraState = CameraState.IDLE
        private set

    var currentVideoDevice: VideoDevice? = null
        private set

    private var cameraDisconnectedListener: (() -> Unit)? = null

    /**
     * Each read returns a new list, so later changes to the devices do not show in a list already
     * handed out.
     */
    val videoDevices: List<VideoDevice>
        get() = _videoDevices.toList()

    init {
        updateVideoDevices()
    }

    /**
     * Evaluates to false when no device is current, and a camera with UNSPECIFIED position also
     * counts as not front.
     */
    fun isFrontCamera(): Boolean? = currentVideoDevice?.let {
        it.position == VideoDevice.Position.FRONT
    } ?: false

    fun createVideoCapturerWithCurrentDevice(context: Context): VideoCapturer? {
        Logger.v("[CameraManager] createVideoCapturerWithCurrentDevice(context: $context)")
        return currentVideoDevice?.let { createVideoCapturer(context, it) }
    }

    fun createVideoCapturer(context: Context, useFrontCamera: Boolean): VideoCapturer? {
        Logger.v("[CameraManager] createVideoCapturer(context: $context, useFrontCamera: $useFrontCamera)")
        if (_videoDevices.size == 0) {
            Logger.v("[CameraManager] createVideoCapturer() videoDevices is empty.")
            return null
        }

        // Returns the first camera in enumeration order whose position matches the request;
        // UNSPECIFIED cameras never match either direction.
        _videoDevices.forEach { videoDevice ->
            if (useFrontCamera && videoDevice.position == VideoDevice.Position.FRONT) {
                return createVideoCapturer(context, videoDevice)
            } else if (!useFrontCamera && videoDevice.position == VideoDevice.Position.BACK) {
                return createVideoCapturer(context, videoDevice)
            }
        }

        // No camera faces the requested way, so the first listed one is used; for example, a
        // device with only a front camera that is asked for the back camera gets its front camera.
        return createVideoCapturer(context, _videoDevices[0])
    }

    /**
     * Returns null without touching currentVideoDevice when the CAMERA permission is missing;
     * otherwise it records the device as current and keeps the capturer for switchCamera.
     */
    private fun createVideoCapturer(context: Context, videoDevice: VideoDevice): VideoCapturer? {
        Logger.v("[CameraManager] createVideoCapturer")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val cameraPermission: Int = context.checkCallingOrSelfPermission(Manifest.permission.CAMERA)
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                Logger.v("[CameraManager] CAMERA permission not granted.")
                return null
            }
        }

        val cameraVideoCapturerEventsHandler = object : CameraEventsHandler {
            override fun onCameraError(s: String) {
                Logger.v("[CameraManager] onCameraError(s: $s)")
            }

            override fun onCameraDisconnected() {
                Logger.v("[CameraManager] onCameraDisconnected()")
                cameraState = CameraState.DISCONNECTED
                cameraDisconnectedListener?.invoke()
            }

            override fun onCameraFreezed(s: String) {
                Logger.v("[CameraManager] onCameraFreeze(s: $s)")
            }

            override fun onCameraOpening(s: String) {
                Logger.v("[CameraManager] onCameraOpening(s: $s)")
                cameraState = CameraState.OPENED
            }

            override fun onFirstFrameAvailable() {
                Logger.v("[CameraManager] onFirstFrameAvailable()")
            }

            override fun onCameraClosed() {
                Logger.v("[CameraManager] onCameraClosed()")
                if (cameraState != CameraState.DISCONNECTED) {
                    cameraState = CameraState.CLOSED
                }
            }
        }

        currentVideoDevice = videoDevice
        cameraVideoCapturer =
            cameraEnumerator.createCapturer(videoDevice.deviceName, cameraVideoCapturerEventsHandler)
        return cameraVideoCapturer
    }

    /**
     * Drops the held capturer without stopping it; until a new one is created, both switchCamera
     * overloads report an error.
     */
    fun invalidateCapturer() {
        cameraVideoCapturer = null
    }

    fun switchCamera(callback: ((SendBirdException?) -> Unit)?) {
        val videoDevice = if (_videoDevices.size > 0) {
            // indexOf gives -1 when no device is current, which makes the walk below start at
            // index 0.
            val currentIndex = _videoDevices.indexOf(currentVideoDevice)
            val videoDeviceCount = _videoDevices.size
            (1..videoDeviceCount)
                .map { offset -> _videoDevices[(currentIndex + offset) % _videoDevices.size] }
                .firstOrNull { !canCauseCrash(it) }
        } else {
            null
        }

        switchCamera(videoDevice, callback)
    }

    fun switchCamera(videoDevice: VideoDevice?, callback: ((SendBirdException?) -> Unit)?) {
        Logger.v("[CameraManager] switchCamera. device => $videoDevice")

        // Uses the same error code as a failed switch when there is no capturer, no target device
        // or no camera at all.
        if (cameraVideoCapturer == null || videoDevice == null || _videoDevices.size == 0) {
            callback?.invoke(SendBirdException.getSendBirdException(1800401))
            return
        }

        // Only one switch may be in flight at a time; a second request is rejected with its own
        // error code and is not queued.
        if (isSwitchingCamera.get()) {
            callback?.invoke(SendBirdException.getSendBirdException(1800400))
            return
        }

        val cameraSwitchHandler = object : CameraSwitchHandler {
            // Clears the busy flag before invoking the callback, so the callback can start another
            // switch.
            override fun onCameraSwitchDone(success: Boolean) {
                currentVideoDevice = videoDevice
                Logger.v("[CameraManager] onCameraSwitchDone. currentDevice => $currentVideoDevice")
                isSwitchingCamera.set(false)
                callback?.invoke(null)
            }

            override fun onCameraSwitchError(s: String) {
                Logger.e("[CameraManager] onCameraSwitchError() => $s")
                isSwitchingCamera.set(false)
                callback?.invoke(SendBirdException.getSendBirdException(1800401))
            }
        }

        // Set before the capturer is asked to switch, so that a result reported during the call
        // still finds the flag set and clears it.
        isSwitchingCamera.set(true)
        cameraVideoCapturer?.switchCamera(cameraSwitchHandler, videoDevice.deviceName)
    }

    fun setCameraDisconnectedListener(listener: () -> Unit) {
        cameraDisconnectedListener = listener
    }

    private fun updateVideoDevices() {
        Logger.v("[CameraManager] updateVideoDevices()")

        _videoDevices.clear()
        cameraEnumerator = if (Camera2Enumerator.isSupported(context)) {
            Camera2Enumerator(context)
        } else {
            Camera1Enumerator(true)
        }

        for (deviceName in cameraEnumerator.deviceNames) {
            // Back facing is checked first, and a camera that reports neither direction gets
            // UNSPECIFIED.
            val position = when {
                cameraEnumerator.isBackFacing(deviceName) -> VideoDevice.Position.BACK
                cameraEnumerator.isFrontFacing(deviceName) -> VideoDevice.Position.FRONT
                else -> VideoDevice.Position.UNSPECIFIED
            }
            val videoDevice = VideoDevice.createVideoDevice(deviceName, position, getCameraCharacteristics(deviceName))
            if (!canCauseCrash(videoDevice)) {
                _videoDevices.add(videoDevice)
            }
        }
    }

    /**
     * Returns null when the camera2 service does not know the id or access fails, and
     * canCauseCrash then keeps such a device.
     */
    private fun getCameraCharacteristics(deviceName: String): CameraCharacteristics? {
        if (camera2Manager != null) {
            try {
                return camera2Manager.getCameraCharacteristics(deviceName)
            } catch (ignored: AndroidException) {
            } catch (ignored: IllegalArgumentException) {
            }
        }
        return null
    }

    private fun getVideoDevice(deviceName: String): VideoDevice? = _videoDevices.firstOrNull { device ->
        TextUtils.equals(device.deviceName, deviceName)
    }

    /**
     * A device without characteristics gives false. A missing stream configuration map gives true.
     * Otherwise the result is true only when no SurfaceTexture output sizes are listed.
     */
    private fun canCauseCrash(videoDevice: VideoDevice?): Boolean {
        val cameraCharacteristics = videoDevice?.cameraCharacteristics ?: return false
        return cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)?.let { configMap ->
            configMap.getOutputSizes(SurfaceTexture::class.java) == null
        } ?: true
    }
}
