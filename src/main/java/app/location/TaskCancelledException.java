/*
 * CancellationException subtype with only a default constructor and no added state.
 */
package app.location;

import java.util.concurrent.CancellationException;

public final class TaskCancelledException extends CancellationException {
}
