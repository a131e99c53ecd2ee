package app.location;

/**
 * Smooths a 2-dimensional (x, y) value from observations that carry an accuracy. The uncertainty
 * of the estimate grows with elapsed time and velocity between observations.
 */
public class Estimators {
    public static final class Estimator {
        private double smoothedX;
        private double smoothedY;
        private float variance;
        private long lastTime;

        private Estimator() {
        }

        /**
         * A negative variance marks that no observation has been taken yet; the byte argument is
         * unused.
         */
        public Estimator(byte b) {
            variance = -1f;
            sampleCount = 0;
        }

        /**
         * updates the estimate using a new observation of the position and the time elapsed
         * since the last observation
         *
         * @param x        the newly observed value of the x-axis
         * @param y        the newly observed value of the y-axis
         * @param accuracy the new observed accuracy of the value
         * @param timeMs   time of this measurement in milliseconds
         * @param velocity velocity at the time of this estimation
         */
        public final void update(double x, double y, float accuracy, long timeMs, float velocity) {
            //accuracy is clamped to a minimum of 1
            accuracy = (accuracy < 1f) ? 1f : accuracy;

            // The first observation is taken as is, with variance equal to accuracy squared, for
            // example accuracy 5 gives 25.
            if (variance < 0) {
                //no estimate yet: take the observation as the estimate
                lastTime = timeMs;
                smoothedX = x;
                smoothedY = y;
                variance = accuracy * accuracy;
                return;
            } else {
                //compute variance from estimated velocity and observed time since last estimate
                long time_incr = timeMs - lastTime;
                // Time that does not advance adds no uncertainty and keeps the old lastTime.
                if (time_incr > 0) {
                    // Variance grows by elapsed ms times velocity squared over 1000; 2000 ms at
                    // velocity 3 adds 18.
                    variance += time_incr * velocity * velocity / 1000;
                    lastTime = timeMs;
                }
            }

            //gain = estimatedError^2 / (estimatedError^2 + observedError^2)
            float gain = variance / (variance + accuracy * accuracy);

            // With variance 25 and accuracy 5, gain is 0.5, so the estimate moves halfway toward
            // the observation.
            smoothedX = smoothedX + gain * (x - smoothedX);
            smoothedY = smoothedY + gain * (y - smoothedY);

            //update variance
            variance = (1 - gain) * variance;
        }

        /** returns the x value that best estimates this value */
        public final double smoothedX() {
            return smoothedX;
        }

        /** returns the y value that best estimates this value */
        public final double smoothedY() {
            return smoothedY;
        }

        /**
         * Set to 0 here and never changed by update.
         */
        public int sampleCount = 0;
    }
}
