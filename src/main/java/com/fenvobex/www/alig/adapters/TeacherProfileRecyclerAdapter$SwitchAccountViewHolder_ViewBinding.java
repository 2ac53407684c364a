/*
 * Connects the schoolname, city_name and switch_account_id fields of a
 * TeacherProfileRecyclerAdapter.SwitchAccountViewHolder to views in a row layout through
 * ButterKnife, and releases them in unbind. Each lookup checks both the id and the view class.
 * When either does not match, it raises an error that names the field.
 */
package com.fenvobex.www.alig.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvobex.www.alig.R;
import com.github.ivbaranov.mli.MaterialLetterIcon;

public class TeacherProfileRecyclerAdapter$SwitchAccountViewHolder_ViewBinding implements Unbinder {
  private TeacherProfileRecyclerAdapter.SwitchAccountViewHolder target;

  @UiThread
  public TeacherProfileRecyclerAdapter$SwitchAccountViewHolder_ViewBinding(
      TeacherProfileRecyclerAdapter.SwitchAccountViewHolder target, View source) {
    this.target = target;

    // This looks up the lowercase id R.id.city_name, unlike the switch-account binding, which uses
    // city_Name.
    target.schoolname = Utils.findRequiredViewAsType(source, R.id.switch_school_type_label, "field 'schoolname'", TextView.class);
    target.city_name = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'city_name'", TextView.class);
    target.switch_account_id = Utils.findRequiredViewAsType(source, R.id.switch_profile_image_view, "field 'switch_account_id'", MaterialLetterIcon.class);
  }

  @Override
  public void unbind() {
    TeacherProfileRecyclerAdapter.SwitchAccountViewHolder target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schoolname = null;
    target.city_name = null;
    target.switch_account_id = null;
  }
}
