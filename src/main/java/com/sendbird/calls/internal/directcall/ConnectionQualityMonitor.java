/*
 * Turns audio call statistics into ConnectionMetrics and delivers them to a listener in one of two
 * modes. updateConnectionMetrics stores each complete sample in previousMetrics. In
 * ConnectionQualityChange mode it pushes the sample right away, but only when its quality state
 * differs from the last one. In Frequent mode a Timer re-sends the latest stored sample every 3000
 * ms, whether or not anything changed. Both paths end in notifyConnectionQualityChange, which
 * reads only previousMetrics, so a sample must be stored before it can be sent.
 */
package com.sendbird.calls.internal.directcall;

import com.sendbird.calls.ConnectionMetrics;
import com.sendbird.calls.ConnectionQualityMonitoringMode;
import com.sendbird.calls.ConnectionQualityState;
import com.sendbird.calls.handler.ConnectionQualityListener;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionQualityMonitor {

    /**
     * Latest complete sample, null until the first summary that has all four audio values. It is
     * read both for the state comparison and by every notification.
     */
    private ConnectionMetrics previousMetrics;
    /**
     * Set only while in Frequent mode. A new Timer is created on each start because a cancelled
     * java.util.Timer cannot be scheduled again.
     */
    private Timer metricsTimer;

    private ConnectionQualityListener connectionQualityListener;
    /**
     * Defaults to change-driven delivery, so no timer runs until Frequent is selected.
     */
    private ConnectionQualityMonitoringMode monitoringMode = ConnectionQualityMonitoringMode.ConnectionQualityChange;

    public final ConnectionQualityListener getConnectionQualityListener() {
        return this.connectionQualityListener;
    }

    public final void setConnectionQualityListener(ConnectionQualityListener connectionQualityListener) {
        this.connectionQualityListener = connectionQualityListener;
    }

    public final ConnectionQualityMonitoringMode getMonitoringMode() {
        return this.monitoringMode;
    }

    public final void setMonitoringMode(ConnectionQualityMonitoringMode value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.monitoringMode = value;
        // Selecting Frequent again restarts the timer, which sends the latest sample at once.
        // Selecting ConnectionQualityChange when no timer exists does nothing.
        switch (value) {
            case Frequent:
                startMetricsTimer();
                break;
            case ConnectionQualityChange:
                stopMetricsTimer$calls_release();
                break;
        }
    }

    private final void startMetricsTimer() {
        // Cancels any running timer first so two timers never deliver side by side.
        this.stopMetricsTimer$calls_release();
        this.metricsTimer = new Timer();
        Timer timer = this.metricsTimer;
        // A delay of 0 sends immediately, then repeats every 3000 ms. The task runs on the Timer's
        // own background thread, so in this mode the listener is called there.
        timer.schedule((TimerTask)(new TimerTask() {
            public final void run() {
                ConnectionQualityMonitor.this.notifyConnectionQualityChange();
            }
        }), 0L, 3000L);
    }

    public final void stopMetricsTimer$calls_release() {
        if (this.metricsTimer == null) {
        } else {
            Timer timer = this.metricsTimer;
            if (timer != null) {
                timer.cancel();
            }

            this.metricsTimer = null;
        }
    }

    // Metrics are only recorded when all audio stats are available.
    public final void updateConnectionMetrics(CallSummary summary) {
        Intrinsics.checkNotNullParameter(summary, "summary");
        Number rtt;
        double mosValue;
        if (summary.getAudioStat().getMos() == null) {
        } else {
            mosValue = summary.getAudioStat().getMos().doubleValue();
            if (summary.getAudioStat().getPacketsLostRate() == null) {
            } else {
                double packetsLostRateValue = summary.getAudioStat().getPacketsLostRate().doubleValue();
                Number jitter = summary.getAudioStat().getJitter();
                // Jitter and RTT pass through intValue before becoming doubles, so fractions are
                // dropped: a jitter of 12.7 is stored as 12.0.
                Double jitterAsDouble = jitter == null ? null : (double)jitter.intValue();
                if (jitterAsDouble == null) {
                } else {
                    double jitterValue = jitterAsDouble;
                    rtt = summary.getAudioStat().getRtt();
                    if (rtt == null) {
                    } else {
                        double rttValue = (double)rtt.intValue();
                        // Stays null when there is no earlier sample, so the first complete sample
                        // is compared against null.
                        ConnectionQualityState previousState = null;
                        ConnectionMetrics metrics = new ConnectionMetrics(mosValue, packetsLostRateValue, jitterValue, rttValue);
                        ConnectionMetrics previous = this.previousMetrics;
                        if (previous != null) {
                            previousState = previous.getConnectionQualityState();
                        }

                        // Stored before the check because notifyConnectionQualityChange sends
                        // previousMetrics, not the local value.
                        this.previousMetrics = metrics;
                        // Only change mode sends from here; in Frequent mode the sample waits for
                        // the next timer tick. For example, samples with states A, A, B notify on
                        // the first and third.
                        if (this.monitoringMode == ConnectionQualityMonitoringMode.ConnectionQualityChange && previousState != metrics.getConnectionQualityState()) {
                            this.notifyConnectionQualityChange();
                        }
                    }
                }
            }
        }
    }

    private final void notifyConnectionQualityChange() {
        ConnectionMetrics metrics = this.previousMetrics;
        // Nothing is sent before the first complete sample or when no listener is set.
        if (metrics == null) {
        } else {
            ConnectionQualityListener listener = this.connectionQualityListener;
            if (listener != null) {
                listener.onConnectionQualityUpdate(metrics);
            }
        }
    }
}
