package backend;

// Stand-in for the app's newer API server (POST https://app.example/app/<path>, the paths of
// extra.i.component.constants.Apis); not part of the app.

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * New API: envelope {"ret":{"success":…,"code":"0"|…,"resultDes":"…","result":…}}, pages
 * {"flag":"y"|"n","list":[…]} from the item offset "start". The caller is the user named by the
 * "uid" parameter (the app sends no sign); calls for a user answer code "1102" without one.
 */
final class AppApi {

    private final Store s;

    AppApi(Store store) {
        this.s = store;
    }

    JSONObject handle(Req r, String base) {
        String p = r.path.equals("/android_app_build.json") ? "build" : r.path.substring("/app/".length());
        // calls that need no user
        switch (p) {
            case "build": return ok(s.data.getJSONObject("build"));
            case "common/smsCode": return smsCode(r);
            case "common/smsCode/check": return smsCodeCheck(r);
            case "common/imgCode/url": return imgCodeUrl(r, base);
            case "user/pwdReset": return pwdReset(r);
            case "user/reg": return register(r);
            case "sys/versionCheck":
            case "sys/androidApplicationVersionCheck": return versionCheck(r);
            case "sys/bootstrap": return ok(s.data.getJSONObject("bootstrap"));
            case "discover/disclist": return page(r, list("discoveries"));
            case "home/getHotWords": return ok(s.data.getJSONArray("hot_words"));
            case "mall/product/getVagueWords": return vagueWords(r);
            case "mall/product/search4App": return search(r);
            default: break;
        }
        JSONObject user = s.user(r.get("uid"));
        if (user == null) return err("1102", "请先登录");
        switch (p) {
            case "discover/list": return page(r, topics(user));
            case "discover/addPraise": return praise(r, user, true);
            case "discover/redPraise": return praise(r, user, false);
            case "common/upload": return upload(r, base);
            case "user/info": return ok(new JSONObject(true).fluentPut("name", user.getString("mail"))
                    .fluentPut("telephone", user.getString("mobile_phone")).fluentPut("nickName", user.getString("nickname")));
            case "user/center": return ok(center(user));
            case "user/modifyLoginPwd": return modifyLoginPwd(r, user);
            case "user/hasPayPwd": return ok(new JSONObject(true).fluentPut("password", yn(!user.getString("pass").isEmpty()))
                    .fluentPut("confirmPassword", yn(!user.getString("pay_pass").isEmpty())));
            case "user/checkPaypwd": return checkPayPwd(r, user);
            case "user/check/card": return checkCard(r, user);
            case "user/paypwd/set": return setPayPwd(r, user);
            case "user/resetPayPwd": return resetPayPwd(r, user);
            case "user/modifyPayPwd": return modifyPayPwd(r, user);
            case "user/modifyTelephone": return modifyTelephone(r, user);
            case "user/myMoney": return ok(new JSONObject(true).fluentPut("loanMoney", user.getLongValue("loan_money"))
                    .fluentPut("balMoney", user.getLongValue("balance")));
            case "loan/apply": return loanApply(r, user);
            case "message/newsList": return page(r, messages(user));
            case "message/setMsgRead": return readMessages(user, null);
            case "message/read": return readMessages(user, r.get("id"));
            case "message/detail": return messageDetail(r, user);
            default: return err("404", "接口不存在：" + p);
        }
    }

    // ---- codes

    private static String phone(Req r) {
        for (String k : new String[] {"phone", "telphone", "telephone", "mobile", "newPhone"}) {
            if (!r.get(k).isEmpty()) return r.get(k);
        }
        return "";
    }

    private JSONObject smsCode(Req r) {
        String phone = phone(r);
        String type = r.get("type");
        if (!phone.matches("1\\d{10}")) return err("1", "请输入正确的手机号");
        if (!r.get("imgCode").isEmpty() && !r.get("imgCode").equals(s.imageCode(r.get("token")))) return err("1", "图片验证码错误");
        boolean known = s.userByPhone(phone) != null;
        if (type.startsWith("reg") || type.equals("changePhone") || type.equals("update_phone")) {
            if (known) return err("1", "该手机号已注册");
        } else if (!known) {
            return err("1", "该手机号未注册");
        }
        s.issueSmsCode(phone, type);
        return ok("验证码已发送");
    }

    /** A checked code is used up; the check opens the step it was asked for (e.g. resetPayPwd). */
    private JSONObject smsCodeCheck(Req r) {
        String phone = phone(r);
        if (!s.checkSmsCode(phone, r.get("checkCode"), true)) return err("1", "验证码错误");
        s.verified.put(phone, r.get("type"));
        return ok("");
    }

    private JSONObject imgCodeUrl(Req r, String base) {
        String token = r.get("token").isEmpty() ? r.get("phone") : r.get("token");
        if (token.isEmpty()) return err("1", "参数错误");
        s.issueImageCode(token);
        return ok(base + "/app/common/imgCode/image?token=" + URLEncoder.encode(token, StandardCharsets.UTF_8));
    }

    // ---- accounts

    private JSONObject register(Req r) {
        String phone = phone(r);
        String pwd = password(r.get("password"));
        if (!phone.matches("1\\d{10}")) return err("1", "请输入正确的手机号");
        if (s.userByPhone(phone) != null) return err("1", "该手机号已注册");
        if (pwd.length() < 6) return err("1", "密码长度至少6位");
        if (!s.checkSmsCode(phone, r.get("checkCode"), true)) return err("1", "验证码错误");
        return ok(center(s.newUser(phone, pwd, r.get("nickName"))));
    }

    private JSONObject pwdReset(Req r) {
        String phone = phone(r);
        JSONObject user = s.userByPhone(phone);
        String pwd = password(r.get("password"));
        if (user == null) return err("1", "该手机号未注册");
        if (pwd.length() < 6) return err("1", "密码长度至少6位");
        if (!s.checkSmsCode(phone, r.get("checkCode"), true)) return err("1", "验证码错误");
        user.put("pass", pwd);
        return ok("");
    }

    private JSONObject modifyLoginPwd(Req r, JSONObject user) {
        String pwd = password(r.get("newPwd"));
        if (!user.getString("pass").equals(password(r.get("oldPwd")))) return err("1", "原密码错误");
        if (pwd.length() < 6) return err("1", "密码长度至少6位");
        user.put("pass", pwd);
        return ok("");
    }

    private JSONObject checkCard(Req r, JSONObject user) {
        if (!user.getJSONArray("bank_cards").contains(r.get("card"))) return err("1", "银行卡号不正确");
        s.verified.put(user.getString("mobile_phone"), "card");
        return ok("");
    }

    private JSONObject checkPayPwd(Req r, JSONObject user) {
        if (user.getString("pay_pass").isEmpty()) return err("1", "请先设置支付密码");
        if (!user.getString("pay_pass").equals(password(r.get("password")))) return err("1", "支付密码错误");
        return ok("");
    }

    private JSONObject setPayPwd(Req r, JSONObject user) {
        if (!"card".equals(s.verified.get(user.getString("mobile_phone")))) return err("1", "请先校验银行卡");
        return newPayPwd(user, r.get("pwd"));
    }

    private JSONObject resetPayPwd(Req r, JSONObject user) {
        if (!"resetPayPwd".equals(s.verified.get(user.getString("mobile_phone")))) return err("1", "请先校验短信验证码");
        return newPayPwd(user, r.get("newPwd"));
    }

    private JSONObject modifyPayPwd(Req r, JSONObject user) {
        if (user.getString("pay_pass").isEmpty()) return err("1", "请先设置支付密码");
        return newPayPwd(user, r.get("newPwd"));
    }

    private JSONObject newPayPwd(JSONObject user, String encrypted) {
        String pwd = password(encrypted);
        if (!pwd.matches("\\d{6}")) return err("1", "支付密码须为6位数字");
        user.put("pay_pass", pwd);
        s.verified.remove(user.getString("mobile_phone"));
        return ok("");
    }

    private JSONObject modifyTelephone(Req r, JSONObject user) {
        String phone = r.get("newPhone");
        if (!phone.matches("1\\d{10}")) return err("1", "请输入正确的手机号");
        if (s.userByPhone(phone) != null) return err("1", "该手机号已注册");
        if (!s.checkSmsCode(phone, r.get("checkCode"), true)) return err("1", "验证码错误");
        user.put("mobile_phone", phone);
        return ok("");
    }

    /** The user as user/center answers it (account.model.User). */
    private JSONObject center(JSONObject user) {
        JSONObject credit = user.getJSONObject("credit");
        JSONObject o = new JSONObject(true);
        o.put("userId", user.getString("uid"));
        o.put("telephone", user.getString("mobile_phone"));
        o.put("nickName", user.getString("nickname"));
        o.put("realName", user.getString("true_name"));
        o.put("faceIcon", user.getString("picture"));
        o.put("email", user.getString("mail"));
        o.put("realAuth", user.getIntValue("real_name_auth") == 1);
        o.put("mailAuth", user.getIntValue("mail_verified") == 1);
        o.put("parkAuth", user.getIntValue("park_user") == 1);
        o.put("projectCreateAble", user.getJSONObject("permissions").getIntValue("project_create") == 1);
        o.put("projectViewAble", user.getJSONObject("permissions").getIntValue("project_view_all") == 1);
        if (credit != null) o.putAll(credit);
        o.put("items", s.data.getJSONArray("wallet_items"));
        return o;
    }

    private JSONObject loanApply(Req r, JSONObject user) {
        if (user.getString("pay_pass").isEmpty()) return err("6004", "请先设置支付密码");
        if (!user.getString("pay_pass").equals(password(r.get("passwd")))) return err("6005", "支付密码错误");
        long amount = Legacy.parseInt(r.get("amount"));
        if (amount <= 0) return err("1", "请输入提现金额");
        if (amount > user.getLongValue("balance")) return err("1", "余额不足");
        user.put("balance", user.getLongValue("balance") - amount);
        JSONObject o = new JSONObject(true);
        o.put("id", s.newId());
        o.put("uid", user.getLongValue("uid"));
        o.put("amount", amount);
        o.put("bankCardId", r.get("bankCardId"));
        o.put("bizType", r.get("bizType"));
        o.put("source", r.get("source"));
        o.put("created", Store.now());
        s.list("withdrawals").add(o);
        return ok("");
    }

    private JSONObject upload(Req r, String base) {
        byte[] file = r.files.get("Filedata");
        if (file == null || file.length == 0) return err("1", "请选择文件");
        return ok(s.saveFile(base, r.fileNames.get("Filedata"), file));
    }

    private JSONObject versionCheck(Req r) {
        JSONObject v = s.data.getJSONObject("version");
        boolean latest = Legacy.compareVersions(v.getString("version"), r.get("version")) <= 0;
        JSONObject o = new JSONObject(true);
        o.put("isLatest", yn(latest));
        o.put("versionName", v.getString("version"));
        o.put("forceUpdate", yn(!latest && Legacy.compareVersions(v.getString("min_version"), r.get("version")) > 0));
        o.put("content", v.getString("desc"));
        o.put("downloadUrl", v.getString("url"));
        o.put("flag", yn(latest));
        o.put("url", latest ? "" : v.getString("url"));
        return ok(o);
    }

    // ---- content

    private JSONObject vagueWords(Req r) {
        String key = r.get("searchKey").toLowerCase();
        JSONArray out = new JSONArray();
        List<Object> words = new ArrayList<>(s.data.getJSONArray("hot_words"));
        for (Object p : list("products")) words.add(((JSONObject) p).getString("title"));
        for (Object w : words) {
            if (!key.isEmpty() && w.toString().toLowerCase().contains(key) && !out.contains(w) && out.size() < 10) out.add(w);
        }
        return ok(out);
    }

    /** text = keywords, minPrice/maxPrice = bounds in cents, priceAsc/priceDesc/saleDesc = "y" to sort. */
    private JSONObject search(Req r) {
        String key = r.get("text").toLowerCase();
        double min = Legacy.parseDouble(r.get("minPrice").matches("\\d+") ? r.get("minPrice") : "");
        String maxText = r.get("maxPrice");
        List<JSONObject> list = new ArrayList<>();
        for (Object o : list("products")) {
            JSONObject p = (JSONObject) o;
            long price = p.getLongValue("price");
            if (!key.isEmpty() && !p.getString("title").toLowerCase().contains(key)) continue;
            if (price < min || (maxText.matches("\\d+") && price > Long.parseLong(maxText))) continue;
            JSONObject v = new JSONObject(true);
            v.put("name", p.getString("url"));
            v.put("text", p.getString("type"));
            v.put("code", p.getString("image"));
            v.put("icon", p.getString("title"));
            v.put("id", price);
            v.put("sales", p.getIntValue("sales"));
            list.add(v);
        }
        if ("y".equals(r.get("priceAsc"))) list.sort(Comparator.comparingLong(v -> v.getLongValue("id")));
        if ("y".equals(r.get("priceDesc"))) list.sort(Comparator.comparingLong(v -> -v.getLongValue("id")));
        if ("y".equals(r.get("saleDesc"))) list.sort(Comparator.comparingLong(v -> -v.getLongValue("sales")));
        list.forEach(v -> v.remove("sales"));
        return page(r, list);
    }

    private List<JSONObject> topics(JSONObject user) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : list("topics")) {
            JSONObject t = (JSONObject) o;
            JSONArray likers = likers(t);
            JSONObject v = new JSONObject(true);
            for (String k : new String[] {"id", "title", "description", "imageUrl", "dateTime", "type", "url"}) v.put(k, t.get(k));
            v.put("likeCount", likers.size());
            v.put("likeState", likers.contains(user.getString("uid")) ? 1 : 0);
            out.add(v);
        }
        return out;
    }

    private static JSONArray likers(JSONObject topic) {
        if (topic.getJSONArray("likers") == null) topic.put("likers", new JSONArray());
        return topic.getJSONArray("likers");
    }

    private JSONObject praise(Req r, JSONObject user, boolean add) {
        JSONObject t = s.find("topics", "id", r.get("subjectid"));
        if (t == null) return err("1", "内容不存在");
        JSONArray likers = likers(t);
        String uid = user.getString("uid");
        if (add == likers.contains(uid)) return err("1", add ? "已经赞过了" : "还没有赞过");
        if (add) likers.add(uid); else likers.remove(uid);
        return ok(null);
    }

    // ---- messages

    /** Messages for everyone (uid 0) and for this user, newest first, with this user's read state. */
    private List<JSONObject> messages(JSONObject user) {
        JSONArray read = readIds(user);
        List<JSONObject> out = new ArrayList<>();
        for (Object o : list("messages")) {
            JSONObject m = (JSONObject) o;
            long to = m.getLongValue("uid");
            if (to != 0 && to != user.getLongValue("uid")) continue;
            JSONObject v = new JSONObject(true);
            v.putAll(m);
            v.remove("uid");
            v.put("readStatus", yn(read.contains(m.getString("id"))));
            out.add(0, v);
        }
        return out;
    }

    private static JSONArray readIds(JSONObject user) {
        if (user.getJSONArray("read_messages") == null) user.put("read_messages", new JSONArray());
        return user.getJSONArray("read_messages");
    }

    /** Marks one message (or, for id null, all of them) read. */
    private JSONObject readMessages(JSONObject user, String id) {
        JSONArray read = readIds(user);
        boolean found = false;
        for (JSONObject m : messages(user)) {
            if (id != null && !id.equals(m.getString("id"))) continue;
            found = true;
            if (!read.contains(m.getString("id"))) read.add(m.getString("id"));
        }
        return found || id == null ? ok("") : err("1", "消息不存在");
    }

    private JSONObject messageDetail(Req r, JSONObject user) {
        for (JSONObject m : messages(user)) {
            if (m.getString("id").equals(r.get("id"))) {
                readMessages(user, m.getString("id"));
                m.put("readStatus", "y");
                return ok(m);
            }
        }
        return err("1", "消息不存在");
    }

    // ---- helpers

    private List<JSONObject> list(String name) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.list(name)) out.add((JSONObject) o);
        return out;
    }

    private static JSONObject page(Req r, List<JSONObject> items) {
        int start = Math.max(0, Legacy.parseInt(r.get("start")));
        int size = Legacy.parseInt(r.get("size"));
        if (size <= 0) size = 10;
        int from = Math.min(start, items.size());
        int to = Math.min(items.size(), from + size);
        JSONObject page = new JSONObject(true);
        page.put("flag", yn(to < items.size()));
        page.put("list", new ArrayList<>(items.subList(from, to)));
        return ok(page);
    }

    /**
     * Password fields come through the app's PassWordEncryptUtil (3DES/CBC with the key and IV of
     * extra.i.component.helper.DES3Util, Base64); a value that does not decrypt is taken as typed.
     */
    static String password(String value) {
        try {
            Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    SecretKeyFactory.getInstance("desede").generateSecret(new DESedeKeySpec("REPLACE_WITH_24_BYTE_KEY".getBytes())),
                    new IvParameterSpec("IV_VALUE".getBytes()));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return value;
        }
    }

    private static String yn(boolean b) {
        return b ? "y" : "n";
    }

    static JSONObject ok(Object result) {
        return envelope(true, "0", "", result);
    }

    static JSONObject err(String code, String message) {
        return envelope(false, code, message, null);
    }

    private static JSONObject envelope(boolean success, String code, String message, Object result) {
        JSONObject ret = new JSONObject(true);
        ret.put("success", success);
        ret.put("code", code);
        ret.put("resultDes", message);
        ret.put("result", result);
        return new JSONObject().fluentPut("ret", ret);
    }
}
