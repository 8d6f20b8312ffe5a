/*
 * Stand-in for the app's account server, which can't be had here: a small working server for the
 * account screens, on the JDK alone. Accounts live in memory, seeded from the arguments; a
 * verification code is printed to the output where an SMS would be sent. It listens on loopback:
 *   java -cp target/test-classes com.seldetix.stub.AccountServer PORT [MOBILE PASSWORD NAME]...
 * Each request is a form POST; each answer is JSON: code 0 with token, mobile and name where an
 * account is concerned, or code 1 with the refusal in msg.
 */
package com.seldetix.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AccountServer {
    private static class Account {
        String mobile;
        String password;
        String name;
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    public AccountServer(int port, String... seed) throws IOException {
        for (int i = 0; i + 2 < seed.length; i += 3) {
            Account account = new Account();
            account.mobile = seed[i];
            account.password = seed[i + 1];
            account.name = seed[i + 2];
            accounts.put(account.mobile, account);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new AccountServer(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
        System.out.println("account server listening on 127.0.0.1:" + args[0]);
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The last code sent to this mobile and not yet used, as its SMS shows it.
     */
    public synchronized String sentCode(String mobile) {
        return codes.get(mobile);
    }

    private void handle(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : body.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        byte[] answer = answer(exchange.getRequestURI().getPath(), form).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private synchronized String answer(String path, Map<String, String> form) {
        String mobile = form.getOrDefault("mobile", "");
        Account account;
        switch (path) {
            case "/sms/send":
                if (mobile.isEmpty()) return refuse("请输入手机号");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(mobile, code);
                System.out.println("SMS to " + mobile + ": 验证码 " + code);
                return json(0, "ok", null, null);
            case "/login":
                account = accounts.get(mobile);
                if (account == null) return refuse("账号不存在");
                if (form.containsKey("code") ? !takeCode(mobile, form.get("code"))
                        : !account.password.equals(form.get("password"))) {
                    return refuse(form.containsKey("code") ? "验证码错误" : "密码错误");
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, account);
                return json(0, "ok", token, account);
            case "/password/reset":
                account = accounts.get(mobile);
                if (account == null) return refuse("账号不存在");
                if (!takeCode(mobile, form.get("code"))) return refuse("验证码错误");
                account.password = form.getOrDefault("password", "");
                return json(0, "ok", null, null);
            case "/name":
                account = tokens.get(form.get("token"));
                if (account == null) return refuse("请先登录");
                account.name = form.getOrDefault("name", "");
                return json(0, "ok", form.get("token"), account);
            case "/mobile":
                account = tokens.get(form.get("token"));
                String newMobile = form.getOrDefault("new_mobile", "");
                if (account == null) return refuse("请先登录");
                if (!account.mobile.equals(mobile)) return refuse("当前手机号不符");
                if (newMobile.isEmpty() || accounts.containsKey(newMobile)) return refuse("新手机号不可用");
                if (!takeCode(newMobile, form.get("code"))) return refuse("验证码错误");
                accounts.remove(account.mobile);
                account.mobile = newMobile;
                accounts.put(newMobile, account);
                return json(0, "ok", form.get("token"), account);
            default:
                return refuse("unknown request " + path);
        }
    }

    /**
     * A code is good once, for the mobile it was sent to.
     */
    private boolean takeCode(String mobile, String code) {
        return code != null && codes.remove(mobile, code);
    }

    private static String refuse(String msg) {
        return json(1, msg, null, null);
    }

    private static String json(int code, String msg, String token, Account account) {
        StringBuilder json = new StringBuilder("{\"code\":").append(code);
        field(json, "msg", msg);
        if (token != null) field(json, "token", token);
        if (account != null) {
            field(json, "mobile", account.mobile);
            field(json, "name", account.name);
        }
        return json.append('}').toString();
    }

    private static void field(StringBuilder json, String name, String value) {
        json.append(",\"").append(name).append("\":\"");
        for (char c : value.toCharArray()) {
            if (c == '"' || c == '\\') json.append('\\').append(c);
            else if (c < 0x20) json.append(String.format("\\u%04x", (int) c));
            else json.append(c);
        }
        json.append('"');
    }
}
