/*
 * Holds typed references to the views of the activity_main layout: text inputs, a captcha view, a
 * checkbox, a button, an image and a version label. inflate builds the tree without a parent and
 * passes its root to bind, which resolves each child by id and hands them to the constructor in
 * parameter order. getRoot returns the root RelativeLayout.
 */
package com.zenvarex.bagwanisakhi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zenvarex.bagwanisakhi.R;
import com.zenvarex.bagwanisakhi.utils.CaptchaIView;

public final class ActivityMainBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final CaptchaIView captchaIV;

  @NonNull
  public final TextInputEditText captchaInput;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView regBtn;

  @NonNull
  public final AppCompatCheckBox remembermeCheckbox;

  @NonNull
  public final TextView txtAppVersion;

  @NonNull
  public final TextInputEditText txtInputEmail;

  @NonNull
  public final TextInputEditText txtPass;

  public ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnLogin,
      @NonNull CaptchaIView captchaIV, @NonNull TextInputEditText captchaInput,
      @NonNull RelativeLayout main, @NonNull ImageView regBtn,
      @NonNull AppCompatCheckBox remembermeCheckbox, @NonNull TextView txtAppVersion,
      @NonNull TextInputEditText txtInputEmail, @NonNull TextInputEditText txtPass) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.captchaIV = captchaIV;
    this.captchaInput = captchaInput;
    // main is looked up by R.id.main. If the root itself carries that id, findViewById returns the
    // root, and main and rootView are then the same object.
    this.main = main;
    this.regBtn = regBtn;
    this.remembermeCheckbox = remembermeCheckbox;
    this.txtAppVersion = txtAppVersion;
    this.txtInputEmail = txtInputEmail;
    this.txtPass = txtPass;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached because the parent is null and attachToRoot is false, so the
    // caller must attach it.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Several ids differ in spelling from their fields (btn_login, rememberme_checkbox,
    // txtInput_email, txt_pass), so renaming an id in the layout means editing this lookup, not
    // the field. The cast needs a RelativeLayout root, and a missing id yields null, which is
    // passed on unchecked.
    return new ActivityMainBinding((RelativeLayout) rootView, rootView.findViewById(R.id.btn_login),
        rootView.findViewById(R.id.captchaIV), rootView.findViewById(R.id.captchaInput),
        rootView.findViewById(R.id.main), rootView.findViewById(R.id.regBtn),
        rootView.findViewById(R.id.rememberme_checkbox), rootView.findViewById(R.id.txtAppVersion),
        rootView.findViewById(R.id.txtInput_email), rootView.findViewById(R.id.txt_pass));
  }
}
