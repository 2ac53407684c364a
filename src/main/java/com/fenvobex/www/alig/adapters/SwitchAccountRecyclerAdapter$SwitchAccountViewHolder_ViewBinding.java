/*
 * Connects the three annotated views of a SwitchAccountRecyclerAdapter.SwitchAccountViewHolder to
 * the child views of a row through ButterKnife, and clears them again in unbind. The constructor
 * looks up each id in source and checks the view's class. A missing or mismatched view fails
 * there, with an error message that quotes the field name.
 */
package com.fenvobex.www.alig.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvobex.www.alig.R;
import com.github.ivbaranov.mli.MaterialLetterIcon;

public class SwitchAccountRecyclerAdapter$SwitchAccountViewHolder_ViewBinding implements Unbinder {
  private SwitchAccountRecyclerAdapter.SwitchAccountViewHolder target;

  @UiThread
  public SwitchAccountRecyclerAdapter$SwitchAccountViewHolder_ViewBinding(
      SwitchAccountRecyclerAdapter.SwitchAccountViewHolder target, View source) {
    this.target = target;

    target.schoolname = Utils.findRequiredViewAsType(source, R.id.switch_school_type_label, "field 'schoolname'", TextView.class);
    target.city_Name = Utils.findRequiredViewAsType(source, R.id.city_Name, "field 'city_Name'", TextView.class);
    target.switch_account_id = Utils.findRequiredViewAsType(source, R.id.switch_profile_image_view, "field 'switch_account_id'", MaterialLetterIcon.class);
  }

  @Override
  public void unbind() {
    SwitchAccountRecyclerAdapter.SwitchAccountViewHolder target = this.target;
    // unbind works only once: target is cleared first, so a second call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schoolname = null;
    target.city_Name = null;
    target.switch_account_id = null;
  }
}
