/*
 * Mutable holder whose one package-visible field lets several pieces of code share or swap a
 * single Animator reference.
 */
package app.location;

import android.animation.Animator;

public final class AnimatorHolder {
    Animator animator;
}
