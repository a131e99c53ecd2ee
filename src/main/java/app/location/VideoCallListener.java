package app.location;

import kotlin.coroutines.Continuation;

/**
 * Listener that handles options and receives events.
 */
public interface VideoCallListener {

	/** Returns whether this listener is enabled. */
	boolean isEnabled();

	/**
	 * Handles the given option.
	 *
	 * @param option the option to handle
	 * @param callback the callback
	 */
	Object handle(Object option, Continuation<? super OptionResult> callback);

	/** Called with an event. */
	void onEvent(Object call);

	/**
	 * Plain mutable holder with public fields and no behaviour; count defaults to 0 and required
	 * to false.
	 */
	final class Info {
		public String key;
		public String type;
		public String name;
		public String value;
		public int count;
		public boolean required;
	}
}
