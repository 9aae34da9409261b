// Stands in for a payment SDK: no payment service here, so a payment is "支付未完成" unless a test's own call sets it to pay.
package com.payment.billing;

import android.app.Activity;

import com.galleno.net.net.InterfaceManager;

public class PayClient {
    private static boolean payForTest;

    public interface Callback {
        /**
         * Runs on the main thread.
         */
        void onResult(boolean paid, String message);
    }

    /**
     * A test's switch: while on, a payment is made and, as the payment service would, confirmed
     * to the app's backend.
     */
    public static void setPayForTest(boolean pay) {
        payForTest = pay;
    }

    public static void pay(Activity activity, String orderNo, Callback callback) {
        new Thread(() -> {
            boolean paid = payForTest && InterfaceManager.post("api/order/confirm", InterfaceManager.body("orderNo", orderNo), data -> data).isSuccess();
            activity.runOnUiThread(() -> callback.onResult(paid, paid ? "支付成功" : "支付未完成"));
        }).start();
    }
}
