/*
 * Lays out purchasable products as fixed-width cards in a RecyclerView and tracks one selected
 * product. A tap clears every item's checked flag, checks the tapped product, stores it as the
 * selection, notifies the listener and redraws. Binding paints checked cards with white text and
 * the selected state, and the others with black. The selection lives in the ProductVO checked
 * flags themselves, so whoever supplies the list shares that state with this adapter.
 */
package com.galleno.mmvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.galleno.net.net.Linq;
import com.galleno.net.net.common.vo.ProductVO;
import com.szrongcai.eto.R;
import com.yingyongduoduo.ad.utils.ScreenUtils;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ProductVO> items;
    private ProductClickListener itemClickListener;
    private ProductVO selectedProduct;

    private Context context;

    private int itemWidth;

    public ProductAdapter(Context context){
        this.context = context;
        // A third of the screen width minus 20dp. For example, a 1080px-wide screen at density 3
        // gives 1080 / 3 − 60 = 300px per card.
        this.itemWidth = ScreenUtils.getScreenWidth(context) / 3 - SmartUtil.dp2px(20);
    }

    public ProductVO getSelectedProduct() {
        return selectedProduct;
    }

    public ProductAdapter setColumnCount(int count) {
        return this;
    }

    public ProductAdapter setOnItemClickListener(ProductClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    public ProductAdapter setItems(List<ProductVO> items) {
        this.items = items;
        this.notifyDataSetChanged();
        return this;
    }

    /**
     * Only sets this product's own flag: other items keep theirs and nothing is redrawn, so the
     * change appears on the next bind.
     */
    public ProductAdapter setSelectedProduct(ProductVO selectedProduct) {
        this.selectedProduct = selectedProduct;
        if(this.selectedProduct != null){
            this.selectedProduct.setChecked(true);
        }
        return this;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // New params on each bind because the margins depend on position. The first card gets 8dp
        // on the left, the last 8dp on the right, and all other sides get 4dp, so neighbours sit
        // 8dp apart, like the outer edges. A single card gets 8dp on both sides.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (position == 0) {
            params.leftMargin = SmartUtil.dp2px(8);
        } else {
            params.leftMargin = SmartUtil.dp2px(4);
        }

        if (position == getItemCount() - 1) {
            params.rightMargin = SmartUtil.dp2px(8);
        } else {
            params.rightMargin = SmartUtil.dp2px(4);
        }
        params.topMargin = SmartUtil.dp2px(1);
        params.bottomMargin = SmartUtil.dp2px(1);
        viewHolder.cardView.setLayoutParams(params);

        ProductVO product = items.get(position);
        viewHolder.priceText.setText(product.getPrice() + "");
        String feature = buildFeatureText(product);
        viewHolder.featuresText.setText(feature);
        // The colours and the wrapper's selected state are set both ways on every bind, so a
        // recycled card never keeps the look of an item checked earlier.
        viewHolder.priceSignText.setTextColor(product.isChecked() ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.black));
        viewHolder.featuresText.setTextColor(product.isChecked() ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.black));
        viewHolder.priceText.setTextColor(product.isChecked() ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.black));

        viewHolder.wrapper.setSelected(product.isChecked());

    }

    /**
     * One line per feature, joined with newlines. A line holds the amount description, then the
     * expiry length directly followed by its unit description, or the fixed permanent-membership
     * label when neither limit applies. A feature with both limits gets both parts with no
     * separator between them.
     */
    private String buildFeatureText(ProductVO product) {
        return Linq.of(product.getProductFeatures()).map(productFeature -> {
            StringBuilder featureBuilder = new StringBuilder();
            if (productFeature.isLimitAmount()) {
                featureBuilder.append(productFeature.getAmountDesc());
            }
            if (productFeature.isLimitExpireTime()) {
                featureBuilder.append(
                        productFeature.getExpireLength() + productFeature.getExpireUnit().getDesc()
                );
            }
            if (!productFeature.isLimitAmount() && !productFeature.isLimitExpireTime()) {
                featureBuilder.append("永久会员");
            }
            return featureBuilder.toString();
        }).join("\n");
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Resets every item, since the single selection is carried by the checked flags on the items.
     */
    private void clearSelection() {
        if (items == null) {
            return;
        }
        for (ProductVO item : items) {
            item.setChecked(false);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CardView cardView;
        private ConstraintLayout wrapper;
        private TextView featuresText;
        private TextView priceText;
        private TextView priceSignText;

        public ViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.itemCareView);
            wrapper = itemView.findViewById(R.id.ll_product_wrapper);
            featuresText = itemView.findViewById(R.id.tv_product_features);
            priceText = itemView.findViewById(R.id.tv_current_price);
            priceSignText = itemView.findViewById(R.id.tvPriceSign);
            // A freshly inflated root keeps any click listener it already has; only otherwise does
            // this holder take the clicks.
            if (!itemView.hasOnClickListeners()) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(final View v) {
            // getAdapterPosition is negative (NO_POSITION) while the holder is being removed or
            // not yet laid out, and taps in that state are ignored.
            if (getAdapterPosition() < 0) {
                return;
            }
            clearSelection();
            selectedProduct = items.get(getAdapterPosition());
            selectedProduct.setChecked(true);
            if (itemClickListener != null) {
                itemClickListener.onProductClick(selectedProduct);
            }
            // A full redraw so the card that was checked before is repainted unchecked too.
            notifyDataSetChanged();
        }
    }

    public interface ProductClickListener {
        void onProductClick(ProductVO item);
    }

}
