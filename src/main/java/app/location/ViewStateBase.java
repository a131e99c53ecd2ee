package app.location;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.HashSet;

/** Base class for view state keys that can be copied and read from attributes. */
public abstract class ViewStateBase {
	/**
	 * -1 marks priority and resId as unset; name starts as null.
	 */
	int priority = -1;
	protected int depth;
	String name = null;
	int resId = -1;
	HashMap<String, AttributeValue> styles;

	public abstract ViewStateBase copy();

	@Override
	public Object clone() {
		// Delegates to copy, so Object.clone is never reached and Cloneable is not needed.
		return copy();
	}

	public ViewStateBase copyFrom(ViewStateBase src) {
		priority = src.priority;
		resId = src.resId;
		name = src.name;
		depth = src.depth;
		// The styles map is shared, not copied, so changes through either instance affect both.
		styles = src.styles;
		return this;
	}

	/**
	 * Reads this key's values from the given attributes.
	 *
	 * @param context
	 * @param attrs
	 */
	abstract void parseAttributes(Context context, AttributeSet attrs);

	/**
	 * Collects ids used by this key; does nothing by default.
	 *
	 * @param map
	 */
	public void collectIds(HashMap<String, Integer> map) {}

	/**
	 * Adds the names used by this key.
	 *
	 * @param set
	 */
	abstract void addNames(HashSet<String> set);

	/**
	 * Adds this key's styles.
	 *
	 * @param styles
	 */
	public abstract void addStyles(HashMap<String, StyleValue> styles);
}
