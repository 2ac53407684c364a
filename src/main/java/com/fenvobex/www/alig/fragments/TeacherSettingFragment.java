/*
 * Shows the Settings tab as one TextView built in code rather than inflated from a layout, centred
 * and carrying the fixed label "Settings", with no other state or behaviour.
 */
package com.fenvobex.www.alig.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The Settings tab: a plain page.
 */
public class TeacherSettingFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        view.setGravity(Gravity.CENTER);
        view.setText("Settings");
        return view;
    }
}
