package backend;

// Stand-in for the app's servers (not part of the app): the in-memory data of the stand-in server.

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Everything the server knows, starting from data.json: users, projects, articles, videos, parks,
 * messages, configuration lists… plus the lists that requests fill (carts, orders, invoices, cash
 * applies, comments, uploads, suggestions). Requests are handled one at a time under this object's
 * lock, so tests may read or change {@link #data} between calls.
 */
public class Store {

    /** The whole store, keyed by list name ("users", "projects", "orders", …). */
    public final JSONObject data;

    final Map<String, JSONObject> sessions = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** phone -> the step a checked SMS code (or bank card check) opened, e.g. "resetPayPwd", "card". */
    final Map<String, String> verified = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> imgCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1000;

    Store(JSONObject data) {
        this.data = data;
    }

    static Store load(Path file) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        return new Store(JSON.parseObject(text, Feature.OrderedField));
    }

    /** The SMS code last issued to this phone and not yet used, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The code drawn in the captcha image issued for this token, or null. */
    public synchronized String imageCode(String token) {
        return imgCodes.get(token);
    }

    String issueSmsCode(String phone, String usage) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + " (" + usage + "): " + code);
        return code;
    }

    /** True when the code is the one issued to the phone; a consumed code can't be used again. */
    boolean checkSmsCode(String phone, String code, boolean consume) {
        boolean ok = !code.isEmpty() && code.equals(smsCodes.get(phone));
        if (ok && consume) smsCodes.remove(phone);
        return ok;
    }

    String issueImageCode(String token) {
        String code = String.format("%04d", random.nextInt(10000));
        imgCodes.put(token, code);
        System.out.println("[backend] image code for token " + token + ": " + code);
        return code;
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    long newId() {
        return ++nextId;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    JSONArray list(String name) {
        JSONArray a = data.getJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            data.put(name, a);
        }
        return a;
    }

    JSONObject find(String list, String key, Object value) {
        for (Object o : list(list)) {
            JSONObject item = (JSONObject) o;
            if (String.valueOf(value).equals(item.getString(key))) return item;
        }
        return null;
    }

    JSONObject user(String uid) {
        return uid == null || uid.isEmpty() ? null : find("users", "uid", uid);
    }

    JSONObject userByPhone(String phone) {
        return phone.isEmpty() ? null : find("users", "mobile_phone", phone);
    }

    /** A new account; the phone is also its login name. */
    JSONObject newUser(String phone, String pass, String nickname) {
        JSONObject user = new JSONObject(true);
        user.put("uid", newId());
        user.put("name", phone);
        user.put("pass", pass);
        user.put("mail", "");
        user.put("mail_verified", 0);
        user.put("mobile_phone", phone);
        user.put("true_name", "");
        user.put("nickname", nickname);
        user.put("park_user", 0);
        user.put("real_name_auth", 0);
        user.put("permissions", new JSONObject().fluentPut("project_view_all", 0).fluentPut("project_create", 1));
        user.put("picture", "");
        user.put("balance", 0);
        user.put("loan_money", 0);
        user.put("pay_pass", "");
        user.put("bank_cards", new JSONArray());
        list("users").add(user);
        return user;
    }

    /** Starts a session for the user: what login answers as sessid, session_name and token. */
    JSONObject newSession(JSONObject user) {
        JSONObject s = new JSONObject();
        s.put("sessid", randomHex(16));
        s.put("session_name", "SESS" + randomHex(8));
        s.put("token", randomHex(12));
        s.put("uid", user.getLongValue("uid"));
        sessions.put(s.getString("sessid"), s);
        return s;
    }

    /** Stores uploaded bytes and answers the URL they are served at. */
    String saveFile(String base, String name, byte[] bytes) {
        String key = newId() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(key, bytes);
        return base + "/files/" + key;
    }
}
