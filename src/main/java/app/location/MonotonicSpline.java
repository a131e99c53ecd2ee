/*
 * Fits a piecewise cubic Hermite curve through sample points, with one curve per value column, and
 * evaluates positions and slopes at any parameter. The constructor works out one tangent per
 * sample and column, then scales tangents down so that no segment overshoots its end values. The
 * getPos overloads locate the segment that contains the parameter and evaluate the cubic there.
 * Outside the sample range they either extend along the end slope, which they get from getSlope,
 * or hold the end value. The tmp buffer is scratch space reused by each extrapolating getPos call.
 */
package app.location;

import java.lang.reflect.Array;

public final class MonotonicSpline extends CurveFit {
    /**
     * When true, getPos continues in a straight line past either end using the end slope; when
     * false it returns the end values.
     */
    private boolean extrapolate = true;
    /**
     * Length dim; it receives the end slope before extrapolation, so two calls running at once on
     * one instance would overwrite each other's data.
     */
    private double[] tmp;
    private double[] timePoints;
    private double[][] values;
    private double[][] tangents;

    /**
     * Needs at least two points, because slope[n - 2] is read, and x should be strictly
     * increasing, since an h of 0 divides by zero; y holds one row of dim values per x.
     */
    public MonotonicSpline(double[] x, double[][] y) {
        int n = x.length;
        int dim = y[0].length;
        this.tmp = new double[dim];
        int[] slopeDims = {n - 1, dim};
        double[][] slope = (double[][]) Array.newInstance(Double.TYPE, slopeDims);
        int[] tangentDims = {n, dim};
        double[][] m = (double[][]) Array.newInstance(Double.TYPE, tangentDims);
        // Starting tangents are the one-sided secant at each end and the mean of the two
        // neighbouring secants in between; points (0,0), (1,1), (2,3) give secants 1 and 2 and
        // tangents 1, 1.5 and 2.
        for (int j = 0; j < dim; j++) {
            int k = 1;
            while (k < n) {
                double h = x[k] - x[k - 1];
                slope[k - 1][j] = (y[k][j] - y[k - 1][j]) / h;
                if (k == 1) {
                    m[k - 1][j] = slope[k - 1][j];
                } else {
                    m[k - 1][j] = (slope[k - 2][j] + slope[k - 1][j]) * 0.5d;
                }
                k++;
            }
            m[n - 1][j] = slope[n - 2][j];
        }
        // Scale down tangents that would overshoot, so each segment stays monotonic.
        for (int i = 0; i < n - 1; i++) {
            for (int j = 0; j < dim; j++) {
                double s = slope[i][j];
                // A flat segment forces both of its end tangents to 0, so the curve stays level
                // there; m[i + 1] is then also the starting tangent of the next segment.
                if (s == 0.0d) {
                    m[i][j] = 0.0d;
                    m[i + 1][j] = 0.0d;
                } else {
                    double a = m[i][j] / s;
                    double b = m[i + 1][j] / s;
                    double hyp = Math.hypot(a, b);
                    // Both tangent ratios are scaled by 3 / hyp when they lie outside the circle
                    // of radius 3; a = 3 and b = 4 give hyp 5 and t = 0.6, so the tangents become
                    // 1.8s and 2.4s.
                    if (hyp > 3.0d) {
                        double t = 3.0d / hyp;
                        m[i][j] = a * t * slope[i][j];
                        m[i + 1][j] = t * b * slope[i][j];
                    }
                }
            }
        }
        // The caller's arrays are kept by reference, not copied, so changing them later alters the
        // values while the tangents stay as they were computed.
        this.timePoints = x;
        this.values = y;
        this.tangents = m;
    }

    @Override // app.location.CurveFit
    public final void getPos(double t, double[] v) {
        double[] timePoints = this.timePoints;
        int n = timePoints.length;
        int dim = this.values[0].length;
        if (this.extrapolate) {
            if (t <= timePoints[0]) {
                // getSlope clamps its argument into the sample range, so tmp receives the
                // derivative at the end point.
                getSlope(timePoints[0], this.tmp);
                for (int j = 0; j < dim; j++) {
                    v[j] = this.values[0][j] + ((t - this.timePoints[0]) * this.tmp[j]);
                }
                return;
            } else if (t >= timePoints[n - 1]) {
                getSlope(timePoints[n - 1], this.tmp);
                for (int j = 0; j < dim; j++) {
                    v[j] = this.values[n - 1][j] + ((t - this.timePoints[n - 1]) * this.tmp[j]);
                }
                return;
            }
        } else if (t <= timePoints[0]) {
            for (int j = 0; j < dim; j++) {
                v[j] = this.values[0][j];
            }
            return;
        } else if (t >= timePoints[n - 1]) {
            for (int j = 0; j < dim; j++) {
                v[j] = this.values[n - 1][j];
            }
            return;
        }
        for (int i = 0; i < n - 1; i++) {
            if (t == this.timePoints[i]) {
                for (int j = 0; j < dim; j++) {
                    v[j] = this.values[i][j];
                }
            }
            double[] points = this.timePoints;
            double next = points[i + 1];
            if (t < next) {
                double h = next - points[i];
                // d_i is the fraction of the way through segment i; with points 2 and 4 and t = 3
                // it is 0.5.
                double d_i = (t - points[i]) / h;
                for (int j = 0; j < dim; j++) {
                    v[j] = interpolate(h, d_i, this.values[i][j], this.values[i + 1][j], this.tangents[i][j], this.tangents[i + 1][j]);
                }
                return;
            }
        }
    }

    @Override // app.location.CurveFit
    public final void getPos(double x, float[] v) {
        double[] timePoints = this.timePoints;
        int n = timePoints.length;
        int dim = this.values[0].length;
        if (this.extrapolate) {
            if (x <= timePoints[0]) {
                getSlope(timePoints[0], this.tmp);
                for (int j = 0; j < dim; j++) {
                    v[j] = (float) (this.values[0][j] + ((x - this.timePoints[0]) * this.tmp[j]));
                }
                return;
            } else if (x >= timePoints[n - 1]) {
                getSlope(timePoints[n - 1], this.tmp);
                for (int j = 0; j < dim; j++) {
                    v[j] = (float) (this.values[n - 1][j] + ((x - this.timePoints[n - 1]) * this.tmp[j]));
                }
                return;
            }
        } else if (x <= timePoints[0]) {
            for (int j = 0; j < dim; j++) {
                v[j] = (float) this.values[0][j];
            }
            return;
        } else if (x >= timePoints[n - 1]) {
            for (int j = 0; j < dim; j++) {
                v[j] = (float) this.values[n - 1][j];
            }
            return;
        }
        for (int i = 0; i < n - 1; i++) {
            if (x == this.timePoints[i]) {
                for (int j = 0; j < dim; j++) {
                    v[j] = (float) this.values[i][j];
                }
            }
            double[] points = this.timePoints;
            double next = points[i + 1];
            if (x < next) {
                double h = next - points[i];
                double d_i = (x - points[i]) / h;
                for (int j = 0; j < dim; j++) {
                    v[j] = (float) interpolate(h, d_i, this.values[i][j], this.values[i + 1][j], this.tangents[i][j], this.tangents[i + 1][j]);
                }
                return;
            }
        }
    }

    @Override // app.location.CurveFit
    public final double getPos(double t) {
        double[] timePoints = this.timePoints;
        int n = timePoints.length;
        if (this.extrapolate) {
            if (t <= timePoints[0]) {
                return this.values[0][0] + ((t - timePoints[0]) * getSlope(timePoints[0], 0));
            }
            if (t >= timePoints[n - 1]) {
                return this.values[n - 1][0] + ((t - timePoints[n - 1]) * getSlope(timePoints[n - 1], 0));
            }
        } else if (t <= timePoints[0]) {
            return this.values[0][0];
        } else {
            if (t >= timePoints[n - 1]) {
                return this.values[n - 1][0];
            }
        }
        for (int i = 0; i < n - 1; i++) {
            if (t == this.timePoints[i]) {
                return this.values[i][0];
            }
            double[] points = this.timePoints;
            double next = points[i + 1];
            if (t < next) {
                double h = next - points[i];
                double d_i = (t - points[i]) / h;
                return interpolate(h, d_i, this.values[i][0], this.values[i + 1][0], this.tangents[i][0], this.tangents[i + 1][0]);
            }
        }
        return 0.0d;
    }

    @Override // app.location.CurveFit
    public final void getSlope(double x, double[] v) {
        double[] timePoints = this.timePoints;
        int n = timePoints.length;
        int dim = this.values[0].length;
        double t = x;
        if (x <= timePoints[0]) {
            t = timePoints[0];
        } else if (x >= timePoints[n - 1]) {
            t = timePoints[n - 1];
        }
        for (int i = 0; i < n - 1; i++) {
            double[] points = this.timePoints;
            // Uses <=, so a t that falls exactly on an inner sample takes the slope of the segment
            // to its left.
            if (t <= points[i + 1]) {
                double h = points[i + 1] - points[i];
                double d_i = (t - points[i]) / h;
                for (int j = 0; j < dim; j++) {
                    v[j] = interpolateSlope(h, d_i, this.values[i][j], this.values[i + 1][j], this.tangents[i][j], this.tangents[i + 1][j]) / h;
                }
                return;
            }
        }
    }

    /**
     * Returns the first-column slope, using the same clamping and segment search as the array
     * overload.
     */
    public final double getSlope(double x, int v) {
        double[] timePoints = this.timePoints;
        int n = timePoints.length;
        double t = x;
        if (x < timePoints[0]) {
            t = timePoints[0];
        } else if (x >= timePoints[n - 1]) {
            t = timePoints[n - 1];
        }
        for (int i = 0; i < n - 1; i++) {
            double[] points = this.timePoints;
            if (t <= points[i + 1]) {
                double h = points[i + 1] - points[i];
                double d_i = (t - points[i]) / h;
                return interpolateSlope(h, d_i, this.values[i][0], this.values[i + 1][0], this.tangents[i][0], this.tangents[i + 1][0]) / h;
            }
        }
        return 0.0d;
    }

    @Override // app.location.CurveFit
    public final double[] getTimePoints() {
        // Returns the stored array itself, so changes to it affect later evaluations.
        return this.timePoints;
    }

    // Cubic Hermite value on one segment of length h at the fraction d_i.
    private static double interpolate(double h, double d_i, double isq, double y1, double t0, double t1) {
        // Tangents are multiplied by h because they are per unit of x while d_i runs from 0 to 1;
        // d_i = 0 returns the first value argument and d_i = 1 returns y1.
        double d_i_2 = d_i * d_i;
        double d_i_3 = d_i_2 * d_i;
        double d_i_3a = 3.0d * d_i_2;
        double h_t1 = h * t1;
        double h_t0 = h * t0;
        return (-2.0d * d_i_3 * y1) + (d_i_3a * y1) + (d_i_3 * 2.0d * isq) - (d_i_3a * isq) + isq + (h_t1 * d_i_3) + (d_i_3 * h_t0) - (h_t1 * d_i_2) - (h * 2.0d * t0 * d_i_2) + (h_t0 * d_i);
    }

    // Derivative of the Hermite segment with respect to d_i; callers divide by h.
    private static double interpolateSlope(double h, double d_i, double isq, double y1, double t0, double t1) {
        // Returns h * t0 at d_i = 0 and h * t1 at d_i = 1, so after the caller divides by h the
        // end slopes equal the stored tangents.
        double d_i_2 = d_i * d_i;
        double d_i_6 = d_i * 6.0d;
        double h_3 = 3.0d * h;
        return (-6.0d * d_i_2 * y1) + (d_i_6 * y1) + (6.0d * d_i_2 * isq) - (d_i_6 * isq) + (h_3 * t1 * d_i_2) + (h_3 * t0 * d_i_2) - (2.0d * h * t1 * d_i) - (4.0d * h * t0 * d_i) + (h * t0);
    }
}
