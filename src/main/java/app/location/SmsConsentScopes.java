/*
 * Named scope entries, each pairing a string with a long number, plus ALL listing the four in
 * declaration order.
 */
package app.location;

public final class SmsConsentScopes {
    /**
     * Two entries share the number 2, so the number alone does not tell scopes apart.
     */
    public static final RecordEntry SMS_CODE_AUTOFILL = new RecordEntry("sms_code_autofill", 2L);
    public static final RecordEntry SMS_CODE_BROWSER = new RecordEntry("sms_code_browser", 2L);
    public static final RecordEntry SMS_RETRIEVE = new RecordEntry("sms_retrieve", 1L);
    public static final RecordEntry USER_CONSENT = new RecordEntry("user_consent", 3L);
    public static final RecordEntry[] ALL = {SMS_CODE_AUTOFILL, SMS_CODE_BROWSER, SMS_RETRIEVE, USER_CONSENT};
}
