/*
 * Stand-in for SearchableSpinner (pl.peltatro.searchablespinner), which no registry here serves: the app
 * only uses Spinner members on it, so it is a plain spinner that layouts can hold.
 */
package pl.peltatro.searchablespinner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class SearchableSpinner extends AppCompatSpinner {
    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
