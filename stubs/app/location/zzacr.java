package app.location;

/**
 * Stand-in for the bar-chart library's x axis settings (MonospaceFragment's chart); the label formatter names
 * each bar.
 */
public class zzacr extends ChartComponent {
    public enum IconCompatParcelizer { TOP, BOTTOM }

    public IconCompatParcelizer onCreatePanelMenu = IconCompatParcelizer.TOP;
    public boolean addOnNewIntentListener = true;
    public float getLastCustomNonConfigurationInstance = 1f;
    public boolean getDefaultViewModelProviderFactory;
    public int getOnBackPressedDispatcher = 6;
    public boolean getLifecycle = true;
    public zzadd addContentView;
}
