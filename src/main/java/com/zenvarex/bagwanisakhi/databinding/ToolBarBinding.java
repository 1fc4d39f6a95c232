/*
 * Wraps a tool bar view that is already inflated, looking up a logout image, a back arrow and a
 * header text by id. It has no inflate or getRoot, so the caller supplies the view, such as an
 * included layout.
 */
package com.zenvarex.bagwanisakhi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvarex.bagwanisakhi.R;

public final class ToolBarBinding {
  @NonNull
  public final ImageView imgLogout;

  @NonNull
  public final ImageView imvBackArrow;

  @NonNull
  public final TextView txtHeader;

  public ToolBarBinding(@NonNull ImageView imgLogout, @NonNull ImageView imvBackArrow,
      @NonNull TextView txtHeader) {
    this.imgLogout = imgLogout;
    this.imvBackArrow = imvBackArrow;
    this.txtHeader = txtHeader;
  }

  @NonNull
  public static ToolBarBinding bind(@NonNull View rootView) {
    return new ToolBarBinding(rootView.findViewById(R.id.imgLogout), rootView.findViewById(R.id.imvBackArrow),
        rootView.findViewById(R.id.txtHeader));
  }
}
