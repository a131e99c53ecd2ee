/*
 * Holds what a client needs to connect: account, base scopes, per-API scopes, package names and
 * sign-in config. The constructor merges the base scopes with every per-API scope set into
 * allScopes, which clients read through getAllRequiredScopes. The Builder sets only the account,
 * scopes and package names, and passes nulls or zero for the rest. Only clientId can change after
 * construction.
 */
package app.location;

import android.accounts.Account;
import android.view.View;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ClientSettings {
    public final Account account;
    public Integer clientId;
    public final String realClientPackageName;
    private final String callingPackage;
    private final View view;
    /**
     * Base scopes, exposed as an unmodifiable view of the set passed in, or an empty set when null
     * was given.
     */
    private final Set<com.google.android.gms.common.api.Scope> scopes;
    /**
     * Union computed once in the constructor, so later changes to the source sets are not
     * reflected here.
     */
    private final Set<com.google.android.gms.common.api.Scope> allScopes;
    /**
     * Stored as passed, without copying, so changes the caller makes to the map remain visible
     * through getApiScopes.
     */
    public final Map<Api<?>, NameSetHolder> apiScopes;
    public final SignInConfig authenticator;
    private final int sessionFlags;

    public static final class Builder {
        /**
         * The Builder has no setter for this field, so every built instance gets the default
         * sign-in config.
         */
        private SignInConfig authenticator = SignInConfig.DEFAULT;
        private String callingPackage;
        private Account account;
        private String realClientPackageName;
        private SmallSet scopes;

        /**
         * The scope set is created on the first call, and later calls add to the same set.
         */
        public final Builder addScopes(Collection collection) {
            if (this.scopes == null) {
                this.scopes = new SmallSet();
            }
            this.scopes.addAll(collection);
            return this;
        }

        public final Builder setRealClientPackageName(String realClientPackageName) {
            this.realClientPackageName = realClientPackageName;
            return this;
        }

        public final Builder setCallingPackage(String callingPackage) {
            this.callingPackage = callingPackage;
            return this;
        }

        public final ClientSettings build() {
            // If addScopes was never called, scopes is null here and the constructor replaces it
            // with an empty set.
            return new ClientSettings(this.account, this.scopes, null, 0, null, this.realClientPackageName, this.callingPackage, this.authenticator);
        }

        public final Builder setAccount(Account account) {
            this.account = account;
            return this;
        }
    }

    public ClientSettings(Account account, Set<com.google.android.gms.common.api.Scope> scopes, Map<Api<?>, NameSetHolder> map, int flags, View view, String realClientPackageName, String callingPackage, SignInConfig signInConfig) {
        this.account = account;
        this.scopes = scopes == null ? Collections.emptySet() : Collections.unmodifiableSet(scopes);
        map = map == null ? Collections.emptyMap() : map;
        this.apiScopes = map;
        this.view = view;
        this.sessionFlags = 0;
        this.realClientPackageName = realClientPackageName;
        this.callingPackage = callingPackage;
        this.authenticator = signInConfig == null ? SignInConfig.DEFAULT : signInConfig;
        // For example, base scopes {A} and per-API sets {B} and {A, C} give allScopes {A, B, C}.
        HashSet hashSet2 = new HashSet(this.scopes);
        for (NameSetHolder holder : map.values()) {
            hashSet2.addAll(holder.scopes);
        }
        this.allScopes = Collections.unmodifiableSet(hashSet2);
    }

    @Deprecated
    public final String getAccountName() {
        Account account = this.account;
        if (account != null) {
            return account.name;
        }
        return null;
    }

    public final Set<com.google.android.gms.common.api.Scope> getAllRequiredScopes() {
        return this.allScopes;
    }

    public final void setClientId(Integer num) {
        this.clientId = num;
    }

    public final Set<com.google.android.gms.common.api.Scope> getRequiredScopes(Api<?> api) {
        NameSetHolder holder = (NameSetHolder) this.apiScopes.get(api);
        // An API with no entry, or one with an empty scope set, gets the base set itself, which is
        // unmodifiable.
        if (holder == null || holder.scopes.isEmpty()) {
            return this.scopes;
        }
        // Otherwise a new mutable set is built each call. For example, base {A} plus API scopes
        // {B} gives {A, B}.
        HashSet hashSet = new HashSet(this.scopes);
        hashSet.addAll(holder.scopes);
        return hashSet;
    }

    public final Set<com.google.android.gms.common.api.Scope> getScopes() {
        return this.scopes;
    }

    public final Map<Api<?>, NameSetHolder> getApiScopes() {
        return this.apiScopes;
    }

    public final String getCallingPackage() {
        return this.callingPackage;
    }

    public final SignInConfig getAuthenticator() {
        return this.authenticator;
    }

    public final Account getAccount() {
        return this.account;
    }
}
