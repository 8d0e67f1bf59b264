/*
 * Answers mobile API paths with JSON envelopes built from the shared Store, which handlers read
 * and change in place, so later calls see earlier changes to its lists (carts, orders, invoices,
 * cash applies, real-name applies, comments). handle strips the "/mobile_api/" prefix and ".json"
 * suffix, splits the rest into up to three segments and first tries the calls that need no
 * session. For every other call it finds the session by the sessid header or else by the session
 * cookie, checks the CSRF token on non-GET calls and, for account and profile paths, that the
 * second segment is the caller's uid. Listing answers go through page, which uses 10 when pagesize
 * is missing or not positive and treats a negative page as 0.
 */
package backend;

// Stand-in for the legacy portal server (http://www.portal.example/mobile_api/<path>.json) that
// extra.i.oldCode.manager.HttpManager calls; not part of the app.

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Legacy portal: envelope {"code":0,"msg":"","data":{…}}; errors {"code":n>0,"msg":"…"}. After a
 * login the client sends X-CSRF-Token, Cookie "&lt;session_name&gt;=&lt;sessid&gt;" and sessid;
 * calls for a user need the session, and POST/PUT also need its token. Lists answer
 * {"pager":{"total":N},"records":[…]} for pagesize/page (page counts from 0); times are Unix seconds.
 */
final class Legacy {

    private final Store s;

    Legacy(Store store) {
        this.s = store;
    }

    JSONObject handle(Req r, String base) {
        String p = r.path.substring("/mobile_api/".length());
        if (p.endsWith(".json")) p = p.substring(0, p.length() - 5);
        String[] seg = p.split("/");
        boolean post = !r.method.equals("GET");
        String a = seg[0];
        String b = seg.length > 1 ? seg[1] : "";
        String c = seg.length > 2 ? seg[2] : "";

        // calls that need no session
        if (a.equals("account") && b.equals("login") && post) return login(r);
        if (a.equals("account") && b.equals("auth_login") && post) return authLogin(r);
        if (a.equals("app") && b.equals("android") && c.equals("get_version")) return checkVersion(r);
        if (a.equals("app") && b.equals("configuration")) return ok(s.data.getJSONObject("configuration"));
        if (a.equals("project") && b.isEmpty() && !post) return projects(r);
        if (a.equals("project") && c.isEmpty() && !post) return projectDetail(b, session(r));
        if (a.equals("content") && b.equals("articles")) return page(r, filter(s.list("articles"), "type", r.get("type"), r.get("keywords")));
        if (a.equals("content") && b.equals("videos")) return page(r, filter(s.list("videos"), "type", r.get("type"), ""));
        if (a.equals("park") && b.isEmpty()) return parks(r);
        if (a.equals("park") && c.isEmpty()) return park(b);
        if (a.equals("park") && c.equals("news")) return page(r, filter(s.list("articles"), "park_nid", b, ""));
        if (a.equals("subject") && c.isEmpty()) return subject(b);
        if (a.equals("subject") && c.equals("comments")) return page(r, comments(b));
        if (a.equals("entity")) return entity(r, b);
        if (a.equals("profile") && b.equals("request_code") && post) return requestCode(r);

        JSONObject session = session(r);
        if (session == null) return err(401, "请先登录");
        if (post && !session.getString("token").equals(r.header("X-CSRF-Token"))) return err(403, "CSRF 校验失败");
        JSONObject user = s.user(session.getString("uid"));
        if (user == null) return err(401, "请先登录");
        String uid = user.getString("uid");
        if ((a.equals("account") || a.equals("profile")) && !b.equals(uid) && !b.equals("logout")) return err(403, "无权访问");

        if (a.equals("account") && b.equals("logout")) {
            s.sessions.remove(session.getString("sessid"));
            return ok(new JSONObject());
        }
        if (a.equals("account") && c.isEmpty() && !post) return ok(account(user, false));
        if (a.equals("account") && c.isEmpty() && r.method.equals("PUT")) return updateAccount(r, user);
        if (a.equals("account") && c.equals("update_phone") && post) return updatePhone(r, user);
        if (a.equals("app") && b.equals("suggestion") && post) return suggestion(r, uid);
        if (a.equals("project") && c.equals("add_to_cart")) return addToCart(b, uid);
        if (a.equals("subject") && c.equals("create_comment")) return createComment(r, b, user);
        if (a.equals("order") && b.isEmpty()) return post ? createOrder(r, uid) : page(r, orders(uid, -1));
        if (a.equals("order") && c.equals("create_charge")) return createCharge(r, b, uid);
        if (a.equals("order") && c.equals("cancel")) return cancelOrder(b, uid);
        if (a.equals("userproject")) return post ? createProgram(r, uid, base) : userProjects(r, uid);
        if (a.equals("profile")) {
            switch (c) {
                case "mycart": return page(r, cart(uid));
                case "remove_from_cart": return removeFromCart(r, uid);
                case "myuninvoicedorders": return page(r, orders(uid, 1));
                case "apply_invoice": return applyInvoice(r, uid);
                case "myinvoices": return page(r, mine("invoices", uid));
                case "myprojects": return page(r, purchased(uid));
                case "mywallet": return ok(new JSONObject().fluentPut("balance", yuan(user.getLongValue("balance"))));
                case "apply_cash": return applyCash(r, user);
                case "mycashapply": return page(r, mine("cash_applies", uid));
                case "load_realname_apply": return audit(user);
                case "apply_realname": return applyRealName(r, user, base);
                default: break;
            }
        }
        return err(404, "接口不存在");
    }

    // ---- accounts

    private JSONObject login(Req r) {
        String name = r.get("username");
        JSONObject user = s.userByPhone(name);
        if (user == null) user = name.isEmpty() ? null : s.find("users", "name", name);
        if (user == null || user.getString("pass").isEmpty() || !user.getString("pass").equals(r.get("password"))) {
            return err(1, "用户名或密码错误");
        }
        return loggedIn(user);
    }

    private JSONObject authLogin(Req r) {
        String id = r.get("id");
        String type = r.get("type");
        if (id.isEmpty() || !(type.equals("qq") || type.equals("weixin") || type.equals("weibo"))) {
            return err(1, "第三方登录信息错误");
        }
        JSONObject user = null;
        for (Object o : s.list("users")) {
            JSONObject auth = ((JSONObject) o).getJSONObject("auth");
            if (auth != null && id.equals(auth.getString(type))) user = (JSONObject) o;
        }
        if (user == null) {
            user = s.newUser("", "", r.get("nickname").isEmpty() ? type + "用户" : r.get("nickname"));
            user.put("name", type + "_" + user.getString("uid"));
            user.put("auth", new JSONObject().fluentPut(type, id));
        }
        return loggedIn(user);
    }

    private JSONObject loggedIn(JSONObject user) {
        JSONObject session = s.newSession(user);
        JSONObject data = new JSONObject(true);
        data.put("user", account(user, true));
        data.put("sessid", session.getString("sessid"));
        data.put("session_name", session.getString("session_name"));
        data.put("token", session.getString("token"));
        data.put("top_keywords", s.data.getJSONArray("top_keywords"));
        return ok(data);
    }

    /** The public view of an account; login answers the picture as {url}, the account page as a plain URL. */
    private static JSONObject account(JSONObject user, boolean pictureObject) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[] {"uid", "name", "mail", "mail_verified", "mobile_phone", "true_name", "nickname",
                "park_user", "real_name_auth", "permissions"}) {
            o.put(k, user.get(k));
        }
        String picture = user.getString("picture");
        o.put("picture", pictureObject && !picture.isEmpty() ? new JSONObject().fluentPut("url", picture) : picture);
        return o;
    }

    /** usage register / update_phone: the phone must be new; reset_pass: it must have an account. */
    private JSONObject requestCode(Req r) {
        String phone = r.get("mobile");
        if (!phone.matches("1\\d{10}")) return err(1, "请输入正确的手机号");
        boolean known = s.userByPhone(phone) != null;
        if (r.get("usage").equals("reset_pass") ? !known : known) return err(1, known ? "该手机号已注册" : "该手机号未注册");
        s.issueSmsCode(phone, r.get("usage"));
        return ok(new JSONObject());
    }

    /** PUT account/{uid}: the fields sent (nickname, mail, mobile_phone, true_name) change. */
    private JSONObject updateAccount(Req r, JSONObject user) {
        for (String k : new String[] {"nickname", "mail", "mobile_phone", "true_name"}) {
            if (r.params.containsKey(k)) user.put(k, r.get(k));
        }
        return ok(account(user, false));
    }

    /** The new phone with the code sent to it, confirmed by the login password. */
    private JSONObject updatePhone(Req r, JSONObject user) {
        String phone = r.get("mobile_phone");
        if (!user.getString("pass").equals(r.get("password"))) return err(1, "密码错误");
        if (s.userByPhone(phone) != null) return err(1, "该手机号已注册");
        if (!s.checkSmsCode(phone, r.get("code"), true)) return err(1, "验证码错误");
        user.put("mobile_phone", phone);
        return ok(new JSONObject());
    }

    private JSONObject checkVersion(Req r) {
        JSONObject v = s.data.getJSONObject("version");
        int num = parseInt(r.get("num"));
        boolean newer = compareVersions(v.getString("version"), r.get("version")) > 0
                || (compareVersions(v.getString("version"), r.get("version")) == 0 && v.getIntValue("num") > num);
        JSONObject data = new JSONObject(true);
        data.put("update", newer ? 1 : 0);
        data.put("url", newer ? v.getString("url") : "");
        data.put("desc", newer ? v.getString("desc") : "");
        return ok(data);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? parseInt(x[i]) : 0) - (i < y.length ? parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private JSONObject suggestion(Req r, String uid) {
        if (r.get("body").isEmpty()) return err(1, "请填写意见内容");
        JSONObject o = new JSONObject(true);
        o.put("sid", s.newId());
        o.put("uid", uid);
        o.put("body", r.get("body"));
        o.put("contact", r.get("contact"));
        o.put("phone", r.get("phone"));
        o.put("created", Store.now());
        s.list("suggestions").add(o);
        return ok(new JSONObject());
    }

    // ---- projects

    private JSONObject projects(Req r) {
        String region = name("provinces", r.get("parameters[filter][region]"));
        String industry = name("industries", r.get("parameters[filter][industry]"));
        String nature = r.get("parameters[filter][enterprise_nature]");
        String keywords = r.get("parameters[filter][keywords]").toLowerCase();
        List<JSONObject> list = new ArrayList<>();
        for (Object o : s.list("projects")) {
            JSONObject p = (JSONObject) o;
            if (!region.isEmpty() && !region.equals(p.getString("investment_region"))) continue;
            if (!industry.isEmpty() && !industry.equals(p.getString("industry"))) continue;
            if (!nature.isEmpty() && !nature.equals(p.getString("enterprise_nature"))) continue;
            if (!keywords.isEmpty() && !(p.getString("title") + " " + p.getString("description") + " "
                    + p.getString("enterprise_name")).toLowerCase().contains(keywords)) continue;
            JSONObject item = projectSummary(p);
            for (String k : new String[] {"duration", "duration_start", "duration_end"}) item.put(k, p.get(k));
            list.add(item);
        }
        String field = r.get("parameters[sort][field]");
        if (field.equals("price") || field.equals("investment")) {
            Comparator<JSONObject> cmp = Comparator.comparingDouble(p -> parseDouble(p.getString(field)));
            list.sort(r.get("parameters[sort][mode]").equalsIgnoreCase("DESC") ? cmp.reversed() : cmp);
        }
        JSONObject data = page(r, list).getJSONObject("data");
        data.put("total_text", "共" + list.size() + "个项目");
        return ok(data);
    }

    /** The name of the province/industry with this id in the configuration lists; "" when none is given. */
    private String name(String listName, String id) {
        if (id.isEmpty()) return "";
        for (Object o : s.data.getJSONObject("configuration").getJSONArray(listName)) {
            if (id.equals(((JSONObject) o).getString("id"))) return ((JSONObject) o).getString("name");
        }
        return id;
    }

    private JSONObject projectDetail(String id, JSONObject session) {
        JSONObject p = s.find("projects", "nid", id);
        if (p == null) return err(404, "项目不存在");
        JSONObject user = session == null ? null : s.user(session.getString("uid"));
        boolean purchased = user != null && purchased(user.getString("uid")).contains(p);
        boolean viewAll = user != null && user.getJSONObject("permissions").getIntValue("project_view_all") == 1;
        JSONObject project = new JSONObject(true);
        project.putAll(p);
        if (!purchased && !viewAll) {
            // contact details are what a purchase buys
            for (String k : new String[] {"contact", "phone", "mobile_phone", "email", "fax", "address"}) project.put(k, "");
        }
        JSONObject data = new JSONObject(true);
        data.put("purchased", purchased ? 1 : 0);
        data.put("can_buy", user != null && !purchased ? 1 : 0);
        data.put("project", project);
        return ok(data);
    }

    private JSONObject addToCart(String nid, String uid) {
        JSONObject p = s.find("projects", "nid", nid);
        if (p == null) return err(1, "项目不存在");
        for (JSONObject c : mine("carts", uid)) {
            if (nid.equals(c.getString("product_nid"))) return err(1, "该项目已在购物车中");
        }
        if (purchased(uid).contains(p)) return err(1, "您已购买过该项目");
        JSONObject c = new JSONObject(true);
        c.put("cart_id", s.newId());
        c.put("uid", Long.parseLong(uid));
        c.put("product_nid", p.getLongValue("nid"));
        s.list("carts").add(c);
        return ok(new JSONObject());
    }

    private List<JSONObject> cart(String uid) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : mine("carts", uid)) {
            JSONObject p = s.find("projects", "nid", c.get("product_nid"));
            if (p == null) continue;
            JSONObject o = projectSummary(p);
            o.put("cart_id", c.get("cart_id"));
            o.put("product_nid", p.get("nid"));
            list.add(o);
        }
        return list;
    }

    private JSONObject removeFromCart(Req r, String uid) {
        List<String> ids = ids(r.get("cart_ids"));
        if (ids.isEmpty()) return err(1, "请选择要删除的项目");
        s.list("carts").removeIf(o -> uid.equals(((JSONObject) o).getString("uid"))
                && ids.contains(((JSONObject) o).getString("cart_id")));
        return ok(new JSONObject());
    }

    private static JSONObject projectSummary(JSONObject p) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[] {"nid", "title", "enterprise_nature", "investment_region", "investment", "price", "thumbnail"}) {
            o.put(k, p.get(k));
        }
        return o;
    }

    /** Projects in the user's paid orders. */
    private List<JSONObject> purchased(String uid) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject order : mine("orders", uid)) {
            if (order.getIntValue("status") != 1) continue;
            for (Object d : order.getJSONArray("order_details")) {
                JSONObject p = s.find("projects", "nid", ((JSONObject) d).get("product_nid"));
                if (p != null && !list.contains(p)) list.add(p);
            }
        }
        return list;
    }

    private JSONObject userProjects(Req r, String uid) {
        List<JSONObject> list = mine("user_projects", uid);
        long profit = 0;
        for (JSONObject o : list) profit += Math.round(parseDouble(o.getString("profit")) * 100);
        JSONObject data = page(r, list).getJSONObject("data");
        data.put("total_profit", yuan(profit));
        return ok(data);
    }

    private JSONObject createProgram(Req r, String uid, String base) {
        if (r.get("title").isEmpty()) return err(1, "请填写项目名称");
        JSONObject o = new JSONObject(true);
        o.put("nid", s.newId());
        o.put("uid", Long.parseLong(uid));
        for (String k : new String[] {"title", "industry", "project_type", "investment_mode", "investment", "investment_unit",
                "area", "is_pollution", "investment_region", "description", "enterprise_name", "enterprise_nature",
                "enterprise_scale", "enterprise_address", "enterprise_contact", "enterprise_phone",
                "enterprise_mobile_phone", "enterprise_email", "enterprise_fax"}) {
            o.put(k, r.get(k));
        }
        // the form sends 否/是; the app reads "0" as no pollution
        o.put("is_pollution", r.get("is_pollution").replace("否", "0").replace("是", "1"));
        o.put("thumbnail", r.get("file").isEmpty() ? "" : s.saveFile(base, r.get("filename"), base64(r.get("file"))));
        o.put("date", Store.now());
        o.put("status", 0);
        o.put("reason", "");
        o.put("profit", "0.00");
        s.list("user_projects").add(o);
        return ok(new JSONObject().fluentPut("nid", o.get("nid")));
    }

    // ---- orders and invoices

    private JSONObject createOrder(Req r, String uid) {
        String payment = r.get("payment");
        if (!payment.equals("11") && !payment.equals("12")) return err(1, "请选择支付方式");
        List<String> nids = ids(r.get("product_nids"));
        if (nids.isEmpty()) return err(1, "请选择要购买的项目");
        List<JSONObject> bought = purchased(uid);
        JSONArray details = new JSONArray();
        long amount = 0;
        for (String nid : nids) {
            JSONObject p = s.find("projects", "nid", nid);
            if (p == null) return err(1, "项目不存在");
            if (bought.contains(p)) return err(1, "您已购买过项目：" + p.getString("title"));
            JSONObject d = projectSummary(p);
            d.put("product_nid", d.remove("nid"));
            details.add(d);
            amount += p.getLongValue("price");
        }
        JSONObject order = new JSONObject(true);
        long oid = s.newId();
        order.put("oid", oid);
        order.put("uid", Long.parseLong(uid));
        order.put("order_no", new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + oid);
        order.put("amount", amount);
        order.put("subject", details.getJSONObject(0).getString("title") + (details.size() > 1 ? " 等" + details.size() + "个项目" : ""));
        order.put("body", "项目信息购买");
        order.put("status", 0);
        order.put("remark", "");
        order.put("created", Store.now());
        order.put("payment", payment);
        order.put("invoiced", 0);
        order.put("order_details", details);
        s.list("orders").add(order);
        List<String> cartIds = ids(r.get("cart_ids"));
        s.list("carts").removeIf(o -> uid.equals(((JSONObject) o).getString("uid"))
                && cartIds.contains(((JSONObject) o).getString("cart_id")));
        return charged(order, payment);
    }

    private JSONObject createCharge(Req r, String oid, String uid) {
        JSONObject order = s.find("orders", "oid", oid);
        if (order == null || !uid.equals(order.getString("uid"))) return err(1, "订单不存在");
        if (order.getIntValue("status") != 0) return err(1, "订单状态不允许支付");
        String payment = r.get("payment");
        if (!payment.equals("11") && !payment.equals("12")) return err(1, "请选择支付方式");
        order.put("payment", payment);
        return charged(order, payment);
    }

    /** The order with a payment-provider charge for it; the charge stays unpaid. */
    private JSONObject charged(JSONObject order, String payment) {
        JSONObject charge = new JSONObject(true);
        charge.put("id", "ch_" + s.randomHex(12));
        charge.put("object", "charge");
        charge.put("livemode", false);
        charge.put("paid", false);
        charge.put("channel", payment.equals("11") ? "alipay" : "wx");
        charge.put("order_no", order.getString("order_no"));
        charge.put("amount", order.getLongValue("amount") * 100);
        charge.put("currency", "cny");
        charge.put("subject", order.getString("subject"));
        charge.put("body", order.getString("body"));
        charge.put("created", Store.now());
        JSONObject data = new JSONObject(true);
        data.put("charge", charge.toJSONString());
        JSONObject o = new JSONObject(true);
        o.putAll(order);
        o.remove("order_details");
        data.put("order", o);
        return ok(data);
    }

    private JSONObject cancelOrder(String oid, String uid) {
        JSONObject order = s.find("orders", "oid", oid);
        if (order == null || !uid.equals(order.getString("uid"))) return err(1, "订单不存在");
        if (order.getIntValue("status") != 0) return err(1, "只有待支付的订单可以取消");
        order.put("status", 2);
        return ok(new JSONObject());
    }

    /** The user's orders, newest first; status -1 = all, 1 = paid and not yet invoiced. */
    private List<JSONObject> orders(String uid, int status) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : mine("orders", uid)) {
            if (status == 1 && (o.getIntValue("status") != 1 || o.getIntValue("invoiced") == 1)) continue;
            list.add(0, o);
        }
        return list;
    }

    private JSONObject applyInvoice(Req r, String uid) {
        List<String> ids = ids(r.get("order_ids"));
        if (ids.isEmpty()) return err(1, "请选择要开票的订单");
        for (String k : new String[] {"title", "recipient", "address", "phone"}) {
            if (r.get(k).isEmpty()) return err(1, "请填写完整的开票信息");
        }
        List<JSONObject> open = orders(uid, 1);
        long amount = 0;
        for (String id : ids) {
            JSONObject o = s.find("orders", "oid", id);
            if (o == null || !open.contains(o)) return err(1, "订单不能开票：" + id);
            amount += o.getLongValue("amount");
        }
        for (String id : ids) s.find("orders", "oid", id).put("invoiced", 1);
        JSONObject inv = new JSONObject(true);
        inv.put("iaid", s.newId());
        inv.put("uid", Long.parseLong(uid));
        inv.put("status", 0);
        inv.put("status_text", "待开票");
        inv.put("reason", "");
        inv.put("invoice_number", "");
        inv.put("title", r.get("title"));
        inv.put("invoice_target", r.get("invoice_target"));
        inv.put("recipient", r.get("recipient"));
        inv.put("address", r.get("address"));
        inv.put("zipcode", r.get("zipcode"));
        inv.put("phone", r.get("phone"));
        inv.put("express", "");
        inv.put("tracking_number", "");
        inv.put("amount", amount);
        inv.put("order_ids", String.join(",", ids));
        inv.put("created_text", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        s.list("invoices").add(0, inv);
        return ok(new JSONObject());
    }

    // ---- wallet and audit

    private JSONObject applyCash(Req r, JSONObject user) {
        String payment = r.get("payment");
        if (!payment.equals("1") && !payment.equals("2")) return err(1, "请选择提现方式");
        long cents = Math.round(parseDouble(r.get("amount")) * 100);
        if (cents <= 0) return err(1, "请输入提现金额");
        if (cents > user.getLongValue("balance")) return err(1, "余额不足");
        if (r.get("name").isEmpty() || r.get("account").isEmpty()) return err(1, "请填写收款人和账号");
        if (payment.equals("1") && !containsCode(s.data.getJSONObject("configuration").getJSONArray("banks"), r.get("bank"))) {
            return err(1, "请选择银行");
        }
        user.put("balance", user.getLongValue("balance") - cents);
        JSONObject o = new JSONObject(true);
        o.put("caid", s.newId());
        o.put("uid", user.getLongValue("uid"));
        o.put("status", 0);
        o.put("reason", "");
        o.put("amount", yuan(cents));
        o.put("payment", payment);
        o.put("name", r.get("name"));
        o.put("account", r.get("account"));
        o.put("bank", r.get("bank"));
        o.put("created", Store.now());
        o.put("oid", "");
        o.put("order_no", "");
        s.list("cash_applies").add(0, o);
        return ok(new JSONObject());
    }

    private static boolean containsCode(JSONArray banks, String code) {
        for (Object b : banks) if (code.equals(((JSONObject) b).getString("code"))) return true;
        return false;
    }

    /**
     * The screen renders the answer only for status 0, so the state of the user's application
     * (apply_status: 0 none, 1 waiting for review, 2 approved) shows through the *_able flags and text.
     */
    private JSONObject audit(JSONObject user) {
        JSONObject apply = s.find("realname_applies", "uid", user.get("uid"));
        int status = apply == null ? 0 : apply.getIntValue("status");
        boolean open = status == 0;
        JSONObject data = new JSONObject(true);
        data.put("status", 0);
        data.put("apply_status", status);
        data.put("type", apply == null ? "" : apply.getString("type"));
        data.put("reason", apply == null ? "" : apply.getString("reason"));
        data.put("form_able", open ? 1 : 0);
        data.put("text_able", open ? 0 : 1);
        data.put("park_click_able", open && user.getIntValue("park_user") == 0 ? 1 : 0);
        data.put("user_click_able", open && user.getIntValue("real_name_auth") == 0 ? 1 : 0);
        data.put("text_content", status == 1 ? "您的认证申请已提交，请耐心等待审核。" : status == 2 ? "您已通过认证。" : "");
        return ok(data);
    }

    private JSONObject applyRealName(Req r, JSONObject user, String base) {
        String type = r.get("type");
        if (!type.equals("park_user") && !type.equals("real_name")) return err(1, "认证类型错误");
        if (r.get("file").isEmpty()) return err(1, "请上传证件照片");
        JSONObject apply = s.find("realname_applies", "uid", user.get("uid"));
        if (apply != null && apply.getIntValue("status") == 1) return err(1, "认证申请正在审核中");
        if (apply == null) {
            apply = new JSONObject(true);
            apply.put("uid", user.getLongValue("uid"));
            s.list("realname_applies").add(apply);
        }
        apply.put("type", type);
        apply.put("status", 1);
        apply.put("reason", "");
        apply.put("file", s.saveFile(base, r.get("filename"), base64(r.get("file"))));
        return ok(new JSONObject());
    }

    // ---- content

    private JSONObject parks(Req r) {
        String kw = r.get("parameters[filter][keywords]").toLowerCase();
        List<JSONObject> list = new ArrayList<>();
        for (Object o : s.list("parks")) {
            JSONObject p = (JSONObject) o;
            if (kw.isEmpty() || (p.getString("name") + p.getString("main_projects")).toLowerCase().contains(kw)) list.add(p);
        }
        return page(r, list);
    }

    private JSONObject park(String id) {
        JSONObject p = s.find("parks", "nid", id);
        if (p == null) return err(404, "园区不存在");
        List<JSONObject> articles = filter(s.list("articles"), "park_nid", id, "");
        JSONObject data = new JSONObject(true);
        data.put("park", p);
        data.put("park_articles", new JSONObject(true).fluentPut("pager", new JSONObject().fluentPut("total", articles.size()))
                .fluentPut("records", articles.subList(0, Math.min(3, articles.size()))));
        return ok(data);
    }

    /** Articles (type 1) and videos (type 2) are the subjects. */
    private JSONObject content(String id) {
        JSONObject c = s.find("articles", "nid", id);
        return c != null ? c : s.find("videos", "nid", id);
    }

    private JSONObject subject(String id) {
        JSONObject c = content(id);
        if (c == null) return err(404, "内容不存在");
        c.put("visit_total", c.getIntValue("visit_total") + 1);
        JSONObject o = new JSONObject(true);
        o.put("nid", c.get("nid"));
        o.put("type", s.list("articles").contains(c) ? 1 : 2);
        o.put("title", c.get("title"));
        o.put("created", c.get("date"));
        o.put("thumbnail", c.getString("thumbnail").isEmpty() ? "" : new JSONObject().fluentPut("url", c.getString("thumbnail")));
        o.put("description", c.get("description"));
        o.put("url", c.get("url"));
        JSONObject writer = s.find("entities", "nid", c.get("writer"));
        if (writer != null) o.put("writer", writer);
        o.put("access_control", c.getIntValue("access_control"));
        if (c.get("broadcast") != null) o.put("broadcast", c.get("broadcast"));
        o.put("visit_total", c.get("visit_total"));
        JSONArray rec = new JSONArray();
        for (Object p : s.list("projects")) {
            if (rec.size() == 3) break;
            JSONObject q = (JSONObject) p;
            JSONObject g = new JSONObject(true);
            for (String k : new String[] {"nid", "title", "thumbnail", "investment_region", "investment", "duration",
                    "duration_start", "duration_end", "url"}) g.put(k, q.get(k));
            g.put("type", 3);
            g.put("date", q.get("created"));
            g.put("visit_total", q.getIntValue("visit_total"));
            rec.add(g);
        }
        List<JSONObject> comments = comments(id);
        JSONObject data = new JSONObject(true);
        data.put("content", o);
        data.put("recommendations", rec);
        data.put("comments", comments.subList(0, Math.min(3, comments.size())));
        return ok(data);
    }

    /** Comments on a subject, newest first. */
    private List<JSONObject> comments(String id) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : s.list("comments")) if (id.equals(((JSONObject) o).getString("subject_nid"))) list.add(0, (JSONObject) o);
        return list;
    }

    private JSONObject createComment(Req r, String id, JSONObject user) {
        if (content(id) == null) return err(1, "内容不存在");
        if (r.get("description").isEmpty()) return err(1, "请输入评论内容");
        JSONObject o = new JSONObject(true);
        o.put("cid", s.newId());
        o.put("subject_nid", Long.parseLong(id));
        o.put("uid", user.getLongValue("uid"));
        o.put("nickname", user.getString("nickname").isEmpty() ? user.getString("name") : user.getString("nickname"));
        o.put("picture", user.getString("picture"));
        o.put("date", Store.now());
        o.put("description", r.get("description"));
        s.list("comments").add(o);
        return ok(new JSONObject());
    }

    private JSONObject entity(Req r, String id) {
        JSONObject e = s.find("entities", "nid", id);
        if (e == null) return err(404, "作者不存在");
        List<JSONObject> list = new ArrayList<>(filter(s.list("articles"), "writer", id, ""));
        list.addAll(filter(s.list("videos"), "writer", id, ""));
        JSONObject data = new JSONObject(true);
        data.put("entity", e);
        data.put("articles", page(list, parseInt(r.get("articles[page]")), parseInt(r.get("articles[pagesize]"))));
        return ok(data);
    }

    // ---- helpers

    private JSONObject session(Req r) {
        JSONObject session = s.sessions.get(r.header("sessid"));
        if (session != null) return session;
        for (JSONObject x : s.sessions.values()) {
            if (x.getString("sessid").equals(r.cookie(x.getString("session_name")))) return x;
        }
        return null;
    }

    private List<JSONObject> mine(String list, String uid) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.list(list)) if (uid.equals(((JSONObject) o).getString("uid"))) out.add((JSONObject) o);
        return out;
    }

    /** Items whose key equals value (when value is given) and whose title holds the keywords (when given). */
    private static List<JSONObject> filter(JSONArray items, String key, String value, String keywords) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : items) {
            JSONObject i = (JSONObject) o;
            if (!value.isEmpty() && !value.equals(i.getString(key))) continue;
            if (!keywords.isEmpty() && !(i.getString("title") + " " + i.getString("summary")).toLowerCase()
                    .contains(keywords.toLowerCase())) continue;
            out.add(i);
        }
        return out;
    }

    private static JSONObject page(Req r, List<JSONObject> items) {
        return ok(page(items, parseInt(r.get("page")), parseInt(r.get("pagesize"))));
    }

    private static JSONObject page(List<JSONObject> items, int page, int size) {
        if (size <= 0) size = 10;
        int from = Math.min(items.size(), Math.max(0, page) * size);
        JSONObject pager = new JSONObject(true);
        pager.put("total", items.size());
        pager.put("page", Math.max(0, page));
        pager.put("pagesize", size);
        JSONObject data = new JSONObject(true);
        data.put("pager", pager);
        data.put("records", new ArrayList<>(items.subList(from, Math.min(items.size(), from + size))));
        return data;
    }

    private static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        for (String x : csv.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    private static byte[] base64(String s) {
        try {
            return Base64.getMimeDecoder().decode(s);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    static String yuan(long cents) {
        return String.format(Locale.US, "%d.%02d", cents / 100, Math.abs(cents % 100));
    }

    static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static double parseDouble(String s) {
        try {
            return Double.parseDouble(s.replaceAll("[^0-9.\\-]", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    static JSONObject ok(Object data) {
        return new JSONObject(true).fluentPut("code", 0).fluentPut("msg", "").fluentPut("data", data);
    }

    static JSONObject err(int code, String msg) {
        return new JSONObject(true).fluentPut("code", code).fluentPut("msg", msg);
    }
}
