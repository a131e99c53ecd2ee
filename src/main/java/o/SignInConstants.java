/*
 * Holds shared static definitions for a public and an internal sign-in Api, each pairing its own
 * client key with its own builder, plus the profile and email OAuth scopes.
 */
package o;

import com.google.android.gms.common.api.Scope;

public final class SignInConstants {
    public static final Api.ClientKey CLIENT_KEY = new Api.ClientKey<>();
    public static final Api.ClientKey INTERNAL_CLIENT_KEY = new Api.ClientKey<>();
    public static final Api.AbstractClientBuilder API_BUILDER = new SignInClientBuilder();
    static final Api.AbstractClientBuilder INTERNAL_API_BUILDER = new InternalSignInClientBuilder();
    public static final Scope PROFILE_SCOPE = new Scope("profile");
    public static final Scope EMAIL_SCOPE = new Scope("email");
    /**
     * Static fields initialize in declaration order, so API_BUILDER and CLIENT_KEY must stay
     * declared above this line or they would still be null here.
     */
    public static final Api API = new Api<>("SignIn.API", API_BUILDER, CLIENT_KEY);
    public static final Api INTERNAL_API = new Api<>("SignIn.INTERNAL_API", INTERNAL_API_BUILDER, INTERNAL_CLIENT_KEY);
}
