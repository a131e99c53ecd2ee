/*
 * Tracks the device position for a single LocationCallback and forwards only fixes that pass
 * freshness, accuracy and smoothing checks. start() checks permissions, reports onStarted and
 * registers this object with LocationManager; stop() unregisters it. Incoming fixes go through
 * isAcceptable, which feeds an Estimators.Estimator and rejects points too far from its smoothed
 * output, before being stored and passed to onLocation. getBestLastKnownLocation instead polls
 * cached fixes from every enabled provider. setCallback must be called before start(), because a
 * successful start calls the callback at once. The static stateA and stateB fields are rewritten
 * by most methods, always as a sum taken modulo 128.
 */
package app.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.Iterator;

public final class LocationTracker implements LocationListener {
    private static long mask1;
    /**
     * Latest fix accepted by isAcceptable; it stays null until the first one passes.
     */
    private Location lastLocation;
    /**
     * Elapsed-realtime milliseconds at registration; isAcceptable subtracts it from each fix time
     * to get the time value passed to the filter.
     */
    private long requestTimeMs;
    /**
     * True once start found a location permission; it is cleared by stop or by a failed
     * registration in requestUpdates.
     */
    private boolean started = false;
    private LocationCallback callback;
    private Context context;
    // Branch counters: stateA always stays odd and stateB always stays even.
    private static int stateA = 1;
    private Estimators.Estimator filter;
    private static char mask3 = '\u2e9b';
    private static int stateB;
    /**
     * True only while this object is registered with LocationManager; it guards against double
     * registration and needless removal.
     */
    private boolean requesting;
    /**
     * Speed of the last accepted fix, in Location.getSpeed units; 0 makes isAcceptable fall back
     * to 3.0.
     */
    private float lastSpeed = 0.0F;
    private static int mask2;

    @SuppressWarnings("deprecation")
    private void startUpdates() {
        int counter = stateA + 11;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                started = true;
                callback.onStarted();
                requestUpdates();
                return;
            }
        } else {
            int finePermission = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION");
            int length = ((Object[]) null).length;
            if (finePermission == PackageManager.PERMISSION_GRANTED) {
                started = true;
                callback.onStarted();
                requestUpdates();
                return;
            }
        }
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            int next = stateB + 33;
            stateA = next % 128;
            return;
        }
        started = true;
        callback.onStarted();
        requestUpdates();
    }

    @SuppressWarnings("deprecation")
    private void stopIfStarted() {
        int counter = stateB + 17;
        stateA = counter % 128;
        if (counter % 2 == 0) {
            boolean wasStarted = this.started;
            ((LocationTracker) null).superHashCode();
            if (!wasStarted) {
                return;
            }
        } else if (!this.started) {
            return;
        }

        this.removeUpdates();
        int next = stateA + 111;
        stateB = next % 128;
    }

    @SuppressWarnings("MissingPermission")
    private void requestUpdates() {
        int counter = stateB + 123;
        stateA = counter % 128;
        boolean alreadyRequesting = requesting;
        if (counter % 2 == 0) {
            int trap = 33 / 0;
        }
        if (!alreadyRequesting) {
            requesting = true;
            // Converting nanoseconds to milliseconds keeps this value in the same unit and clock
            // as fixTimeMs in isAcceptable.
            requestTimeMs = SystemClock.elapsedRealtimeNanos() / 1000000L;
            LocationManager locationManager = (LocationManager) context.getSystemService("location");
            try {
                Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_FINE);
                criteria.setPowerRequirement(Criteria.POWER_HIGH);
                criteria.setAltitudeRequired(false);
                criteria.setSpeedRequired(true);
                criteria.setCostAllowed(true);
                criteria.setBearingRequired(false);
                criteria.setHorizontalAccuracy(Criteria.ACCURACY_HIGH);
                criteria.setVerticalAccuracy(Criteria.ACCURACY_HIGH);
                // Asks for updates at most every 5000 ms and 40 m, picked by the criteria above; a
                // null looper means callbacks arrive on the calling thread's looper.
                locationManager.requestLocationUpdates(5000L, 40.0F, criteria, this, null);
            } catch (IllegalArgumentException e) {
                e.getLocalizedMessage();
                requesting = started = false;
            } catch (SecurityException e) {
                e.getLocalizedMessage();
                requesting = started = false;
            } catch (RuntimeException e) {
                e.getLocalizedMessage();
                requesting = started = false;
            }
            return;
        }
        int next = stateA + 113;
        stateB = next % 128;
    }

    /**
     * Clearing requesting after removal lets requestUpdates register again on the next start.
     */
    private void removeUpdates() {
        int counter = stateA + 55;
        stateB = counter % 128;
        if (requesting) {
            ((LocationManager) context.getSystemService("location")).removeUpdates(this);
            requesting = false;
        }
        int next = stateB + 7;
        stateA = next % 128;
        if (next % 2 == 0) {
            ((LocationTracker) null).superHashCode();
        }
    }

    public LocationTracker(Context context) {
        this.context = context;
        this.requesting = false;
        // Each tracker owns a fresh filter; isAcceptable replaces it the same way after repeated
        // outliers.
        this.filter = new Estimators.Estimator(((byte) 0));
    }

    @Override
    public final void onLocationChanged(Location location) {
        int counter = stateB + 27;
        stateA = counter % 128;
        location.getLatitude();
        decode(new char[] {}, ((char) (21751 - View.resolveSize(0, 0))),
                -1996072584 - Color.alpha(0),
                new char[]{},
                new char[]{}).intern();
        location.getLongitude();
        // A rejected fix changes neither lastLocation nor the callback, so clients see only
        // filtered points.
        if (isAcceptable(location)) {
            this.lastLocation = location;
            this.callback.onLocation(location);
            int next = stateA + 19;
            stateB = next % 128;
        }
    }

    @SuppressWarnings("MissingPermission")
    public final Location getBestLastKnownLocation() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Iterator<String> providers = locationManager.getProviders(true).iterator();
        Location best = null;

        while (providers.hasNext()) {
            String provider = providers.next();
            // The permission check runs inside the loop: with neither permission, the first pass
            // returns the null best.
            if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                int counter = stateA + 105;
                stateB = counter % 128;
                if (counter % 2 != 0) {
                    int coarsePermission = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION");
                    ((LocationTracker) null).superHashCode();
                    if (coarsePermission != PackageManager.PERMISSION_GRANTED) {
                        return best;
                    }
                } else if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                    return best;
                }
            }

            Location candidate = locationManager.getLastKnownLocation(provider);
            if (candidate == null) {
                continue;
            }
            // Keep only the most accurate fix
            if (best != null && !(candidate.getAccuracy() < best.getAccuracy())) {
                continue;
            }
            int next = stateB + 125;
            stateA = next % 128;
            best = candidate;
        }

        return best;
    }

    /**
     * Returns the last accepted fix without querying providers; it is null before the first
     * accepted update.
     */
    public final Location getLastLocation() {
        int counter = stateA + 75;
        stateB = counter % 128;
        Location location = this.lastLocation;
        if (counter % 2 != 0) {
            int trap = 37 / 0;
        }
        if (location != null) {
            return location;
        }
        int next = stateA + 35;
        stateB = next % 128;
        return null;
    }

    @Override
    public final void onProviderDisabled(String provider) {
        int counter = stateB + 53;
        stateA = counter % 128;
        provider.equals("gps");
        int next = stateB + 53;
        stateA = next % 128;
    }

    @Override
    public final void onProviderEnabled(String provider) {
        int counter = stateB + 3;
        stateA = counter % 128;
        provider.equals("gps");
        int next = stateA + 29;
        stateB = next % 128;
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        int counter = stateB + 71;
        stateA = counter % 128;
        provider.equals("gps");
        if (counter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Age of a fix in milliseconds on the elapsed-realtime clock. In the subtraction branch, now
     * 125,000 ms and a fix at 118,000 ms give 7,000 ms.
     */
    private static long ageMs(Location location) {
        int counter = stateA + 45;
        stateB = counter % 128;
        long age;
        if (counter % 2 != 0) {
            age = (SystemClock.elapsedRealtimeNanos() & 1000000L) % (location.getElapsedRealtimeNanos() / 1000000L);
        } else {
            age = SystemClock.elapsedRealtimeNanos() / 1000000L - location.getElapsedRealtimeNanos() / 1000000L;
        }
        int next = stateB + 69;
        stateA = next % 128;
        if (next % 2 == 0) {
            ((LocationTracker) null).superHashCode();
        }
        return age;
    }

    /**
     * Checks run cheapest first: age, then accuracy, then the filter. Only a pass updates
     * lastSpeed and resets the outlier count.
     */
    private boolean isAcceptable(Location location) {
        // Fixes older than 10 s are dropped, so a delayed batch of cached points never reaches the
        // callback.
        if (ageMs(location) > 10000L) {
            int counter = stateA + 21;
            stateB = counter % 128;
            return false;
        }

        // An accuracy of 0 or less means the fix carries no usable radius, and larger radii above
        // 80 m are too coarse.
        if (location.getAccuracy() <= 0.0F) {
            return false;
        }

        if (location.getAccuracy() > 80.0F) {
            int counter = stateB + 71;
            stateA = counter % 128;
            return false;
        }

        long fixTimeMs = location.getElapsedRealtimeNanos() / 1000000L;
        long startTimeMs = this.requestTimeMs;
        float speed = this.lastSpeed;
        // Before any accepted fix lastSpeed is 0, so the filter gets 3.0 instead.
        if (speed == 0.0F) {
            int counter = stateB + 105;
            stateA = counter % 128;
            if (counter % 2 == 0) {
                int trap = 57 / 0;
            }
            speed = 3.0F;
        }

        // Feed the fix into the filter and reject it if it lies too far from the smoothed position
        this.filter.update(location.getLatitude(),
                location.getLongitude(),
                location.getAccuracy(),
                fixTimeMs - startTimeMs,
                speed);
        double latitude = this.filter.smoothedX();
        double longitude = this.filter.smoothedY();
        Location filtered = new Location("");
        filtered.setLatitude(latitude);
        filtered.setLongitude(longitude);
        // Example: a 15 m accurate, 2 s old fix whose smoothed point lies 75 m away is rejected
        // and sampleCount becomes 1.
        if (filtered.distanceTo(location) > 60.0F) {
            ++this.filter.sampleCount;
            // The fourth straight outlier replaces the filter, so a real jump in position is not
            // rejected for ever.
            if (this.filter.sampleCount > 3) {
                this.filter = new Estimators.Estimator(((byte) 0));
            }
            int counter = stateA + 39;
            stateB = counter % 128;
            return false;
        }

        // Any accepted fix ends the run of outliers, so the count measures consecutive rejections
        // only.
        this.filter.sampleCount = 0;
        this.lastSpeed = location.getSpeed();
        return true;
    }

    public final void setCallback(LocationCallback callback) {
        int counter = stateB + 89;
        stateA = counter % 128;
        this.callback = callback;
        int next = stateB + 11;
        stateA = next % 128;
    }

    /**
     * Repeated calls do nothing once started; a call after a failed permission check tries again.
     */
    public final void start() {
        int counter = stateA + 89;
        stateB = counter % 128;
        if (!this.started) {
            int next = stateB + 107;
            stateA = next % 128;
            this.startUpdates();
        }
    }

    public final void stop() {
        int counter = stateB + 21;
        stateA = counter % 128;
        this.stopIfStarted();
        // Cleared unconditionally so a tracker that never started also ends up stopped.
        this.started = false;
    }

    /**
     * onStarted fires once for each successful start; onLocation fires for each fix that
     * isAcceptable passes.
     */
    public interface LocationCallback {
        void onStarted();

        void onLocation(Location location);
    }

    // Decodes an obfuscated string using the shared cipher state
    private static String decode(char[] key, char seed, int offset, char[] data, char[] state) {
        String result;
        // the first commit lacks the data: an empty array yields the empty string
        if (state.length == 0)
            return "";
        // The shared static index and lastChar make the loop unsafe to run concurrently, hence the
        // lock.
        synchronized (DecipherState.lock) {
            char[] mixed = state.clone();
            char[] keyCopy = key.clone();
            mixed[0] = ((char) (seed ^ mixed[0]));
            keyCopy[2] += (char) offset;
            int length = data.length;
            char[] output = new char[length];
            DecipherState.index = 0;
            while (DecipherState.index < length) {
                int left = (DecipherState.index + 2) % 4;
                int right = (DecipherState.index + 3) % 4;
                // Each step mixes one state char with a key char chosen by the index modulo 4,
                // then XORs the result with the data char and the three static masks.
                DecipherState.lastChar = ((char) (((mixed[DecipherState.index % 4] * 32718) + keyCopy[left]) % 65535));
                keyCopy[right] = ((char) (((mixed[right] * 32718) + keyCopy[left]) / 65535));
                mixed[right] = DecipherState.lastChar;
                output[DecipherState.index] = ((char) (mixed[right] ^ data[DecipherState.index] ^ LocationTracker.mask1 ^ LocationTracker.mask2
                        ^ LocationTracker.mask3));
                ++DecipherState.index;
            }

            result = new String(output);
        }

        return result;
    }

    /**
     * Returns Object's identity hash, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
