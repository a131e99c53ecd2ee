package app.location;

/**
 * Stand-in for the bar-chart library's bar entry (MonospaceFragment's chart).
 */
public class zzacu extends zzacy {
    public zzacu(float x, float y) {
        super(x, y);
    }
}
