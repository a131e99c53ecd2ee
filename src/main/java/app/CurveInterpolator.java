/*
 * Interpolates vectors of values over time points behind one abstract contract, and create picks
 * the implementation from a mode number. Mode 0 gives a SplineCurve, mode 2 gives the constant
 * Single, and any other mode gives a LinearCurve. Single stores one time and one value vector and
 * ignores the time argument in every query.
 */
package app;

public abstract class CurveInterpolator {
    public abstract void getVelocity(double d, double[] out);

    public abstract double getValue(double d);

    public abstract void getPosition(double d, double[] out);

    public abstract void getFloatPosition(double d, float[] out);

    public abstract double[] getTimePoints();

    public static CurveInterpolator create(int i, double[] times, double[][] values) {
        // A single point always gives a constant curve.
        if (times.length == 1) {
            i = 2;
        }
        // Example: create(5, {0.0, 1.0}, values) skips both branches below 44 and returns a
        // LinearCurve, while create(0, {0.5}, values) is forced to mode 2 first and returns a
        // Single.
        if (i == 0) {
            return new SplineCurve(times, values);
        }
        if (i != 2) {
            return new LinearCurve(times, values);
        }
        return new Single(times[0], values[0]);
    }

    static final class Single extends CurveInterpolator {
        private double[] data;
        private double value;

        Single(double d, double[] data) {
            this.value = d;
            this.data = data;
        }

        @Override
        public final double[] getTimePoints() {
            // The only time point is the one given at construction.
            return new double[]{this.value};
        }

        @Override
        public final void getPosition(double d, double[] out) {
            double[] source = this.data;
            // out must hold at least data.length entries, or arraycopy throws.
            System.arraycopy(source, 0, out, 0, source.length);
        }

        @Override
        public final void getFloatPosition(double d, float[] out) {
            int i = 0;
            while (true) {
                double[] source = this.data;
                if (i < source.length) {
                    out[i] = (float) source[i];
                    i++;
                } else {
                    return;
                }
            }
        }

        @Override
        public final double getValue(double d) {
            // Only the first component is returned, whatever the time.
            return this.data[0];
        }

        @Override
        public final void getVelocity(double d, double[] out) {
            // Velocity is zero everywhere because the value never changes; only the first
            // data.length slots of out are written.
            for (int i = 0; i < this.data.length; i++) {
                out[i] = 0.0d;
            }
        }
    }
}
