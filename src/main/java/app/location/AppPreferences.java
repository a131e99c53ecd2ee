/*
 * Keeps the driver app's settings, session data and current-trip state in one private
 * SharedPreferences file, read and written through static getters and setters that each name a
 * fixed string key. init must run before any other method, because it is the only place that
 * assigns the static preferences field that every other method uses; any call before it throws a
 * NullPointerException. Each setter opens an Editor, puts its value and commits synchronously, so
 * the value is on storage when the call returns. Each getter returns a fixed default when its key
 * is absent, and a few methods are aliases or composites over other keys, such as getToken and
 * resetTripState.
 */
package app.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * Every member is static and the constructor is private, so the class is used through its static
 * methods. The instance that init returns holds no state of its own, so callers gain nothing from
 * keeping it beyond chaining.
 */
public final class AppPreferences {

    /**
     * Created once when the class loads, so init can hand back the same object on every call
     * without allocating.
     */
    private static AppPreferences INSTANCE = new AppPreferences();
    /**
     * Null until init runs, and shared by every getter and setter. init reassigns it on each call,
     * but the platform returns the same SharedPreferences object for the same file name within a
     * process, so repeated inits do not split the stored values.
     */
    private static SharedPreferences preferences;

    private AppPreferences() {
    }

    public static AppPreferences init(Context context) {
        // MODE_PRIVATE limits the file to this app. The file name is fixed, so any Context of the
        // app, whether activity, service or application, reaches the same stored values.
        preferences = context.getSharedPreferences("TaxiAnyTimeAnyWhereProvider", Context.MODE_PRIVATE);
        return INSTANCE;
    }

    /**
     * commit writes to storage on the calling thread before returning, so a value set here can be
     * read back at once by any later getter, even after a process restart.
     */
    public static void setDeviceToken(String token) {
        Editor editor = preferences.edit();
        editor.putString("device_token", token);
        editor.commit();
    }

    public static void setShortNumber(String shortNumber) {
        Editor editor = preferences.edit();
        editor.putString("short_number", shortNumber);
        editor.commit();
    }

    public static String getShortNumber() {
        // An absent short number reads as an empty string rather than null, so callers can use
        // string methods on the result without a null check; getDeviceToken below differs and
        // returns null.
        return preferences.getString("short_number", "");
    }

    public static void setCarModelStartFrom(int carModelStartFrom) {
        Editor editor = preferences.edit();
        editor.putInt("car_model_start_from", carModelStartFrom);
        editor.commit();
    }

    public static int getCarModelStartFrom() {
        // Reads 0 until setCarModelStartFrom stores a value, so a stored 0 and a never-stored
        // value look the same to callers.
        return preferences.getInt("car_model_start_from", 0);
    }

    public static String getDeviceToken() {
        // Null means no token has been stored yet; callers must check for it before using the
        // string.
        return preferences.getString("device_token", null);
    }

    public static void setEmail(String email) {
        Editor editor = preferences.edit();
        editor.putString("email", email);
        editor.commit();
    }

    public static String getEmail() {
        // Returns null, not an empty string, when no email has been stored.
        return preferences.getString("email", null);
    }

    /** The driver's rating as the profile shows it; empty until one is stored. */
    public static String getRate() {
        return preferences.getString("rate", "");
    }

    public static void setLanguage(String language) {
        Editor editor = preferences.edit();
        editor.putString("language", language);
        editor.commit();
    }

    public static String getLanguage() {
        // Falls back to "en" on first run, so a language is always returned even before
        // setLanguage has been called.
        return preferences.getString("language", "en");
    }

    public static void setProviderId(String providerId) {
        Editor editor = preferences.edit();
        editor.putString("provider_id", providerId);
        editor.commit();
    }

    public static String getProviderId() {
        // Null until a provider id is stored; getUserId reads through this method, so both return
        // null together.
        return preferences.getString("provider_id", null);
    }

    /** The signed-in driver's id: the same key as getProviderId. */
    public static String getUserId() {
        return getProviderId();
    }

    /** Reads go straight to the one SharedPreferences instance, which always holds the committed values: nothing to reload. */
    public static void reload() {
    }

    public static void setLoginBy(String loginBy) {
        // Stores the value under login_by; it is kept alongside the social id written by
        // setSocialId below.
        Editor editor = preferences.edit();
        editor.putString("login_by", loginBy);
        editor.commit();
    }

    public static void setSocialId(String socialId) {
        Editor editor = preferences.edit();
        editor.putString("social_id", socialId);
        editor.commit();
    }

    public static String getSocialId() {
        // Null until setSocialId has stored a value.
        return preferences.getString("social_id", null);
    }

    public static void setSessionToken(String sessionToken) {
        // The key read here is also what getToken returns, through getSessionToken.
        Editor editor = preferences.edit();
        editor.putString("session_token", sessionToken);
        editor.commit();
    }

    public static void setIsReferralApply(int isReferralApply) {
        // An int flag rather than a boolean; the getter reads 0 when the key is absent.
        Editor editor = preferences.edit();
        editor.putInt("is_referral_apply", isReferralApply);
        editor.commit();
    }

    public static int getIsReferralApply() {
        return preferences.getInt("is_referral_apply", 0);
    }

    public static String getSessionToken() {
        return preferences.getString("session_token", null);
    }

    public static void setContact(String contact) {
        Editor editor = preferences.edit();
        editor.putString("contact", contact);
        editor.commit();
    }

    public static String getContact() {
        return preferences.getString("contact", null);
    }

    public static void setIsProviderOnline(int isProviderOnline) {
        // Stored as an int; getIsProviderOnline reads 0 until a value is written.
        Editor editor = preferences.edit();
        editor.putInt("is_provider_online", isProviderOnline);
        editor.commit();
    }

    public static int getIsProviderOnline() {
        return preferences.getInt("is_provider_online", 0);
    }

    public static void setBio(String bio) {
        Editor editor = preferences.edit();
        editor.putString("bio", bio);
        editor.commit();
    }

    public static String getBio() {
        // Null when no bio has been stored.
        return preferences.getString("bio", null);
    }

    // Doubles are stored as their raw long bits, SharedPreferences has no double type
    public static void setTripTotalDistance(double value) {
        final SharedPreferences.Editor editor = preferences.edit();
        // doubleToRawLongBits keeps the exact bit pattern, so the getter returns the identical
        // double. For example, 1.5 is stored as the long 0x3FF8000000000000 and 0.0 as the long 0.
        editor.putLong("trip_total_distance", Double.doubleToRawLongBits(value));
        editor.commit();
    }

    public static double getTripTotalDistance() {
        // The absent default is the long 0, whose bits decode to 0.0, so a trip with no stored
        // distance reads as 0.0 kilometres or whatever unit the caller writes.
        return Double.longBitsToDouble(preferences.getLong("trip_total_distance", 0));
    }

    public static void setTripTotalTime(double value) {
        final SharedPreferences.Editor editor = preferences.edit();
        // Uses the same raw-bits encoding as the distance, under its own key, so the two totals
        // are stored and cleared independently.
        editor.putLong("trip_total_time", Double.doubleToRawLongBits(value));
        editor.commit();
    }

    public static double getTripTotalTime() {
        // Reads 0.0 when nothing is stored, because the long default 0 decodes to 0.0.
        return Double.longBitsToDouble(preferences.getLong("trip_total_time", 0));
    }

    public static void setAddress(String address) {
        Editor editor = preferences.edit();
        editor.putString("address", address);
        editor.commit();
    }

    public static String getAddress() {
        // Null when no address has been stored.
        return preferences.getString("address", null);
    }

    public static void setZipCode(String zipCode) {
        Editor editor = preferences.edit();
        editor.putString("zip_code", zipCode);
        editor.commit();
    }

    public static String getZipCode() {
        // Unlike the address, the zip code reads as an empty string when absent.
        return preferences.getString("zip_code", "");
    }

    public static void setFirstName(String firstName) {
        Editor editor = preferences.edit();
        editor.putString("first_name", firstName);
        editor.commit();
    }

    public static String getFirstName() {
        // Null when no first name is stored; getDisplayName returns this same value.
        return preferences.getString("first_name", null);
    }

    public static void setLastName(String lastName) {
        Editor editor = preferences.edit();
        editor.putString("last_name", lastName);
        editor.commit();
    }

    public static String getLastName() {
        // Null when no last name is stored; getFallbackName returns this same value.
        return preferences.getString("last_name", null);
    }

    public static void setProfilePic(String profilePic) {
        Editor editor = preferences.edit();
        editor.putString("profile_pic", profilePic);
        editor.commit();
    }

    public static String getProfilePic() {
        // Null when no profile picture value has been stored.
        return preferences.getString("profile_pic", null);
    }

    public static void setTripId(String tripId) {
        Editor editor = preferences.edit();
        // Passing null removes the key, as SharedPreferences does for a null string, so getTripId
        // then returns its default null; resetTripState relies on this.
        editor.putString("trip_id", tripId);
        editor.commit();
    }

    public static void setIsShowAvailable(boolean isShowAvailable) {
        Editor editor = preferences.edit();
        // A boolean flag whose getter reads false until it is set.
        editor.putBoolean("is_show_available", isShowAvailable);
        editor.commit();
    }

    public static boolean getIsShowAvailable() {
        return preferences.getBoolean("is_show_available", false);
    }

    public static void setProviderreferralFromUser(int isProviderreferalFromUser) {
        Editor editor = preferences.edit();
        // The key is spelled providerreferral_from_user; the getter must use the identical string,
        // since keys are matched exactly.
        editor.putInt("providerreferral_from_user", isProviderreferalFromUser);
        editor.commit();
    }

    public static int getProviderreferralFromUser() {
        return preferences.getInt("providerreferral_from_user", 0);
    }

    public static String getTripId() {
        // Null when no trip id is stored or after resetTripState removed it.
        return preferences.getString("trip_id", null);
    }

    /** The trip's step (TripState.status), kept with the trip so that a restart resumes it. */
    public static void setTripStatus(int status) {
        // The Editor is chained in one expression; it has the same effect as the editor-variable
        // form the other setters use.
        preferences.edit().putInt("trip_status", status).commit();
    }

    public static int getTripStatus() {
        // Reads 0 when no trip step has been stored.
        return preferences.getInt("trip_status", 0);
    }

    /** The rider's contact (TripState.contactPrefix and contactNumber), kept with the trip as its step is. */
    public static void setTripContact(String prefix, String number) {
        // Both values go into one Editor and one commit, so the prefix and number are written
        // together and a reader never sees one updated without the other.
        preferences.edit().putString("trip_contact_prefix", prefix).putString("trip_contact_number", number).commit();
    }

    public static String getTripContactPrefix() {
        // Empty rather than null when no prefix has been stored.
        return preferences.getString("trip_contact_prefix", "");
    }

    public static String getTripContactNumber() {
        // Empty rather than null when no number has been stored.
        return preferences.getString("trip_contact_number", "");
    }

    public static void setIsApproved(int isApproved) {
        Editor editor = preferences.edit();
        editor.putInt("is_approved", isApproved);
        editor.commit();
    }

    public static int getIsApproved() {
        // Reads 0 until an approval value is stored.
        return preferences.getInt("is_approved", 0);
    }

    public static void setIsSuspected(int isSuspected) {
        Editor editor = preferences.edit();
        editor.putInt("is_suspected", isSuspected);
        editor.commit();
    }

    public static int getIsSuspected() {
        // Reads 0 until a value is stored.
        return preferences.getInt("is_suspected", 0);
    }

    public static void setPoviderEmergencyHelp(boolean isProviderEmergencyHelp) {
        Editor editor = preferences.edit();
        // The key is spelled povider_emergency_help, and the getter below reads the same spelling.
        editor.putBoolean("povider_emergency_help", isProviderEmergencyHelp);
        editor.commit();
    }

    public static boolean getPoviderEmergencyHelp() {
        return preferences.getBoolean("povider_emergency_help", false);
    }

    public static void setCancellationToken(boolean isCancellationToken) {
        Editor editor = preferences.edit();
        editor.putBoolean("cancellation_token", isCancellationToken);
        editor.commit();
    }

    public static boolean getCancellationToken() {
        // Reads false until a value is stored.
        return preferences.getBoolean("cancellation_token", false);
    }

    public static void setIsAllDocumentUpload(int isAllDocumentUpload) {
        Editor editor = preferences.edit();
        editor.putInt("is_all_document_upload", isAllDocumentUpload);
        editor.commit();
    }

    public static int getIsAllDocumentUpload() {
        // An int flag that reads 0 when absent.
        return preferences.getInt("is_all_document_upload", 0);
    }

    public static void setCountryCode(String countryCode) {
        Editor editor = preferences.edit();
        editor.putString("country_code", countryCode);
        editor.commit();
    }

    public static String getCountryCode() {
        // Null when no country code has been stored.
        return preferences.getString("country_code", null);
    }

    public static void setIsSoundOn(boolean soundOn) {
        Editor editor = preferences.edit();
        editor.putBoolean("is_sound_on", soundOn);
        editor.commit();
    }

    public static boolean getIsSoundOn() {
        // Defaults to true, so sound counts as on until the driver turns it off.
        return preferences.getBoolean("is_sound_on", true);
    }

    public static void setIsPickUpSoundOn(boolean pickUpSoundOn) {
        Editor editor = preferences.edit();
        editor.putBoolean("is_pick_up_sound_on", pickUpSoundOn);
        editor.commit();
    }

    public static boolean getIsPickUpSoundOn() {
        // Defaults to true, like the general sound setting, until set otherwise.
        return preferences.getBoolean("is_pick_up_sound_on", true);
    }

    public static void setIsHaveTrip(boolean isHaveTrip) {
        Editor editor = preferences.edit();
        editor.putBoolean("is_have_trip", isHaveTrip);
        editor.commit();
    }

    public static boolean getIsHaveTrip() {
        // Reads false until setIsHaveTrip stores true; resetTripState writes false back.
        return preferences.getBoolean("is_have_trip", false);
    }

    public static void setGoogleServerKey(String googleServerKey) {
        Editor editor = preferences.edit();
        editor.putString("google_server_key", googleServerKey);
        editor.commit();
    }

    public static String getGoogleServerKey() {
        // Null until a key has been stored.
        return preferences.getString("google_server_key", null);
    }

    public static void setUserSmsVerification(boolean userSmsVerification) {
        Editor editor = preferences.edit();
        editor.putBoolean("user_sms_verification", userSmsVerification);
        editor.commit();
    }

    public static boolean getUserSmsVerification() {
        // Reads false until a value is stored.
        return preferences.getBoolean("user_sms_verification", false);
    }

    public static void setContactUsEmail(String contactUsEmail) {
        Editor editor = preferences.edit();
        editor.putString("contact_us_email", contactUsEmail);
        editor.commit();
    }

    public static String getContactUsEmail() {
        // Null until a value is stored.
        return preferences.getString("contact_us_email", null);
    }

    public static void setMainScreen(boolean mainScreen) {
        Editor editor = preferences.edit();
        editor.putBoolean("main_screen", mainScreen);
        editor.commit();
    }

    public static boolean getMainScreen() {
        // Reads false until a value is stored.
        return preferences.getBoolean("main_screen", false);
    }

    public static void setIsPushSoundOn(boolean pushSoundOn) {
        Editor editor = preferences.edit();
        editor.putBoolean("is_push_sound_on", pushSoundOn);
        editor.commit();
    }

    public static boolean getIsPushSoundOn() {
        // Defaults to true, like the other sound settings.
        return preferences.getBoolean("is_push_sound_on", true);
    }

    /**
     * Takes no argument and always writes false. Because getManufacturerDependency defaults to
     * true, the flag reads true until the first call here and false from then on; no method in
     * this class writes true back.
     */
    public static void setManufacturerDependency() {
        Editor editor = preferences.edit();
        editor.putBoolean("manufacturer_dependency", false);
        editor.commit();
    }

    public static boolean getManufacturerDependency() {
        return preferences.getBoolean("manufacturer_dependency", true);
    }

    public static void setIsHeatMapOn(boolean heatMapOn) {
        Editor editor = preferences.edit();
        editor.putBoolean("is_heat_map_on", heatMapOn);
        editor.commit();
    }

    public static boolean getIsHeatMapOn() {
        // Reads false until a value is stored.
        return preferences.getBoolean("is_heat_map_on", false);
    }

    public static void setIsProviderInitiateTrip(boolean isProviderInitiateTrip) {
        Editor editor = preferences.edit();
        editor.putBoolean("is_provider_initiate_trip", isProviderInitiateTrip);
        editor.commit();
    }

    public static boolean getIsProviderInitiateTrip() {
        // Reads false until a value is stored.
        return preferences.getBoolean("is_provider_initiate_trip", false);
    }

    public static void setScreenLock(boolean screenLock) {
        Editor editor = preferences.edit();
        editor.putBoolean("screen_lock", screenLock);
        editor.commit();
    }

    public static boolean getScreenLock() {
        // Reads false until a value is stored.
        return preferences.getBoolean("screen_lock", false);
    }

    public static void setIsRagister(boolean isRagister) {
        Editor editor = preferences.edit();
        // The key is spelled is_ragister, matching its getter.
        editor.putBoolean("is_ragister", isRagister);
        editor.commit();
    }

    public static boolean getIsRagister() {
        return preferences.getBoolean("is_ragister", false);
    }

    public static void setUniqueIdForLocation(int id) {
        Editor editor = preferences.edit();
        editor.putInt("unique_id_for_location", id);
        editor.commit();
    }

    public static int getUniqueIdForLocation() {
        // Reads 0 when no id has been stored.
        return preferences.getInt("unique_id_for_location", 0);
    }

    public static void setIsBaterrySaved(boolean isBaterrySaved) {
        Editor editor = preferences.edit();
        // The key is spelled is_baterry_saved; resetTripState writes false here when a trip is
        // forgotten.
        editor.putBoolean("is_baterry_saved", isBaterrySaved);
        editor.commit();
    }

    public static boolean getIsBaterrySaved() {
        return preferences.getBoolean("is_baterry_saved", false);
    }

    /**
     * Takes no argument and always writes true under is_null.
     */
    public static void setIsNull() {
        Editor editor = preferences.edit();
        editor.putBoolean("is_null", true);
        editor.commit();
    }

    public static void setCityCurrency(String currency) {
        Editor editor = preferences.edit();
        editor.putString("city_currency", currency);
        editor.commit();
    }

    public static String getCityCurrency() {
        // Reads an empty string when no currency is stored; getCurrency reads the same key with
        // the same default, so the two return equal values.
        return preferences.getString("city_currency", "");
    }

    public static void setCityExchangeRate(int rate) {
        Editor editor = preferences.edit();
        editor.putInt("city_exchange_rate", rate);
        editor.commit();
    }

    public static int getCityExchangeRate() {
        // Defaults to 1, not 0, when no rate is stored; getCurrencyRate reads the same key with
        // the same default.
        return preferences.getInt("city_exchange_rate", 1);
    }

    /** The city's currency symbol, stored under city_currency. */
    public static String getCurrency() {
        return preferences.getString("city_currency", "");
    }

    /** The city's exchange rate, stored under city_exchange_rate. */
    public static int getCurrencyRate() {
        return preferences.getInt("city_exchange_rate", 1);
    }

    public static void setIsWalletEmpty(boolean isWalletEmpty) {
        Editor editor = preferences.edit();
        // This key starts with a capital I; keys are case-sensitive, so is_wallet_empty would be a
        // different entry.
        editor.putBoolean("Is_wallet_empty", isWalletEmpty);
        editor.commit();
    }

    public static boolean getIsWalletEmpty() {
        return preferences.getBoolean("Is_wallet_empty", false);
    }

    /** Whether the driver may go online; the wallet screen clears it. Stored under is_driver_active. */
    public static void setDriverActive(boolean active) {
        Editor editor = preferences.edit();
        editor.putBoolean("is_driver_active", active);
        editor.commit();
    }

    /** Whether back on the wallet screen asks to close the app instead of leaving it. */
    public static boolean isBackRedirect() {
        return preferences.getBoolean("is_back_redirect", false);
    }

    /** Whether the lottery can still be played; stored under is_lottery_available. */
    public static void setLotteryAvailable(boolean available) {
        Editor editor = preferences.edit();
        editor.putBoolean("is_lottery_available", available);
        editor.commit();
    }

    public static void setReferralCode(String referralCode) {
        Editor editor = preferences.edit();
        // Stores the referral code string read by getReferralCode.
        editor.putString("referral_code", referralCode);
        editor.commit();
    }

    public static String getReferralCode() {
        // Null until a referral code has been stored.
        return preferences.getString("referral_code", null);
    }

    public static void setIsHaveReferral(boolean isHaveReferral) {
        Editor editor = preferences.edit();
        editor.putBoolean("is_have_referral", isHaveReferral);
        editor.commit();
    }

    public static boolean getIsHaveReferral() {
        // Defaults to true, so a referral counts as present until false is stored.
        return preferences.getBoolean("is_have_referral", true);
    }

    public static void setLastLocationUpdateTime(long time) {
        Editor editor = preferences.edit();
        // Stores the value as a long, so millisecond timestamps fit without truncation.
        editor.putLong("last_location_update_time", time);
        editor.commit();
    }

    public static long getLastLocationUpdateTime() {
        // Reads 0 when no update time has been stored.
        return preferences.getLong("last_location_update_time", 0);
    }

    public static void setMapsUseFrom(int mapsUseFrom) {
        Editor editor = preferences.edit();
        editor.putInt("maps_use_from", mapsUseFrom);
        editor.commit();
    }

    public static int getMapsUseFrom() {
        // Reads 0 when nothing is stored.
        return preferences.getInt("maps_use_from", 0);
    }

    public static void setMobileCardFrom(int mobileCardFrom) {
        Editor editor = preferences.edit();
        editor.putInt("mobile_card_from", mobileCardFrom);
        editor.commit();
    }

    public static boolean getHideTripPriceDriver() {
        // Defaults to true, so the trip price counts as hidden until false is stored.
        return preferences.getBoolean("hide_trip_price_driver", true);
    }

    public static void setHideTripPriceDriver(boolean hideTripPriceDriver) {
        Editor editor = preferences.edit();
        editor.putBoolean("hide_trip_price_driver", hideTripPriceDriver);
        editor.commit();
    }

    public static int getMobileCardFrom() {
        // Reads 0 when nothing is stored.
        return preferences.getInt("mobile_card_from", 0);
    }

    /**
     * Takes no argument and always writes 1, so once called the stored value stays 1 unless
     * another writer changes the key.
     */
    public static void setIsLocationMsgShown() {
        Editor editor = preferences.edit();
        editor.putInt("is_location_msg_shown", 1);
        editor.commit();
    }

    public static int getIsChatScreenOpen() {
        // Reads 0 until setIsChatScreenOpen stores a value.
        return preferences.getInt("is_chat_screen_open", 0);
    }


    public static void setIsChatScreenOpen(int screen) {
        Editor editor = preferences.edit();
        editor.putInt("is_chat_screen_open", screen);
        editor.commit();
    }

    public static void setCheckMilesPosition(boolean checkMiles) {
        Editor editor = preferences.edit();
        editor.putBoolean("check_miles_position", checkMiles);
        editor.commit();
    }

    public static boolean getCheckMilesPosition() {
        // Reads false until a value is stored.
        return preferences.getBoolean("check_miles_position", false);
    }

    public static boolean getDriverMilesStop() {
        // Reads false until a value is stored.
        return preferences.getBoolean("driver_miles_stop", false);
    }

    public static void setDriverMilesStop(boolean mi) {
        Editor editor = preferences.edit();
        editor.putBoolean("driver_miles_stop", mi);
        editor.commit();
    }

    public static void setSendAllMiles(boolean sendMiles) {
        Editor editor = preferences.edit();
        editor.putBoolean("send_all_miles", sendMiles);
        editor.commit();
    }

    public static boolean getSendAllMiles() {
        // Reads false until a value is stored.
        return preferences.getBoolean("send_all_miles", false);
    }


    public static void setWeeklyGoalId(String id) {
        Editor editor = preferences.edit();
        editor.putString("weekly_goal_id", id);
        editor.commit();
    }

    public static String getWeeklyGoalId() {
        // Reads an empty string when no goal id is stored.
        return preferences.getString("weekly_goal_id", "");
    }

    public static void setAllowCashOut(boolean allowCashOut) {
        Editor editor = preferences.edit();
        editor.putBoolean("allow_cash_out", allowCashOut);
        editor.commit();
    }

    public static void setProviderBundleConversion(boolean isManualTransfer) {
        Editor editor = preferences.edit();
        editor.putBoolean("provider_bundle_conversion", isManualTransfer);
        editor.commit();
    }

    public static boolean getProviderBundleConversion() {
        // Reads false until a value is stored.
        return preferences.getBoolean("provider_bundle_conversion", false);
    }

    public static void setProviderTransferMiles(boolean isTransferToLedger) {
        Editor editor = preferences.edit();
        editor.putBoolean("provider_transfer_miles", isTransferToLedger);
        editor.commit();
    }

    public static boolean getProviderTransferMiles() {
        // Reads false until a value is stored.
        return preferences.getBoolean("provider_transfer_miles", false);
    }

    public static void setDrawLineDriverToDestFromLocalMap(boolean drawLineDriverToDestFromLocalMap) {
        Editor editor = preferences.edit();
        editor.putBoolean("draw_line_driver_to_dest_from_local_map", drawLineDriverToDestFromLocalMap);
        editor.commit();
    }

    public static boolean getDrawLineDriverToDestFromLocalMap() {
        // Reads false until a value is stored.
        return preferences.getBoolean("draw_line_driver_to_dest_from_local_map", false);
    }

    public static void setIsVehicleTypeOption(boolean isVehicleTypeOption) {
        Editor editor = preferences.edit();
        editor.putBoolean("is_vehicle_type_option", isVehicleTypeOption);
        editor.commit();
    }

    public static boolean getIsVehicleTypeOption() {
        // Reads false until a value is stored.
        return preferences.getBoolean("is_vehicle_type_option", false);
    }

    public static void setSkipMotorbikeDocument(boolean skipMotorbikeDocument) {
        Editor editor = preferences.edit();
        editor.putBoolean("skip_motorbike_document", skipMotorbikeDocument);
        editor.commit();
    }

    public static boolean getSkipMotorbikeDocument() {
        // Reads false until a value is stored.
        return preferences.getBoolean("skip_motorbike_document", false);
    }

    public static void setIsShowProviderFloatingIcon(boolean isShowProviderFloatingIcon) {
        Editor editor = preferences.edit();
        editor.putBoolean("is_show_provider_floating_icon", isShowProviderFloatingIcon);
        editor.commit();
    }

    public static boolean getIsShowProviderFloatingIcon() {
        // Defaults to true, so the floating icon counts as shown until false is stored.
        return preferences.getBoolean("is_show_provider_floating_icon", true);
    }

    public static void setIsAutoNavigation(boolean isAutoNavigation) {
        Editor editor = preferences.edit();
        editor.putBoolean("is_auto_navigation", isAutoNavigation);
        editor.commit();
    }

    public static boolean getIsAutoNavigation() {
        // Reads false until a value is stored.
        return preferences.getBoolean("is_auto_navigation", false);
    }

    public static void setIsGoogleNavigationSelected(int isGoogleNavigationSelected) {
        Editor editor = preferences.edit();
        editor.putInt("is_google_navigation_selected", isGoogleNavigationSelected);
        editor.commit();
    }

    public static int getIsGoogleNavigationSelected() {
        // Stored as an int; reads 0 when absent.
        return preferences.getInt("is_google_navigation_selected", 0);
    }

    public static void setProviderLocationUpdateTime(int providerLocationUpdateTime) {
        Editor editor = preferences.edit();
        editor.putInt("provider_location_update_time", providerLocationUpdateTime);
        editor.commit();
    }

    public static int getProviderLocationUpdateTime() {
        // Returns 7 when no value has been stored, rather than 0.
        return preferences.getInt("provider_location_update_time", 7);
    }

    public static void setProviderLocationGrpcUpdateTime(int providerLocationGrpcUpdateTime) {
        Editor editor = preferences.edit();
        editor.putInt("provider_location_grpc_update_time", providerLocationGrpcUpdateTime);
        editor.commit();
    }

    public static int getProviderLocationGrpcUpdateTime() {
        // Returns 5 when no value has been stored, a separate default from the non-gRPC interval
        // above.
        return preferences.getInt("provider_location_grpc_update_time", 5);
    }
    public static void setIsUserSetQuickAccessIcon(boolean isUserSetQuickAccessIcon) {
        Editor editor = preferences.edit();
        editor.putBoolean("is_user_set_quick_access_icon", isUserSetQuickAccessIcon);
        editor.commit();
    }

    public static boolean getIsUserSetQuickAccessIcon() {
        // Reads false until a value is stored.
        return preferences.getBoolean("is_user_set_quick_access_icon", false);
    }

    public static void setCanDrawOverlays(boolean canDrawOverlays) {
        Editor editor = preferences.edit();
        editor.putBoolean("can_draw_overlays", canDrawOverlays);
        editor.commit();
    }

    public static boolean getCanDrawOverlays() {
        // Defaults to true until false is stored.
        return preferences.getBoolean("can_draw_overlays", true);
    }
    public static void setIsDrawOverlaysAllowed(boolean isDrawOverlaysAllowed) {
        Editor editor = preferences.edit();
        editor.putBoolean("is_draw_overlays_allowed", isDrawOverlaysAllowed);
        editor.commit();
    }

    public static int getIsSetDriverAuto() {
        // Defaults to -1 rather than 0, so a caller can tell a never-stored value from any stored
        // 0 or 1.
        return preferences.getInt("is_set_driver_auto", -1);
    }

    public static void setIsSetDriverAuto(int isSendDriverAuto) {
        Editor editor = preferences.edit();
        editor.putInt("is_set_driver_auto", isSendDriverAuto);
        editor.commit();
    }

    public static void setIsAtmSavedForFutureTrans(boolean isAtmSavedForFutureTrans) {
        Editor editor = preferences.edit();
        editor.putBoolean("is_atm_saved_for_future_trans", isAtmSavedForFutureTrans);
        editor.commit();
    }

    public static boolean getIsAtmSavedForFutureTrans() {
        // Reads false until a value is stored.
        return preferences.getBoolean("is_atm_saved_for_future_trans", false);
    }

    public static void setAtmNumber(String atmNumber) {
        Editor editor = preferences.edit();
        // Stores the string as given under atm_number.
        editor.putString("atm_number", atmNumber);
        editor.commit();
    }


    public static void setAutocompleteSwitchToGoogle(boolean switchToGoogle) {
        Editor editor = preferences.edit();
        editor.putBoolean("autocomplete_switch_to_google", switchToGoogle);
        editor.commit();
    }

    public static boolean getAutocompleteSwitchToGoogle() {
        // Reads false until a value is stored.
        return preferences.getBoolean("autocomplete_switch_to_google", false);
    }

    public static void setIsLocationSaveAllowed(boolean isLocationSavedAllowed) {
        Editor editor = preferences.edit();
        // This key is in mixed case, unlike most keys here; the getter uses the identical
        // spelling.
        editor.putBoolean("IsLocationSaveAllowed", isLocationSavedAllowed);
        editor.commit();
    }

    public static boolean getIsLocationSaveAllowed() {
        return preferences.getBoolean("IsLocationSaveAllowed", false);
    }

    public static void setAutocompleteMapFrom(int autocompleteMapFrom) {
        Editor editor = preferences.edit();
        editor.putInt("autocomplete_map_from", autocompleteMapFrom);
        editor.commit();
    }

    public static int getAutocompleteMapFrom() {
        // Reads 0 when nothing is stored.
        return preferences.getInt("autocomplete_map_from", 0);
    }

    public static void setCountryIsoCode(String countryIsoCode) {
        Editor editor = preferences.edit();
        editor.putString("country_iso_code", countryIsoCode);
        editor.commit();
    }

    public static String getCountryIsoCode() {
        // Reads an empty string when no ISO code is stored.
        return preferences.getString("country_iso_code", "");
    }

    /**
     * Takes no argument and always writes 1; the getter reads 0 until the first call.
     */
    public static void setIsSlowMemory() {
        Editor editor = preferences.edit();
        editor.putInt("is_slow_memory", 1);
        editor.commit();
    }

    public static int getIsSlowMemory() {
        return preferences.getInt("is_slow_memory", 0);
    }

    public static void setIsWaitedToAcceptRequest(boolean isWaitedToAcceptRequest) {
        Editor editor = preferences.edit();
        editor.putBoolean("is_waited_to_accept_request", isWaitedToAcceptRequest);
        editor.commit();
    }

    public static boolean getIsWaitedToAcceptRequest() {
        // Reads false until a value is stored.
        return preferences.getBoolean("is_waited_to_accept_request", false);
    }

    public static void setWaitingTimeToAcceptRequest(int waitingTimeToAcceptRequest) {
        Editor editor = preferences.edit();
        editor.putInt("waiting_time_to_accept_request", waitingTimeToAcceptRequest);
        editor.commit();
    }

    public static int getWaitingTimeToAcceptRequest() {
        // Reads 0 when no waiting time has been stored.
        return preferences.getInt("waiting_time_to_accept_request", 0);
    }

    /**
     * Takes no argument and always writes true.
     */
    public static void setIsPromoVoucherActive() {
        Editor editor = preferences.edit();
        editor.putBoolean("is_promo_voucher_active", true);
        editor.commit();
    }

    public static void setUseGrpc(boolean useGrpcProtocol) {
        Editor editor = preferences.edit();
        editor.putBoolean("use_grpc", useGrpcProtocol);
        editor.commit();
    }

    public static boolean getUseGrpc() {
        // Reads false until a value is stored.
        return preferences.getBoolean("use_grpc", false);
    }

    public static void setAllowDestinationSet(boolean allowDestinationSet) {
        Editor editor = preferences.edit();
        editor.putBoolean("allow_destination_set", allowDestinationSet);
        editor.commit();
    }    
    
    public static boolean getAllowDestinationSet() {
        // Reads false until a value is stored.
        return preferences.getBoolean("allow_destination_set", false);
    }    
    
    public static void setUseInAppCall(boolean useInAppCall) {
        Editor editor = preferences.edit();
        editor.putBoolean("use_in_app_call", useInAppCall);
        editor.commit();
    }
    public static boolean getUseInAppCall() {
        // Reads false until a value is stored.
        return preferences.getBoolean("use_in_app_call", false);
    }

    public static void setUseMapbox(boolean useMapbox) {
        Editor editor = preferences.edit();
        // Stores the flag under use_mapbox.
        editor.putBoolean("use_mapbox", useMapbox);
        editor.commit();
    }

    public static void setIsSendbirdAuthenticated(boolean isSendbirdAuthenticated) {
        Editor editor = preferences.edit();
        editor.putBoolean("is_sendbird_authenticated", isSendbirdAuthenticated);
        editor.commit();
    }

    public static boolean getIsSendbirdAuthenticated() {
        // Reads false until a value is stored.
        return preferences.getBoolean("is_sendbird_authenticated", false);
    }        
    
    public static void setTypeSenseQueryLimit(int typeSenseQueryLimit) {
        Editor editor = preferences.edit();
        editor.putInt("type_sense_query_limit", typeSenseQueryLimit);
        editor.commit();
    }

    public static int getTypeSenseQueryLimit() {
        // Returns 6 when no limit has been stored.
        return preferences.getInt("type_sense_query_limit", 6);
    }

    public static void setCityName(String cityName) {
        Editor editor = preferences.edit();
        // This key is camelCase, cityName, and the getter must use exactly that spelling.
        editor.putString("cityName", cityName);
        editor.commit();
    }

    public static String getCityName() {
        // Reads an empty string when no city name is stored.
        return preferences.getString("cityName", "");
    }

    public static void setCountryname(String countryname) {
        Editor editor = preferences.edit();
        editor.putString("countryname", countryname);
        editor.commit();
    }

    public static String getCountryname() {
        // Reads an empty string when no country name is stored.
        return preferences.getString("countryname", "");
    }

    /**
     * Writes the same key, is_customer_contacted, as setCustomerContacted below, so a value stored
     * through either method is read back by either getter.
     */
    public static void setIsCustomerContacted(int isCustomerContacted) {
        Editor editor = preferences.edit();
        editor.putInt("is_customer_contacted", isCustomerContacted);
        editor.commit();
    }    
    
    public static int getIsCustomerContacted() {
        return preferences.getInt("is_customer_contacted", 0);
    }

    /**
     * Shares its key with setIsCustomerContacted; the two pairs of methods are interchangeable.
     */
    public static void setCustomerContacted(int customerContacted) {
        Editor editor = preferences.edit();
        editor.putInt("is_customer_contacted", customerContacted);
        editor.commit();
    }    
    
    public static int getCustomerContacted() {
        // Reads 0 when nothing is stored, the same default as getIsCustomerContacted.
        return preferences.getInt("is_customer_contacted", 0);
    }

    public static void setDeclinedReason(String declinedReason) {
        Editor editor = preferences.edit();
        editor.putString("declined_reason", declinedReason);
        editor.commit();
    }

    public static String getDeclinedReason() {
        // Reads an empty string when no reason is stored.
        return preferences.getString("declined_reason", "");
    }

    public static void setPunishmentReason(String punishmentReason) {
        Editor editor = preferences.edit();
        editor.putString("punishment_reason", punishmentReason);
        editor.commit();
    }

    public static String getPunishmentReason() {
        // Reads an empty string when no reason is stored.
        return preferences.getString("punishment_reason", "");
    }

    public static void setAndroidDriverAppUrl(String url) {
        Editor editor = preferences.edit();
        editor.putString("android_driver_app_url", url);
        editor.commit();
    }

    public static String getAndroidDriverAppUrl() {
        // Reads an empty string when no URL is stored.
        return preferences.getString("android_driver_app_url", "");
    }


    public static void setBackgroundTime(boolean backgroundTime) {
        Editor editor = preferences.edit();
        // The key starts with a capital letter, BackgroundTime; keys are case-sensitive.
        editor.putBoolean("BackgroundTime", backgroundTime);
        editor.commit();
    }

    public static boolean getBackgroundTime() {
        return preferences.getBoolean("BackgroundTime", false);
    }

    /**
     * Takes no argument and always writes true, so the flag moves only from false to true through
     * this class.
     */
    public static void setOtherPermissionAsked() {
        Editor editor = preferences.edit();
        editor.putBoolean("other_permission_asked", true);
        editor.commit();
    }

    public static boolean getOtherPermissionAsked() {
        return preferences.getBoolean("other_permission_asked", false);
    }

    /**
     * Like setOtherPermissionAsked, it always writes true and has no argument.
     */
    public static void setOtherPermissionEnabled() {
        Editor editor = preferences.edit();
        editor.putBoolean("other_permission_enabled", true);
        editor.commit();
    }

    public static boolean getOtherPermissionEnabled() {
        return preferences.getBoolean("other_permission_enabled", false);
    }
    public static void setRequestTimeOut(int timeOut) {
        Editor editor = preferences.edit();
        editor.putInt("request_time_out", timeOut);
        editor.commit();
    }

    public static int getRequestTimeOut() {
        // Returns 15 when no time-out has been stored.
        return preferences.getInt("request_time_out", 15);
    }

    public static void setLowMemoryDevices(String lowDevices) {
        Editor editor = preferences.edit();
        editor.putString("low_memory_devices", lowDevices);
        editor.commit();
    }

    public static String getLowMemoryDevices() {
        // Reads an empty string when no list has been stored.
        return preferences.getString("low_memory_devices", "");
    }    
        
    public static void setNotAvailableDndDevices(String devices) {
        Editor editor = preferences.edit();
        editor.putString("not_available_dnd_devices", devices);
        editor.commit();
    }

    public static String getNotAvailableDndDevices() {
        // Reads an empty string when no list has been stored.
        return preferences.getString("not_available_dnd_devices", "");
    }

    public static void setRequireTokenOnStart(boolean requireTokenOnStart) {
        Editor editor = preferences.edit();
        editor.putBoolean("require_token_on_start", requireTokenOnStart);
        editor.commit();
    }

    /**
     * The primitive from getBoolean is boxed into a Boolean, so the result is never null and is
     * false when absent.
     */
    public static Boolean getRequireTokenOnStart() {
        return preferences.getBoolean("require_token_on_start", false);
    }

    public static void setEnabled(boolean enabled) {
        Editor editor = preferences.edit();
        editor.putBoolean("is_enabled", enabled);
        editor.commit();
    }

    public static boolean isEnabled() {
        // Reads false until a value is stored.
        return preferences.getBoolean("is_enabled", false);
    }

    /** The session token under the name most screens use; the same key as getSessionToken. */
    public static String getToken() {
        return getSessionToken();
    }

    /**
     * Writes the key status, which is separate from trip_status used by setTripStatus, so the two
     * values do not overwrite each other.
     */
    public static void setStatus(int status) {
        Editor editor = preferences.edit();
        editor.putInt("status", status);
        editor.commit();
    }

    /**
     * Writes the key mode, which is separate from gps_mode and network_mode read by getGpsMode and
     * getNetworkMode; storing here does not change either of them.
     */
    public static void setMode(int mode) {
        Editor editor = preferences.edit();
        editor.putInt("mode", mode);
        editor.commit();
    }

    /** 1 when the main screen follows the location with continuous (GPS) updates. */
    public static int getGpsMode() {
        return preferences.getInt("gps_mode", 0);
    }

    /** 1 when the main screen takes a single network fix instead. */
    public static int getNetworkMode() {
        return preferences.getInt("network_mode", 0);
    }

    public static void setActive(boolean active) {
        Editor editor = preferences.edit();
        editor.putBoolean("is_active", active);
        editor.commit();
    }

    /** A screen was created, so the app is active again. */
    public static void onScreenCreated() {
        // Goes through setActive, so it costs one synchronous commit per screen creation.
        setActive(true);
    }

    public static void setRequestData(String requestData) {
        Editor editor = preferences.edit();
        // Stores the string as given under request_data.
        editor.putString("request_data", requestData);
        editor.commit();
    }

    public static int getBeepDurationSeconds() {
        // Returns 5 when no duration has been stored.
        return preferences.getInt("beep_duration_seconds", 5);
    }

    /** Records the time of the last successful status check. */
    public static void update() {
        Editor editor = preferences.edit();
        // Stores the wall-clock time in milliseconds since the epoch, so a change to the device
        // clock shifts the recorded value.
        editor.putLong("last_status_check_time", System.currentTimeMillis());
        editor.commit();
    }

    public static String getDisplayName() {
        // Returns the stored first name, or null when none is stored.
        return getFirstName();
    }

    public static String getFallbackName() {
        // Returns the stored last name, or null when none is stored.
        return getLastName();
    }

    public static int getUserType() {
        // Reads 0 when no user type is stored.
        return preferences.getInt("user_type", 0);
    }

    public static void setPlainEnabled(boolean enabled) {
        // Written as one chained expression; the getter below reads false until it is set.
        preferences.edit().putBoolean("plain_enabled", enabled).commit();
    }

    public static boolean isPlainEnabled() {
        return preferences.getBoolean("plain_enabled", false);
    }

    public static void setFastEnabled(boolean enabled) {
        // Same chained form as setPlainEnabled, under its own key.
        preferences.edit().putBoolean("fast_enabled", enabled).commit();
    }

    public static boolean isFastEnabled() {
        return preferences.getBoolean("fast_enabled", false);
    }

    public static void setMinEnabled(boolean enabled) {
        // Same chained form, under min_enabled.
        preferences.edit().putBoolean("min_enabled", enabled).commit();
    }

    public static boolean isMinEnabled() {
        return preferences.getBoolean("min_enabled", false);
    }

    public static void setImprovedLocationEnabled(boolean enabled) {
        // Stores the flag read by isImprovedLocationEnabled, which is false until set.
        preferences.edit().putBoolean("improved_location_enabled", enabled).commit();
    }

    public static boolean isImprovedLocationEnabled() {
        return preferences.getBoolean("improved_location_enabled", false);
    }

    public static void setImprovedLocationMode(int mode) {
        // Stores the mode as an int under improved_location_mode.
        preferences.edit().putInt("improved_location_mode", mode).commit();
    }

    public static void setEdgeExtrapolationEnabled(boolean enabled) {
        // Stores the flag read by isEdgeExtrapolationEnabled, which is false until set.
        preferences.edit().putBoolean("edge_extrapolation_enabled", enabled).commit();
    }

    public static boolean isEdgeExtrapolationEnabled() {
        return preferences.getBoolean("edge_extrapolation_enabled", false);
    }

    public static void setStreamExtrapolationEnabled(boolean enabled) {
        // Stores the flag under stream_extrapolation_enabled.
        preferences.edit().putBoolean("stream_extrapolation_enabled", enabled).commit();
    }

    /** Whether the main screen closes when the trip offer's countdown ends. */
    public static boolean shouldCloseOnFinish() {
        return preferences.getBoolean("close_on_finish", false);
    }

    public static void setCloseOnFinish(boolean close) {
        // Writes the key that shouldCloseOnFinish reads; false until stored.
        preferences.edit().putBoolean("close_on_finish", close).commit();
    }

    /** Whether the driver waits for the rider at the pickup (the waiting timer runs). */
    public static void setWaiting(boolean waiting) {
        preferences.edit().putBoolean("is_waiting", waiting).commit();
    }

    /** An end-trip request that has had no answer yet. */
    public static boolean hasPendingTrip() {
        return preferences.getBoolean("has_pending_trip", false);
    }

    public static void setPendingTrip(boolean pending) {
        // Writes the key that hasPendingTrip reads; resetTripState stores false here.
        preferences.edit().putBoolean("has_pending_trip", pending).commit();
    }

    /** Forgets the trip: its id, its totals, its low-battery report and any pending end. */
    public static void resetTripState() {
        // Each call below commits on its own, so the six writes land one after another rather than
        // as one atomic edit. The trip step from setTripStatus and the rider contact from
        // setTripContact are not touched here, so their getters keep their last values after a
        // reset.
        setTripId(null);
        setIsHaveTrip(false);
        // Stores the bits of 0.0, which are the long 0, the same as the absent default, so
        // getTripTotalDistance reads 0.0 either way; the time total on the next line works the
        // same.
        setTripTotalDistance(0);
        setTripTotalTime(0);
        setIsBaterrySaved(false);
        setPendingTrip(false);
    }
}
