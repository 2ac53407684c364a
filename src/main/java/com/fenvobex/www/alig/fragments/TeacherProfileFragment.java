/*
 * Shows the signed-in teacher's profile from login JSON stored through MyPref. onCreateView binds
 * the views with ButterKnife, then getLoginData fills in the name, email and mobile and keeps the
 * raw string. populateData then parses the teacher_school_map array from that string into
 * SwichAccountDialog items, showing them in a RecyclerView or showing a no-school label.
 * getLoginData must run before populateData, since populateData reads the loginData it sets.
 * onDestroyView releases the bindings.
 */
package com.fenvobex.www.alig.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenvobex.www.alig.R;
import com.fenvobex.www.alig.adapters.TeacherProfileRecyclerAdapter;
import com.fenvobex.www.alig.models.SwichAccountDialog;
import com.fenvobex.www.alig.utils.MyPref;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherProfileFragment extends Fragment {

    private static final String TAG = "TeacherProfileFragment";

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and set to null by unbind in
     * onDestroyView, so they are only valid between those two calls.
     */
    @BindView(R.id.name)
    TextView tea_name;
    @BindView(R.id.email)
    TextView tea_email;
    @BindView(R.id.mobile)
    TextView tea_mobile;
    @BindView(R.id.school_deatils)
    RecyclerView recyclerView;
    @BindView(R.id.circler_image)
    CircleImageView circler_image;
    @BindView(R.id.switch_scholl_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.no_school_linked_label)
    TextView no_school;

    private TeacherProfileRecyclerAdapter adapter;
    /**
     * The list is a field, so it outlives each view and is reused when the view is built again.
     */
    private List<SwichAccountDialog> mList = new ArrayList<>();

    /**
     * This holds the binding returned by bind. It must be unbound exactly once per bind, because a
     * second unbind throws.
     */
    Unbinder unbinder;
    View view;

    private MyPref myPref;
    private String loginData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the root's layout params are not applied
        // against the container.
        view = inflater.inflate(R.layout.fragment_teacher_profile,null);

        // Binding must come before getLoginData and populateData, because both write to the bound
        // views.
        unbinder = ButterKnife.bind(this,view);

        myPref = new MyPref(getActivity());

        getLoginData();

        populateData();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * With no stored login data, the school list and the progress bar are hidden, the no-school
     * label is shown, and loginData stays null.
     */
    private void getLoginData() {
        if (myPref.getLoginData() != null){
            loginData = myPref.getLoginData();

            Log.d(TAG,"getSchoolNameJson: login data found");

            try {
                // If name, email or mobile is missing, getString throws. The fields after it stay
                // unset, and only a stack trace is printed. loginData is still kept, so
                // populateData tries the school list anyway.
                JSONObject jsonObject = new JSONObject(loginData);
                tea_name.setText(jsonObject.getString("name"));
                tea_email.setText(jsonObject.getString("email"));
                tea_mobile.setText(jsonObject.getString("mobile"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {

            recyclerView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            no_school.setVisibility(View.VISIBLE);
        }
    }

    private void populateData() {
        // Without stored login data there is nothing to parse; getLoginData has shown the label.
        if (loginData == null) {
            return;
        }
        try {
            JSONObject jo = new JSONObject(loginData);
            // If the array is missing, JSONException goes to the catch below. A toast is shown,
            // and the views keep whatever visibility the layout gave them.
            JSONArray jsonElements = jo.getJSONArray("teacher_school_map");
            // The fragment outlives its view on the back stack, so a new view starts the list
            // again rather than adding every school a second time.
            mList.clear();

            for (int k = 0; k < jsonElements.length(); k++) {
                JSONObject jo_inside = jsonElements.getJSONObject(k);

                // Each element needs all five keys. A missing key stops the loop at the catch, and
                // any items already added are never shown.
                SwichAccountDialog model = new SwichAccountDialog();
                model.setId(jo_inside.getString("id"));
                model.setSchool_name(jo_inside.getString("school_name"));
                model.setSchool_type(jo_inside.getString("school_type"));
                model.setDistrict(jo_inside.getString("district"));
                model.setState(jo_inside.getString("state"));

                mList.add(model);
            }

            // With an empty array, the list and the progress bar are hidden and the label is
            // shown.
            if (mList.size() > 0) {
                // The recycler's visibility is not changed here, so it keeps the visibility set in
                // the layout.
                progressBar.setVisibility(View.GONE);
                no_school.setVisibility(View.GONE);
                setUpRecyclerView(mList);
            } else {
                recyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                no_school.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "No School list found", Toast.LENGTH_SHORT).show();
        }
    }

    private void setUpRecyclerView(List<SwichAccountDialog> mList) {
        // A new adapter and layout manager are attached each time a view is built.
        adapter = new TeacherProfileRecyclerAdapter(getActivity(), mList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        // With nested scrolling off, the list moves with its scrolling parent instead of scrolling
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }
}
