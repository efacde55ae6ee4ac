package widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/** A dropdown field whose drawable state is refreshed from a posted runnable. */
public class DropdownTextView extends AppCompatAutoCompleteTextView {
    public Runnable pendingRunnable;

    public DropdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
