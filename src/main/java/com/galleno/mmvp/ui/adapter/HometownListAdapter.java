/*
 * Binds scenic-spot items into RecyclerView rows that each hold a title, two poster slots and a
 * VIP badge per slot. Poster URLs are a configurable prefix plus each poster's own URL. The lock
 * flag is computed once in the constructor from the payment state, so later purchases show only in
 * a newly built adapter. setItems replaces the list and addItems appends to it, both redrawing
 * every row, and row taps reach the optional listener.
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

import com.bumptech.glide.Glide;
import com.galleno.mmvp.utils.ImageLoader;
import com.galleno.net.net.CacheUtils;
import com.galleno.net.net.common.vo.ScenicSpotPosterVO;
import com.galleno.net.net.common.vo.ScenicSpotVO;
import com.galleno.net.net.constants.FeatureEnum;
import com.szrongcai.eto.R;

import java.util.ArrayList;
import java.util.List;

public class HometownListAdapter extends RecyclerView.Adapter<HometownListAdapter.HometownViewHolder> {

    private String defaultImageUrlPrefix = "https://assets.example/static/mapvr/";

    /**
     * Read once when the adapter is built; a configured value takes the place of the default
     * prefix above.
     */
    private String imageUrlPrefix = CacheUtils.getConfig("mapvr_image_url_prefix", defaultImageUrlPrefix);

    private List<ScenicSpotVO> items;

    private HometownClickListener itemClickListener;

    /**
     * True only when payment is required and the MAP_VR feature can't be used. A badge shows only
     * when this flag and the item's own VIP flag are both true.
     */
    private boolean vipLocked;

    public HometownListAdapter(Context context) {
        this.vipLocked = CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR);
    }

    public List<ScenicSpotVO> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list object, so a later addItems appends into that same list.
     */
    public void setItems(List<ScenicSpotVO> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Null or empty input returns without a redraw. When no list was set yet, a new ArrayList is
     * created before appending.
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

    public HometownListAdapter setOnItemClickListener(HometownClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    private void onItemClick(ScenicSpotVO item, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item);
        }
    }

    private void bindPoster(ImageView image, ImageView vip, ScenicSpotPosterVO poster, boolean showVip) {
        ImageLoader.load(image.getContext(), imageUrlPrefix + poster.getUrl(), image);
        vip.setVisibility(showVip ? View.VISIBLE : View.INVISIBLE);
    }

    @NonNull
    @Override
    public HometownViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hometown, parent, false);
        return new HometownViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull HometownViewHolder holder, int position) {
        ScenicSpotVO item = items.get(position);
        holder.title.setText(item.getTitle());
        List<ScenicSpotPosterVO> posters = item.getPosters();
        // Two slots: with one poster it fills both, and with none both are cleared, so a recycled
        // holder shows nothing of its last item.
        if (posters.size() >= 2) {
            bindPoster(holder.icon, holder.vipIcon, posters.get(0), vipLocked && item.isVip());
            bindPoster(holder.icon2, holder.vipIcon2, posters.get(1), vipLocked && item.isVip());
        } else if (posters.size() == 1) {
            bindPoster(holder.icon, holder.vipIcon, posters.get(0), vipLocked && item.isVip());
            bindPoster(holder.icon2, holder.vipIcon2, posters.get(0), vipLocked && item.isVip());
        } else {
            // Clearing through Glide also cancels any load still running for a recycled view, so a
            // late image from its previous item can't land here.
            Glide.with(holder.icon).clear(holder.icon);
            Glide.with(holder.icon2).clear(holder.icon2);
            holder.vipIcon.setVisibility(View.INVISIBLE);
            holder.vipIcon2.setVisibility(View.INVISIBLE);
        }
        // The listener is set on every bind so the lambda holds the item now at this position, not
        // the one the holder was first bound to.
        holder.itemLayout.setOnClickListener(v -> onItemClick(item, v));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class HometownViewHolder extends RecyclerView.ViewHolder {
        private TextView title;

        private ImageView icon;
        private ImageView vipIcon;

        private ImageView icon2;
        private ImageView vipIcon2;

        private View itemLayout;
        private View background;
        private View background2;

        public HometownViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_name);
            icon = itemView.findViewById(R.id.iv_icon);
            icon2 = itemView.findViewById(R.id.iv_icon2);
            vipIcon = itemView.findViewById(R.id.ivVip);
            vipIcon2 = itemView.findViewById(R.id.ivVip2);
            itemLayout = itemView.findViewById(R.id.item_layout);
            background = itemView.findViewById(R.id.llBackground);
            background2 = itemView.findViewById(R.id.llBackground2);
        }
    }

    public interface HometownClickListener {
        void onItemClick(ScenicSpotVO item);
    }

}
