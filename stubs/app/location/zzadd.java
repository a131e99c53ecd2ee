package app.location;

/**
 * Stand-in for the bar-chart library's axis label formatter (MonospaceFragment's chart).
 */
public interface zzadd {
    String read(float value);
}
