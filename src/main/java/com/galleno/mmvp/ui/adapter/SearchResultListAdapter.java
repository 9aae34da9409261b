/*
 * Backs a RecyclerView of POI search results from a list the adapter owns. setItems replaces that
 * list and addItems extends it, for example with a further page of results. Each bound row shows
 * the name and address and routes taps to the PoiClickListener given at construction.
 */
package com.galleno.mmvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galleno.mmvp.bean.PoiBean;
import com.szrongcai.eto.R;

import java.util.ArrayList;
import java.util.List;

/**
 * POI search results: name and address; a click hands the POI to the listener.
 */
public class SearchResultListAdapter extends RecyclerView.Adapter<SearchResultListAdapter.ViewHolder> {
    /**
     * The lists passed in are copied into this one, so later changes to the caller's list don't
     * reach the adapter until it is set again.
     */
    private final List<PoiBean> items = new ArrayList<>();
    private final PoiClickListener listener;

    public SearchResultListAdapter(PoiClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clears first and then reuses addItems, so a full replacement sends a single change
     * notification.
     */
    public void setItems(List<PoiBean> items) {
        this.items.clear();
        addItems(items);
    }

    /**
     * notifyDataSetChanged redraws every row, even when rows were only appended.
     */
    public void addItems(List<PoiBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poi_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PoiBean poi = items.get(position);
        holder.name.setText(poi.getName());
        holder.address.setText(poi.getAddress());
        // A new click lambda is set on each bind and captures the POI at this position, so a
        // recycled row never reports the item it showed before.
        holder.itemView.setOnClickListener(v -> listener.onPoiClick(poi));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the two TextViews once per row view, so binding only sets their text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView address;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            address = itemView.findViewById(R.id.tv_address);
        }
    }

    public interface PoiClickListener {
        void onPoiClick(PoiBean poiBean);
    }
}
