/*
 * Stand-in for Google Play services' GoogleSignInAccount (the account a sign-in returns); no job signs in, and
 * the sign-in callbacks only name the type.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
}
