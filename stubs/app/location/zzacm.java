package app.location;

/**
 * Stand-in for the bar-chart library's legend settings (MonospaceFragment's chart).
 */
public class zzacm extends ChartComponent {
    public enum initViewTreeOwners { TOP, BOTTOM }
    public enum read { LEFT, RIGHT }
    public enum RemoteActionCompatParcelizer { HORIZONTAL, VERTICAL }
    public enum _001 { SQUARE, CIRCLE }

    public initViewTreeOwners getLastCustomNonConfigurationInstance = initViewTreeOwners.BOTTOM;
    public read addOnPictureInPictureModeChangedListener = read.LEFT;
    public RemoteActionCompatParcelizer getLifecycle = RemoteActionCompatParcelizer.HORIZONTAL;
    public boolean RemoteActionCompatParcelizer_4;
    public _001 getDefaultViewModelCreationExtras = _001.SQUARE;
    public float addOnConfigurationChangedListener = 8f;
    public float getDefaultViewModelProviderFactory = 3f;

    /** Told that the settings changed; the stand-in reads them when it draws. */
    public final void addOnContextAvailableListener() {
    }
}
