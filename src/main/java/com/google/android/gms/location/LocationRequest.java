/*
 * Represents a request for location updates (priority, interval, min update interval, max wait,
 * duration, update count, distance, max update age, granularity, throttle behaviour and caller
 * details) and writes it into a Parcel. Values usually come from Builder, which fills defaults and
 * derives dependent values before calling the full constructor; the constructor then applies the
 * expiration cap and the max-update-age fallback. The getters feed writeToParcel and Builder's
 * copy constructor, while onNewIntent (priority 105) and onCreatePanelMenu (the batching test)
 * decide what equals compares and toString prints. Two static int counters are shared by all
 * instances and advanced mod 128 by many methods.
 */
package com.google.android.gms.location;

import android.os.Build;
import android.os.Parcel;
import android.os.SystemClock;
import android.os.WorkSource;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.google.android.gms.common.internal.ReflectedParcelable;

import java.util.Arrays;

import app.location.DecipherState;
import app.location.GranularityNames;
import app.location.LocationRequestCreator;
import app.location.ParcelWriter;
import app.location.ParcelableBase;
import app.location.PriorityValidator;
import app.location.ClientIdentity;
import app.location.DurationFormatter;
import app.location.ThrottleNames;
import app.location.WorkSourceUtilImpl;

/**
 * Instances are built through the constructors or Builder; only the deprecated mutators below
 * change the non-final fields afterwards, each in place and returning this.
 */
public final class LocationRequest extends ParcelableBase implements ReflectedParcelable {
    /**
     * One of the three static values that read XORs into every output char; onActivityResult sets
     * it.
     */
    private static long getDefaultViewModelCreationExtras;
    /**
     * Second static value mixed into each char read produces; onActivityResult sets it to 0.
     */
    private static int getLastCustomNonConfigurationInstance;
    /**
     * Third static value mixed into each decoded char; onActivityResult sets it to 0.
     */
    private static char getLifecycle;
    /**
     * Shared counter that starts at 1; with getDefaultViewModelProviderFactory it is advanced by
     * many methods and kept in 0..127 by the % 128 on every update.
     */
    private static int getViewModelStore = 1;

    /**
     * Used by the platform's Parcelable machinery, which looks a CREATOR field up by this name to
     * rebuild requests from a Parcel.
     */
    public static final Creator<LocationRequest> CREATOR;
    /**
     * The second shared counter, advanced in turn with getViewModelStore and likewise held in
     * 0..127.
     */
    private static int getDefaultViewModelProviderFactory;

    /**
     * Priority; the value 105 changes how equals and toString treat the interval and max update
     * age, through onNewIntent.
     */
    private int access$001;
    /**
     * Interval in milliseconds, the reference value that min update interval, max wait and max
     * update age are derived from or compared against.
     */
    private long read;
    /**
     * Min update interval in milliseconds; getOnBackPressedDispatcher and getViewModelStore
     * rewrite it in place.
     */
    private long write;
    /**
     * Max wait in milliseconds; equals compares it only when onCreatePanelMenu reports batching.
     */
    private long RemoteActionCompatParcelizer;
    /**
     * Duration in milliseconds after the expiration cap; Long.MAX_VALUE means no limit and
     * toString leaves it out.
     */
    private long IconCompatParcelizer;
    /**
     * Max number of updates; Integer.MAX_VALUE means unlimited and toString leaves it out.
     */
    private int addOnConfigurationChangedListener;
    /**
     * Minimum distance between updates in metres; toString prints it only when above 0.
     */
    private float addContentView;
    /**
     * waitForAccurateLocation flag, written to the Parcel as 1 or 0.
     */
    private boolean addOnContextAvailableListener;
    /**
     * Max update age in milliseconds; the constructor sets it to the interval when -1 is passed.
     */
    private long addMenuProvider_2;
    /**
     * Granularity, checked by GranularityNames.validate when it comes through Builder.
     */
    private final int initViewTreeOwners;
    /**
     * Throttle behaviour; Builder accepts only 0, 1 and 2.
     */
    private final int addOnNewIntentListener;
    /**
     * Module id, may be null; toString prints it only when non-null.
     */
    private final String ensureViewModelStore;
    /**
     * Bypass flag, printed by toString as a bare ", bypass" when true.
     */
    private final boolean addOnMultiWindowModeChangedListener;
    /**
     * WorkSource of the request; equals calls equals on it and hashCode includes it.
     */
    private final WorkSource addOnTrimMemoryListener;
    /**
     * Impersonated ClientIdentity, or null when there is none.
     */
    private final ClientIdentity getActivityResultRegistry;

    static {
        // Sets the values read mixes into each char before CREATOR is created and before any
        // instance can exist.
        onActivityResult();
        // LocationRequestCreator is what turns Parcel data back into instances of this class.
        CREATOR = new LocationRequestCreator();
        int next = getViewModelStore + 19;
        getDefaultViewModelProviderFactory = next % 128;
        int parity = next % 2;
    }

    /**
     * Deprecated no-argument form: priority 102, interval 3600000 ms (one hour), min update
     * interval 600000 ms (a sixth of it), no max wait, no expiration or duration limit, unlimited
     * updates, zero distance, waiting for an accurate location, max update age equal to the
     * interval, granularity and throttle 0, no module id, bypass off, an empty WorkSource and no
     * impersonation.
     */
    @Deprecated
    public LocationRequest() {
        this(
                102,
                3600000L,
                600000L,
                0L,
                Long.MAX_VALUE,
                Long.MAX_VALUE,
                Integer.MAX_VALUE,
                0.0f,
                true,
                3600000L,
                0,
                0,
                null,
                false,
                new WorkSource(),
                null
        );
    }

    /**
     * Stores each argument as given except for two derived values: duration is capped by an
     * expiration time, and max update age falls back to the interval. No argument is range-checked
     * here; those checks sit in Builder's setters and in PriorityValidator.
     */
    public LocationRequest(
            int priority,
            long intervalMillis,
            long minUpdateIntervalMillis,
            long maxWaitMillis,
            long expirationMillis,
            long durationMillis,
            int maxUpdates,
            float minUpdateDistanceMeters,
            boolean waitForAccurateLocation,
            long maxUpdateAgeMillis,
            int granularity,
            int throttleBehavior,
            String moduleId,
            boolean bypass,
            WorkSource workSource,
            ClientIdentity impersonation
    ) {
        access$001 = priority;
        // read is assigned before the intervalMillis parameter is reused for the max update age
        // further down, so this field holds the caller's interval and not the age.
        read = intervalMillis;
        this.write = minUpdateIntervalMillis;
        RemoteActionCompatParcelizer = maxWaitMillis;
        // an expiration time, when given, caps the duration
        if (expirationMillis != Long.MAX_VALUE) {
            // expirationMillis is treated as an elapsedRealtime timestamp: the time left, floored
            // at 1 ms, caps the duration. Example: expiration at now + 5000 with duration
            // Long.MAX_VALUE stores 5000; an expiration already past stores 1.
            durationMillis = Math.min(Math.max(1L, expirationMillis - SystemClock.elapsedRealtime()), durationMillis);
            int next = getViewModelStore + 89;
            getDefaultViewModelProviderFactory = next % 128;
            int parity = next % 2;
        }
        IconCompatParcelizer = durationMillis;
        this.addOnConfigurationChangedListener = maxUpdates;
        this.addContentView = minUpdateDistanceMeters;
        this.addOnContextAvailableListener = waitForAccurateLocation;
        // -1 leaves the max update age at the interval
        if ((maxUpdateAgeMillis != -1L ? 1 : 0) != 0) {
            int next = getViewModelStore + 107;
            getDefaultViewModelProviderFactory = next % 128;
            if ((next % 2 != 0 ? 57 : 1) != 1) {
                try {
                    int trap = 73 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // From here the intervalMillis parameter carries the explicit age, so
            // addMenuProvider_2 below gets either that age or, for -1, the interval. Example:
            // interval 10000 with age -1 stores 10000; age 30000 stores 30000.
            intervalMillis = maxUpdateAgeMillis;
        }
        try {
            addMenuProvider_2 = intervalMillis;
            this.initViewTreeOwners = granularity;
            this.addOnNewIntentListener = throttleBehavior;
            this.ensureViewModelStore = moduleId;
            this.addOnMultiWindowModeChangedListener = bypass;
            this.addOnTrimMemoryListener = workSource;
            this.getActivityResultRegistry = impersonation;
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Tests for priority 105, which makes equals skip the interval and toString print the priority
     * name alone; any other priority returns false.
     */
    private boolean onNewIntent() {
        int next = getDefaultViewModelProviderFactory + 85;
        getViewModelStore = next % 128;
        int parity = next % 2;
        if ((access$001 == 105 ? 1 : 0) != 1) {
            return false;
        }
        int passiveStep = getViewModelStore + 29;
        getDefaultViewModelProviderFactory = passiveStep % 128;
        int passiveParity = passiveStep % 2;
        int flag;
        try {
            int checkStep = getViewModelStore + 103;
            getDefaultViewModelProviderFactory = checkStep % 128;
            flag = checkStep % 2 != 0 ? 91 : 75;
        } catch (Exception e) {
            throw e;
        }
        if (flag != 91) {
            return true;
        }
        try {
            int trap = 67 / 0;
            return true;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Decides whether max wait batches updates: it holds only when max wait is positive and half
     * of it, taken by a right shift, is at least the interval. Example: interval 1000 and max wait
     * 2000 give 1000 >= 1000, true; max wait 1999 gives 999, false. Both parity branches apply the
     * same maxWait > 0 test.
     */
    private boolean onCreatePanelMenu() {
        try {
            int odd;
            try {
                int next = getDefaultViewModelProviderFactory + 117;
                getViewModelStore = next % 128;
                odd = next % 2 == 0 ? 0 : 1;
            } catch (Exception e) {
                throw e;
            }
            long maxWait = RemoteActionCompatParcelizer;
            Exception e;
            if (odd != 0 ? (maxWait > 0L ? 63 : 78) != 78 : (maxWait > 0L ? 65 : 68) != 68) {
                try {
                    int next = getViewModelStore + 115;
                    getDefaultViewModelProviderFactory = next % 128;
                    int parity = next % 2;
                } catch (Exception caught) {
                    e = caught;
                    throw e;
                }
                // The shift halves max wait without dividing; the positive check above means only
                // values above 0 reach this comparison.
                if (maxWait >> 1 >= read) {
                    return true;
                }
            }
            try {
                int next = getViewModelStore + 109;
                getDefaultViewModelProviderFactory = next % 128;
                int parity = next % 2;
                return false;
            } catch (Exception caught) {
                e = caught;
            }
            throw e;
        } catch (Throwable thrown) {
            // rethrow$ passes any Throwable on unchanged, so callers see the original exception
            // rather than a wrapper.
            throw rethrow$(thrown);
        }
    }

    /**
     * Returns the priority; writeToParcel stores it as field 1 and Builder's copy constructor
     * reads it back.
     */
    public final int getDefaultViewModelCreationExtras() {
        int next = getViewModelStore + 21;
        getDefaultViewModelProviderFactory = next % 128;
        int result;
        if ((next % 2 != 0 ? 78 : 88) != 78) {
            result = access$001;
        } else {
            result = access$001;
            try {
                ((LocationRequest) null).super$hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Returns the max update count, written as field 6.
     */
    public final int addContentView() {
        int next = getDefaultViewModelProviderFactory + 107;
        getViewModelStore = next % 128;
        int result;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            result = this.addOnConfigurationChangedListener;
        } else {
            try {
                result = this.addOnConfigurationChangedListener;
            } catch (Exception e) {
                throw e;
            }
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = getViewModelStore + 107;
        getDefaultViewModelProviderFactory = after % 128;
        int parity = after % 2;
        return result;
    }

    /**
     * Returns the max wait, written as field 8.
     */
    public final long addMenuProvider() {
        int next = getViewModelStore + 89;
        getDefaultViewModelProviderFactory = next % 128;
        int parity = next % 2;
        long result = RemoteActionCompatParcelizer;
        int after = getDefaultViewModelProviderFactory + 103;
        getViewModelStore = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Returns the interval, written as field 2 and copied by Builder's copy constructor.
     */
    public final long addOnConfigurationChangedListener() {
        int next = getViewModelStore + 83;
        getDefaultViewModelProviderFactory = next % 128;
        long result;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            result = read;
            try {
                ((LocationRequest) null).super$hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = read;
        }
        try {
            int after = getViewModelStore + 113;
            getDefaultViewModelProviderFactory = after % 128;
            int parity = after % 2;
            return result;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Returns the max update age as stored by the constructor or getViewModelStore, written as
     * field 11.
     */
    public final long addOnContextAvailableListener() {
        int next = getDefaultViewModelProviderFactory + 117;
        getViewModelStore = next % 128;
        long result;
        if ((next % 2 == 0 ? 56 : 75) != 56) {
            result = this.addMenuProvider_2;
        } else {
            result = this.addMenuProvider_2;
            try {
                ((LocationRequest) null).super$hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int odd;
        try {
            int after = getDefaultViewModelProviderFactory + 91;
            getViewModelStore = after % 128;
            odd = after % 2 == 0 ? 0 : 1;
        } catch (Exception e) {
            throw e;
        }
        if (odd != 0) {
            return result;
        }
        try {
            ((LocationRequest) null).super$hashCode();
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the min update interval, written as field 3.
     */
    public final long addOnTrimMemoryListener() {
        int next = getDefaultViewModelProviderFactory + 7;
        getViewModelStore = next % 128;
        long result;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            result = this.write;
        } else {
            result = this.write;
            try {
                int trap = 1 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Returns waitForAccurateLocation; writeToParcel turns it into 1 or 0 for field 9.
     */
    public final boolean getActivityResultRegistry() {
        int next = getViewModelStore + 79;
        getDefaultViewModelProviderFactory = next % 128;
        boolean result;
        if ((next % 2 != 0 ? 39 : 52) != 52) {
            try {
                result = this.addOnContextAvailableListener;
            } catch (Exception e) {
                throw e;
            }
            try {
                ((LocationRequest) null).super$hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = this.addOnContextAvailableListener;
        }
        return result;
    }

    /**
     * Returns the minimum distance in metres, written as a float for field 7.
     */
    public final float initViewTreeOwners() {
        try {
            Exception e;
            try {
                int next = getDefaultViewModelProviderFactory + 99;
                getViewModelStore = next % 128;
                int parity = next % 2;
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            float result = this.addContentView;
            try {
                int after = getViewModelStore + 35;
                getDefaultViewModelProviderFactory = after % 128;
                if ((after % 2 != 0 ? 43 : 90) == 90) {
                    return result;
                }
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            try {
                ((LocationRequest) null).super$hashCode();
                return result;
            } catch (Throwable caught) {
                throw caught;
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Returns the throttle behaviour, written as field 13.
     */
    public final int _lambda$new$0$androidx_activity_ComponentActivity() {
        int next = getViewModelStore + 121;
        getDefaultViewModelProviderFactory = next % 128;
        int parity = next % 2;
        int result = this.addOnNewIntentListener;
        int after = getViewModelStore + 83;
        getDefaultViewModelProviderFactory = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Returns the granularity, written as field 12.
     */
    public final int write() {
        int next = getDefaultViewModelProviderFactory + 47;
        getViewModelStore = next % 128;
        int parity = next % 2;
        int result;
        try {
            result = this.initViewTreeOwners;
        } catch (Exception e) {
            throw e;
        }
        int after = getViewModelStore + 67;
        getDefaultViewModelProviderFactory = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Returns the module id, possibly null; Builder stores one only below API level 30.
     */
    @Deprecated
    public final String onCreate() {
        try {
            int counter;
            try {
                counter = LocationRequest.getDefaultViewModelProviderFactory;
            } catch (Exception e) {
                throw e;
            }
            int next = counter + 39;
            int wrapped = next % 128;
            Exception e;
            try {
                getViewModelStore = wrapped;
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            String result;
            if ((next % 2 == 0 ? 0 : 1) != 0) {
                result = this.ensureViewModelStore;
            } else {
                result = this.ensureViewModelStore;
                try {
                    ((LocationRequest) null).super$hashCode();
                } catch (Throwable caught) {
                    throw caught;
                }
            }
            int counterAgain;
            try {
                counterAgain = LocationRequest.getDefaultViewModelProviderFactory;
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            int after = counterAgain + 13;
            int afterWrapped = after % 128;
            try {
                getViewModelStore = afterWrapped;
                if ((after % 2 == 0 ? 18 : 83) != 18) {
                    return result;
                }
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            try {
                int length = ((Object[]) null).length;
                return result;
            } catch (Throwable caught) {
                throw caught;
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Returns the bypass flag, written as 1 or 0 for field 15.
     */
    public final boolean onConfigurationChanged() {
        try {
            int next = getViewModelStore + 31;
            getDefaultViewModelProviderFactory = next % 128;
            int parity = next % 2;
        } catch (Exception e) {
            throw e;
        }
        boolean result;
        try {
            result = this.addOnMultiWindowModeChangedListener;
        } catch (Exception e) {
            throw e;
        }
        int after = getDefaultViewModelProviderFactory + 35;
        getViewModelStore = after % 128;
        if ((after % 2 == 0 ? 40 : 96) != 40) {
            return result;
        }
        try {
            ((LocationRequest) null).super$hashCode();
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the WorkSource field itself; Builder's copy constructor takes this reference and its
     * build step wraps it in a new WorkSource.
     */
    public final WorkSource _lambda$new$1$androidx_activity_ComponentActivity() {
        int next = getViewModelStore + 93;
        getDefaultViewModelProviderFactory = next % 128;
        int parity = next % 2;
        WorkSource result;
        try {
            result = this.addOnTrimMemoryListener;
        } catch (Exception e) {
            throw e;
        }
        int after = getDefaultViewModelProviderFactory + 85;
        getViewModelStore = after % 128;
        if ((after % 2 == 0 ? 16 : 50) != 50) {
            try {
                int trap = 84 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Returns the impersonated ClientIdentity or null, written through ParcelWriter as field 17.
     */
    public final ClientIdentity onBackPressed() {
        try {
            int next = getViewModelStore + 67;
            LocationRequest.getDefaultViewModelProviderFactory = next % 128;
            ClientIdentity result;
            Exception e;
            if ((next % 2 != 0 ? 12 : 55) != 55) {
                result = this.getActivityResultRegistry;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable caught) {
                    throw caught;
                }
            } else {
                try {
                    result = this.getActivityResultRegistry;
                } catch (Exception caught) {
                    e = caught;
                    throw e;
                }
            }
            int counter;
            try {
                counter = LocationRequest.getDefaultViewModelProviderFactory;
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            int after = counter + 23;
            int wrapped = after % 128;
            try {
                getViewModelStore = wrapped;
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            int parity = after % 2;
            return result;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Returns the duration after the expiration cap, written as field 10.
     */
    public final long read() {
        int next = getViewModelStore + 81;
        getDefaultViewModelProviderFactory = next % 128;
        long result;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            result = IconCompatParcelizer;
            try {
                ((LocationRequest) null).super$hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = IconCompatParcelizer;
        }
        return result;
    }

    /**
     * Deprecated mutator: sets the min update interval to 1000 ms in place and returns this for
     * chaining; the interval and every other field stay as they were.
     */
    @Deprecated
    public final LocationRequest getOnBackPressedDispatcher() {
        int next = getViewModelStore + 11;
        getDefaultViewModelProviderFactory = next % 128;
        int parity = next % 2;
        try {
            Long.valueOf(1000L);
        } catch (Exception e) {
            throw e;
        }
        write = 1000L;
        return this;
    }

    /**
     * Deprecated mutator that replaces the priority in place and returns this for chaining.
     */
    @Deprecated
    public final LocationRequest getSavedStateRegistry() {
        int zero;
        int odd;
        try {
            int next = getViewModelStore + 119;
            getDefaultViewModelProviderFactory = next % 128;
            int parity = next % 2;
            zero = 0;
            odd = parity != 0 ? 1 : 0;
        } catch (Exception e) {
            throw e;
        }
        int priority;
        if (odd != 1) {
            // 100 goes through PriorityValidator.validate before it becomes the priority.
            priority = 100;
            PriorityValidator.validate(100);
        } else {
            PriorityValidator.validate(42);
            priority = 122;
        }
        access$001 = priority;
        int after = getViewModelStore + 9;
        getDefaultViewModelProviderFactory = after % 128;
        if ((after % 2 == 0 ? 1 : zero) != 0) {
            return this;
        }
        try {
            int length = ((Object[]) null).length;
            return this;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Deprecated mutator that moves the interval to 1000 ms and carries dependent values along: a
     * min interval at the one-sixth ratio becomes 166 (1000 / 6 in integer division), and a max
     * update age that tracked the interval becomes 1000. Example: the no-argument request has
     * 600000 == 3600000 / 6, so it ends with interval 1000, min interval 166 and max update age
     * 1000.
     */
    @Deprecated
    public final LocationRequest getViewModelStore() {
        try {
            int next = getDefaultViewModelProviderFactory + 55;
            getViewModelStore = next % 128;
            int parity = next % 2;
        } catch (Exception e) {
            throw e;
        }
        long minInterval;
        long interval;
        try {
            minInterval = this.write;
            interval = read;
        } catch (Exception e) {
            throw e;
        }
        // Both tests read the old interval, so they must run before read is overwritten below;
        // afterwards a ratio or an age tied to the old interval could no longer be recognised.
        if (minInterval == interval / 6L) {
            int next = getViewModelStore + 73;
            getDefaultViewModelProviderFactory = next % 128;
            int parity = next % 2;
            this.write = 166L;
        }
        // A max update age that differs from the interval was set on its own and is kept
        // unchanged.
        if ((addMenuProvider_2 == interval ? 26 : 1) == 26) {
            addMenuProvider_2 = 1000L;
        }
        read = 1000L;
        return this;
    }

    /**
     * Deprecated mutator: sets the minimum distance to 1 metre in place, so toString then prints
     * it, and returns this.
     */
    @Deprecated
    public final LocationRequest invalidateMenu() {
        int next = getViewModelStore + 75;
        getDefaultViewModelProviderFactory = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            addContentView = 1.0F;
        } else {
            try {
                addContentView = 1.0F;
            } catch (Exception e) {
                throw e;
            }
        }
        return this;
    }

    /**
     * Hashes priority, interval, min interval and WorkSource with Arrays.hashCode over boxed
     * values; both branches build the same four-element array in the same order, so they give the
     * same result.
     */
    @Override
    public final int hashCode() {
        try {
            int next = getDefaultViewModelProviderFactory + 75;
            getViewModelStore = next % 128;
            if ((next % 2 == 0 ? 1 : 0) != 1) {
                return Arrays.hashCode(new Object[]{
                        access$001,
                        read,
                        write,
                        addOnTrimMemoryListener
                });
            }
        } catch (Exception e) {
            throw e;
        }
        Object[] values = new Object[4];
        values[0] = access$001;
        values[1] = read;
        values[2] = write;
        values[3] = addOnTrimMemoryListener;
        return Arrays.hashCode(values);
    }

    /**
     * Compares field by field and returns false at the first mismatch; an object that isn't a
     * LocationRequest, null included, gives false. Priority must match first, the interval is
     * compared only when onNewIntent is false, and max wait only when both sides agree on
     * onCreatePanelMenu and it holds. Duration, max updates, distance, wait flag, granularity,
     * throttle, bypass, WorkSource, module id and impersonation must then all match.
     */
    @Override
    public final boolean equals(Object other) {
        try {
            if (other instanceof LocationRequest) {
                LocationRequest that = (LocationRequest) other;
                // Once the priorities are equal, onNewIntent gives the same answer for both sides,
                // so it is called only on this.
                if ((access$001 == that.access$001 ? 27 : 39) != 39) {
                    int next = getViewModelStore + 117;
                    getDefaultViewModelProviderFactory = next % 128;
                    intervalCheck: {
                        if (next % 2 != 0) {
                            boolean passive = onNewIntent();
                            int passiveFlag;
                            try {
                                int trap = 14 / 0;
                                passiveFlag = !passive ? 97 : 73;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (passiveFlag != 97) {
                                break intervalCheck;
                            }
                        } else if (onNewIntent()) {
                            break intervalCheck;
                        }
                        long ownInterval;
                        long otherInterval;
                        try {
                            ownInterval = read;
                            otherInterval = that.read;
                        } catch (Exception e) {
                            throw e;
                        }
                        // Reached only when onNewIntent is false, so requests with priority 105
                        // never differ here by interval.
                        if (ownInterval != otherInterval) {
                            return false;
                        }
                    }
                    long ownMinInterval;
                    long otherMinInterval;
                    Exception e;
                    try {
                        ownMinInterval = this.write;
                        otherMinInterval = that.write;
                    } catch (Exception caught) {
                        e = caught;
                        throw e;
                    }
                    // Both requests must agree on whether max wait batches; one batching and one
                    // not are unequal even when their max wait values are the same.
                    if (ownMinInterval == otherMinInterval && onCreatePanelMenu() == that.onCreatePanelMenu()) {
                        if ((onCreatePanelMenu() ? 78 : 81) == 78) {
                            int maxWaitStep = getDefaultViewModelProviderFactory + 91;
                            getViewModelStore = maxWaitStep % 128;
                            if (maxWaitStep % 2 == 0) {
                                long ownMaxWait = RemoteActionCompatParcelizer;
                                long otherMaxWait = that.RemoteActionCompatParcelizer;
                                try {
                                    int trap = 64 / 0;
                                } catch (Throwable caught) {
                                    throw caught;
                                }
                                if (ownMaxWait != otherMaxWait) {
                                    return false;
                                }
                            } else if (RemoteActionCompatParcelizer != that.RemoteActionCompatParcelizer) {
                                return false;
                            }
                        }
                        // Duration is compared after the expiration cap, so two requests built
                        // with different expirations can still be equal if the capped values
                        // match.
                        if (IconCompatParcelizer == that.IconCompatParcelizer) {
                            int durationStep = getDefaultViewModelProviderFactory + 95;
                            getViewModelStore = durationStep % 128;
                            int durationParity = durationStep % 2;
                            // The float distance is compared with ==, so 0.0f and -0.0f count as
                            // equal and NaN never equals anything.
                            if (addOnConfigurationChangedListener == that.addOnConfigurationChangedListener
                                    && (addContentView == that.addContentView ? 15 : 46) == 15) {
                                int distanceStep = getDefaultViewModelProviderFactory + 93;
                                getViewModelStore = distanceStep % 128;
                                int distanceParity = distanceStep % 2;
                                if (addOnContextAvailableListener == that.addOnContextAvailableListener) {
                                    int accuracyStep = getDefaultViewModelProviderFactory + 3;
                                    getViewModelStore = accuracyStep % 128;
                                    int accuracyParity = accuracyStep % 2;
                                    if (initViewTreeOwners == that.initViewTreeOwners
                                            && (addOnNewIntentListener == that.addOnNewIntentListener ? 1 : 0) != 0) {
                                        int throttleStep = getViewModelStore + 27;
                                        getDefaultViewModelProviderFactory = throttleStep % 128;
                                        int throttleParity = throttleStep % 2;
                                        // equals is called on this side's WorkSource, so two
                                        // different WorkSource objects with equal contents still
                                        // match.
                                        if (addOnMultiWindowModeChangedListener
                                                == that.addOnMultiWindowModeChangedListener
                                                && (addOnTrimMemoryListener.equals(that.addOnTrimMemoryListener) ? 62
                                                : 45) != 45) {
                                            int bypassStep = getDefaultViewModelProviderFactory + 25;
                                            getViewModelStore = bypassStep % 128;
                                            int bypassParity = bypassStep % 2;
                                            String ownModuleId;
                                            String otherModuleId;
                                            int sameReference;
                                            try {
                                                ownModuleId = this.ensureViewModelStore;
                                                otherModuleId = that.ensureViewModelStore;
                                                // The same reference, including both null, already
                                                // counts as a match without calling equals.
                                                sameReference = ownModuleId != otherModuleId ? 18 : 29;
                                            } catch (Exception caught) {
                                                e = caught;
                                                throw e;
                                            }
                                            int moduleIdEqual;
                                            moduleIdCheck: {
                                                if (sameReference != 29) {
                                                    int moduleStep = getViewModelStore + 105;
                                                    getDefaultViewModelProviderFactory = moduleStep % 128;
                                                    if ((moduleStep % 2 != 0 ? 1 : 0) != 1) {
                                                        if ((ownModuleId != null ? 1 : 0) == 0) {
                                                            moduleIdEqual = 0;
                                                            break moduleIdCheck;
                                                        }
                                                    } else {
                                                        try {
                                                            ((LocationRequest) null).super$hashCode();
                                                        } catch (Throwable caught) {
                                                            throw caught;
                                                        }
                                                        if (ownModuleId == null) {
                                                            moduleIdEqual = 0;
                                                            break moduleIdCheck;
                                                        }
                                                    }
                                                    // ownModuleId is non-null here, so equals compares
                                                    // the text and a null id on the other side gives
                                                    // false.
                                                    if ((ownModuleId.equals(otherModuleId) ? 45 : 38) == 45) {
                                                        int equalStep = getDefaultViewModelProviderFactory + 73;
                                                        getViewModelStore = equalStep % 128;
                                                        int equalParity = equalStep % 2;
                                                        moduleIdEqual = 1;
                                                    } else {
                                                        moduleIdEqual = 0;
                                                    }
                                                } else {
                                                    moduleIdEqual = 1;
                                                }
                                            }
                                            if (moduleIdEqual != 0) {
                                                ClientIdentity ownImpersonation = this.getActivityResultRegistry;
                                                ClientIdentity otherImpersonation = that.getActivityResultRegistry;
                                                // Yields 1, and so true, when the identities are the
                                                // same reference, both null included, or this side's
                                                // is non-null and equals the other.
                                                if ((ownImpersonation != otherImpersonation
                                                        && (ownImpersonation == null
                                                        || !ownImpersonation.equals(otherImpersonation))
                                                        ? 0 : 1) != 0) {
                                                    return true;
                                                }
                                            }
                                            return false;
                                        }
                                    }
                                    return false;
                                }
                            }
                            return false;
                        }
                    }
                    return false;
                }
            }
            return false;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Builds "Request[...]" that shows only values away from their defaults. Priority 105 prints
     * just the priority name; otherwise come "@", the interval, the max wait when
     * onCreatePanelMenu holds, a space and the priority name. Later values follow as ",
     * name=value" or as a bare flag name.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Request[");

        if (onNewIntent()) {
            sb.append(PriorityValidator.name(access$001));
        } else {
            sb.append("@");
            if ((onCreatePanelMenu() ? 0 : 1) != 1) {
                int next = getDefaultViewModelProviderFactory + 23;
                getViewModelStore = next % 128;
                int parity = next % 2;
                DurationFormatter.appendDuration(read, sb);
                sb.append(read(new char[]{},
                        (char) (35985 - KeyEvent.keyCodeFromString("")),
                        767416179 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        new char[]{},
                        new char[]{}).intern()
                );
                // The max wait is printed right after the interval, and only on this batching
                // branch.
                DurationFormatter.appendDuration(RemoteActionCompatParcelizer, sb);
            } else {
                DurationFormatter.appendDuration(read, sb);
            }
            sb.append(" ");
            sb.append(PriorityValidator.name(access$001));
        }

        // With priority 105 the min interval is always shown; otherwise only when it differs from
        // the interval. Example: interval 5000 with min 5000 prints nothing, min 1000 prints ",
        // minUpdateInterval=" and 1000 formatted by write.
        if ((!onNewIntent() ? 0 : 1) != 0 || write != read) {
            sb.append(", minUpdateInterval=");
            sb.append(write(write));
        }
        // The condition is true only for a distance above 0, so the default 0 is left out.
        if ((addContentView > 0.0 ? 0 : 1) != 1) {
            sb.append(", minUpdateDistance=");
            sb.append(addContentView);
        }
        // For priorities other than 105 the age is shown when it differs from the interval, for
        // 105 when it is not Long.MAX_VALUE. Example: interval 10000 with the resolved age 10000
        // prints nothing.
        if ((onNewIntent() ? 46 : 65) != 46 ? (addMenuProvider_2 != read ? 24 : 76) == 24
                : addMenuProvider_2 != Long.MAX_VALUE) {
            sb.append(", maxUpdateAge=");
            sb.append(write(addMenuProvider_2));
        }
        // Long.MAX_VALUE marks no duration limit and is left out.
        if (IconCompatParcelizer != Long.MAX_VALUE) {
            int next = getViewModelStore + 109;
            getDefaultViewModelProviderFactory = next % 128;
            if (next % 2 != 0) {
                sb.append(", duration=");
                DurationFormatter.appendDuration(IconCompatParcelizer, sb);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                sb.append(", duration=");
                DurationFormatter.appendDuration(IconCompatParcelizer, sb);
            }
        }
        // Integer.MAX_VALUE marks unlimited updates and is left out.
        if ((addOnConfigurationChangedListener != Integer.MAX_VALUE ? 98 : 8) != 8) {
            sb.append(", maxUpdates=");
            sb.append(addOnConfigurationChangedListener);
        }
        // A throttle of 0 is left out; other values are printed by the name ThrottleNames returns.
        if (addOnNewIntentListener != 0) {
            sb.append(", ");
            sb.append(ThrottleNames.name(addOnNewIntentListener));
            int next = getViewModelStore + 71;
            getDefaultViewModelProviderFactory = next % 128;
            int parity = next % 2;
        }
        // A granularity of 0 is left out; other values are printed by the name GranularityNames
        // returns.
        if (initViewTreeOwners != 0) {
            sb.append(", ");
            sb.append(GranularityNames.name(initViewTreeOwners));
        }
        if ((addOnContextAvailableListener ? 15 : 78) != 78) {
            sb.append(", waitForAccurateLocation");
        }
        if (addOnMultiWindowModeChangedListener) {
            int next = getViewModelStore + 83;
            getDefaultViewModelProviderFactory = next % 128;
            if ((next % 2 != 0 ? 50 : 9) != 50) {
                sb.append(", bypass");
            } else {
                sb.append(", bypass");
                try {
                    int trap = 67 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        if ((ensureViewModelStore != null ? 9 : 11) == 9) {
            int next = getViewModelStore + 35;
            getDefaultViewModelProviderFactory = next % 128;
            int parity = next % 2;
            sb.append(", moduleId=");
            sb.append(ensureViewModelStore);
        }
        // A WorkSource that WorkSourceUtilImpl reports as empty, such as the one the no-argument
        // constructor creates, is left out.
        if (!WorkSourceUtilImpl.isEmpty(addOnTrimMemoryListener)) {
            sb.append(", ");
            sb.append(addOnTrimMemoryListener);
        }
        // Impersonation is printed only when an identity is set.
        if (getActivityResultRegistry != null) {
            sb.append(", impersonation=");
            sb.append(getActivityResultRegistry);
        }

        sb.append(']');
        return sb.toString();
    }

    /**
     * Writes a length-prefixed record: a header int, a length slot patched after all fields, then
     * one tagged entry per field in order 1 to 17 with 4 and 5 absent. Primitives are written
     * directly after their tag; the string and the two parcelables go through ParcelWriter under
     * field numbers 14, 16 and 17.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int next = getDefaultViewModelProviderFactory + 17;
        getViewModelStore = next % 128;
        int parity = next % 2;
        // header with a length placeholder that is patched once all fields are written
        dest.writeInt(-45243);
        // Placeholder for the payload length; start then marks where the payload begins, just
        // after this slot.
        dest.writeInt(0);
        int start = dest.dataPosition();
        // Each tag packs the value size in bytes into the upper 16 bits and the field number into
        // the lower: 262145 is 4 << 16 | 1 for the int priority, and 524290 is 8 << 16 | 2 for the
        // long interval.
        int priorityType = 262145;
        int value = getDefaultViewModelCreationExtras();
        dest.writeInt(priorityType);
        dest.writeInt(value);
        priorityType = 524290;
        long longValue = addOnConfigurationChangedListener();
        dest.writeInt(priorityType);
        dest.writeLong(longValue);
        priorityType = 524291;
        longValue = addOnTrimMemoryListener();
        dest.writeInt(priorityType);
        dest.writeLong(longValue);
        priorityType = 262150;
        value = addContentView();
        dest.writeInt(priorityType);
        dest.writeInt(value);
        priorityType = 262151;
        float floatValue = initViewTreeOwners();
        dest.writeInt(priorityType);
        dest.writeFloat(floatValue);
        priorityType = 524296;
        longValue = addMenuProvider();
        dest.writeInt(priorityType);
        dest.writeLong(longValue);
        priorityType = 262153;
        // The boolean goes out as an int 1 or 0 under a 4-byte tag, 262153 for field 9.
        value = getActivityResultRegistry() ? 1 : 0;
        dest.writeInt(priorityType);
        dest.writeInt(value);
        priorityType = 524298;
        longValue = read();
        dest.writeInt(priorityType);
        dest.writeLong(longValue);
        priorityType = 524299;
        longValue = addOnContextAvailableListener();
        dest.writeInt(priorityType);
        dest.writeLong(longValue);
        priorityType = 262156;
        value = write();
        dest.writeInt(priorityType);
        dest.writeInt(value);
        priorityType = 262157;
        value = this.addOnNewIntentListener;
        dest.writeInt(priorityType);
        dest.writeInt(value);
        ParcelWriter.writeString(dest, 14, ensureViewModelStore, false);
        priorityType = 262159;
        value = this.addOnMultiWindowModeChangedListener ? 1 : 0;
        dest.writeInt(priorityType);
        dest.writeInt(value);
        ParcelWriter.writeParcelable(dest, 16, this.addOnTrimMemoryListener, flags, false);
        ParcelWriter.writeParcelable(dest, 17, getActivityResultRegistry, flags, false);
        // The length is measured from start, so it excludes the header and the length slot itself.
        // Example: start 8 and end 120 give 112, written at position 4, and the position then
        // returns to 120 so later writes follow the record.
        int totalLength = dest.dataPosition();
        int dataLength = totalLength - start;
        dest.setDataPosition(start - 4);
        dest.writeInt(dataLength);
        dest.setDataPosition(totalLength);
        next = getDefaultViewModelProviderFactory + 71;
        getViewModelStore = next % 128;
        parity = next % 2;
    }

    /**
     * Resets the three static values that read XORs into every output char; the static initializer
     * calls it before anything else in this class runs.
     */
    static void onActivityResult() {
        getLastCustomNonConfigurationInstance = 0;
        getLifecycle = (char) 0;
        getDefaultViewModelCreationExtras = -7947856125225299070L;
    }

    // decodes an obfuscated string literal with the static key state
    private static String read(char[] keyArray, char seed, int offset, char[] input, char[] stateArray) {
        // the first commit lacks the data: no input yields the empty string
        if (input.length == 0) {
            return "";
        }
        // The lock is held for the whole loop because index and lastChar live in shared static
        // fields of DecipherState; two threads decoding at once would otherwise overwrite each
        // other's position.
        synchronized (DecipherState.lock) {
            // The arrays are cloned so the caller's key and state arrays keep their contents
            // between calls.
            char[] constructArray = (char[]) stateArray.clone();
            char[] decryptionKeys = (char[]) keyArray.clone();
            // seed is XORed into the first state char and offset added to the third key char
            // before the loop starts, so the same arrays give different output for different seed
            // and offset values.
            constructArray[0] = (char) (seed ^ constructArray[0]);
            decryptionKeys[2] = (char) (decryptionKeys[2] + offset);
            char[] output = new char[input.length];
            DecipherState.index = 0;
            while (DecipherState.index < output.length) {
                int next = (DecipherState.index + 2) % 4;
                int reg = (DecipherState.index + 3) % 4;
                // Each step updates one of four state slots in turn: slot (index + 3) % 4 receives
                // (state[index % 4] * 32718 + key[(index + 2) % 4]) % 65535, and the matching key
                // slot receives the quotient of a similar product by 65535.
                DecipherState.lastChar = (char) ((constructArray[DecipherState.index % 4] * 32718 + decryptionKeys[next]) % 65535);
                decryptionKeys[reg] = (char) ((constructArray[reg] * 32718 + decryptionKeys[next]) / 65535);
                constructArray[reg] = DecipherState.lastChar;
                int position = DecipherState.index;
                char inputChar = input[DecipherState.index];
                // The output char is the updated state char XORed with the input char and the
                // three static values; the result is a long, and the cast to char keeps its low 16
                // bits.
                output[position] = (char) (constructArray[reg] ^ inputChar ^ getDefaultViewModelCreationExtras
                        ^ getLastCustomNonConfigurationInstance ^ getLifecycle);
                DecipherState.index++;
            }
            return new String(output);
        }
    }

    /**
     * Formats a duration for toString: Long.MAX_VALUE gives an empty string, and any other value
     * goes to DurationFormatter.formatDuration.
     */
    private static String write(long interval) {
        int next = getDefaultViewModelProviderFactory + 85;
        getViewModelStore = next % 128;
        if ((next % 2 == 0 ? 13 : 36) != 36) {
            int zero = 0;
            int isMax;
            try {
                int trap = 84 / 0;
                isMax = interval == Long.MAX_VALUE ? 1 : zero;
            } catch (Throwable e) {
                throw e;
            }
            if (isMax == 1) {
                return "";
            }
        } else if ((interval == Long.MAX_VALUE ? 57 : 90) != 90) {
            return "";
        }
        String formatted = DurationFormatter.formatDuration(interval);
        int after = getViewModelStore + 101;
        getDefaultViewModelProviderFactory = after % 128;
        if (after % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return formatted;
            } catch (Throwable e) {
                throw e;
            }
        }
        return formatted;
    }

    /**
     * Throws the given Throwable unchanged; the cast to T is unchecked and erased, so checked
     * exceptions pass without a throws clause. The RuntimeException return type lets callers write
     * throw rethrow$(t), which tells the compiler that path ends.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Collects request values with defaults and resolves the dependent ones in
     * IconCompatParcelizer(), the build step. Setters check their argument where a rule applies
     * and return this for chaining; -1 in the min interval and max update age fields means derive
     * from the interval.
     */
    public static final class Builder {
        private int access$001;
        /**
         * Interval set by the constructor; build uses it as the reference for min interval, max
         * wait and max update age.
         */
        private long read;
        /**
         * Min update interval; -1 means use the interval.
         */
        private long IconCompatParcelizer;
        /**
         * Max wait; build raises it to at least the interval.
         */
        private long RemoteActionCompatParcelizer;
        /**
         * Duration; Long.MAX_VALUE means no limit, and the duration setter accepts only positive
         * values.
         */
        private long write;
        private int addContentView;
        private float addMenuProvider;
        private boolean initViewTreeOwners;
        /**
         * Max update age; -1 means follow the interval.
         */
        private long addOnContextAvailableListener;
        private int addOnConfigurationChangedListener;
        /**
         * Throttle behaviour, limited to 0, 1 or 2 by its setter.
         */
        private int addOnPictureInPictureModeChangedListener;
        /**
         * Module id, stored by its setter only below API level 30.
         */
        private String addOnTrimMemoryListener;
        private boolean addOnNewIntentListener;
        /**
         * WorkSource, may stay null until build wraps it.
         */
        private WorkSource ensureViewModelStore;
        private ClientIdentity addOnMultiWindowModeChangedListener;

        /**
         * Only the priority is checked; the interval is stored as given. Min interval and max
         * update age start at -1 so they follow the interval; other defaults are no max wait, no
         * duration limit, unlimited updates, zero distance, waiting for accuracy, granularity and
         * throttle 0, no module id, bypass off, no work source and no impersonation.
         */
        public Builder(int priority, long intervalMillis) {
            PriorityValidator.validate(priority);

            this.access$001 = priority;
            this.read = intervalMillis;
            this.IconCompatParcelizer = -1L;
            this.RemoteActionCompatParcelizer = 0L;
            this.write = Long.MAX_VALUE;
            this.addContentView = Integer.MAX_VALUE;
            this.addMenuProvider = 0.0f;
            this.initViewTreeOwners = true;
            this.addOnContextAvailableListener = -1L;
            this.addOnConfigurationChangedListener = 0;
            this.addOnPictureInPictureModeChangedListener = 0;
            this.addOnTrimMemoryListener = null;
            this.addOnNewIntentListener = false;
            this.ensureViewModelStore = null;
            this.addOnMultiWindowModeChangedListener = null;
        }

        /**
         * Copies every value from an existing request through its getters. Min interval and max
         * update age arrive as resolved numbers rather than -1, so build uses them instead of
         * deriving them again, though the min interval still passes through the Math.min step.
         */
        public Builder(LocationRequest request) {
            this.access$001 = request.getDefaultViewModelCreationExtras();
            this.read = request.addOnConfigurationChangedListener();
            this.IconCompatParcelizer = request.addOnTrimMemoryListener();
            this.RemoteActionCompatParcelizer = request.addMenuProvider();
            this.write = request.read();
            this.addContentView = request.addContentView();
            this.addMenuProvider = request.initViewTreeOwners();
            this.initViewTreeOwners = request.getActivityResultRegistry();
            this.addOnContextAvailableListener = request.addOnContextAvailableListener();
            this.addOnConfigurationChangedListener = request.write();
            this.addOnPictureInPictureModeChangedListener = request._lambda$new$0$androidx_activity_ComponentActivity();
            this.addOnTrimMemoryListener = request.onCreate();
            this.addOnNewIntentListener = request.onConfigurationChanged();
            this.ensureViewModelStore = request._lambda$new$1$androidx_activity_ComponentActivity();
            this.addOnMultiWindowModeChangedListener = request.onBackPressed();
        }

        /**
         * Resolves dependent values and calls the full constructor with expiration Long.MAX_VALUE,
         * so the duration passes through without the expiration cap.
         */
        public final LocationRequest IconCompatParcelizer() {
            int priority = this.access$001;
            long resultantIntervalMillis = this.read;
            // -1 takes the interval; priority 105 keeps an explicit value even above the interval;
            // any other priority caps it at the interval. Example: interval 10000 and min 20000
            // give 10000 at priority 100 but 20000 at 105.
            long minUpdateIntervalMillis =
                    this.IconCompatParcelizer == -1L
                            ? resultantIntervalMillis
                            : priority == 105
                            ? this.IconCompatParcelizer
                            : Math.min(this.IconCompatParcelizer,
                            resultantIntervalMillis);
            // Max wait is raised to at least the interval: the default 0 with interval 5000
            // becomes 5000, and since 5000 >> 1 is 2500 < 5000, onCreatePanelMenu then reports no
            // batching.
            long maxWaitMillis =
                    Math.max(this.RemoteActionCompatParcelizer, this.read);
            long durationMillis = this.write;
            int maxUpdates = this.addContentView;
            float minUpdateDistanceMeters =
                    this.addMenuProvider;
            boolean waitForAccurateLocation =
                    this.initViewTreeOwners;
            // -1 follows the interval here already, so the constructor's own -1 fallback is not
            // reached for requests built this way.
            long maxUpdateAgeMillis =
                    this.addOnContextAvailableListener == -1L
                            ? this.read
                            : this.addOnContextAvailableListener;
            int granularity = this.addOnConfigurationChangedListener;
            int throttleBehavior = this.addOnPictureInPictureModeChangedListener;
            String moduleId = this.addOnTrimMemoryListener;
            boolean bypass = this.addOnNewIntentListener;
            // A new WorkSource object is created from the builder's, so the request does not hold
            // the builder's object itself.
            WorkSource workSource = new WorkSource(this.ensureViewModelStore);
            ClientIdentity clientIdentity = this.addOnMultiWindowModeChangedListener;

            return new LocationRequest(
                    priority,
                    resultantIntervalMillis,
                    minUpdateIntervalMillis,
                    maxWaitMillis,
                    Long.MAX_VALUE,
                    durationMillis,
                    maxUpdates,
                    minUpdateDistanceMeters,
                    waitForAccurateLocation,
                    maxUpdateAgeMillis,
                    granularity,
                    throttleBehavior,
                    moduleId,
                    bypass,
                    workSource,
                    clientIdentity
            );
        }

        /**
         * Sets the min update interval without any check; -1 brings back deriving it from the
         * interval at build time.
         */
        public final LocationRequest.Builder RemoteActionCompatParcelizer(long value) {
            this.IconCompatParcelizer = value;
            return this;
        }

        /**
         * Accepts 0 or more, or -1 to follow the interval; -5 throws IllegalArgumentException
         * while -1 passes.
         */
        public final LocationRequest.Builder _access$001_2(long maxUpdateAgeMillis) {
            if ((maxUpdateAgeMillis != -1L && maxUpdateAgeMillis < 0L ? 0 : 1) == 0) {
                throw new IllegalArgumentException(
                        "maxUpdateAgeMillis must be greater than or equal to 0, or IMPLICIT_MAX_UPDATE_AGE");
            }

            this.addOnContextAvailableListener = maxUpdateAgeMillis;
            return this;
        }

        /**
         * Deprecated: stores the module id only below API level 30; on newer platforms the value
         * is dropped and the field keeps what it had.
         */
        @Deprecated
        public final LocationRequest.Builder read(String value) {
            if (Build.VERSION.SDK_INT < 30) {
                this.addOnTrimMemoryListener = value;
            }
            return this;
        }

        /**
         * The value must pass GranularityNames.validate before it is stored.
         */
        public final LocationRequest.Builder _access$001(int value) {
            GranularityNames.validate(value);
            this.addOnConfigurationChangedListener = value;
            return this;
        }

        /**
         * Sets waitForAccurateLocation; no check applies.
         */
        public final LocationRequest.Builder read(boolean value) {
            this.initViewTreeOwners = value;
            return this;
        }

        /**
         * Duration must be positive: 0 or a negative value throws IllegalArgumentException, and
         * build passes an accepted value straight to the constructor.
         */
        public final LocationRequest.Builder read(long durationMillis) {
            boolean validCheck = durationMillis > 0L;
            if (!validCheck) {
                throw new IllegalArgumentException("durationMillis must be greater than 0");
            } else {
                this.write = durationMillis;
                return this;
            }
        }

        /**
         * Sets the bypass flag; no check applies.
         */
        public final LocationRequest.Builder IconCompatParcelizer(boolean value) {
            this.addOnNewIntentListener = value;
            return this;
        }

        /**
         * Stores the reference as given; build creates the request's own WorkSource from it.
         */
        public final LocationRequest.Builder read(WorkSource workSource) {
            this.ensureViewModelStore = workSource;
            return this;
        }

        /**
         * Accepts only 0, 1 or 2; any other value, for example 3, throws IllegalArgumentException
         * with that number placed in the message.
         */
        public final LocationRequest.Builder IconCompatParcelizer(int throttleBehavior) {
            boolean valid;
            Object[] args;

            if (throttleBehavior == 0) {
                valid = true;
            } else if (throttleBehavior == 1) {
                valid = true;
            } else if (throttleBehavior == 2) {
                valid = true;
                throttleBehavior = 2;
            } else {
                valid = false;
            }

            args = new Object[]{throttleBehavior};

            if (!valid) {
                throw new IllegalArgumentException(
                        String.format(
                                "throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant",
                                args));
            }

            this.addOnPictureInPictureModeChangedListener = throttleBehavior;
            return this;
        }
    }

    /**
     * Returns the hash from the superclass's hashCode, bypassing this class's field-based
     * override.
     */
    private int super$hashCode() {
        return super.hashCode();
    }
}
