/*
 * Holds the settings of a notification reply input and converts them to platform
 * android.app.RemoteInput objects. toRemoteInputs maps each entry through Compat.toRemoteInput.
 * That method fills a platform Builder with key, label, choices, the free-form flag and extras,
 * then adds features only on newer API levels. The Api26Impl and Api29Impl wrappers keep calls to
 * newer Builder methods in their own classes.
 */
package app.location;

import android.os.Build;

import android.os.Bundle;

import java.util.Set;

public final class RemoteInput {
    Set<String> allowedDataTypes;
    boolean allowFreeFormInput;
    Bundle extras;
    int editChoicesBeforeSending;
    String resultKey;
    CharSequence label;
    CharSequence[] choices;

    static class Compat {
        public static android.app.RemoteInput toRemoteInput(RemoteInput input) {
            android.app.RemoteInput.Builder builder = new android.app.RemoteInput.Builder(input.resultKey).setLabel(input.label).setChoices(input.choices).setAllowFreeFormInput(input.allowFreeFormInput).addExtras(input.extras);
            // Allowed data types are applied only from API 26, and a null set is skipped; each
            // listed type is enabled with true.
            if (Build.VERSION.SDK_INT >= 26) {
                Set<String> set = input.allowedDataTypes;
                if (set != null) {
                    for (String str : set) {
                        Api26Impl.setAllowDataType(builder, str, true);
                    }
                }
            }
            // editChoicesBeforeSending is passed through only on API 29 and later; older levels
            // ignore it.
            if (Build.VERSION.SDK_INT >= 29) {
                Api29Impl.setEditChoicesBeforeSending(builder, input.editChoicesBeforeSending);
            }
            return builder.build();
        }

        static class Api26Impl {
            static android.app.RemoteInput.Builder setAllowDataType(android.app.RemoteInput.Builder builder, String str, boolean z) {
                return builder.setAllowDataType(str, z);
            }
        }

        static class Api29Impl {
            static android.app.RemoteInput.Builder setEditChoicesBeforeSending(android.app.RemoteInput.Builder builder, int i) {
                return builder.setEditChoicesBeforeSending(i);
            }
        }
    }

    /**
     * A null array maps to null; otherwise the result has the same length and order as the input.
     */
    static android.app.RemoteInput[] toRemoteInputs(RemoteInput[] inputs) {
        if (inputs == null) {
            return null;
        }
        android.app.RemoteInput[] remoteInputArr = new android.app.RemoteInput[inputs.length];
        for (int i = 0; i < inputs.length; i++) {
            remoteInputArr[i] = Compat.toRemoteInput(inputs[i]);
        }
        return remoteInputArr;
    }
}
