/*
 * Holds typed references to the views of the activity_brp_list layout. inflate builds the view
 * tree without a parent and hands its root to bind, which looks up each child by id and passes
 * them to the constructor.
 */
package com.zenvarex.bagwanisakhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvarex.bagwanisakhi.R;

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

  /**
   * The included tool bar.
   */
  @NonNull
  public final View rootLyt;

  @NonNull
  public final TextView txtBlockName;

  @NonNull
  public final TextView txtDistrictCode;

  public ActivityBrpListBinding(@NonNull RelativeLayout rootView, @NonNull TextView Villegetext,
      @NonNull SearchableSpinner panchyatList, @NonNull RecyclerView recyBRPList,
      @NonNull LinearLayout llList, @NonNull View rootLyt, @NonNull TextView txtBlockName,
      @NonNull TextView txtDistrictCode) {
    this.rootView = rootView;
    this.Villegetext = Villegetext;
    this.panchyatList = panchyatList;
    this.recyBRPList = recyBRPList;
    // Stored only as a plain View; ToolBarBinding.bind or ToolBarEntryBinding.bind can be applied
    // to it to reach the back arrow and header by id.
    this.rootLyt = rootLyt;
    this.txtBlockName = txtBlockName;
    this.txtDistrictCode = txtDistrictCode;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrpListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false the root stays detached, so the caller must attach
    // it, for example with setContentView.
    return bind(inflater.inflate(R.layout.activity_brp_list, null, false));
  }

  @NonNull
  public static ActivityBrpListBinding bind(@NonNull View rootView) {
    // The root must be a RelativeLayout, or the cast throws ClassCastException. Arguments match
    // constructor parameters by position, and three of them are TextViews, so a reordered lookup
    // still compiles but wires the wrong view. An id missing from the layout gives null, which is
    // passed on unchecked.
    return new ActivityBrpListBinding((RelativeLayout) rootView, rootView.findViewById(R.id.Villegetext),
        rootView.findViewById(R.id.panchyatList), rootView.findViewById(R.id.recyBRPList),
        rootView.findViewById(R.id.llList), rootView.findViewById(R.id.rootLyt),
        rootView.findViewById(R.id.txtBlockName), rootView.findViewById(R.id.txtDistrictCode));
  }
}
