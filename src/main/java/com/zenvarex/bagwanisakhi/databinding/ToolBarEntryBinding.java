package com.zenvarex.bagwanisakhi.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Like ToolBarBinding minus imgLogout, so code shared between the two cannot reach a logout icon.
 */
public final class ToolBarEntryBinding {
  @NonNull
  public final ImageView imvBackArrow;

  @NonNull
  public final TextView txtHeader;

  public ToolBarEntryBinding(@NonNull ImageView imvBackArrow, @NonNull TextView txtHeader) {
    this.imvBackArrow = imvBackArrow;
    this.txtHeader = txtHeader;
  }
}
