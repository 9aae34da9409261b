/*
 * Lists the VIP products and runs the purchase. initView loads the products into a horizontal list
 * and preselects the first one. pay() creates a backend order for the selected product, hands its
 * order number to PayClient, and then queries that same order from the backend. The final text
 * depends on the backend's isPaid flag, and the SDK message is shown only when the order is
 * reported unpaid. showLoading opens the progress dialog before the network steps, and showResult
 * closes it.
 */
package com.galleno.mmvp.ui.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galleno.mmvp.databinding.ActivityPayVipBinding;
import com.galleno.mmvp.ui.adapter.ProductAdapter;
import com.galleno.net.net.InterfaceManager;
import com.galleno.net.net.common.vo.ProductVO;
import com.payment.billing.PayClient;
import com.szrongcai.eto.R;

/**
 * VIP products from the backend; pay creates an order, hands it to the payment SDK, then asks the
 * backend whether the order is paid. Only a paid order opens VIP.
 */
public class PayVipActivity extends BaseActivity<ActivityPayVipBinding> {
    private ProductAdapter adapter;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_pay_vip;
    }

    @Override
    public void initView() {
        adapter = new ProductAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
        binding.btPay.setOnClickListener(v -> pay());
        showLoading();
        InterfaceManager.PayInterface.getProducts(response -> {
            dismissProgressDialog();
            // An empty product list takes the failure branch too, which keeps get(0) below from
            // running on an empty list.
            if (response.isSuccess() && !response.getData().isEmpty()) {
                // The first product is preselected, so pay() works without the user tapping a
                // product.
                adapter.setItems(response.getData()).setSelectedProduct(response.getData().get(0));
            } else {
                binding.tvResult.setText("会员套餐加载失败：" + response.getMessage());
            }
        });
    }

    private void pay() {
        ProductVO product = adapter.getSelectedProduct();
        // Null while nothing is selected, for example before the product list has loaded or after
        // it failed to load.
        if (product == null) {
            Toast.makeText(this, "请选择会员套餐", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading();
        // The dialog opened above stays open through order creation, the SDK payment and the
        // query, until showResult closes it.
        InterfaceManager.PayInterface.createOrder(product.getId(), order -> {
            if (!order.isSuccess()) {
                showResult(order.getMessage());
                return;
            }
            String orderNo = order.getData().getOrderNo();
            // Whatever the SDK reports, the order is queried again, so a cancelled or failed
            // payment still ends with the backend's view of the order.
            PayClient.pay(this, orderNo, (paid, message) ->
                    InterfaceManager.PayInterface.queryOrder(orderNo, result -> {
                        if (!result.isSuccess()) {
                            showResult(result.getMessage());
                        } else {
                            // Example: a backend reply with isPaid false shows the unpaid text
                            // followed by the SDK's message.
                            showResult(result.getData().isPaid() ? "支付成功，VIP已开通" : "订单未支付：" + message);
                        }
                    }));
        });
    }

    /**
     * Every ending of pay() comes through here: it closes the loading dialog and shows the text
     * both inline and as a toast.
     */
    private void showResult(String text) {
        dismissProgressDialog();
        binding.tvResult.setText(text);
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
