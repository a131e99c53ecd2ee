package app.location;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Process-wide holder of the signed-in account and options, loaded from ApiClient when the holder
 * is created. save and clear update ApiClient storage and the cached fields together under the
 * instance lock.
 */
public final class SignInSessionManager {
    private static SignInSessionManager instance;

    final ApiClient apiClient;

    GoogleSignInAccount account;
    GoogleSignInOptions options;

    private SignInSessionManager(Context context) {
        // The cached account and options start from what ApiClient already stores, so a new
        // instance reflects an earlier save.
        this.apiClient = ApiClient.getInstance(context);
        this.account = this.apiClient.getAccount();
        this.options = this.apiClient.getOptions();
    }

    public static SignInSessionManager getInstance(Context context) {
        SignInSessionManager orCreate;
        synchronized (SignInSessionManager.class) {
            // Passing the application context means the singleton never keeps a reference to a
            // caller's activity.
            orCreate = getOrCreate(context.getApplicationContext());
        }
        return orCreate;
    }

    private static SignInSessionManager getOrCreate(Context context) {
        SignInSessionManager signInSessionManager;
        synchronized (SignInSessionManager.class) {
            // The instance is created once under the class lock, so concurrent first calls share
            // one instance, and later contexts are ignored.
            if (instance == null) {
                instance = new SignInSessionManager(context);
            }
            signInSessionManager = instance;
        }
        return signInSessionManager;
    }

    public final void save(GoogleSignInOptions googleSignInOptions, GoogleSignInAccount googleSignInAccount) {
        synchronized (this) {
            // Storage is updated before the cached fields, and both happen under the same lock, so
            // code synchronized on this instance sees the account and options as a matched pair.
            this.apiClient.save(googleSignInAccount, googleSignInOptions);
            this.account = googleSignInAccount;
            this.options = googleSignInOptions;
        }
    }

    public final void clear() {
        synchronized (this) {
            // Clears both storage and the cache, so a cleared session reads back as null account
            // and null options.
            this.apiClient.clear();
            this.account = null;
            this.options = null;
        }
    }
}
