/*
 * Binds TeacherProfileFragment's seven view fields to views found by id under the given root, and
 * unbind clears them again. A second unbind throws IllegalStateException.
 */
package com.fenvobex.www.alig.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvobex.www.alig.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherProfileFragment_ViewBinding implements Unbinder {
  private TeacherProfileFragment target;

  public TeacherProfileFragment_ViewBinding(TeacherProfileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field name goes into that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.school_deatils, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.switch_scholl_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.no_school = Utils.findRequiredViewAsType(source, R.id.no_school_linked_label, "field 'no_school'", TextView.class);
    target.circler_image = Utils.findRequiredViewAsType(source, R.id.circler_image, "field 'circler_image'", CircleImageView.class);
    target.tea_name = Utils.findRequiredViewAsType(source, R.id.name, "field 'tea_name'", TextView.class);
    target.tea_email = Utils.findRequiredViewAsType(source, R.id.email, "field 'tea_email'", TextView.class);
    target.tea_mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'tea_mobile'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call fails at the check above.
    this.target = null;

    // Setting each field to null drops the fragment's references to the destroyed views.
    target.recyclerView = null;
    target.progressBar = null;
    target.no_school = null;
    target.circler_image = null;
    target.tea_name = null;
    target.tea_email = null;
    target.tea_mobile = null;
  }
}
