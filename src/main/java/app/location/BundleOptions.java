/*
 * Wraps an Android Bundle as an Options value whose equality depends on the bundle's entries, and
 * hands out copies of that bundle through toBundle.
 */
package app.location;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Set;

public final class BundleOptions implements Options {
    private final Bundle bundle;

    static {
        new BundleOptions(new Bundle());
    }

    @Override
    public final boolean equals(final Object object) {
      if (object == this) {
        return true;
      }

      if (!(object instanceof BundleOptions)) {
        return false;
      }

      final BundleOptions storedObject = (BundleOptions) object;
      // When both bundles exist, equal sizes plus one key set containing the other mean the key
      // sets match, so each key's values are then compared with equals; {a=1} against {b=1} fails
      // at containsAll.
      if (bundle != null && storedObject.bundle != null) {

        if (bundle.size() != storedObject.bundle.size()) {
          return false;
        }

        final Set<String> firstSetKeys = bundle.keySet();
        final Set<String> secondSetKeys = storedObject.bundle.keySet();
        if (!firstSetKeys.containsAll(secondSetKeys)) {
          return false;
        }

        for (final String s : firstSetKeys) {
          final Object firstSetValue = bundle.get(s);
          final Object secondSetValue = storedObject.bundle.get(s);
          if (!(firstSetValue == secondSetValue || (firstSetValue != null && firstSetValue
                  .equals(secondSetValue)))) {
            return false;
          }
        }
        return true;
      }

      // If either bundle is null, the two are equal only when both are null.
      return bundle == storedObject.bundle;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{
            bundle
        });
    }

    public final Bundle toBundle() {
        // A fresh Bundle with the same mappings, so keys added or removed by the caller leave the
        // held bundle unchanged.
        return new Bundle(bundle);
    }


    private BundleOptions(final Bundle bundle) {
        this.bundle = bundle;
    }
}
