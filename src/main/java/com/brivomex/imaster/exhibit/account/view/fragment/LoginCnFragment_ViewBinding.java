/*
 * Connects the fragment's fields to views in its inflated layout and sends clicks on six views to
 * onViewClicked or onServicePhone, then undoes all of this in unbind. The constructor looks up
 * each view by id and fails if one is missing or has the wrong type. Each click goes through a
 * DebouncingOnClickListener. The six clickable views are kept in fields only so unbind can detach
 * their listeners. unbind can succeed only once, because it clears target first and a second call
 * then throws IllegalStateException.
 */
package com.brivomex.imaster.exhibit.account.view.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.imaster.exhibit.widget.EFPublicEditText;
import com.brivomex.imaster.exhibit.widget.ErrorHintView;
import com.brivomex.imaster.exhibit.widget.IconFontTextView;
import com.brivomex.imaster.jingdong.R;

public class LoginCnFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private LoginCnFragment target;

  /**
   * Kept only for unbind; area_select_item and tv_login_to_email have no fragment field, so these
   * are their only references here.
   */
  private View ivResetView;
  private View btnCodeView;
  private View btnNextView;
  private View servicePhoneView;
  private View areaSelectItemView;
  private View loginToEmailView;

  @UiThread
  public LoginCnFragment_ViewBinding(final LoginCnFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the view has another type; the quoted text names the field
    // in that error.
    target.error_hint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'error_hint'", ErrorHintView.class);
    target.editPhonenum = Utils.findRequiredViewAsType(source, R.id.edit_phonenum, "field 'editPhonenum'", EFPublicEditText.class);
    target.etGraphicsVerify = Utils.findRequiredViewAsType(source, R.id.et_graphics_verify, "field 'etGraphicsVerify'", EFPublicEditText.class);
    target.ivGraphicsVerify = Utils.findRequiredViewAsType(source, R.id.iv_graphics_verify, "field 'ivGraphicsVerify'", ImageView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EFPublicEditText.class);
    target.cbTerms = Utils.findRequiredViewAsType(source, R.id.cb_terms, "field 'cbTerms'", IconFontTextView.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tvTerms'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, and then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.iv_reset, "field 'mTextVerifyImgRefresh' and method 'onViewClicked'");
    target.mTextVerifyImgRefresh = Utils.castView(view, R.id.iv_reset, "field 'mTextVerifyImgRefresh'", IconFontTextView.class);
    ivResetView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a quick double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelectedArea = Utils.findRequiredViewAsType(source, R.id.tv_selected_area, "field 'mSelectedArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    btnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_cn_service_phone, "field 'mTextServicePhone' and method 'onServicePhone'");
    target.mTextServicePhone = Utils.castView(view, R.id.tv_login_cn_service_phone, "field 'mTextServicePhone'", TextView.class);
    servicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServicePhone(p0);
      }
    });
    // Bound only for its click; the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.area_select_item, "method 'onViewClicked'");
    areaSelectItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_to_email, "method 'onViewClicked'");
    loginToEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied and cleared before anything else, so a repeated call fails at once.
    LoginCnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After onDestroyView, the fragment's null checks in SmsCountdownTimer and onNewIntent see
    // these cleared fields.
    target.error_hint = null;
    target.editPhonenum = null;
    target.etGraphicsVerify = null;
    target.ivGraphicsVerify = null;
    target.editCode = null;
    target.cbTerms = null;
    target.tvTerms = null;
    target.mTextVerifyImgRefresh = null;
    target.mSelectedArea = null;
    target.btnCode = null;
    target.btnNext = null;
    target.mTextServicePhone = null;

    // Detaching removes the anonymous listeners, which hold a reference to the fragment, from the
    // views.
    ivResetView.setOnClickListener(null);
    ivResetView = null;
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    servicePhoneView.setOnClickListener(null);
    servicePhoneView = null;
    areaSelectItemView.setOnClickListener(null);
    areaSelectItemView = null;
    loginToEmailView.setOnClickListener(null);
    loginToEmailView = null;
  }
}
