/*
 * Adds emoji handling to an EditText. The constructor rejects null and installs an EmojiHelper.
 * That helper attaches a text watcher and an editable factory at once, then wraps key listeners
 * and input connections in emoji-aware types. BaseHelper's methods return their arguments
 * unchanged and its setEnabled does nothing. setEnabled toggles the shared watcher's flag.
 */
package app.location;

import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public final class EmojiEditTextHelper {
    public final BaseHelper helper;

    public EmojiEditTextHelper(EditText editText) {
        if (editText == null) {
            throw new NullPointerException("editText cannot be null");
        }
        // The flag passed here is always false. Building the helper changes the EditText straight
        // away, so creating this object has side effects on the view.
        helper = new EmojiHelper(editText,false);
    }

    public static class BaseHelper {

        BaseHelper() {
        }

        /**
         * Returns the key listener to use for the edit text.
         *
         * @param listener listener to wrap
         * @return the given listener
         */
        public KeyListener wrapKeyListener(KeyListener listener) {
            return listener;
        }

        /**
         * Returns the input connection to use for the edit text.
         *
         * @param ic input connection to wrap
         * @param outAttrs EditorInfo that is needed by the input connection
         */
        public InputConnection onCreateInputConnection(InputConnection ic, EditorInfo outAttrs) {
            return ic;
        }

        public void setEnabled(boolean enabled) {
        }
    }

    static class EmojiHelper extends BaseHelper {
        private final EditText editText;
        private final EmojiTextWatcher textWatcher;

        EmojiHelper(EditText editText, boolean expectInitializedEmoji) {
            this.editText = editText;
            // The watcher is kept in a field so that setEnabled can later read and change its
            // enabled flag and init callback.
            textWatcher = new EmojiTextWatcher(editText, expectInitializedEmoji);
            editText.addTextChangedListener(textWatcher);
            editText.setEditableFactory(EmojiEditableFactory.getInstance());
        }

        @Override
        public KeyListener wrapKeyListener(KeyListener listener) {
            // An existing EmojiKeyListener is returned as is, so repeated calls never nest
            // wrappers. Null stays null. A NumberKeyListener, such as a digits-only listener, also
            // keeps its own instance unwrapped.
            if (listener instanceof EmojiKeyListener) {
                return listener;
            } else if (listener == null) {
                return null;
            } else if (listener instanceof NumberKeyListener) {
                return listener;
            } else {
                return new EmojiKeyListener(listener);
            }
        }

        @Override
        public InputConnection onCreateInputConnection(InputConnection inputConnection,
                EditorInfo outAttrs) {
            // A connection that is already an EmojiInputConnection is returned unchanged. Any
            // other connection is wrapped together with the EditText and outAttrs.
            if (inputConnection instanceof EmojiInputConnection) {
                return inputConnection;
            } else {
                return new EmojiInputConnection(editText, inputConnection, outAttrs);
            }
        }

        @Override
        public void setEnabled(boolean enabled) {
            // Acts only when the value changes. Any pending init callback is unregistered before
            // the flag flips. Enabling then reprocesses the current text with the loader's current
            // load state.
            if (textWatcher.enabled != enabled) {
                if (textWatcher.initCallback != null) {
                    EmojiLoader.get().unregisterInitCallback(textWatcher.initCallback);
                }
                textWatcher.enabled = enabled;
                if (textWatcher.enabled) {
                    EmojiTextWatcher.processTextOnEnabled(textWatcher.editText,
                            EmojiLoader.get().getLoadState());
                }
            }
        }
    }
}
