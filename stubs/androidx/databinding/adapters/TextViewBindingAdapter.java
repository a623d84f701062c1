// Stand-in for androidx.databinding:databinding-adapters (not served): TextViewBindingAdapter.setText, written from its callers.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class TextViewBindingAdapter {

    /**
     * Sets the text only when it differs from what the view shows, so an unchanged value does not
     * reset the cursor or relayout. Null and empty count as the same; spanned text is compared with
     * its spans, plain text by its characters.
     */
    @BindingAdapter("android:text")
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText) {
            return;
        }
        if (text == null || text.length() == 0) {
            if (oldText == null || oldText.length() == 0) {
                return;
            }
        } else if (text instanceof Spanned ? text.equals(oldText) : TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}
