/*
 * Runs HTTP requests on a shared pool of background threads and hands results back on the main
 * thread. get and post build a URL or a form body from the parameter map and go through request,
 * which reads the response, rejects any reply whose status is not 0 and converts the whole reply
 * with Gson into the caller's type. download skips parsing and returns the raw bytes. Every
 * outcome, including network and parse failures, reaches the callback through deliver. The base
 * URL is read lazily from resources unless setBaseUrl has set it first, so App.onCreate must have
 * run before the first call.
 */
package com.lanrolia.shoppingguide.net;

import android.os.Handler;
import android.os.Looper;

import com.dataoke.shoppingguide.app1182807.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanrolia.shoppingguide.App;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 访问服务端：请求在后台线程执行，Gson 解析后在主线程回调。
 * 服务端地址来自资源 api_base_url，运行或测试时可用 setBaseUrl 指向本机。
 */
public class ApiClient {
    /**
     * Shared by all requests; at most four run at once and the rest wait in the queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4);
    private static final Gson GSON = new Gson();
    /**
     * Null until the first getBaseUrl or setBaseUrl call.
     */
    private static String baseUrl;

    public static String getBaseUrl() {
        // The lazy lookup needs App.getContext(), which is still null before App.onCreate.
        if (baseUrl == null) {
            baseUrl = App.getContext().getString(R.string.api_base_url);
        }
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        // Paths such as "api/ddq" are appended directly, so the base must end in a slash:
        // "host/api" becomes "host/api/". A null url throws.
        baseUrl = url.endsWith("/") ? url : url + "/";
    }

    public static <T> void get(String path, Map<String, String> params, Type type, ApiCallback<T> callback) {
        String query = encode(params);
        // An empty or null map gives no query, so no bare "?" is added. For example, {user=a b}
        // gives base + path + "?user=a+b".
        request(getBaseUrl() + path + (query.isEmpty() ? "" : "?" + query), null, type, callback);
    }

    public static <T> void post(String path, Map<String, String> params, Type type, ApiCallback<T> callback) {
        // encode returns "" rather than null for an empty map, so the body is still non-null and
        // read always sends POST here.
        request(getBaseUrl() + path, encode(params), type, callback);
    }

    /**
     * 下载地址的全部内容
     */
    public static void download(final String url, final ApiCallback<byte[]> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The null body makes read use GET, and the bytes come back without any status
                    // check.
                    deliver(callback, read(url, null), null);
                } catch (Exception e) {
                    deliver(callback, null, e);
                }
            }
        });
    }

    private static <T> void request(final String url, final String body, final Type type, final ApiCallback<T> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The bytes are decoded as UTF-8 whatever charset the server declares.
                    String json = new String(read(url, body), "UTF-8");
                    // The reply must be a JSON object with a numeric status. An empty body, a
                    // non-object body or a missing status throws here and ends in onError like any
                    // other failure.
                    JsonObject reply = GSON.fromJson(json, JsonObject.class);
                    if (reply.get("status").getAsInt() != 0) {
                        throw new IOException("status " + reply.get("status") + ": " + reply.get("msg"));
                    }
                    // The whole reply is converted, not just its data field, which is why callers
                    // pass ApiResponse wrappers. For example, {"status":0,"data":[...],"page":1}
                    // fills data and page.
                    T result = GSON.fromJson(reply, type);
                    deliver(callback, result, null);
                } catch (Exception e) {
                    // Catching Exception also routes Gson and runtime errors to onError, so the
                    // callback fires once in either case.
                    deliver(callback, null, e);
                }
            }
        });
    }

    private static byte[] read(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Waits 5 s to connect and 10 s between reads; a timeout surfaces as an IOException and so
        // as onError.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        // A body switches the request to a form-encoded POST; without one, the connection keeps
        // its default GET.
        if (body != null) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
        }
        // Any code other than 200, including other 2xx codes, counts as failure.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
        }
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read returns -1 at end of stream, which ends the loop.
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toByteArray();
    }

    /**
     * Posts through a main-looper Handler so callbacks may touch views. The result is ignored
     * whenever an error is set.
     */
    private static <T> void deliver(final ApiCallback<T> callback, final T result, final Exception error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callback.onError(error);
                } else {
                    callback.onSuccess(result);
                }
            }
        });
    }

    /**
     * Joins key=value pairs with &. Only values are URL-encoded, keys go in as given, and a null
     * value becomes the text "null" through String.valueOf. Pair order follows the map's iteration
     * order.
     */
    private static String encode(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        if (params != null) {
            try {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    query.append(query.length() > 0 ? "&" : "").append(entry.getKey()).append('=')
                            .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                }
            } catch (IOException e) {
                // UTF-8 is always supported by the platform, so this only turns the checked
                // exception into an unchecked one.
                throw new IllegalStateException(e);
            }
        }
        return query.toString();
    }
}
