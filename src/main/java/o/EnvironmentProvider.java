/*
 * Supplies a Context, a Clock2 and three other collaborators, all returned by the same delegate
 * when DelegatingEnvironment implements it.
 */
package o;

import android.content.Context;

interface EnvironmentProvider {
    Context getContext();

    Clock2 getClock();

    getCurrentAudioDevice read();

    DirectCallImpl$captureVideoView$3 initViewTreeOwners();

    DirectCallImpl$setConnectionQualityListener$1$1 addOnNewIntentListener();
}
