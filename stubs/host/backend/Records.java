// Stand-in for the freight service's backend (a server that is not here): part of the in-memory replacement, see Backend.java.
package backend;

import backend.Backend.Fail;
import backend.Backend.Req;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.empty;
import static backend.Backend.pick;
import static backend.Backend.s;

/**
 * The user's own records in the backend stand-in: addresses (one default per type), vehicles,
 * notices with their read state, feedback, and uploaded images (kept in memory, served back under
 * /files/).
 */
class Records {
    private static final String[] ADDRESS = {"id", "contacts_name", "contacts_phone", "owner_name", "province", "city",
            "district", "detalied_address", "longitude", "latitude", "is_default", "type"};
    private static final String[] VEHICLE = {"id", "vehicle_no", "vehicle_type", "vehicle_length", "driving_license",
            "driving_icon", "model"};

    private final Backend b;

    Records(Backend b) {
        this.b = b;
        b.login("GET", "v1/app/Address", r -> {
            String type = String.valueOf(r.intParam("type", 1));
            List<JsonObject> all = b.mine("addresses", r.user);
            List<JsonElement> list = new ArrayList<>();
            // 新的在前，默认地址排第一
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject a = all.get(i);
                if (type.equals(s(a, "type"))) list.add("1".equals(s(a, "is_default")) ? 0 : list.size(), pick(a, ADDRESS));
            }
            return Backend.page(list, r);
        });
        b.login("GET", "v1/app/Address/{id}", r -> pick(b.own("addresses", r.user, r.path("id"), "地址不存在"), ADDRESS));
        b.raw("POST", "v1/app/Address", r -> {
            JsonObject a = new JsonObject();
            a.addProperty("id", String.valueOf(b.newId()));
            a.addProperty("user_id", s(r.user, "id"));
            fill(a, r);
            b.table("addresses").add(a);
            settleDefault(a, r.param("is_default"));
            JsonObject body = Backend.envelope(200, "添加成功");
            body.add("data", pick(a, ADDRESS));
            return body;
        });
        b.login("PUT", "v1/app/Address/{id}", r -> {
            JsonObject a = b.own("addresses", r.user, r.path("id"), "地址不存在");
            fill(a, r);
            settleDefault(a, r.param("is_default"));
            return true;
        });
        b.login("DELETE", "v1/app/Address/{id}", r -> {
            JsonObject a = b.own("addresses", r.user, r.path("id"), "地址不存在");
            b.table("addresses").remove(a);
            // 删掉默认地址后，同类最新的一条成为默认
            List<JsonObject> same = sameType(a);
            if ("1".equals(s(a, "is_default")) && !same.isEmpty()) settleDefault(same.get(same.size() - 1), "1");
            return true;
        });
        b.login("PUT", "v1/app/setDefaultAddress/{id}", r -> {
            settleDefault(b.own("addresses", r.user, r.path("id"), "地址不存在"), "1");
            return true;
        });

        b.login("GET", "v1/app/DriverVehicle", r -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject v : b.mine("vehicles", r.user)) list.add(pick(v, VEHICLE));
            return Backend.page(list, r);
        });
        b.login("POST", "v1/app/DriverVehicle", this::addVehicle);
        b.login("DELETE", "v1/app/DriverVehicle/{id}", r -> {
            JsonObject v = b.own("vehicles", r.user, r.path("id"), "车辆不存在");
            if (b.orders.vehicleBusy(s(v, "id"))) throw new Fail("该车辆有进行中的订单，不能删除");
            return b.table("vehicles").remove(v);
        });

        // 首页通知中心不需登录也会请求系统消息：未登录只看得到发给所有人的消息（都算未读）
        b.open("GET", "v1/app/Message", r -> {
            int type = r.intParam("type", 1);
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject n : notices(r.user)) {
                if (n.get("type").getAsInt() == type) list.add(0, noticeView(n, r.user));
            }
            return Backend.page(list, r);
        });
        b.login("GET", "v1/app/MessageNum", r -> {
            int orders = 0, system = 0;
            for (JsonObject n : notices(r.user)) {
                if (read(n, r.user)) continue;
                if (n.get("type").getAsInt() == 1) orders++;
                else system++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("order_num", orders);
            o.addProperty("system_num", system);
            return o;
        });
        b.login("GET", "v1/app/MessageDetail", r -> noticeView(notice(r.user, r.param("id")), r.user));
        b.login("PUT", "v1/app/Message/{id}", r -> {
            JsonObject n = notice(r.user, r.path("id"));
            if (!read(n, r.user)) n.getAsJsonArray("read").add(s(r.user, "id"));
            return true;
        });

        b.login("POST", "v1/app/Feedback", r -> {
            JsonObject f = new JsonObject();
            f.addProperty("id", String.valueOf(b.newId()));
            f.addProperty("user_id", s(r.user, "id"));
            f.addProperty("type", r.intParam("type", 2));
            f.addProperty("content", r.need("content", "请您输入反馈意见内容"));
            f.add("image_url", Backend.strings(r.list("image_url")));
            f.addProperty("create_time", Backend.now());
            b.table("feedback").add(f);
            return true;
        });
        b.login("POST", "v1/app/UploadImage", r -> {
            byte[] bytes = r.parts.get("file");
            if (bytes == null || bytes.length == 0) throw new Fail("请选择图片");
            boolean png = bytes.length > 4 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
            String name = "img" + b.newId() + (png ? ".png" : ".jpg");
            b.files.put(name, bytes);
            JsonObject o = new JsonObject();
            o.addProperty("image_path", name);
            return o;
        });
    }

    // ---------------------------------------------------------------- addresses

    /** Fills an address from the form AddressBean is flattened into; 1 发货地址 2 收货地址. */
    private void fill(JsonObject a, Req r) {
        String type = empty(r.param("type")) ? s(a, "type") : r.param("type").trim();
        if (!"1".equals(type) && !"2".equals(type)) throw new Fail("地址类型错误");
        for (String key : new String[]{"province", "city", "longitude", "latitude"}) {
            if (empty(r.param(key))) throw new Fail("请您选择地区");
        }
        if (Double.isNaN(Backend.number(r.param("longitude"))) || Double.isNaN(Backend.number(r.param("latitude")))) {
            throw new Fail("请您选择地区");
        }
        r.need("detalied_address", "请您输入详细地址");
        if (type.equals("1")) {
            r.need("contacts_name", "请您输入联系人");
            r.need("contacts_phone", "请您输入联系电话");
        }
        for (String key : ADDRESS) {
            if (!key.equals("id") && !key.equals("is_default") && !key.equals("type")) a.addProperty(key, r.param(key));
        }
        a.addProperty("type", type);
    }

    /** The user's addresses of the same type as this one. */
    private List<JsonObject> sameType(JsonObject a) {
        return b.rows("addresses", o -> s(a, "user_id").equals(s(o, "user_id")) && s(a, "type").equals(s(o, "type")));
    }

    /** Keeps one default address per type: "1" makes this one the default; the first of a type is the default. */
    private void settleDefault(JsonObject a, String isDefault) {
        List<JsonObject> same = sameType(a);
        boolean others = false;
        for (JsonObject o : same) others |= o != a && "1".equals(s(o, "is_default"));
        if ("1".equals(isDefault) || !others) {
            for (JsonObject o : same) o.addProperty("is_default", "0");
            a.addProperty("is_default", "1");
        } else {
            a.addProperty("is_default", "0");
        }
    }

    // ---------------------------------------------------------------- vehicles

    private Object addVehicle(Req r) {
        String no = r.need("vehicle_no", "请输入车牌号").toUpperCase();
        JsonObject info = b.data.getAsJsonObject("vehicle_info");
        String type = r.need("vehicle_type", "请选择车辆类型");
        if (!Backend.has(info.getAsJsonArray("type"), type)) throw new Fail("请选择车辆类型");
        String length = r.need("vehicle_length", "请选择车长");
        if (!Backend.has(info.getAsJsonArray("length"), length)) throw new Fail("请选择车长");
        List<String> model = r.list("model");
        if (model.size() > 3) throw new Fail("车型最多选择三项");
        String license = r.need("driving_license", "请上传行驶证");
        String icon = r.need("driving_icon", "请上传车辆照片");
        if (b.row("vehicles", v -> no.equals(s(v, "vehicle_no"))) != null) throw new Fail("该车辆已添加");
        JsonObject v = new JsonObject();
        v.addProperty("id", String.valueOf(b.newId()));
        v.addProperty("user_id", s(r.user, "id"));
        v.addProperty("vehicle_no", no);
        v.addProperty("vehicle_type", type);
        v.addProperty("vehicle_length", length);
        v.addProperty("driving_license", license);
        v.addProperty("driving_icon", icon);
        v.add("model", Backend.strings(model));
        b.table("vehicles").add(v);
        return true;
    }

    /** The driver's vehicle by id, or his first one when id is null; null when there is none. */
    JsonObject vehicle(JsonObject driver, String id) {
        for (JsonObject v : b.mine("vehicles", driver)) {
            if (id == null || id.equals(s(v, "id"))) return v;
        }
        return null;
    }

    // ---------------------------------------------------------------- notices

    private List<JsonObject> notices(JsonObject user) {
        return b.rows("notices", n -> "*".equals(s(n, "to")) || s(n, "to").equals(s(user, "id")));
    }

    private JsonObject notice(JsonObject user, String id) {
        for (JsonObject n : notices(user)) {
            if (s(n, "id").equals(id)) return n;
        }
        throw new Fail("消息不存在");
    }

    private static boolean read(JsonObject n, JsonObject user) {
        return Backend.has(n.getAsJsonArray("read"), s(user, "id"));
    }

    private static JsonObject noticeView(JsonObject n, JsonObject user) {
        JsonObject v = pick(n, "id", "title", "content", "create_time", "push_type", "uuid");
        v.addProperty("is_read", read(n, user) ? 1 : 0);
        return v;
    }
}
