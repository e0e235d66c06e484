// Stand-in for the freight service's backend (a server that is not here): part of the in-memory replacement, see Backend.java.
package backend;

import backend.Backend.Fail;
import backend.Backend.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import static backend.Backend.empty;
import static backend.Backend.positive;
import static backend.Backend.s;

/**
 * Money of the backend stand-in: the driver's deposit (amount per delivery type from the data file,
 * paid from the balance), withdrawals to the user's bank cards, the cards themselves (bank found by
 * the card number's prefix), bills by type and time, and coupons. WeChat / Alipay payments answer
 * unpaid with prepay fields that no WeChat app will honour here.
 */
class Wallet {
    /** bill filter of the bill screen (0 all, 1 整车, 2 拼单, 3 提现) -> bill types it covers */
    private static final List<List<Integer>> BILL_FILTERS = Arrays.asList(
            null, Arrays.asList(1, 3), Arrays.asList(2, 4), Arrays.asList(5));

    private final Backend b;

    Wallet(Backend b) {
        this.b = b;
        b.login("GET", "v1/app/DriverDeposit", r -> deposit(r.intParam("delivery_type", -1)));
        b.login("POST", "v1/app/DriverDeposit", this::payDeposit);
        b.login("POST", "v1/app/Cashout", this::cashout);
        b.login("GET", "v1/app/BankCard", r -> {
            List<JsonElement> cards = new ArrayList<>();
            for (JsonObject c : cards(r.user)) cards.add(cardView(c));
            return Backend.page(cards, r);
        });
        b.login("POST", "v1/app/BankCard", this::addCard);
        b.login("DELETE", "v1/app/BankCard/{id}",
                r -> b.table("cards").remove(b.own("cards", r.user, r.path("id"), "银行卡不存在")));
        b.login("GET", "v1/app/FirstCard", r -> {
            List<JsonObject> cards = cards(r.user);
            return cards.isEmpty() ? null : cardView(cards.get(0));
        });
        b.open("GET", "v1/app/BankName/{card}", r -> {
            String bank = bankName(r.path("card"));
            if (bank == null) throw new Fail("未识别的银行卡号");
            return bank;
        });
        b.login("GET", "v1/app/Bill", this::bills);
        b.login("GET", "v1/app/coupon", r -> {
            List<JsonObject> usable = usableCoupons(r.user);
            boolean used = r.intParam("type", 0) == 1;
            List<JsonElement> coupons = new ArrayList<>();
            for (JsonObject c : b.mine("coupons", r.user)) {
                if (usable.contains(c) != used) {
                    coupons.add(Backend.pick(c, "id", "card_name", "reduce", "start_time", "end_time", "instructions"));
                }
            }
            return Backend.page(coupons, r);
        });
        b.login("GET", "v1/app/UseCouponNum", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("use_coupon_num", usableCoupons(r.user).size());
            return o;
        });
    }

    // ---------------------------------------------------------------- payments

    /** 支付结果：已付款，无需调起微信 */
    static JsonObject paid() {
        JsonObject o = new JsonObject();
        o.addProperty("is_pay", 1);
        return o;
    }

    /** 未付款：调起微信支付的参数（此处没有微信，不会付款） */
    JsonObject prepay() {
        JsonObject w = b.data.getAsJsonObject("wechat_pay");
        JsonObject o = new JsonObject();
        o.addProperty("is_pay", 0);
        o.addProperty("appid", s(w, "appid"));
        o.addProperty("mch_id", s(w, "mch_id"));
        o.addProperty("prepay_id", "wx" + System.currentTimeMillis() + b.newId());
        o.addProperty("nonce_str", UUID.randomUUID().toString().replace("-", ""));
        o.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        String signed = "appid=" + s(o, "appid") + "&noncestr=" + s(o, "nonce_str") + "&package=Sign=WXPay&partnerid="
                + s(o, "mch_id") + "&prepayid=" + s(o, "prepay_id") + "&timestamp=" + s(o, "timestamp") + "&key=" + s(w, "key");
        o.addProperty("sign", md5(signed));
        return o;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 保证金金额（文本），按配送方式 0 拼车 1 整车 */
    private String deposit(int deliveryType) {
        String amount = s(b.data.getAsJsonObject("deposit_amounts"), String.valueOf(deliveryType));
        if (amount == null) throw new Fail("配送方式错误");
        return amount;
    }

    boolean depositPaid(JsonObject driver, int deliveryType) {
        return driver.has("deposits") && Backend.has(driver.getAsJsonArray("deposits"), String.valueOf(deliveryType));
    }

    /** pay_type 1 微信 2 支付宝 3 余额 */
    private Object payDeposit(Req r) {
        JsonObject u = r.user;
        int type = r.intParam("delivery_type", -1);
        double amount = Backend.number(deposit(type));
        if (u.get("is_driver_peers").getAsInt() != 2) throw new Fail("请先通过司机认证");
        if (depositPaid(u, type)) throw new Fail("您已缴纳保证金");
        String payType = r.need("pay_type", "请选择支付方式");
        if (payType.equals("1") || payType.equals("2")) return prepay();
        if (!payType.equals("3")) throw new Fail("请选择支付方式");
        if (b.balance(u) < amount) throw new Fail("余额不足，请选择其他支付方式");
        b.addBalance(u, -amount);
        if (!u.has("deposits")) u.add("deposits", new JsonArray());
        u.getAsJsonArray("deposits").add(String.valueOf(type));
        b.bill(u, 9, amount, "缴纳保证金", type == 0 ? "拼车接单保证金" : "整车接单保证金");
        return paid();
    }

    private Object cashout(Req r) {
        JsonObject u = r.user;
        JsonObject card = b.own("cards", u, r.param("card_id"), "请选择银行卡");
        double amount = positive(r.param("money"), "请输入需要提现的金额");
        if (Backend.round2(amount) != amount) throw new Fail("提现金额最多两位小数");
        if (amount > b.balance(u)) throw new Fail("可提现余额不足");
        b.checkCode(s(u, "phone"), r.param("sms_code"));
        b.addBalance(u, -amount);
        b.bill(u, 5, amount, "提现", s(card, "bank") + "(尾号" + tail(card) + ")");
        return true;
    }

    // ---------------------------------------------------------------- bank cards

    private List<JsonObject> cards(JsonObject user) {
        return b.mine("cards", user);
    }

    private static String tail(JsonObject card) {
        String no = s(card, "bank_card_no");
        return no.substring(no.length() - 4);
    }

    /** 列表中卡号只给尾号 */
    private static JsonObject cardView(JsonObject card) {
        JsonObject v = Backend.pick(card, "id", "bank", "bank_card_name");
        v.addProperty("bank_card_no", tail(card));
        return v;
    }

    /** The bank of a card number, by the longest prefix in the data file's table. */
    String bankName(String cardNo) {
        String bank = null;
        int best = 0;
        for (JsonElement e : b.data.getAsJsonArray("bank_bins")) {
            String prefix = s(e.getAsJsonObject(), "prefix");
            if (cardNo != null && cardNo.startsWith(prefix) && prefix.length() > best) {
                best = prefix.length();
                bank = s(e.getAsJsonObject(), "bank");
            }
        }
        return bank;
    }

    private Object addCard(Req r) {
        JsonObject u = r.user;
        String no = r.need("bank_card_no", "请输入银行卡号").replace(" ", "");
        if (!no.matches("\\d{12,19}")) throw new Fail("请输入正确的银行卡号");
        String bank = bankName(no);
        if (bank == null) throw new Fail("未识别的银行卡号");
        String name = r.need("bank_card_name", "请输入持卡人姓名");
        String idNumber = r.idCard("bank_card_id_number");
        String phone = r.phone("bank_card_phone", "请您输入正确的手机号码");
        for (JsonObject c : cards(u)) {
            if (no.equals(s(c, "bank_card_no"))) throw new Fail("该银行卡已添加");
        }
        b.checkCode(phone, r.param("sms_code"));
        JsonObject card = new JsonObject();
        card.addProperty("id", String.valueOf(b.newId()));
        card.addProperty("user_id", s(u, "id"));
        card.addProperty("bank", bank);
        card.addProperty("bank_card_no", no);
        card.addProperty("bank_card_name", name);
        card.addProperty("bank_card_id_number", idNumber);
        card.addProperty("bank_card_phone", phone);
        b.table("cards").add(card);
        return true;
    }

    // ---------------------------------------------------------------- bills and coupons

    /** The date of a time text as yyyyMMdd ("2024-01-05 10:00:00", "20240105", "2024-1-5"...), null if none. */
    private static String day(String time) {
        if (empty(time)) return null;
        String[] parts = time.trim().split("[^0-9]+");
        if (parts.length >= 3 && parts[0].length() == 4) {
            return parts[0] + String.format("%02d%02d", Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        }
        String digits = time.replaceAll("[^0-9]", "");
        return digits.length() >= 8 ? digits.substring(0, 8) : null;
    }

    private Object bills(Req r) {
        int filter = r.intParam("type", 0);
        List<Integer> types = filter > 0 && filter < BILL_FILTERS.size() ? BILL_FILTERS.get(filter) : null;
        String from = day(r.param("start_time"));
        String to = day(r.param("end_time"));
        List<JsonElement> bills = new ArrayList<>();
        for (JsonObject bill : b.mine("bills", r.user)) {
            String when = day(s(bill, "create_time"));
            if (types != null && !types.contains(bill.get("type").getAsInt())) continue;
            if (from != null && when.compareTo(from) < 0 || to != null && when.compareTo(to) > 0) continue;
            bills.add(0, Backend.pick(bill, "type", "money", "title", "create_time", "remark"));
        }
        return Backend.page(bills, r);
    }

    /** Coupons of the user that are unused and valid today. */
    List<JsonObject> usableCoupons(JsonObject user) {
        String today = LocalDate.now().toString();
        return b.mine("coupons", user).stream().filter(c -> !c.has("order") && s(c, "start_time").compareTo(today) <= 0
                && s(c, "end_time").compareTo(today) >= 0).collect(Collectors.toList());
    }

    /** A coupon the user may use on this order (uuid: the order already holding it, or null). */
    JsonObject coupon(JsonObject user, String id, String uuid) {
        JsonObject c = b.own("coupons", user, id, "优惠券不可用");
        if (uuid != null && uuid.equals(s(c, "order"))) return c;
        if (!usableCoupons(user).contains(c)) throw new Fail("优惠券不可用");
        return c;
    }
}
