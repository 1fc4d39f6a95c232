/*
 * Follows the pattern of ToolBarBinding minus the logout image: bind looks up imvBackArrow and
 * txtHeader inside a view the caller already holds, and a missing id yields null. Because the ids
 * match, either binding can be applied to the same view.
 */
package com.zenvarex.bagwanisakhi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvarex.bagwanisakhi.R;

public final class ToolBarEntryBinding {
  @NonNull
  public final ImageView imvBackArrow;

  @NonNull
  public final TextView txtHeader;

  public ToolBarEntryBinding(@NonNull ImageView imvBackArrow, @NonNull TextView txtHeader) {
    this.imvBackArrow = imvBackArrow;
    this.txtHeader = txtHeader;
  }

  @NonNull
  public static ToolBarEntryBinding bind(@NonNull View rootView) {
    return new ToolBarEntryBinding(rootView.findViewById(R.id.imvBackArrow), rootView.findViewById(R.id.txtHeader));
  }
}
