/*
 * Helpers that bind a TextView's text both ways. The setter skips setText when the content has not
 * changed. The getter returns the text as a String. The last method folds up to three callback
 * interfaces and a change notifier into one TextWatcher, and that watcher replaces the one stored
 * earlier under the textWatcher id.
 */
package android.a.a;

import android.a.g;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import com.android.databinding.library.baseAdapters.R;

public class c {

    public interface c_2 {
        void a(CharSequence s, int start, int before, int count);
    }

    public interface b {
        void a(CharSequence s, int start, int count, int after);
    }

    public interface a {
        void a(Editable s);
    }

    /**
     * Returns true when the two sequences differ. A single null, a different length or any
     * differing char counts as a difference, and two nulls count as equal. For example "ab" vs
     * "ac" fails the charAt test at i = 1, so it returns true.
     */
    private static boolean a(CharSequence a, CharSequence b) {
        if (a == null != (b == null)) {
            return true;
        }
        if (a == null) {
            return false;
        }

        int length = a.length();
        if (length != b.length()) {
            return true;
        }

        for (int i = 0; i < length; i++) {
            if (a.charAt(i) != b.charAt(i)) {
                return true;
            }
        }
        return false;
    }

    public static void a(TextView view, CharSequence text) {
        final CharSequence oldText = view.getText();
        // The same instance, or null text on a view that is already empty, counts as no change.
        // This check relies on getText giving a non-null oldText.
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        // Spanned text goes through equals so that a change in spans alone still reaches setText.
        // Plain text is compared char by char with a(...), which ignores spans.
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return; // No change in the spans, so don't set anything.
            }
        } else if (!a(text, oldText)) {
            return; // No content changes, so don't set anything.
        }
        view.setText(text);
    }

    public static String a(TextView view) {
        return view.getText().toString();
    }

    public static void a(TextView view, final b before,
            final c_2 on, final a after,
            final g textAttrChanged) {
        final TextWatcher newValue;
        // With no callbacks at all the watcher stays null, so the call below only detaches the old
        // one.
        if (before == null && after == null && on == null && textAttrChanged == null) {
            newValue = null;
        } else {
            newValue = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (before != null) {
                        before.a(s, start, count, after);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (on != null) {
                        on.a(s, start, before, count);
                    }
                    // textAttrChanged fires only from onTextChanged, after the on callback, and
                    // never from the before or after phases.
                    if (textAttrChanged != null) {
                        textAttrChanged.a();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) {
                        after.a(s);
                    }
                }
            };
        }
        // Replace the previously registered watcher with the new one
        TextWatcher oldValue = android.a.a.b.a(view, newValue, R.id.textWatcher);
        // Detaching the previous watcher before adding the new one keeps repeated calls from
        // stacking several watchers on the same view.
        if (oldValue != null) {
            view.removeTextChangedListener(oldValue);
        }
        if (newValue != null) {
            view.addTextChangedListener(newValue);
        }
    }

}
