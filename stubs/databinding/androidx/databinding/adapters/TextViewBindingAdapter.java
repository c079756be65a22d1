package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

/**
 * Stands in for the android:text adapter of databinding-adapters. Bindings call it on every
 * rebind, so it leaves the view alone when the text has not changed: setting equal text again
 * would move an EditText's cursor and lay the view out for nothing.
 */
public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        final CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            // Spans count: the same characters with other styling are new text.
            if (text.equals(oldText)) {
                return;
            }
        } else if (text != null && text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }
}
