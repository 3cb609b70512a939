// Stand-in for the androidx data binding adapters: TextViewBindingAdapter.setText.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        // Sets only when the text differs, so the cursor and listeners are not disturbed for nothing.
        if (!TextUtils.equals(text, old) && !(text == null && old.length() == 0)) {
            view.setText(text);
        }
    }
}
