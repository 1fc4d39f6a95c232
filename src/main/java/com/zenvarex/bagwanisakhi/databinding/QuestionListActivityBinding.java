package com.zenvarex.bagwanisakhi.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class QuestionListActivityBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView Hamlettext;

  @NonNull
  public final TextView Villegetext;

  @NonNull
  public final AppCompatButton btnSaveData;

  /**
   * edtLakdiNumric and edtPhalaNumric are plain TextInputEditText fields. Nothing in this class
   * enforces numeric input.
   */
  @NonNull
  public final TextInputEditText edtLakdiNumric;

  @NonNull
  public final TextInputEditText edtPhalaNumric;

  @NonNull
  public final TextView quaterid;

  @NonNull
  public final RecyclerView recyQuestionList;

  /**
   * txtLakdiAdd and txtPhalaAdd are the TextInputLayout wrappers, distinct from the edit texts.
   * Hint and error state are set on these layouts.
   */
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
      @NonNull RecyclerView recyQuestionList, @NonNull LinearLayout llList,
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
    this.txtLakdiAdd = txtLakdiAdd;
    this.txtLakdiTips = txtLakdiTips;
    this.txtPhalaAdd = txtPhalaAdd;
    this.txtPhalaTips = txtPhalaTips;
  }
}
