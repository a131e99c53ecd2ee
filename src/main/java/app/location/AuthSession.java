package app.location;

import android.content.Context;

/**
 * Static session facade over AppPreferences: each call reads or writes the same stored keys.
 */
public final class AuthSession {

    private AuthSession() {
    }

    public static void initialize(Context context) {
        // Sets up AppPreferences with the context; every other method here goes through it.
        AppPreferences.init(context);
    }

    public static void setEnabled(boolean enabled) {
        AppPreferences.setEnabled(enabled);
    }

    /** Records that the background-location permission was asked for. */
    public static void setSupportActionBar() {
        // Sets the other-permission-asked flag; the method name does not match what it stores.
        AppPreferences.setOtherPermissionAsked();
    }

    public static String getProviderId() {
        return AppPreferences.getProviderId();
    }

    public static String getToken() {
        return AppPreferences.getToken();
    }

    public static void setToken(String token) {
        AppPreferences.setSessionToken(token);
    }

    /** The referral screen's is_referral answer, under the referral-apply key. */
    public static void setReferral(int isReferral) {
        // The int is stored as given, with no range check.
        AppPreferences.setIsReferralApply(isReferral);
    }

    /**
     * Reads the same stored value that getPromoCode returns.
     */
    public static String getReferralCode() {
        return AppPreferences.getReferralCode();
    }

    /** Records that a promo voucher was redeemed (the voucher scan's success). */
    public static void clear() {
        AppPreferences.setIsPromoVoucherActive();
    }

    /**
     * Returns the stored language; setProtocol writes the same value.
     */
    public static String getProtocol() {
        return AppPreferences.getLanguage();
    }

    public static void setProtocol(String language) {
        AppPreferences.setLanguage(language);
    }

    public static void setNavigationApp(int app) {
        // The int goes to the Google-navigation setting unchanged, with no range check.
        AppPreferences.setIsGoogleNavigationSelected(app);
    }

    public static boolean isPlainEnabled() {
        return AppPreferences.isPlainEnabled();
    }

    public static void setPlainEnabled(boolean enabled) {
        AppPreferences.setPlainEnabled(enabled);
    }

    public static boolean isFastEnabled() {
        return AppPreferences.isFastEnabled();
    }

    public static void setFastEnabled(boolean enabled) {
        AppPreferences.setFastEnabled(enabled);
    }

    public static boolean isMinEnabled() {
        return AppPreferences.isMinEnabled();
    }

    public static void setMinEnabled(boolean enabled) {
        AppPreferences.setMinEnabled(enabled);
    }

    public static boolean isImprovedLocationEnabled() {
        return AppPreferences.isImprovedLocationEnabled();
    }

    public static void setImprovedLocationEnabled(boolean enabled) {
        AppPreferences.setImprovedLocationEnabled(enabled);
    }

    public static void setImprovedLocationMode(int mode) {
        // The mode is stored as given, with no range check.
        AppPreferences.setImprovedLocationMode(mode);
    }

    public static boolean isEdgeExtrapolationEnabled() {
        return AppPreferences.isEdgeExtrapolationEnabled();
    }

    public static void setEdgeExtrapolationEnabled(boolean enabled) {
        AppPreferences.setEdgeExtrapolationEnabled(enabled);
    }

    public static void setStreamExtrapolationEnabled(boolean enabled) {
        AppPreferences.setStreamExtrapolationEnabled(enabled);
    }

    /** The driver's own code to share, stored under referral_code. */
    public static String getPromoCode() {
        return AppPreferences.getReferralCode();
    }

    public static String getCurrencySymbol() {
        return AppPreferences.getCurrency();
    }

    public static int getCurrencyRate() {
        // The rate is read as an int, so it holds no fractional part.
        return AppPreferences.getCurrencyRate();
    }
}
