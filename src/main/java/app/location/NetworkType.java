package app.location;

/**
 * Ordinal order is fixed by declaration; reordering constants changes any value stored or compared
 * by ordinal.
 */
public enum NetworkType {
    /**
     * A network is not required.
     */
    NOT_REQUIRED,
    /**
     * Any working network connection is required.
     */
    CONNECTED,
    /**
     * An unmetered network connection is required.
     */
    UNMETERED,
    /**
     * A non-roaming network connection is required.
     */
    NOT_ROAMING,
    /**
     * A metered network is required.
     */
    METERED,
    /**
     * A temporarily unmetered network connection is required.
     */
    TEMPORARILY_UNMETERED
    }
