/*
 * Extends the AppCompat spinner so that picking the position that is already selected still
 * reports a selection to a client listener. The constructor installs an internal listener that
 * records the parent, view and id of each real selection and passes it on. When setSelection is
 * asked for the current position, the base spinner would stay silent, so the recorded values are
 * replayed to the client instead.
 */
package com.zenvarex.bagwanisakhi.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

public class CustomSpinner extends AppCompatSpinner {

    public AdapterView.OnItemSelectedListener listener;

    /**
     * These three hold null and zero until the internal listener first fires, so a same-position
     * call before then passes those defaults on.
     */
    public long lastId;
    public View lastView;
    public AdapterView lastParent;

    // Re-selecting the current item still notifies the listener.
    @Override
    public void setSelection(int position) {
        final boolean sameSelected = position == getSelectedItemPosition();

        if (sameSelected && listener != null) {
            listener.onItemSelected(lastParent, lastView, position, lastId);
        } else {
            super.setSelection(position);
        }
    }

    public void setOnItemSelectedEvenIfUnchangedListener(final AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The internal listener is set through super, so the client's listener must be registered
        // with setOnItemSelectedEvenIfUnchangedListener.
        super.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                lastId = id;
                lastParent = parent;
                lastView = view;
                if (listener != null) {
                    listener.onItemSelected(parent, view, position, id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

}
