// Stand-in for the freight service's backend (a server that is not here): part of the in-memory replacement, see Backend.java.
package backend;

import backend.Backend.Fail;
import backend.Backend.Req;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static backend.Backend.empty;
import static backend.Backend.money;
import static backend.Backend.s;

/**
 * Accounts of the backend stand-in: SMS codes (printed on the console, which stands in for the
 * phone), register with an inviter, log-in by phone or WeChat code, phone binding, password reset,
 * profile, JPush id, invites, and the peer / driver certification requests the operator reviews.
 * Passwords never leave the server.
 */
class Accounts {
    private final Backend b;

    Accounts(Backend b) {
        this.b = b;
        b.open("POST", "v1/app/SendSmsCode", this::sendSmsCode);
        b.open("GET", "v1/app/CheckMobileRegister/{mobile}", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("is_mobile_register", byPhone(r.path("mobile")) == null ? 0 : 1);
            return o;
        });
        b.open("POST", "v1/app/User", this::register);
        b.open("POST", "v1/app/Login", r -> {
            JsonObject u = byPhone(r.param("mobile"));
            String password = s(u, "password");
            if (password == null || !password.equals(r.param("password"))) throw new Fail("手机号或密码错误");
            return loggedIn(u);
        });
        b.open("POST", "v1/app/WxLogin", this::wxLogin);
        b.login("POST", "v1/app/BindMobile", this::bindMobile);
        b.open("PUT", "v1/app/UserForgetPassword", r -> {
            String mobile = r.param("mobile");
            JsonObject u = byPhone(mobile);
            if (u == null) throw new Fail("该手机号未注册");
            String password = r.need("password", "请设置新密码");
            b.checkCode(mobile, r.param("code"));
            u.addProperty("password", password);
            return true;
        });
        b.login("GET", "v1/app/UserInfo", r -> view(r.user));
        b.login("POST", "v1/app/Jpush", r -> {
            r.user.addProperty("registration_id", r.need("registration_id", "推送ID为空"));
            return true;
        });
        b.login("POST", "v1/app/Certification/user", this::peerCertification);
        b.login("POST", "v1/app/Certification/driver", this::driverCertification);
        b.login("GET", "v1/app/InviteFriend", r -> {
            List<JsonElement> friends = new ArrayList<>();
            for (JsonObject f : invited(r.user)) {
                JsonObject friend = Backend.pick(f, "avatar", "username");
                friend.addProperty("commission_price", money(commission(f)));
                friends.add(friend);
            }
            return Backend.page(friends, r);
        });
    }

    /** What this invited user's orders have earned the inviter. */
    static double commission(JsonObject friend) {
        return Backend.amount(s(friend, "commission"));
    }

    private JsonObject byPhone(String phone) {
        return phone == null ? null : b.row("users", u -> phone.equals(s(u, "phone")));
    }

    /** Users registered with this user as inviter (fid). */
    List<JsonObject> invited(JsonObject user) {
        return b.rows("users", u -> s(user, "id").equals(s(u, "fid")));
    }

    /** The user as UserBean reads it (no password, no token). */
    JsonObject view(JsonObject u) {
        JsonObject v = Backend.pick(u, "id", "is_peers", "is_driver_peers", "is_bind_phone", "user_group", "avatar",
                "username", "phone", "expiry_time", "login_last_time", "total_money", "money");
        v.addProperty("invitation_num", String.valueOf(invited(u).size()));
        v.addProperty("coupon_use_num", b.wallet.usableCoupons(u).size());
        return v;
    }

    /** {"user": UserBean} with a new token, as Login, WxLogin and BindMobile answer. */
    private JsonObject loggedIn(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        b.sessions.put(token, u);
        LocalDateTime now = LocalDateTime.now();
        u.addProperty("token", token);
        u.addProperty("login_last_time", now.format(Backend.TIME));
        u.addProperty("expiry_time", now.plusDays(30).format(Backend.TIME));
        JsonObject answer = new JsonObject();
        JsonObject user = view(u);
        user.addProperty("token", token);
        answer.add("user", user);
        return answer;
    }

    /** A new account, named after the last digits of its phone, or of its id when it has no phone. */
    private JsonObject newUser(String phone, String password) {
        JsonObject u = new JsonObject();
        String id = String.valueOf(b.newId());
        u.addProperty("id", id);
        u.addProperty("username", phone == null ? "微信用户" + id : "用户" + phone.substring(7));
        u.addProperty("phone", phone);
        u.addProperty("password", password);
        u.addProperty("is_peers", 0);
        u.addProperty("is_driver_peers", 0);
        u.addProperty("is_bind_phone", phone == null ? 0 : 1);
        u.addProperty("user_group", "1");
        u.addProperty("avatar", "");
        u.addProperty("money", "0.00");
        u.addProperty("total_money", "0.00");
        b.table("users").add(u);
        return u;
    }

    private Object sendSmsCode(Req r) {
        String mobile = r.phone("mobile", "请输入正确的手机号");
        String code = b.newCode();
        b.smsCodes.put(mobile, code);
        System.out.println("SMS " + mobile + ": " + code);
        return true;
    }

    private Object register(Req r) {
        String mobile = r.phone("mobile", "请输入正确的手机号");
        if (byPhone(mobile) != null) throw new Fail("该手机号已注册");
        String fid = r.param("fid");
        if (!empty(fid) && b.user(fid) == null) throw new Fail("邀请人不存在");
        String password = r.need("password", "请设置密码");
        b.checkCode(mobile, r.param("code"));
        JsonObject u = newUser(mobile, password);
        if (!empty(fid)) u.addProperty("fid", fid);
        JsonObject answer = new JsonObject();
        answer.add("user", view(u));
        return answer;
    }

    /** The code stands for WeChat's user id: a known one logs in, a new one gets an account without phone. */
    private Object wxLogin(Req r) {
        String wx = r.need("code", "微信授权失败");
        JsonObject u = b.row("users", o -> wx.equals(s(o, "wx_id")));
        if (u == null) {
            u = newUser(null, null);
            u.addProperty("wx_id", wx);
        }
        return loggedIn(u);
    }

    /** Binds a phone to a WeChat account; a phone that has an account takes the WeChat id instead. */
    private Object bindMobile(Req r) {
        JsonObject u = r.user;
        if (u.get("is_bind_phone").getAsInt() == 1) throw new Fail("该账号已绑定手机号");
        String mobile = r.phone("mobile", "请输入正确的手机号");
        JsonObject owner = byPhone(mobile);
        if (owner == null && empty(r.param("password"))) throw new Fail("请你设置密码");
        b.checkCode(mobile, r.param("code"));
        if (owner != null) {
            owner.addProperty("wx_id", s(u, "wx_id"));
            b.table("users").remove(u);
            b.sessions.values().removeIf(v -> v == u);
            return loggedIn(owner);
        }
        u.addProperty("phone", mobile);
        u.addProperty("password", r.param("password").trim());
        u.addProperty("is_bind_phone", 1);
        return loggedIn(u);
    }

    private Object peerCertification(Req r) {
        JsonObject u = r.user;
        if (u.get("is_peers").getAsInt() == 1) throw new Fail("您已通过同行认证");
        if (u.has("peer_application")) throw new Fail("您的认证资料正在审核中");
        String phone = r.phone("license_phone", "请输入正确的手机号");
        JsonObject application = new JsonObject();
        application.addProperty("license_name", r.need("license_name", "请输入姓名"));
        application.addProperty("owner_name", r.need("owner_name", "请输入公司名称"));
        application.addProperty("license_front_imgurl", r.need("license_front_imgurl", "请您上传营业执照"));
        application.addProperty("license_phone", phone);
        b.checkCode(phone, r.param("code"));
        u.add("peer_application", application);
        return true;
    }

    /** Driver certification: is_driver_peers 0 none, 1 under review, 2 approved, 3 refused. */
    private Object driverCertification(Req r) {
        JsonObject u = r.user;
        int status = u.get("is_driver_peers").getAsInt();
        if (status == 1) throw new Fail("您的认证资料正在审核中");
        if (status == 2) throw new Fail("您已通过司机认证");
        String phone = r.phone("phone", "请输入正确的手机号");
        String name = r.need("name", "请输入真实姓名");
        String card = r.idCard("card_id");
        String front = r.need("driver_front_imgurl", "请您上传驾驶证正面照片");
        String back = r.need("driver_back_imgurl", "请您上传驾驶证背面照片");
        b.checkCode(phone, r.param("code"));
        u.addProperty("real_name", name);
        u.addProperty("card_id", card);
        u.addProperty("driver_front_imgurl", front);
        u.addProperty("driver_back_imgurl", back);
        u.addProperty("is_driver_peers", 1);
        return true;
    }

    /** Operator: approve or refuse the driver certification pending for this phone. */
    String reviewDriver(String phone, boolean approve) {
        JsonObject u = byPhone(phone);
        if (u == null) return "no user with phone " + phone;
        if (u.get("is_driver_peers").getAsInt() != 1) return "no driver certification pending for " + phone;
        u.addProperty("is_driver_peers", approve ? 2 : 3);
        if (approve) u.addProperty("user_group", "2");
        b.notice(s(u, "id"), 3, 2, "司机认证" + (approve ? "已通过" : "未通过"),
                approve ? "恭喜您通过司机认证，缴纳保证金后即可接单。"
                        : "您的司机认证资料未通过审核，请核对后重新提交。", null);
        return (approve ? "approved" : "refused") + " driver " + phone;
    }

    /** Operator: approve or refuse the peer certification pending for this phone. */
    String reviewPeer(String phone, boolean approve) {
        JsonObject u = byPhone(phone);
        if (u == null) return "no user with phone " + phone;
        if (!u.has("peer_application")) return "no peer certification pending for " + phone;
        u.remove("peer_application");
        if (approve) u.addProperty("is_peers", 1);
        b.notice(s(u, "id"), 3, 1, "同行认证" + (approve ? "已通过" : "未通过"),
                approve ? "恭喜您通过同行认证。" : "您的同行认证资料未通过审核，请核对后重新提交。", null);
        return (approve ? "approved" : "refused") + " peer " + phone;
    }
}
