package app.location

import com.sendbird.calls.RecordingOptions
import com.sendbird.calls.SendBirdException

/** The calls SDK's recording result: recording id, options, file path and the error if it failed. */
typealias RecordingEventListener = (recordingId: String, recordingOptions: RecordingOptions, filePath: String?, error: SendBirdException?) -> Unit
