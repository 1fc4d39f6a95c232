/*
 * Holds the views of a wait dialog layout: a root linear layout, a texts layout with title and
 * message text views, and one linear and one circular progress indicator. The constructor only
 * stores the views it is given, so callers must already have them.
 */
package com.britenix.pleasewait.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class PleaseWaitDialogBinding {
    public final LinearLayout rootView;

    public final TextView message;

    public final LinearProgressIndicator progressBar;

    public final CircularProgressIndicator progressCircle;

    public final LinearLayout textsLayout;

    public final TextView title;

    /**
     * Each argument is stored unchanged in the field of the same name.
     */
    public PleaseWaitDialogBinding(LinearLayout rootView, TextView message, LinearProgressIndicator progressBar, CircularProgressIndicator progressCircle, LinearLayout textsLayout, TextView title) {
        this.rootView = rootView;
        this.message = message;
        this.progressBar = progressBar;
        this.progressCircle = progressCircle;
        this.textsLayout = textsLayout;
        this.title = title;
    }
}
