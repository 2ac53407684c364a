package com.fenvobex.www.alig.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

/**
 * A ListView adapter that inflates one row layout per item and lets the subclass fill it.
 */
public abstract class ListRowAdapter<T> extends BaseAdapter {
    private final List<T> dataSet;
    private final LayoutInflater inflater;
    private final int layout;

    ListRowAdapter(List<T> data, Context context, int layout) {
        this.dataSet = data;
        this.inflater = LayoutInflater.from(context);
        this.layout = layout;
    }

    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public Object getItem(int i) {
        return dataSet.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(layout, parent, false);
        }
        bind(convertView, dataSet.get(position));
        return convertView;
    }

    protected abstract void bind(View row, T item);

    /** String.valueOf keeps a number from being taken as a string resource id. */
    static void setText(View row, int id, Object value) {
        ((TextView) row.findViewById(id)).setText(String.valueOf(value));
    }

    /**
     * Shows the stored score in a row's Spinner over the scores (the first option while none is
     * stored) and hands each score picked to the listener.
     */
    static void bindScore(View row, int id, List<String> scores, int stored, AdapterView.OnItemSelectedListener listener) {
        Spinner spinner = row.findViewById(id);
        spinner.setAdapter(new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_spinner_dropdown_item, scores));
        spinner.setSelection(Math.max(0, scores.indexOf(String.valueOf(stored))));
        spinner.setOnItemSelectedListener(listener);
    }
}
