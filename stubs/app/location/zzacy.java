package app.location;

/**
 * Stand-in for the bar-chart library's data point (MonospaceFragment's chart): a position and a value.
 */
public class zzacy {
    final float x;
    final float y;

    public zzacy(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** The point's position on the x axis. */
    public final float read() {
        return this.x;
    }
}
