/*
 * Builds a Google sign-in client and turns sign-out and revoke-access requests into tasks, taking
 * the local fallback path when services are unavailable but the fallback module is installed.
 */
package app.location;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.dynamite.DynamiteModule;

public final class SignInClient extends ApiClient<GoogleSignInOptions> {
  /**
   * Shared by all instances; 1 means not yet resolved, the value the static block sets.
   */
  private static int signInStatus;

  static {
    new SignInTracker(null);
    signInStatus = 1;
  }

  // Resolved once: 4 = services available, 3 = local fallback module is used, 2 = otherwise
  private final int resolveStatus() {
    synchronized (this) {
      if (signInStatus == 1) {
        final Context context = getContext();
        final AvailabilityChecker apiAvailability = ApiAvailability.getInstance();
        // A result of 0 means available; any other code goes on to the fallback checks.
        final int isAvailable = apiAvailability.isAvailable(context, 12451000);
        if (isAvailable == 0) {
          signInStatus = 4;
        } else if (apiAvailability.getErrorResolutionIntent(context, isAvailable, null) == null && DynamiteModule.getLocalVersion(context, "com.google.android.gms.auth.api.fallback") != 0) {
          signInStatus = 3;
        } else {
          signInStatus = 2;
        }
      }
      return signInStatus;
    }
  }

  public final SignInTask<Void> signOut() {
    // The flag passed to the request factory is true only in the fallback case, status 3;
    // revokeAccess does the same.
    return ResultDispatcher.convert(AccountRequestFactory.buildSignOutRequest(getOptions(), getContext(), resolveStatus() == 3), new TaskResultConverter());
  }

  public final SignInTask<Void> revokeAccess() {
    return ResultDispatcher.convert(AccountRequestFactory.buildRevokeRequest(getOptions(), getContext(), resolveStatus() == 3), new TaskResultConverter());
  }

  public SignInClient(final Context context, final GoogleSignInOptions googleSignInOptions) {
    super(context, SignInLauncher.SIGN_IN_API, googleSignInOptions, createPolicy());
  }

  private static Policy createPolicy() {
    Policy.Builder builder = new Policy.Builder();
    builder.settings = new ApiClientSettings();
    return builder.build();
  }

}
