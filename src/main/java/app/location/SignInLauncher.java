/*
 * Defines the credentials and sign-in API descriptors, keeping only the sign-in one in a field,
 * and a view action that rebinds a view to a binding at a saved position when performed. The
 * nested SaveOptions holds a force-save-dialog flag and a log session id, is built through its
 * Builder and is exported as a Bundle.
 */
package app.location;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.Arrays;

public final class SignInLauncher implements ViewActions.Action {
  public static final Api<GoogleSignInOptions> SIGN_IN_API;
  public final View view;
  public final ViewBinder binder;
  public final ViewBinder.Binding binding;
  public final ViewPosition.Snapshot position;

  static  {
    Api.ClientKeyHolder credentialsKey = new Api.ClientKeyHolder<>();
    Api.ClientKeyHolder signInKey = new Api.ClientKeyHolder<>();
    CredentialsClientBuilder credentialsBuilder = new CredentialsClientBuilder();
    GoogleSignInClientBuilder signInBuilder = new GoogleSignInClientBuilder();
    new Api<>("Auth.CREDENTIALS_API", credentialsBuilder, credentialsKey);
    // SignInClient passes this descriptor to ApiClient when it is constructed.
    SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API", signInBuilder, signInKey);
    new CredentialsApiImpl();
    new GoogleSignInApiImpl();
  }

  public SignInLauncher(final View view, final ViewBinder binder, final ViewBinder.Binding binding,
      final ViewPosition.Snapshot position) {
    this.view = view;
    this.binder = binder;
    this.binding = binding;
    this.position = position;
  }

  @Override
  public final void perform() {
    // The action only forwards the four fields captured at construction to ViewBinder.bind.
    ViewBinder.bind(view, binder, binding, position);
  }

  @Deprecated
  public static final class SaveOptions implements Options {
    public static final SaveOptions DEFAULT;
    final boolean forceSaveDialog;
    final String logSessionId;

    @Override
    public final boolean equals(final Object object) {
      if (object == this) {
        return true;
      }
      if (!(object instanceof SaveOptions)) {
        return false;
      }

      final SaveOptions saveOptions = (SaveOptions)object;
      // Equal when the flags match and the ids are both null or equal by String.equals.
      return forceSaveDialog == saveOptions.forceSaveDialog && (logSessionId == saveOptions.logSessionId || (logSessionId != null && logSessionId.equals(saveOptions.logSessionId)));
    }

    @Override
    public final int hashCode() {
      Object[] values = new Object[3];
      values[1] = Boolean.valueOf(forceSaveDialog);
      values[2] = logSessionId;
      return Arrays.hashCode(values);
    }

    /**
     * Writes the flag and id under fixed keys in a new Bundle; a null id is stored as a null
     * string entry.
     */
    public final Bundle toBundle() {
      final Bundle bundle = new Bundle();
      bundle.putString("consumer_package", null);
      bundle.putBoolean("force_save_dialog", forceSaveDialog);
      bundle.putString("log_session_id", logSessionId);
      return bundle;
    }

    static {
      // DEFAULT comes from an empty Builder, so its flag is false and its id null.
      DEFAULT = new SaveOptions(new Builder());
    }

    @Deprecated
    public static final class Builder
    {
      protected Boolean forceSaveDialog = Boolean.FALSE;
      protected String logSessionId;


      public final Builder setLogSessionId(final String logSessionId) {
        this.logSessionId = logSessionId;
        return this;
      }

      /**
       * Copies an existing SaveOptions so one field can be changed before building a new instance.
       */
      public Builder(final SaveOptions saveOptions) {
        forceSaveDialog = saveOptions.forceSaveDialog;
        logSessionId = saveOptions.logSessionId;
      }

      public Builder() {

      }
    }

    public SaveOptions(final Builder builder) {
      forceSaveDialog = builder.forceSaveDialog;
      logSessionId = builder.logSessionId;
    }
  }



}
