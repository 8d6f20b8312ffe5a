/*
 * Every account screen goes through post: it builds the URL from the account_server string and the
 * path, runs request on one background thread, and posts the parsed JSON back to the main thread.
 * There, code 0 calls the screen's callback and anything else becomes a toast. request encodes the
 * pairs as a form body and reads the whole reply. Screens that change the account send the token
 * read from account, and a successful answer is saved with keep so later screens see the new
 * values.
 */
package com.seldetix.common.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Toast;

import com.seldetix.common.utils.Utils;
import com.seldetix.waimai.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Talks to the account server, whose address is the account_server setting: posts a form off the
 * main thread and hands the answer back on it. The logged-in account (token, mobile, name) is kept
 * in SharedPreferences.
 */
public class AccountClient {
    /**
     * One thread, so requests run one at a time in the order posted; a slow request delays the
     * next.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public interface Callback {
        void onSuccess(JSONObject answer);
    }

    /**
     * params are name, value pairs. A refusal is shown as a toast with the server's message, no
     * answer as the mall_程序出错 toast; onSuccess runs only for an accepted request.
     */
    public static void post(Context context, String path, Callback callback, String... params) {
        // The toasts take the application context, while the success callback keeps whatever the
        // screen's lambda captured.
        Context app = context.getApplicationContext();
        // Plain concatenation, so the account_server string must end where the path begins, with
        // the separator before e.g. "login".
        String url = context.getString(R.string.account_server) + path;
        EXECUTOR.execute(() -> {
            JSONObject answer;
            try {
                // Any I/O or parse failure, including an error status that makes getInputStream
                // throw, leaves answer null.
                answer = request(url, params);
            } catch (IOException | JSONException e) {
                answer = null;
            }
            // Copied to an effectively final local so the main-thread lambda can capture it.
            JSONObject result = answer;
            new Handler(Looper.getMainLooper()).post(() -> {
                // A missing code reads as -1, so an answer without one is handled as a refusal.
                if (result != null && result.optInt("code", -1) == 0) {
                    callback.onSuccess(result);
                } else {
                    // Null means there was no parsable answer; otherwise the server's msg is shown
                    // as sent.
                    Toast.makeText(app, result == null ? app.getString(R.string.mall_程序出错)
                            : result.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    private static JSONObject request(String url, String... params) throws IOException, JSONException {
        StringBuilder form = new StringBuilder();
        // Pairs are read two at a time and an odd last name, having no value, is left out. Only
        // values are URL-encoded. E.g. ("mobile", "138", "code", "12") gives mobile=138&code=12.
        for (int i = 0; i + 1 < params.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(params[i]).append('=')
                    .append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Ten seconds each for connecting and reading, so a dead server ends in the error toast
        // instead of holding the single worker thread.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        // Output on makes the request a POST with the form as its body.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The body must be written before getInputStream, which sends the request and reads the
        // status.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads until the stream ends (-1), collecting the whole reply before parsing.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            // The reply must be a JSON object; an array or non-JSON text throws JSONException and
            // ends as the error toast.
            return new JSONObject(body.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Sends a verification code to the mobile in the field and says so; false, with a toast, when
     * the field is empty.
     */
    public static boolean sendCode(Context context, EditText mobile) {
        if (!Utils.isFilled(context, mobile)) return false;
        // The toast comes later on the main thread; a refusal shows the server's message instead.
        post(context, "sms/send", answer -> Toast.makeText(context, R.string.验证码已发送,
                Toast.LENGTH_SHORT).show(), "mobile", mobile.getText().toString());
        // True means only that the request was queued, not that a code was sent; LoginActivity
        // switches its field on this at once.
        return true;
    }

    /**
     * The logged-in account: "token", "mobile" and "name".
     */
    public static SharedPreferences account(Context context) {
        return context.getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    /**
     * Keeps the account that the server's answer describes.
     */
    public static void keep(Context context, JSONObject answer) {
        // Missing keys are stored as empty strings, overwriting earlier values; apply writes in
        // the background, while reads through account see the new values at once.
        account(context).edit()
                .putString("token", answer.optString("token"))
                .putString("mobile", answer.optString("mobile"))
                .putString("name", answer.optString("name"))
                .apply();
    }
}
