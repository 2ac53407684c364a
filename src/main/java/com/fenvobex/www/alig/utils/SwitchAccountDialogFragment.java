/*
 * Shows the teacher's schools in a RecyclerView and switches the current school. onCreateView
 * parses the "list" argument into mList, the same list the adapter is given. destroy is called
 * back by SwitchAccountRecyclerAdapter with the tapped position; it reads that school from mList,
 * saves its id and retitles the host when the host implements ToolbarListener. The dialog closes
 * on every destroy call, even for a position outside the list.
 */
package com.fenvobex.www.alig.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvobex.www.alig.SessionHandler;
import com.fenvobex.www.alig.adapters.SwitchAccountRecyclerAdapter;
import com.fenvobex.www.alig.interfaces.ToolbarListener;
import com.fenvobex.www.alig.models.SwichAccountDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the teacher's schools from the login JSON passed as argument "list". A tap makes that
 * school the current one (session school_id) and shows its name in the host's toolbar.
 */
public class SwitchAccountDialogFragment extends DialogFragment implements SwitchAccountRecyclerAdapter.onDestroyDialog {
    private final List<SwichAccountDialog> mList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Cleared first because onCreateView runs again whenever the view is recreated, and the
        // adapter would otherwise show each school twice.
        mList.clear();
        try {
            // A missing teacher_school_map, malformed JSON or a school lacking any of the five
            // keys throws JSONException; schools parsed before the failure stay in mList and are
            // still shown.
            JSONArray schools = new JSONObject(getArguments().getString("list")).getJSONArray("teacher_school_map");
            for (int k = 0; k < schools.length(); k++) {
                JSONObject school = schools.getJSONObject(k);
                SwichAccountDialog model = new SwichAccountDialog();
                model.setId(school.getString("id"));
                model.setSchool_name(school.getString("school_name"));
                model.setSchool_type(school.getString("school_type"));
                model.setDistrict(school.getString("district"));
                model.setState(school.getString("state"));
                mList.add(model);
            }
        } catch (JSONException e) {
            Toast.makeText(getActivity(), "No School list found", Toast.LENGTH_SHORT).show();
        }
        recyclerView.setAdapter(new SwitchAccountRecyclerAdapter(getActivity(), mList, this));
        return recyclerView;
    }

    @Override
    public void destroy(int position) {
        // The bounds check keeps a position outside mList from throwing.
        if (position >= 0 && position < mList.size()) {
            SwichAccountDialog school = mList.get(position);
            SessionHandler.getInstance().save(requireContext(), AppConstent.school_id, school.getId());
            if (getActivity() instanceof ToolbarListener) {
                ((ToolbarListener) getActivity()).changeToolbarTitle(school.getSchool_name());
            }
        }
        dismiss();
    }
}
