/*
 * Binds MoActivity's view fields to views in a layout and routes button clicks to its handler
 * methods, then undoes both in unbind. The constructor looks up each view by id, and for clickable
 * ones keeps the view in a ViewRef field so unbind can later detach its listener. unbind works
 * once: it clears target first, so a second call throws.
 */
package com.velnoren;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a repeated call.
   */
  private MoActivity target;

  /**
   * Only views with click handlers get a ref, since unbind needs them to remove listeners.
   */
  private View callViewRef;
  private View sdViewRef;
  private View hdViewRef;
  private View ldViewRef;
  private View screenshotViewRef;
  private View muteViewRef;
  private View recordViewRef;
  private View palybackViewRef;

  @UiThread
  public MoActivity_ViewBinding(MoActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoActivity_ViewBinding(final MoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not an EditText; the quoted text names the field
    // in that error.
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // The plain View is kept for the listener and ref, while the field gets the Button cast of the
    // same view.
    view = Utils.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'CallOnClick'");
    target.btnCall = Utils.castView(view, R.id.btn_call, "field 'btnCall'", Button.class);
    callViewRef = view;
    // The debouncing listener drops a click that arrives right after another, so double taps do
    // not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CallOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sd, "field 'btnSd' and method 'SDOnclick'");
    target.btnSd = Utils.castView(view, R.id.btn_sd, "field 'btnSd'", Button.class);
    sdViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SDOnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hd, "field 'btnHd' and method 'HDOnClick'");
    target.btnHd = Utils.castView(view, R.id.btn_hd, "field 'btnHd'", Button.class);
    hdViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.HDOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ld, "field 'btnLd' and method 'LDOnClick'");
    target.btnLd = Utils.castView(view, R.id.btn_ld, "field 'btnLd'", Button.class);
    ldViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LDOnClick();
      }
    });
    // Views without handlers are bound to fields only and get no ref.
    target.txAcount = Utils.findRequiredViewAsType(source, R.id.tx_acount, "field 'txAcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_screenshot, "field 'btnScreenshot' and method 'ScreenShotClock'");
    target.btnScreenshot = Utils.castView(view, R.id.btn_screenshot, "field 'btnScreenshot'", Button.class);
    screenshotViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ScreenShotClock();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mute, "field 'btnMute' and method 'MuteOnClick'");
    target.btnMute = Utils.castView(view, R.id.btn_mute, "field 'btnMute'", Button.class);
    muteViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MuteOnClick();
      }
    });
    target.btnTalk = Utils.findRequiredViewAsType(source, R.id.btn_talk, "field 'btnTalk'", Button.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.layoutElse = Utils.findRequiredViewAsType(source, R.id.layout_else, "field 'layoutElse'", LinearLayout.class);
    target.activityMonitoer = Utils.findRequiredViewAsType(source, R.id.activity_monitoer, "field 'activityMonitoer'", LinearLayout.class);
    // The record button calls the target's no-argument onClick.
    view = Utils.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'onClick'");
    target.btnRecord = Utils.castView(view, R.id.btn_record, "field 'btnRecord'", Button.class);
    recordViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_palyback, "field 'btnPalyback' and method 'onPalyBack'");
    target.btnPalyback = Utils.castView(view, R.id.btn_palyback, "field 'btnPalyback'", Button.class);
    palybackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPalyBack();
      }
    });
    target.rlP2pview = Utils.findRequiredViewAsType(source, R.id.rl_p2pview, "field 'rlP2pview'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is cleared before the target's members are nulled.
    MoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references to the views.
    target.etId = null;
    target.etPwd = null;
    target.btnCall = null;
    target.btnSd = null;
    target.btnHd = null;
    target.btnLd = null;
    target.txAcount = null;
    target.btnScreenshot = null;
    target.btnMute = null;
    target.btnTalk = null;
    target.tvContent = null;
    target.layoutElse = null;
    target.activityMonitoer = null;
    target.btnRecord = null;
    target.btnPalyback = null;
    target.rlP2pview = null;

    // Removing each listener stops the view from keeping the anonymous listener, and through it
    // the target, alive.
    callViewRef.setOnClickListener(null);
    callViewRef = null;
    sdViewRef.setOnClickListener(null);
    sdViewRef = null;
    hdViewRef.setOnClickListener(null);
    hdViewRef = null;
    ldViewRef.setOnClickListener(null);
    ldViewRef = null;
    screenshotViewRef.setOnClickListener(null);
    screenshotViewRef = null;
    muteViewRef.setOnClickListener(null);
    muteViewRef = null;
    recordViewRef.setOnClickListener(null);
    recordViewRef = null;
    palybackViewRef.setOnClickListener(null);
    palybackViewRef = null;
  }
}
