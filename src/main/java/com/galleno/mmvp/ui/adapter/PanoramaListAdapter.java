/*
 * Single-poster form of the scenic-spot list: each row shows a title, one poster loaded from the
 * configurable URL prefix, and a VIP badge. The lock state is fixed when the adapter is built.
 * setItems and addItems replace or append and redraw every row, and taps on a row's background
 * view reach the optional listener.
 */
package com.galleno.mmvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galleno.mmvp.utils.ImageLoader;
import com.galleno.net.net.CacheUtils;
import com.galleno.net.net.common.vo.ScenicSpotVO;
import com.galleno.net.net.constants.FeatureEnum;
import com.szrongcai.eto.R;

import java.util.ArrayList;
import java.util.List;

public class PanoramaListAdapter extends RecyclerView.Adapter<PanoramaListAdapter.PanoramaViewHolder> {

    private String defaultImageUrlPrefix = "https://assets.example/static/mapvr/";

    /**
     * Read once per adapter instance; if the config key yields a value, it replaces the default
     * prefix for every row.
     */
    private String imageUrlPrefix = CacheUtils.getConfig("mapvr_image_url_prefix", defaultImageUrlPrefix);

    private List<ScenicSpotVO> items;

    private PanoramaClickListener itemClickListener;

    /**
     * Set in the constructor and never updated, so a purchase made while this adapter lives
     * doesn't hide the badges.
     */
    private boolean vipLocked;

    public PanoramaListAdapter(Context context) {
        this.vipLocked = CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR);
    }

    public List<ScenicSpotVO> getItems() {
        return items;
    }

    public void setItems(List<ScenicSpotVO> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Empty or null input is ignored without a redraw; a list is created only if none was set
     * before.
     */
    public void addItems(List<ScenicSpotVO> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public PanoramaListAdapter setOnItemClickListener(PanoramaClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    private void onItemClick(ScenicSpotVO item, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item);
        }
    }

    @NonNull
    @Override
    public PanoramaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_panorama, parent, false);
        return new PanoramaViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PanoramaViewHolder holder, int position) {
        ScenicSpotVO item = items.get(position);
        holder.title.setText(item.getTitle());
        // item.getPoster() is appended to the prefix as is, with no separator added between them.
        ImageLoader.load(holder.icon.getContext(), imageUrlPrefix + item.getPoster(),
                holder.icon);
        // INVISIBLE rather than GONE keeps the badge's space, so rows line up whether or not they
        // are locked.
        holder.vipIcon.setVisibility(vipLocked && item.isVip() ? View.VISIBLE : View.INVISIBLE);
        // Only the background view gets a click listener here, and it is reset on each bind so it
        // captures the current item.
        holder.background.setOnClickListener(v -> onItemClick(item, v));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class PanoramaViewHolder extends RecyclerView.ViewHolder {
        private TextView title;

        private ImageView icon;
        private ImageView vipIcon;
        private View itemLayout;
        private View background;

        public PanoramaViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_name);
            icon = itemView.findViewById(R.id.iv_icon);
            vipIcon = itemView.findViewById(R.id.ivVip);
            itemLayout = itemView.findViewById(R.id.item_layout);
            background = itemView.findViewById(R.id.llBackground);
        }
    }

    public interface PanoramaClickListener {
        void onItemClick(ScenicSpotVO item);
    }

}
