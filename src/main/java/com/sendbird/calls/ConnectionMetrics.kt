/*
 * Holds one sample of connection statistics and grades it from mos alone; the other three values
 * do not affect the grade.
 */
package com.sendbird.calls

data class ConnectionMetrics internal constructor (
    internal var mos: Double,
    internal var packetLostRate: Double,
    internal var rtt: Double,
    internal var jitter: Double
) {

    /**
     * Ranges share endpoints, so the first match wins: 2.0 is Poor, 3.6 Average; negative, NaN or
     * above 4.2 falls to Excellent.
     */
    val connectionQualityState: ConnectionQualityState
        get() = when (mos) {
            in 0.0..2.0 -> ConnectionQualityState.Poor
            in 2.0..3.0 -> ConnectionQualityState.Fair
            in 3.0..3.6 -> ConnectionQualityState.Average
            in 3.6..4.2 -> ConnectionQualityState.Good
            else -> ConnectionQualityState.Excellent
        }

    /**
     * Prints only the grade, never the raw numbers.
     */
    override fun toString(): String {
        return "ConnectionMetrics(connectionQuality=$connectionQualityState)"
    }
}
