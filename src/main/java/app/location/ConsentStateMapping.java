/*
 * Fills a table from ConsentStatus ordinals to case numbers 1 to 4, once, when the class loads.
 */
package app.location;

// Maps ConsentStatus ordinals to the case numbers used by switches over it.
final class ConsentStateMapping {
   static final int[] consentStatusCases = new int[ConsentStatus.values().length];

   static {
      // A caught NoSuchFieldError leaves that slot at 0 instead of failing class initialization
      // when the constant is absent at run time.
      try {
         consentStatusCases[ConsentStatus.POLICY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         consentStatusCases[ConsentStatus.GRANTED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         consentStatusCases[ConsentStatus.DENIED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         consentStatusCases[ConsentStatus.UNINITIALIZED.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
   }
}
