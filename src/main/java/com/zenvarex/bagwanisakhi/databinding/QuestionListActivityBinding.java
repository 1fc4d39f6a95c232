/*
 * Holds typed references to the views of the question_list_activity layout. These include two
 * numeric entry fields with their wrapping TextInputLayouts and tip labels, a RecyclerView and a
 * save button. inflate builds the tree without a parent and passes the root to bind, which
 * resolves each child by id. getRoot returns the root RelativeLayout.
 */
package com.zenvarex.bagwanisakhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvarex.bagwanisakhi.R;

public final class QuestionListActivityBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView Hamlettext;

  @NonNull
  public final TextView Villegetext;

  @NonNull
  public final AppCompatButton btnSaveData;

  @NonNull
  public final TextInputEditText edtLakdiNumric;

  @NonNull
  public final TextInputEditText edtPhalaNumric;

  @NonNull
  public final TextView quaterid;

  @NonNull
  public final RecyclerView recyQuestionList;

  /**
   * The included tool bar.
   */
  @NonNull
  public final View rootLyt;

  @NonNull
  public final TextInputLayout txtLakdiAdd;

  @NonNull
  public final TextView txtLakdiTips;

  @NonNull
  public final TextInputLayout txtPhalaAdd;

  @NonNull
  public final TextView txtPhalaTips;

  public QuestionListActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView Hamlettext, @NonNull TextView Villegetext,
      @NonNull AppCompatButton btnSaveData, @NonNull TextInputEditText edtLakdiNumric,
      @NonNull TextInputEditText edtPhalaNumric, @NonNull TextView quaterid,
      @NonNull RecyclerView recyQuestionList, @NonNull LinearLayout llList, @NonNull View rootLyt,
      @NonNull TextInputLayout txtLakdiAdd, @NonNull TextView txtLakdiTips,
      @NonNull TextInputLayout txtPhalaAdd, @NonNull TextView txtPhalaTips) {
    this.rootView = rootView;
    this.Hamlettext = Hamlettext;
    this.Villegetext = Villegetext;
    this.btnSaveData = btnSaveData;
    this.edtLakdiNumric = edtLakdiNumric;
    this.edtPhalaNumric = edtPhalaNumric;
    this.quaterid = quaterid;
    this.recyQuestionList = recyQuestionList;
    // Kept as a plain View; ToolBarBinding.bind or ToolBarEntryBinding.bind can be applied to it
    // to reach the back arrow and header by id.
    this.rootLyt = rootLyt;
    this.txtLakdiAdd = txtLakdiAdd;
    this.txtLakdiTips = txtLakdiTips;
    this.txtPhalaAdd = txtPhalaAdd;
    this.txtPhalaTips = txtPhalaTips;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false the returned root is detached, so the caller has
    // to attach it, for example through setContentView.
    return bind(inflater.inflate(R.layout.question_list_activity, null, false));
  }

  @NonNull
  public static QuestionListActivityBinding bind(@NonNull View rootView) {
    // Thirteen lookups feed the constructor by position, and many share a type: five TextViews,
    // two TextInputEditTexts and two TextInputLayouts. A reordered line therefore still compiles
    // but binds the wrong view. The root must be a RelativeLayout or the cast throws, and any id
    // missing from the layout produces null, which is passed on unchecked.
    return new QuestionListActivityBinding((RelativeLayout) rootView, rootView.findViewById(R.id.Hamlettext),
        rootView.findViewById(R.id.Villegetext), rootView.findViewById(R.id.btnSaveData),
        rootView.findViewById(R.id.edtLakdiNumric), rootView.findViewById(R.id.edtPhalaNumric),
        rootView.findViewById(R.id.quaterid), rootView.findViewById(R.id.recyQuestionList),
        rootView.findViewById(R.id.llList), rootView.findViewById(R.id.rootLyt),
        rootView.findViewById(R.id.txtLakdiAdd), rootView.findViewById(R.id.txtLakdiTips),
        rootView.findViewById(R.id.txtPhalaAdd), rootView.findViewById(R.id.txtPhalaTips));
  }
}
