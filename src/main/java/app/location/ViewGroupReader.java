/*
 * A single-method contract that resolves a ViewGroup into a ResolvedView. Implementations decide
 * how.
 */
package app.location;

import android.view.ViewGroup;

interface ViewGroupReader {
    ResolvedView resolve(ViewGroup view);

}
