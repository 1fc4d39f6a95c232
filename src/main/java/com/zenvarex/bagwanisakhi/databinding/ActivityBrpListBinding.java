package com.zenvarex.bagwanisakhi.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import pl.peltatro.searchablespinner.SearchableSpinner;

public final class ActivityBrpListBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView Villegetext;

  /**
   * This is a SearchableSpinner from pl.peltatro rather than a platform Spinner, so it is driven
   * through that library's API.
   */
  @NonNull
  public final SearchableSpinner panchyatList;

  @NonNull
  public final RecyclerView recyBRPList;

  @NonNull
  public final TextView txtBlockName;

  @NonNull
  public final TextView txtDistrictCode;

  public ActivityBrpListBinding(@NonNull RelativeLayout rootView, @NonNull TextView Villegetext,
      @NonNull SearchableSpinner panchyatList, @NonNull RecyclerView recyBRPList,
      @NonNull LinearLayout llList, @NonNull TextView txtBlockName,
      @NonNull TextView txtDistrictCode) {
    this.rootView = rootView;
    this.Villegetext = Villegetext;
    this.panchyatList = panchyatList;
    this.recyBRPList = recyBRPList;
    this.txtBlockName = txtBlockName;
    this.txtDistrictCode = txtDistrictCode;
  }
}
