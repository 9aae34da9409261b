/*
 * Blocking HTTP helper plus grouped backend calls. post builds the URL from the manifest meta-data
 * and sends the body as JSON, adding the token when logged in. It wraps the reply in a
 * DataResponse, running the caller's parser on data only when success is true. call runs post on
 * the network executor and hands the result to a Callback on the main looper. LoginInterface and
 * PayInterface build on these and update CacheUtils as they go; login and register report through
 * AutoLoginEvent on EventBus, and the other calls use Callback.
 */
package com.galleno.net.net;

import android.os.Handler;
import android.os.Looper;

import com.galleno.net.net.common.vo.OrderVO;
import com.galleno.net.net.common.vo.ProductVO;
import com.galleno.net.net.event.AutoLoginEvent;
import com.galleno.net.net.util.PublicUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.Function;

/**
 * Client of the backend: every call POSTs a JSON body to the manifest's API_BASE_URL plus a path
 * and gets {success, message, data} back.
 */
public class InterfaceManager {

    public interface Callback<T> {
        /**
         * Runs on the main thread.
         */
        void onResult(DataResponse<T> response);
    }

    /**
     * Pairs the arguments as key, value, key, value; for example body("productId", 5L) gives
     * {productId=5}. An odd count makes keyValues[i + 1] go out of bounds, and a non-String key
     * fails the cast.
     */
    public static Map<String, Object> body(Object... keyValues) {
        Map<String, Object> body = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.put((String) keyValues[i], keyValues[i + 1]);
        }
        return body;
    }

    /**
     * Blocking; a failed connection or an unreadable reply gives success false with the error as
     * message.
     */
    public static <T> DataResponse<T> post(String path, Map<String, Object> body, Function<Object, T> parser) {
        try {
            // CacheUtils.init must have run, since the base URL is read through
            // CacheUtils.context. The path is appended as is, so API_BASE_URL has to end where
            // paths such as api/config can follow directly.
            HttpURLConnection connection = (HttpURLConnection) new URL(PublicUtil.metadata(CacheUtils.context, "API_BASE_URL") + path).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // The token header goes out only once a login has set the token, so config loads and
            // logins made without a session carry none.
            if (CacheUtils.isLogin()) {
                connection.setRequestProperty("token", CacheUtils.getLoginData().getToken());
            }
            // setDoOutput(true) makes HttpURLConnection send a POST, and the body must be written
            // before the input stream is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new JSONObject(body).toString().getBytes(StandardCharsets.UTF_8));
            }
            JSONObject reply;
            try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
                // The \A delimiter makes next() return the whole stream as one token.
                reply = new JSONObject(scanner.useDelimiter("\\A").next());
            }
            boolean success = reply.optBoolean("success");
            return new DataResponse<>(success, reply.optString("message"), success ? parser.apply(reply.opt("data")) : null);
        } catch (IOException | JSONException e) {
            // An HTTP error status also lands here, because getInputStream throws IOException for
            // it, and the exception text becomes the message.
            return new DataResponse<>(false, e.getMessage(), null);
        }
    }

    /**
     * Casts array to JSONArray and maps each element's JSONObject in order; a 2-element products
     * array gives 2 ProductVOs in the same order.
     */
    public static <T> List<T> toList(Object array, Function<JSONObject, T> item) {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < ((JSONArray) array).length(); i++) {
            list.add(item.apply(((JSONArray) array).optJSONObject(i)));
        }
        return list;
    }

    /**
     * The Handler hop puts every callback on the main thread, as the Callback contract states,
     * while post itself runs on a pooled network thread.
     */
    private static <T> void call(String path, Map<String, Object> body, Function<Object, T> parser, Callback<T> callback) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<T> response = post(path, body, parser);
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(response));
        });
    }

    public static class LoginInterface {

        /**
         * Loads the configs into CacheUtils and posts an AutoLoginEvent with the outcome.
         */
        public static void loadConfigs() {
            // The event is posted from the network thread with a null message; each subscriber
            // picks its own delivery thread.
            AppExecutors.runNetworkIO(() -> EventBus.getDefault().post(new AutoLoginEvent(fetchConfigs(), null)));
        }

        private static boolean fetchConfigs() {
            DataResponse<JSONObject> response = post("api/config", body(), data -> (JSONObject) data);
            if (response.isSuccess()) {
                // Each value is stored in string form and added to the existing map without
                // clearing it, so keys absent from a later reply keep their old values.
                for (Iterator<String> it = response.getData().keys(); it.hasNext(); ) {
                    String key = it.next();
                    CacheUtils.getLoginData().configs.put(key, response.getData().optString(key));
                }
            }
            return response.isSuccess();
        }

        /**
         * Loads the configs, logs in and keeps the account for the next start; posts an
         * AutoLoginEvent.
         */
        public static void Login(String userName, String password) {
            enter("api/user/login", userName, password);
        }

        /**
         * Creates the account and logs in with it, as Login does.
         */
        public static void register(String userName, String password) {
            enter("api/user/register", userName, password);
        }

        private static void enter(String path, String userName, String password) {
            AppExecutors.runNetworkIO(() -> {
                // Configs are fetched first in the same background task, so fresh values are in
                // CacheUtils before the event is posted; the login or register request still runs
                // if the config load failed.
                boolean configs = fetchConfigs();
                DataResponse<JSONObject> response = post(path, body("userName", userName, "password", password), data -> (JSONObject) data);
                if (response.isSuccess()) {
                    // Only a successful reply stores the user, token and features, and the typed
                    // credentials for the next start.
                    CacheUtils.login(userName, password, response.getData());
                }
                // Success needs both steps, and the message always comes from the login or
                // register reply.
                EventBus.getDefault().post(new AutoLoginEvent(configs && response.isSuccess(), response.getMessage()));
            });
        }

        /**
         * Deletes the logged-in account if the password is right, then logs out.
         */
        public static void cancelAccount(String password, Callback<Object> callback) {
            // The wrapping callback clears the login before the caller's callback runs, both on
            // the main thread.
            call("api/user/cancel", body("password", password), data -> data, response -> {
                if (response.isSuccess()) {
                    CacheUtils.exitLogin();
                }
                callback.onResult(response);
            });
        }
    }

    public static class PayInterface {

        public static void getProducts(Callback<List<ProductVO>> callback) {
            call("api/product/list", body(), data -> toList(data, ProductVO::new), callback);
        }

        /**
         * The new order stays unpaid until the payment is confirmed to the backend.
         */
        public static void createOrder(long productId, Callback<OrderVO> callback) {
            call("api/order/create", body("productId", productId), data -> new OrderVO((JSONObject) data), callback);
        }

        /**
         * Once the order is paid, the user's features are reloaded before the callback runs.
         */
        public static void queryOrder(String orderNo, Callback<OrderVO> callback) {
            call("api/order/query", body("orderNo", orderNo), data -> new OrderVO((JSONObject) data), order -> {
                // Failed queries and unpaid orders pass straight through; only a paid order
                // triggers the features reload.
                if (!order.isSuccess() || !order.getData().isPaid()) {
                    callback.onResult(order);
                    return;
                }
                // This nested call starts from the main thread but runs on the executor like the
                // first. If it fails, the old features stay and the order result is still
                // delivered.
                call("api/user/features", body(), data -> (JSONObject) data, features -> {
                    if (features.isSuccess()) {
                        CacheUtils.getLoginData().setFeatures(features.getData());
                    }
                    callback.onResult(order);
                });
            });
        }
    }
}
