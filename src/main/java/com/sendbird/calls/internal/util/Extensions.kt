@file:JvmName("ExtensionsKt")

package com.sendbird.calls.internal.util

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sendbird.calls.RecordingOptions
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.net.URLEncoder
import java.util.Base64
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream

// Null values are left out of the object.
fun JsonObject.addNullable(key: String, value: String?) {
    if (value != null) addProperty(key, value)
}

fun JsonObject.addNullable(key: String, value: Number?) {
    if (value != null) addProperty(key, value)
}

fun JsonObject.addNullable(key: String, value: Boolean?) {
    if (value != null) addProperty(key, value)
}

fun JsonObject.addNullable(key: String, value: JsonElement?) {
    if (value != null) add(key, value)
}

fun getEmptyJson(): String = "{}"

fun urlEncodeUTF8(value: String): String = URLEncoder.encode(value, "UTF-8")

// key=value pairs joined by '&', both URL-encoded.
fun toQueryString(params: Map<String, String>): String =
    params.entries.joinToString("&") { urlEncodeUTF8(it.key) + "=" + urlEncodeUTF8(it.value) }

/**
 * Matches a quoted key containing "token" in any case, followed by a string value. Groups 1 and 3
 * keep the key and quotes, and group 2 is the value. For example, "pushToken": "abcdefghijk"
 * becomes "pushToken": "abcdefgh***".
 */
private val tokenValue = Regex("(\"[^\"]*token[^\"]*\"\\s*:\\s*\")([^\"]*)(\")", RegexOption.IGNORE_CASE)

// Token values in JSON text are replaced by their log format.
fun maskPrivateData(message: String?): String? =
    message?.let { tokenValue.replace(it) { m -> m.groupValues[1] + toPushTokenLogFormat(m.groupValues[2]) + m.groupValues[3] } }

// Only the first characters of a token are shown.
fun toPushTokenLogFormat(token: String?): String =
    if (token == null) "null" else if (token.length <= 8) "***" else token.take(8) + "***"

/**
 * Removes only the first match and returns it. Returns null when nothing matches.
 */
fun <T> removeIfExists(list: MutableList<T>, predicate: (T) -> Boolean): T? {
    val index = list.indexOfFirst(predicate)
    return if (index >= 0) list.removeAt(index) else null
}

/**
 * Null is never added, and the result is false for null.
 */
fun <T> MutableCollection<T>.addIfNotNull(element: T?): Boolean = element != null && add(element)

fun <T> MutableCollection<T>.removeIfNotNull(element: T?): Boolean = element != null && remove(element)

fun RecordingOptions.RecordingType.isVideoCallRequired(): Boolean =
    this == RecordingOptions.RecordingType.REMOTE_AUDIO_AND_VIDEO ||
        this == RecordingOptions.RecordingType.LOCAL_AUDIO_REMOTE_AUDIO_AND_VIDEO ||
        this == RecordingOptions.RecordingType.LOCAL_AUDIO_AND_VIDEO_REMOTE_AUDIO

fun IceCandidate.toLogFormat(): String = "$sdpMid:$sdpMLineIndex $sdp"

fun SessionDescription.toLogFormat(): String = "${type.canonicalForm()}:$description"

/**
 * A daemon thread, so pending delays do not keep the JVM alive. All delayed actions share this one
 * thread, so a slow action holds up the rest.
 */
private val delayedExecutor = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "calls-delayed").apply { isDaemon = true } }

fun runDelayed(delayMillis: Long, action: () -> Unit) {
    delayedExecutor.schedule({ action() }, delayMillis, TimeUnit.MILLISECONDS)
}

// The text gzipped at the best level, then Base64; the callback gets null when that fails.
fun compress(value: String, callback: (String?) -> Unit) {
    val compressed = try {
        val bytes = ByteArrayOutputStream()
        // use closes the gzip stream, which writes its trailer. The bytes are read only after
        // that.
        GZIPWithBestCompressionOutputStream(bytes).use { it.write(value.toByteArray(Charsets.UTF_8)) }
        Base64.getEncoder().encodeToString(bytes.toByteArray())
    } catch (e: Exception) {
        Logger.e("compress() failed: ${e.message}")
        null
    }
    // The callback runs exactly once, outside the try, so an exception thrown by it is not caught
    // here.
    callback(compressed)
}

fun String.uncompress(callback: (String?) -> Unit) {
    val uncompressed = try {
        // Bad Base64 or data that is not gzip lands in the catch, and the callback gets null.
        GZIPInputStream(ByteArrayInputStream(Base64.getDecoder().decode(this))).use { String(it.readBytes(), Charsets.UTF_8) }
    } catch (e: Exception) {
        Logger.e("uncompress() failed: ${e.message}")
        null
    }
    callback(uncompressed)
}

// Arithmetic on stats where a missing value does not make the result missing.
private fun <T : Number> T?.combine(other: T?, long: (Long, Long) -> Long, double: (Double, Double) -> Double, big: (BigInteger, BigInteger) -> BigInteger): T? {
    // If one side is null, the other is returned: 3.safePlus(null) is 3, and null.safePlus(null)
    // is null.
    if (this == null) return other
    if (other == null) return this
    // Int goes through Long and back with toInt, so a result past the Int range wraps. Int, Long
    // and BigInteger keep integer arithmetic, and other Number kinds go through Double.
    @Suppress("UNCHECKED_CAST")
    return when (this) {
        is Int -> long(toLong(), other.toLong()).toInt()
        is Long -> long(this, other.toLong())
        is BigInteger -> big(this, other as BigInteger)
        else -> double(toDouble(), other.toDouble())
    } as T
}

fun <T : Number> T?.safePlus(other: T?): T? = combine(other, { a, b -> a + b }, { a, b -> a + b }, { a, b -> a + b })

fun <T : Number> T?.safeMax(other: T?): T? = combine(other, { a, b -> maxOf(a, b) }, { a, b -> maxOf(a, b) }, { a, b -> a.max(b) })

/**
 * The left side may not be null, so the result is never null: 10.safeMinus(null) is 10, and
 * 10.safeMinus(4) is 6.
 */
fun <T : Number> T.safeMinus(other: T?): T = if (other == null) this else combine(other, { a, b -> a - b }, { a, b -> a - b }, { a, b -> a - b })!!

/**
 * The lambdas ignore their second argument, and combining with itself only reuses the type
 * dispatch. 5.safeTimes(3) is 15, and null stays null.
 */
fun <T : Number> T?.safeTimes(times: Int): T? = this?.let { combine(it, { a, _ -> a * times }, { a, _ -> a * times }, { a, _ -> a * times.toBigInteger() }) }

/**
 * A zero divisor gives null rather than throwing. Int and Long divide as integers, so
 * 7.safeDivide(2) is 3.
 */
fun <T : Number> T?.safeDivide(divisor: Int): T? = if (divisor == 0) null else this?.let { combine(it, { a, _ -> a / divisor }, { a, _ -> a / divisor }, { a, _ -> a / divisor.toBigInteger() }) }
