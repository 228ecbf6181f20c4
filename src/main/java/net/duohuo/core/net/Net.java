/*
 * Builds one HTTP request from a url and its parameters, sends it through one shared OkHttp
 * client, and hands the parsed Result to a Task on the main looper. Callers set options with
 * param, cache, showProgress and loading, then call get, post or upload. Each of those routes the
 * url, encodes the parameters its own way, and ends in send. send may first deliver a cached
 * answer, then shows a progress dialog and the loading icon. Its OkHttp callback stores successful
 * answers and closes both before the Task runs.
 */
package net.duohuo.core.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.cache.CacheManager;
import net.duohuo.core.net.cache.CachePolicy;
import net.duohuo.magappx.API;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One HTTP request: runs on OkHttp's threads and answers the Task on the main thread.
 */
public class Net {
    private static final Pattern SCHEME_HOST = Pattern.compile("^(https?|wss?)://[^/?#]*(.*)$", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;

    private final String url;
    /**
     * Insertion order is kept, so query, form and multipart parts go out in the order of the param
     * calls.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();
    private CachePolicy cachePolicy;
    private boolean showProgress = true;
    private LoadingIcon loadingIcon;

    private Net(String url) {
        this.url = url;
    }

    public static Net url(String url) {
        return new Net(url);
    }

    /**
     * With the system property magapp.server (host:port) set, sends every http(s) url to that
     * server and every ws(s) url to the same host on port+1, keeping path and query.
     */
    public static String route(String url) {
        String server = System.getProperty("magapp.server");
        // m stays null when the property is unset or empty, or when url is null. Those urls, and
        // urls with another scheme, come back unchanged. Every non-ws scheme, https included,
        // becomes plain http.
        Matcher m = TextUtils.isEmpty(server) || url == null ? null : SCHEME_HOST.matcher(url);
        if (m == null || !m.matches()) {
            return url;
        }
        if (!m.group(1).toLowerCase().startsWith("ws")) {
            return "http://" + server + m.group(2);
        }
        int colon = server.lastIndexOf(':');
        return "ws://" + server.substring(0, colon + 1) + (Integer.parseInt(server.substring(colon + 1)) + 1) + m.group(2);
    }

    /**
     * A null value removes the key, so a later call can unset an earlier one. A repeated key
     * replaces its value but keeps its first position.
     */
    public Net param(String key, Object value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return this;
    }

    public void cache() {
        cache(CachePolicy.POLICY_BEFORE_AND_AFTER_NET);
    }

    public void cache(CachePolicy policy) {
        cachePolicy = policy;
    }

    public void showProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void loading(LoadingIcon loadingIcon) {
        this.loadingIcon = loadingIcon;
    }

    public void get(Task task) {
        HttpUrl.Builder builder = HttpUrl.get(route(url)).newBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            builder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        send(new Request.Builder().url(builder.build()), task);
    }

    public void post(Task task) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            body.add(e.getKey(), String.valueOf(e.getValue()));
        }
        send(new Request.Builder().url(route(url)).post(body.build()), task);
    }

    /**
     * Multipart POST; File values go as file parts.
     */
    public void upload(Task task) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() instanceof File) {
                File file = (File) e.getValue();
                // The part's file name is the File's own name, and its body is read from disk as
                // application/octet-stream.
                body.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(MediaType.get("application/octet-stream"), file));
            } else {
                body.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        send(new Request.Builder().url(route(url)).post(body.build()), task);
    }

    private void send(Request.Builder request, final Task task) {
        final CacheManager cacheManager = Ioc.get(CacheManager.class);
        // The cache key uses the unrouted url plus the parameters, so it does not depend on the
        // magapp.server setting.
        final String cached = cachePolicy == null ? null : cacheManager.get(url, params);
        if (cached != null) {
            // The cached answer is posted rather than called directly. It reaches the Task on the
            // main thread before the network answer, so onResult can run twice, cached answer
            // first.
            handler.post(() -> deliver(task, new Result(cached)));
        }
        Activity activity = Ioc.get(ActivityManager.class).getCurrentActivity();
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        // A dialog appears only when send runs on the main thread with a current activity and
        // showProgress still true.
        final ProgressDialog progress = showProgress && onMain && activity != null ? ProgressDialog.show(activity, null, "加载中...") : null;
        if (loadingIcon != null) {
            loadingIcon.loading();
        }
        request.header("User-Agent", API.getUserAgent(url));
        client().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> {
                    finish(progress);
                    // Keeps a Result left by an earlier cached delivery. Otherwise the Task gets a
                    // Result parsed from null, which is an empty JSON object, for getResult in
                    // onError.
                    if (task.result == null) {
                        task.result = new Result(null);
                    }
                    task.onError();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body;
                try {
                    // A body that fails while being read is handled as a network failure.
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                final Result result = new Result(body);
                // Only answers whose success field is true are stored. The store happens on the
                // OkHttp thread, before the main-thread delivery.
                if (cachePolicy != null && result.success()) {
                    cacheManager.create(url, params, body);
                }
                handler.post(() -> {
                    finish(progress);
                    deliver(task, result);
                });
            }
        });
    }

    private void finish(ProgressDialog progress) {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        if (loadingIcon != null) {
            loadingIcon.stopLoading();
        }
    }

    /**
     * result is set before onResult, so getResult inside the callback returns the answer being
     * delivered.
     */
    @SuppressWarnings("unchecked")
    private static void deliver(Task task, Result result) {
        task.result = result;
        task.onResult(task.buildResult(result));
    }

    /**
     * synchronized, so concurrent first calls build one client. Its cookie jar is taken from Ioc
     * once, on that first call.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder().cookieJar(Ioc.get(CookieJar.class)).build();
        }
        return client;
    }
}
