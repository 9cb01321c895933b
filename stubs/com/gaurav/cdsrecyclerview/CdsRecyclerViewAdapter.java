/*
 * Stand-in for CdsRecyclerViewAdapter of the CdsRecyclerView library (com.gaurav.cdsrecyclerview,
 * not served): a RecyclerView adapter built from a Context and a List whose onBindViewHolder calls
 * the subclass's bindHolder. Only the members that the app calls.
 */
package com.gaurav.cdsrecyclerview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class CdsRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public CdsRecyclerViewAdapter(Context context, List<T> list) {
    }

    public abstract void bindHolder(VH holder, int position);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindHolder(holder, position);
    }
}
