package app.location;

/**
 * Stand-in for the bar-chart library's y axis settings (MonospaceFragment's chart).
 */
public class zzacs extends ChartComponent {
    public enum write { OUTSIDE_CHART, INSIDE_CHART }

    public int getOnBackPressedDispatcher = 6;
    public boolean getLifecycle = true;
    public boolean addOnNewIntentListener = true;
    public write onPanelClosed = write.OUTSIDE_CHART;
    public float onRequestPermissionsResult = 10f;

    /** Told that the settings changed; the stand-in reads them when it draws. */
    public final void write() {
    }
}
