/*
 * Binds LoginActivity's two eye icons. The constructor finds each view by id in the source view,
 * casts it into watch or hide, and sets a debouncing click listener that calls onClickImage.
 * unbind undoes this once, nulling the fields and removing the listeners.
 */
package com.fenvobex.www.alig.Auth;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvobex.www.alig.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewOldtextwatch;

  private View viewOldtextwatchHide;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form searches the activity's whole decor view, so it works only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the text names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.oldtextwatch, "field 'watch' and method 'onClickImage'");
    target.watch = Utils.castView(view, R.id.oldtextwatch, "field 'watch'", ImageView.class);
    viewOldtextwatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oldtextwatchHide, "field 'hide' and method 'onClickImage'");
    target.hide = Utils.castView(view, R.id.oldtextwatchHide, "field 'hide'", ImageView.class);
    viewOldtextwatchHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImage(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.watch = null;
    target.hide = null;

    viewOldtextwatch.setOnClickListener(null);
    viewOldtextwatch = null;
    viewOldtextwatchHide.setOnClickListener(null);
    viewOldtextwatchHide = null;
  }
}
