// Stand-in for the freight service's backend (a server that is not here): part of the in-memory replacement, see Backend.java.
package backend;

import backend.Backend.Fail;
import backend.Backend.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

import static backend.Backend.amount;
import static backend.Backend.empty;
import static backend.Backend.list;
import static backend.Backend.money;
import static backend.Backend.now;
import static backend.Backend.number;
import static backend.Backend.pick;
import static backend.Backend.plain;
import static backend.Backend.positive;
import static backend.Backend.round2;
import static backend.Backend.s;

/**
 * Orders of the backend stand-in: price forecast and creation, the state flow (0 待接单 / 竞价中,
 * 1 待收货, 2 运输中, 3 待支付, 4 已完成, 5 已取消, 6 异常) through bids, the shipper's choice of
 * driver, pick-up, delivery and payment; the driver's searches by type, place and distance; the
 * logistics track, comments, exceptions and invoices. A stored order holds OrderBean's fields, and
 * its inner state (parties, bids, the submitted form, timeline...) under "_".
 */
class Orders {
    private static final int WAITING = 0, TO_TAKE = 1, MOVING = 2, TO_PAY = 3, DONE = 4, CANCELLED = 5, EXCEPTION = 6;
    private static final String[] FORECAST = {"base_price", "pack_price", "added_service_price", "insured_price",
            "coupon_price", "rebate_price", "total_price"};
    private static final String[] GOODS = {"goods_type", "goods_num", "goods_weight", "goods_volume", "goods_image",
            "remark", "pack_type"};

    private final Backend b;
    /** driver id + route -> when the driver began watching that carpool route */
    private final Map<String, Long> searches = new HashMap<>();
    private int seq;

    Orders(Backend b) {
        this.b = b;
        b.open("GET", "v1/app/GoodsValue", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("price", money(premium(r.param("goods_value"))));
            return o;
        });
        b.login("POST", "v1/app/CalculationOrderPrice", r -> {
            JsonObject f = r.form();
            return pick(price(f, r.user, null, address(r.user, f, true), address(r.user, f, false)), FORECAST);
        });
        b.login("POST", "v1/app/CreateOrder", this::create);
        b.login("PUT", "v1/app/Order/{id}", this::edit);
        b.login("GET", "v1/app/Order", this::orderList);
        b.login("GET", "v1/app/Order/{id}", r -> view(party(r.user, r.path("id")), r.user));
        b.login("POST", "v1/app/OrderCancel", this::cancel);
        b.login("GET", "v1/app/AcceptOrder/{id}", r -> {
            JsonArray drivers = new JsonArray();
            for (JsonElement bid : bids(shipperOrder(r.user, r.path("id")))) {
                JsonObject driver = b.user(s(bid.getAsJsonObject(), "driver_id"));
                if (driver != null) drivers.add(driverInfo(driver, bid.getAsJsonObject()));
            }
            return drivers;
        });
        b.raw("POST", "v1/app/AcceptOrder", this::accept);
        b.login("POST", "v1/app/UserConfirmAcceptOrder", this::chooseDriver);
        b.login("POST", "v1/app/OrderUpdateDriver", this::changeDriver);
        b.login("POST", "v1/app/OrderUpdateBasePrice", this::changeBid);
        b.login("POST", "v1/app/OrderConfirmTake", this::take);
        b.login("POST", "v1/app/OrderConfirmDelivery", this::deliver);
        b.login("POST", "v1/app/OrderPay", this::pay);
        b.login("PUT", "v1/app/OrderDriverLocation", r -> {
            double lon = number(r.param("longitude")), lat = number(r.param("latitude"));
            if (Double.isNaN(lon) || Double.isNaN(lat)) throw new Fail("定位数据错误");
            JsonObject location = new JsonObject();
            location.addProperty("longitude", plain(lon));
            location.addProperty("latitude", plain(lat));
            location.addProperty("time", now());
            r.user.add("location", location);
            return true;
        });
        b.login("GET", "v1/app/OrderLogisticsSpeed/{id}", r -> track(party(r.user, r.path("id"))));
        b.login("POST", "v1/app/OrderComment", this::comment);
        b.login("GET", "v1/app/OrderComment/{id}", r -> {
            JsonObject o = party(r.user, r.path("id"));
            JsonObject comment = inner(o).getAsJsonObject("comment");
            if (comment == null) throw new Fail("暂无评价");
            JsonObject answer = new JsonObject();
            answer.add("comment", comment.deepCopy());
            answer.add("driver_info", driverInfo(b.user(driverId(o)), bid(o, driverId(o))));
            return answer;
        });
        b.login("POST", "v1/app/OrderExceptional", this::reportException);
        b.login("GET", "v1/app/OrderExceptional/{id}", r -> {
            JsonObject exception = inner(party(r.user, r.path("id"))).getAsJsonObject("exception");
            if (exception == null) throw new Fail("暂无异常信息");
            return pick(exception, "content", "imageurl", "result_content", "result_imageurl");
        });
        b.login("POST", "v1/app/OrderInvoiceApply", this::applyInvoice);
        b.login("GET", "v1/app/LookingGoods", this::lookingGoods);
        b.login("GET", "v1/app/LookingGoods/{id}", r -> {
            JsonObject v = view(order(r.path("id")), r.user);
            distanceFrom(v, point(r.user.getAsJsonObject("location")));
            return v;
        });
        b.login("GET", "v1/app/LookingGoodsSearch", r -> {
            Set<String> starts = new LinkedHashSet<>(), ends = new LinkedHashSet<>();
            for (JsonObject o : b.rows("orders", o -> status(o) == WAITING && !s(r.user, "id").equals(shipper(o)))) {
                starts.add(s(o, "start_city"));
                ends.add(s(o, "end_city"));
            }
            JsonObject search = b.data.getAsJsonObject("search");
            JsonObject o = new JsonObject();
            o.add("start_city", Backend.strings(starts));
            o.add("end_city", Backend.strings(ends));
            o.add("weight", search.get("weight").deepCopy());
            o.add("volume", search.get("volume").deepCopy());
            return o;
        });
        b.login("GET", "v1/app/GetProvinceOrderCount", r -> {
            String start = r.param("start_city");
            double[] at = point(r.param("longitude"), r.param("latitude"));
            return counts(r, "end_province", o -> s(inner(o), "end_province"),
                    o -> !empty(start) ? sameCity(start, s(o, "start_city")) : near(at, o));
        });
        b.login("GET", "v1/app/GetCityOrderCount", r -> {
            String start = r.param("start_city"), province = r.param("end_province");
            // 没有出发城市时（定位未解析出城市）按司机上报的位置找附近出发的订单，与省份统计一致
            double[] at = point(r.user.getAsJsonObject("location"));
            return counts(r, "end_city", o -> s(o, "end_city"), o -> (empty(start) ? near(at, o) : sameCity(start, s(o, "start_city")))
                    && (empty(province) || province.equals(s(inner(o), "end_province"))));
        });
        b.login("GET", "v1/app/CheckUserTimeOut", r -> {
            long began = searches.computeIfAbsent(searchKey(r), k -> System.currentTimeMillis());
            long limit = b.data.getAsJsonObject("search").get("carpool_search_seconds").getAsLong();
            JsonObject o = new JsonObject();
            o.addProperty("sup_time", Math.max(0, limit - (System.currentTimeMillis() - began) / 1000));
            return o;
        });
        b.login("GET", "v1/app/CheckUserTimeOut/end", r -> {
            searches.remove(searchKey(r));
            return true;
        });
        b.login("GET", "v1/app/DriverOrderNum", r -> {
            String me = s(r.user, "id");
            int total = 0, bidding = 0, hit = 0, complete = 0;
            for (JsonObject o : b.rows("orders", o -> me.equals(driverId(o)) || bid(o, me) != null)) {
                boolean carrier = me.equals(driverId(o));
                total++;
                if (status(o) == WAITING) bidding++;
                if (carrier) hit++;
                if (carrier && status(o) == DONE) complete++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("total", String.valueOf(total));
            o.addProperty("bidding", String.valueOf(bidding));
            o.addProperty("hit_bidding", String.valueOf(hit));
            o.addProperty("complete", String.valueOf(complete));
            return o;
        });
    }

    // ---------------------------------------------------------------- lookups

    private static JsonObject inner(JsonObject o) {
        return o.getAsJsonObject("_");
    }

    private static int status(JsonObject o) {
        return o.get("status").getAsInt();
    }

    private static String shipper(JsonObject o) {
        return s(inner(o), "shipper_id");
    }

    private static String driverId(JsonObject o) {
        return s(inner(o), "driver_id");
    }

    private static JsonArray bids(JsonObject o) {
        return inner(o).getAsJsonArray("bids");
    }

    private static JsonObject bid(JsonObject o, String driverId) {
        for (JsonElement e : bids(o)) {
            if (s(e.getAsJsonObject(), "driver_id").equals(driverId)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject byCode(String code) {
        return b.row("orders", x -> code.equals(s(x, "order_code")));
    }

    private JsonObject order(String uuid) {
        JsonObject o = uuid == null ? null : b.row("orders", x -> uuid.equals(s(x, "uuid")));
        if (o == null) throw new Fail("订单不存在");
        return o;
    }

    /** An order the user shipped, carries, or bids on while it waits. */
    private JsonObject party(JsonObject user, String uuid) {
        JsonObject o = order(uuid);
        String me = s(user, "id");
        if (!me.equals(shipper(o)) && !me.equals(driverId(o)) && !(status(o) == WAITING && bid(o, me) != null)) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    private JsonObject shipperOrder(JsonObject user, String uuid) {
        JsonObject o = order(uuid);
        if (!s(user, "id").equals(shipper(o))) throw new Fail("订单不存在");
        return o;
    }

    private JsonObject driverOrder(JsonObject user, String uuid) {
        JsonObject o = order(uuid);
        if (!s(user, "id").equals(driverId(o))) throw new Fail("订单不存在");
        return o;
    }

    /** Whether a vehicle is on an order still under way (bidding or carrying). */
    boolean vehicleBusy(String vehicleId) {
        for (JsonObject o : b.rows("orders", o -> status(o) <= TO_PAY)) {
            for (JsonElement e : bids(o)) {
                JsonObject bid = e.getAsJsonObject();
                if (vehicleId.equals(s(bid, "vehicle_id")) && (status(o) == WAITING || s(bid, "driver_id").equals(driverId(o)))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String name(JsonObject user) {
        return empty(s(user, "real_name")) ? s(user, "username") : s(user, "real_name");
    }

    /** 物流进度加一条 */
    private static void step(JsonObject o, String content) {
        JsonObject step = new JsonObject();
        step.addProperty("create_time", now());
        step.addProperty("content", content);
        inner(o).getAsJsonArray("speed").add(step);
    }

    /** An order notice to one party: pushType 1 shipper, 2 driver. */
    private void tell(JsonObject o, String userId, int pushType, String title, String content) {
        b.notice(userId, 1, pushType, title, content, s(o, "uuid"));
    }

    // ---------------------------------------------------------------- views

    /** The order as OrderBean reads it, for this viewer: his own bid price, the driver if one is chosen. */
    private JsonObject view(JsonObject o, JsonObject viewer) {
        JsonObject v = o.deepCopy();
        v.remove("_");
        JsonObject bid = bid(o, s(viewer, "id"));
        JsonObject carrierBid = bid(o, driverId(o));
        if (bid == null) bid = carrierBid;
        v.addProperty("bidding_price", s(bid, "price"));
        JsonObject driver = b.user(driverId(o));
        v.add("driver_info", driver == null ? new JsonArray() : driverInfo(driver, carrierBid));
        v.addProperty("driver_phone", s(driver, "phone"));
        return v;
    }

    /** A driver with his bid and the bid's vehicle, as DriverBean reads it. */
    private JsonObject driverInfo(JsonObject driver, JsonObject bid) {
        JsonObject vehicle = b.records.vehicle(driver, s(bid, "vehicle_id"));
        JsonObject d = new JsonObject();
        d.addProperty("driver_id", s(driver, "id"));
        d.addProperty("price", s(bid, "price"));
        d.addProperty("vehicle_length", s(vehicle, "vehicle_length"));
        d.addProperty("vehicle_type", s(vehicle, "vehicle_type"));
        d.add("vehicle_model_number", vehicle == null ? new JsonArray() : vehicle.get("model").deepCopy());
        d.addProperty("vehicle_no", s(vehicle, "vehicle_no"));
        d.addProperty("username", s(driver, "username"));
        d.addProperty("phone", s(driver, "phone"));
        d.addProperty("avatar", s(driver, "avatar"));
        d.addProperty("driving_icon", s(vehicle, "driving_icon"));
        d.addProperty("driver_star", star(driver));
        d.addProperty("real_name", s(driver, "real_name"));
        return d;
    }

    /** Average of the stars shippers gave the driver, "5.0" before any. */
    private String star(JsonObject driver) {
        double sum = 0;
        int n = 0;
        for (JsonObject o : b.rows("orders", o -> s(driver, "id").equals(driverId(o)) && inner(o).has("comment"))) {
            sum += number(s(inner(o).getAsJsonObject("comment"), "star"));
            n++;
        }
        return String.format(Locale.ROOT, "%.1f", n == 0 ? 5.0 : sum / n);
    }

    private JsonObject track(JsonObject o) {
        JsonObject t = pick(o, "order_code", "start_city", "end_city", "create_time", "start_latitude",
                "start_longitude", "end_latitude", "end_longitude");
        JsonObject driver = b.user(driverId(o));
        JsonObject location = driver == null ? null : driver.getAsJsonObject("location");
        t.addProperty("drive_latitude", s(location, "latitude"));
        t.addProperty("drive_longitude", s(location, "longitude"));
        t.add("logistics_speed", inner(o).get("speed").deepCopy());
        return t;
    }

    private Object orderList(Req r) {
        String me = s(r.user, "id");
        boolean carrier = "2".equals(r.param("type"));
        int status = r.intParam("status", -1);
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject o : b.rows("orders", o -> carrier ? me.equals(driverId(o)) || status(o) == WAITING && bid(o, me) != null
                : me.equals(shipper(o)))) {
            if (status < 0 || status(o) == status) list.add(0, view(o, r.user));
        }
        return Backend.page(list, r);
    }

    // ---------------------------------------------------------------- prices

    private JsonObject address(JsonObject user, JsonObject f, boolean start) {
        return start ? b.own("addresses", user, s(f, "address_start_id"), "请选择发货地址")
                : b.own("addresses", user, s(f, "address_end_id"), "请选择收货地址");
    }

    private static int deliveryType(String v) {
        if (!"0".equals(v) && !"1".equals(v)) throw new Fail("请选择配送方式");
        return Integer.parseInt(v);
    }

    private JsonObject goodsType(String id) {
        JsonObject type = b.row("goods_types", t -> t.get("id").getAsString().equals(id));
        if (type == null) throw new Fail("请您选择物品类型");
        return type;
    }

    private List<JsonObject> packs(JsonObject f) {
        List<JsonObject> packs = new ArrayList<>();
        for (String id : list(f, "pack_type")) {
            JsonObject pack = b.row("pack_types", p -> p.get("id").getAsString().equals(id));
            if (pack == null) throw new Fail("请您选择物品包装");
            packs.add(pack);
        }
        if (packs.isEmpty()) throw new Fail("请您选择物品包装");
        return packs;
    }

    private List<JsonObject> services(int deliveryType, JsonObject f) {
        JsonArray offered = b.data.getAsJsonObject("added_services").getAsJsonArray(String.valueOf(deliveryType));
        List<JsonObject> services = new ArrayList<>();
        for (String id : list(f, "added_service")) {
            JsonObject service = null;
            for (JsonElement e : offered) {
                if (id.equals(s(e.getAsJsonObject(), "id"))) service = e.getAsJsonObject();
            }
            if (service == null) throw new Fail("增值服务不存在");
            services.add(service);
        }
        return services;
    }

    /** 保费：声明价值乘保价费率 */
    private double premium(String goodsValue) {
        double value = number(goodsValue);
        if (Double.isNaN(value) || value <= 0) return 0;
        return round2(value * b.data.getAsJsonObject("pricing").get("premium_rate").getAsDouble());
    }

    /** Great-circle distance in km between two [longitude, latitude] points. */
    private static double km(double[] a, double[] c) {
        double dLat = Math.toRadians(c[1] - a[1]), dLon = Math.toRadians(c[0] - a[0]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[1])) * Math.cos(Math.toRadians(c[1])) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    private static double[] point(String longitude, String latitude) {
        double lon = number(longitude), lat = number(latitude);
        return Double.isNaN(lon) || Double.isNaN(lat) ? null : new double[]{lon, lat};
    }

    private static double[] point(JsonObject o) {
        return o == null ? null : point(s(o, "longitude"), s(o, "latitude"));
    }

    private static double[] start(JsonObject o) {
        return point(s(o, "start_longitude"), s(o, "start_latitude"));
    }

    /**
     * Prices an order from the fields PriceForecastParams / SubmitOrderBean send: freight from the
     * road distance (carpool by weight or volume, charter by vehicle length), packing, added
     * services, the declared-value premium, less the shipper's rebate and the coupon. uuid: the
     * order being repriced, which may keep its own coupon.
     */
    private JsonObject price(JsonObject f, JsonObject user, String uuid, JsonObject start, JsonObject end) {
        int type = deliveryType(s(f, "delivery_type"));
        goodsType(s(f, "goods_type"));
        double weight = positive(s(f, "goods_weight"), "请填写物品重量");
        double volume = positive(s(f, "goods_volume"), "请填写物品体积");
        JsonObject pricing = b.data.getAsJsonObject("pricing");
        double distance = Math.round(km(point(start), point(end)) * pricing.get("road_factor").getAsDouble() * 10) / 10.0;
        JsonObject rate = pricing.getAsJsonObject(type == 0 ? "carpool" : "charter");
        double base;
        if (type == 0) {
            base = rate.get("start_price").getAsDouble() + distance * Math.max(weight * rate.get("per_ton_km").getAsDouble(),
                    volume * rate.get("per_cubic_km").getAsDouble());
        } else {
            JsonElement factor = rate.getAsJsonObject("length_factor").get(String.valueOf(s(f, "vehicle_length")));
            base = (rate.get("start_price").getAsDouble() + distance * rate.get("per_km").getAsDouble())
                    * (factor == null ? 1 : factor.getAsDouble());
        }
        base = round2(base);
        double pack = 0;
        for (JsonObject p : packs(f)) pack += p.get("price").getAsDouble();
        double added = 0;
        for (JsonObject service : services(type, f)) added += number(s(service, "price"));
        double insured = premium(s(f, "goods_value"));
        double rebate = amount(s(f, "rebate_price"));
        if (rebate < 0) throw new Fail("返点金额有误");
        if (rebate > base + pack) throw new Fail("返点不能超过运费");
        double subtotal = base + pack + added + insured - rebate;
        String couponId = s(f, "coupon_id");
        double reduce = empty(couponId) ? 0
                : Math.min(number(s(b.wallet.coupon(user, couponId, uuid), "reduce")), subtotal);
        JsonObject p = new JsonObject();
        p.addProperty("base_price", money(base));
        p.addProperty("pack_price", money(pack));
        p.addProperty("added_service_price", money(added));
        p.addProperty("insured_price", money(insured));
        p.addProperty("coupon_price", money(reduce));
        p.addProperty("rebate_price", money(rebate));
        p.addProperty("total_price", money(round2(subtotal - reduce)));
        p.addProperty("distance", plain(distance));
        return p;
    }

    /** Writes a price into the order: base is the freight with packing. */
    private void prices(JsonObject o, JsonObject f, JsonObject p) {
        o.addProperty("base", money(number(s(p, "base_price")) + number(s(p, "pack_price"))));
        o.addProperty("policy", "¥" + s(p, "insured_price"));
        o.addProperty("added_service_price", s(p, "added_service_price"));
        JsonArray names = new JsonArray();
        for (JsonObject service : services(o.get("delivery_type").getAsInt(), f)) names.add(s(service, "name"));
        o.add("added_service", names);
        o.addProperty("coupon_reduce_price", s(p, "coupon_price"));
        o.addProperty("rebate_price", s(p, "rebate_price"));
        o.addProperty("price", s(p, "total_price"));
        o.addProperty("distance", s(p, "distance"));
        inner(o).addProperty("insured", s(p, "insured_price"));
    }

    /** Prices again after the freight (base) changed: the chosen driver's price. */
    private void reprice(JsonObject o) {
        double subtotal = number(s(o, "base")) + number(s(inner(o), "insured")) + number(s(o, "added_service_price"))
                - number(s(o, "rebate_price"));
        JsonObject coupon = b.row("coupons", c -> s(o, "uuid").equals(s(c, "order")));
        double reduce = coupon == null ? 0 : Math.max(0, Math.min(number(s(coupon, "reduce")), subtotal));
        o.addProperty("coupon_reduce_price", money(reduce));
        o.addProperty("price", money(Math.max(0, round2(subtotal - reduce))));
    }

    /** Writes the goods of the form into the order. */
    private void goods(JsonObject o, JsonObject f) {
        JsonObject type = goodsType(s(f, "goods_type"));
        o.addProperty("goods_type", type.get("id").getAsInt());
        o.addProperty("item_type", s(type, "name"));
        o.addProperty("goods_num", String.valueOf((int) positive(s(f, "goods_num"), "请填写物品数量")));
        o.addProperty("weight", plain(positive(s(f, "goods_weight"), "请填写物品重量")));
        o.addProperty("volume", plain(positive(s(f, "goods_volume"), "请填写物品体积")));
        JsonArray ids = new JsonArray(), names = new JsonArray();
        for (JsonObject pack : packs(f)) {
            ids.add(pack.get("id").getAsInt());
            names.add(s(pack, "name"));
        }
        o.add("pack_type", ids);
        o.add("pack", names);
        List<String> images = list(f, "goods_image");
        if (images.size() > 3) throw new Fail("物品照片最多3张");
        o.add("imageurl", Backend.strings(images));
        o.addProperty("remark", s(f, "remark"));
    }

    private static String place(JsonObject a) {
        StringBuilder place = new StringBuilder();
        for (String key : new String[]{"province", "city", "district", "detalied_address"}) {
            String v = s(a, key);
            // 直辖市的省和市同名，只写一次
            if (!empty(v) && !place.toString().endsWith(v)) place.append(v);
        }
        return place.toString();
    }

    // ---------------------------------------------------------------- create and edit

    private Object create(Req r) {
        JsonObject f = r.form();
        JsonObject start = address(r.user, f, true), end = address(r.user, f, false);
        JsonObject p = price(f, r.user, null, start, end);
        int type = deliveryType(s(f, "delivery_type"));
        if (type == 1 && empty(s(f, "vehicle_length"))) throw new Fail("请选择车辆信息");
        JsonObject o = new JsonObject();
        String uuid = UUID.randomUUID().toString();
        o.addProperty("uuid", uuid);
        o.addProperty("order_code", "TS" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", ++seq));
        o.addProperty("create_time", now());
        o.addProperty("status", WAITING);
        o.addProperty("delivery_type", type);
        String phone = empty(s(start, "contacts_phone")) ? s(r.user, "phone") : s(start, "contacts_phone");
        o.addProperty("sender", empty(s(start, "contacts_name")) ? s(r.user, "username") : s(start, "contacts_name"));
        o.addProperty("start_phone", phone);
        o.addProperty("start_phone_hide", Backend.hidePhone(phone));
        o.addProperty("start", place(start));
        o.addProperty("end", place(end));
        o.addProperty("start_city", s(start, "city"));
        o.addProperty("end_city", s(end, "city"));
        o.addProperty("end_address", s(end, "detalied_address"));
        o.addProperty("start_owner_name", s(start, "owner_name"));
        o.addProperty("end_owner_name", s(end, "owner_name"));
        o.addProperty("start_longitude", s(start, "longitude"));
        o.addProperty("start_latitude", s(start, "latitude"));
        o.addProperty("end_longitude", s(end, "longitude"));
        o.addProperty("end_latitude", s(end, "latitude"));
        o.addProperty("vehicle_mode", s(f, "vehicle_mode"));
        o.addProperty("vehicle_length", s(f, "vehicle_length"));
        o.add("vehicle_model_number", Backend.strings(list(f, "vehicle_model_number")));
        o.addProperty("is_pay_invoice", "0");
        o.addProperty("invoice_status", "0");
        o.addProperty("invoice_img", (String) null);
        o.addProperty("is_comment", 0);
        o.addProperty("is_exceptional_deal", 0);
        o.addProperty("confirm_delivery_sign", (String) null);
        o.add("confirm_delivery_image", new JsonArray());
        JsonObject in = new JsonObject();
        in.addProperty("shipper_id", s(r.user, "id"));
        in.addProperty("settlement_type", "1".equals(s(f, "settlement_type")) ? "1" : "0");
        in.addProperty("end_province", s(end, "province"));
        in.add("start_address", start.deepCopy());
        in.add("end_address", end.deepCopy());
        in.add("form", f);
        in.add("bids", new JsonArray());
        in.add("speed", new JsonArray());
        o.add("_", in);
        goods(o, f);
        prices(o, f, p);
        if (!empty(s(f, "coupon_id"))) b.wallet.coupon(r.user, s(f, "coupon_id"), null).addProperty("order", uuid);
        b.table("orders").add(o);
        step(o, type == 0 ? "订单已发布，等待司机接单" : "订单已发布，等待司机竞价");
        return true;
    }

    /** 修改货物信息（SubmitOrderBean 的货物字段）；待接单时按新货物重新计价 */
    private Object edit(Req r) {
        JsonObject o = shipperOrder(r.user, r.path("id"));
        if (status(o) != WAITING && status(o) != TO_TAKE) throw new Fail("当前订单状态不能修改");
        JsonObject f = inner(o).getAsJsonObject("form").deepCopy();
        JsonObject changes = r.form();
        for (String key : GOODS) {
            JsonElement v = changes.get(key);
            if (v == null) f.remove(key);
            else f.add(key, v);
        }
        goods(o, f);
        if (status(o) == WAITING) {
            prices(o, f, price(f, r.user, s(o, "uuid"), inner(o).getAsJsonObject("start_address"),
                    inner(o).getAsJsonObject("end_address")));
        }
        inner(o).add("form", f);
        step(o, "货主修改了货物信息");
        return true;
    }

    // ---------------------------------------------------------------- the state flow

    /** 接单/竞价的拒绝：status 1 司机未认证，2 未交保证金 */
    private static JsonObject refusal(int status, String msg) {
        JsonObject body = Backend.envelope(200, msg);
        JsonObject result = new JsonObject();
        result.addProperty("status", status);
        body.add("result", result);
        return body;
    }

    /** A charter order takes the driver's bid (vehicle and price); a carpool order is the driver's at once. */
    private JsonElement accept(Req r) {
        JsonObject o = order(r.param("id"));
        JsonObject me = r.user;
        String id = s(me, "id");
        if (id.equals(shipper(o))) throw new Fail("不能接自己发布的订单");
        if (status(o) != WAITING) throw new Fail("该订单已被接单");
        int type = o.get("delivery_type").getAsInt();
        if (me.get("is_driver_peers").getAsInt() != 2) return refusal(1, "司机未认证");
        if (!b.wallet.depositPaid(me, type)) return refusal(2, "司机未交纳保证金");
        if (bid(o, id) != null) throw new Fail("您已参与该订单的竞价");
        JsonObject bid = new JsonObject();
        bid.addProperty("driver_id", id);
        bid.addProperty("time", now());
        if (type == 1) {
            JsonObject vehicle = b.records.vehicle(me, r.need("vehicle_id", "请选择配送车辆"));
            if (vehicle == null) throw new Fail("请选择配送车辆");
            bid.addProperty("vehicle_id", s(vehicle, "id"));
            bid.addProperty("price", money(positive(r.param("price"), "请填写您的报价")));
            bids(o).add(bid);
            tell(o, shipper(o), 1, "新的司机报价",
                    name(me) + "对订单" + s(o, "order_code") + "报价¥" + s(bid, "price") + "，请及时选择司机");
        } else {
            JsonObject vehicle = b.records.vehicle(me, null);
            bid.addProperty("vehicle_id", s(vehicle, "id"));
            bid.addProperty("price", s(o, "base"));
            bids(o).add(bid);
            assign(o, bid);
            step(o, "司机" + name(me) + "已接单，等待取货");
            tell(o, shipper(o), 1, "司机已接单", "订单" + s(o, "order_code") + "已由司机" + name(me) + "接单");
        }
        JsonObject body = Backend.envelope(200, "成功");
        body.addProperty("result", true);
        return body;
    }

    /** The bid's driver carries the order at the bid's price. */
    private void assign(JsonObject o, JsonObject bid) {
        inner(o).addProperty("driver_id", s(bid, "driver_id"));
        o.addProperty("base", s(bid, "price"));
        reprice(o);
        o.addProperty("status", TO_TAKE);
    }

    private Object chooseDriver(Req r) {
        JsonObject o = shipperOrder(r.user, r.param("id"));
        if (status(o) != WAITING) throw new Fail("该订单已选定司机");
        JsonObject bid = bid(o, r.param("driver_id"));
        if (bid == null) throw new Fail("该司机未参与竞价");
        assign(o, bid);
        JsonObject driver = b.user(driverId(o));
        step(o, "货主已选定司机" + name(driver) + "，等待取货");
        tell(o, driverId(o), 2, "竞价成功", "您对订单" + s(o, "order_code") + "的报价已被货主选中，请及时取货");
        return true;
    }

    private Object changeDriver(Req r) {
        JsonObject o = shipperOrder(r.user, r.param("id"));
        if (status(o) != TO_TAKE) throw new Fail("司机已取货，不能改派");
        JsonObject bid = bid(o, r.param("driver_id"));
        if (bid == null) throw new Fail("该司机未参与竞价");
        String old = driverId(o);
        if (old.equals(s(bid, "driver_id"))) throw new Fail("该司机已是当前司机");
        assign(o, bid);
        step(o, "货主已改派司机" + name(b.user(driverId(o))) + "，等待取货");
        tell(o, old, 2, "订单已改派", "订单" + s(o, "order_code") + "已被货主改派给其他司机");
        tell(o, driverId(o), 2, "竞价成功", "订单" + s(o, "order_code") + "已改派给您，请及时取货");
        return true;
    }

    /** 司机在货主选定司机前修改自己的报价 */
    private Object changeBid(Req r) {
        JsonObject o = order(r.param("id"));
        JsonObject bid = bid(o, s(r.user, "id"));
        if (bid == null) throw new Fail("您未参与该订单的竞价");
        if (status(o) != WAITING) throw new Fail("订单已选定司机，不能改价");
        bid.addProperty("price", money(positive(r.param("price"), "价格不能为空")));
        tell(o, shipper(o), 1, "司机修改了报价", name(r.user) + "将订单" + s(o, "order_code") + "的报价改为¥" + s(bid, "price"));
        return true;
    }

    private Object take(Req r) {
        JsonObject o = driverOrder(r.user, r.param("id"));
        if (status(o) != TO_TAKE) throw new Fail("当前订单不是待收货状态");
        o.addProperty("status", MOVING);
        step(o, "司机已取货，运输中");
        tell(o, shipper(o), 1, "司机已取货", "订单" + s(o, "order_code") + "的货物已由司机取走，正在运输");
        return true;
    }

    private Object deliver(Req r) {
        JsonObject o = driverOrder(r.user, r.param("id"));
        if (status(o) != MOVING) throw new Fail("当前订单不在运输中");
        String sign = r.need("confirm_delivery_sign", "请您签名");
        o.addProperty("confirm_delivery_sign", sign);
        o.add("confirm_delivery_image", Backend.strings(r.list("confirm_delivery_image")));
        o.addProperty("status", TO_PAY);
        step(o, "货物已送达，等待支付运费");
        tell(o, shipper(o), 1, "货物已送达", "订单" + s(o, "order_code") + "的货物已送达，请支付运费¥" + s(o, "price"));
        return true;
    }

    /**
     * pay_type 1 微信 2 支付宝 3 余额; is_blend_pay 1 余额加微信/支付宝. The balance pays when it
     * covers the price; otherwise the answer is unpaid with WeChat prepay fields. A driver pays on
     * the shipper's behalf only for 到付 orders.
     */
    private Object pay(Req r) {
        JsonObject o = order(r.param("id"));
        JsonObject me = r.user;
        boolean shipper = s(me, "id").equals(shipper(o));
        if (!shipper && !s(me, "id").equals(driverId(o))) throw new Fail("订单不存在");
        if (status(o) != TO_PAY) throw new Fail("该订单当前无需支付");
        if (!shipper && !"1".equals(s(inner(o), "settlement_type"))) throw new Fail("该订单为立即支付，需由货主支付");
        String payType = r.need("pay_type", "请选择支付方式");
        double price = number(s(o, "price"));
        if (payType.equals("3") || "1".equals(r.param("is_blend_pay")) && b.balance(me) >= price) {
            if (b.balance(me) < price) throw new Fail("余额不足，请选择其他支付方式");
            settle(o, me);
            return Wallet.paid();
        }
        if (payType.equals("1") || payType.equals("2")) return b.wallet.prepay();
        throw new Fail("请选择支付方式");
    }

    /**
     * Paid from the payer's balance: the driver gets the freight less the rebate and the platform's
     * service charge (CostProportion of his price); the shipper's inviter a commission.
     */
    private void settle(JsonObject o, JsonObject payer) {
        int type = o.get("delivery_type").getAsInt();
        String code = s(o, "order_code");
        double price = number(s(o, "price"));
        b.addBalance(payer, -price);
        b.bill(payer, type == 1 ? 1 : 2, price, "支付运费", "订单" + code);

        JsonObject driver = b.user(driverId(o));
        double base = number(s(o, "base"));
        JsonObject cost = b.costProportion(type);
        double fee = cost.get("is_use").getAsInt() == 1 ? round2(base * number(s(cost, "value")) / 100) : 0;
        double income = Math.max(0, round2(base + number(s(o, "added_service_price")) - number(s(o, "rebate_price")) - fee));
        b.addBalance(driver, income);
        b.bill(driver, type == 1 ? 3 : 4, income, "运费收入", "订单" + code + "，平台服务费¥" + money(fee));

        JsonObject shipper = b.user(shipper(o));
        JsonObject inviter = b.user(s(shipper, "fid"));
        double commission = round2(price * b.data.getAsJsonObject("pricing").get("invite_commission_rate").getAsDouble());
        if (inviter != null && commission > 0) {
            b.addBalance(inviter, commission);
            b.bill(inviter, 7, commission, "邀请奖励", "好友" + s(shipper, "username") + "完成订单" + code);
            shipper.addProperty("commission", money(Accounts.commission(shipper) + commission));
        }
        o.addProperty("status", DONE);
        o.addProperty("is_pay_invoice", "1");
        step(o, "运费已支付，订单完成");
        tell(o, driverId(o), 2, "运费已到账", "订单" + code + "的运费¥" + money(income) + "已存入您的钱包");
    }

    /** The shipper cancels a waiting order; a bidding driver withdraws his bid. */
    private Object cancel(Req r) {
        JsonObject o = order(r.param("id"));
        String me = s(r.user, "id");
        if (status(o) == CANCELLED) throw new Fail("订单已取消");
        if (me.equals(shipper(o))) {
            if (status(o) != WAITING) throw new Fail("司机已接单，订单不能取消，请联系客服");
            o.addProperty("status", CANCELLED);
            JsonObject coupon = b.row("coupons", c -> s(o, "uuid").equals(s(c, "order")));
            if (coupon != null) coupon.remove("order");
            step(o, "订单已取消");
            for (JsonElement bid : bids(o)) {
                tell(o, s(bid.getAsJsonObject(), "driver_id"), 2, "订单已取消",
                        "您参与竞价的订单" + s(o, "order_code") + "已被货主取消");
            }
            return true;
        }
        JsonObject bid = bid(o, me);
        if (bid == null) throw new Fail("订单不存在");
        if (status(o) != WAITING) throw new Fail("订单已确认，不能取消，请联系客服");
        bids(o).remove(bid);
        return true;
    }

    // ---------------------------------------------------------------- after the trip

    private Object comment(Req r) {
        JsonObject o = shipperOrder(r.user, r.param("id"));
        if (status(o) != DONE) throw new Fail("订单完成后才能评价");
        if (o.get("is_comment").getAsInt() == 1) throw new Fail("您已评价过该订单");
        double star = number(r.param("star"));
        if (!(star > 0 && star <= 5)) throw new Fail("请您为本次服务打分");
        JsonObject comment = new JsonObject();
        comment.addProperty("star", plain(star));
        comment.addProperty("content", r.param("content"));
        comment.add("imageurl", Backend.strings(r.list("imageurl")));
        inner(o).add("comment", comment);
        o.addProperty("is_comment", 1);
        return true;
    }

    private Object reportException(Req r) {
        JsonObject o = order(r.param("id"));
        String me = s(r.user, "id");
        if (!me.equals(shipper(o)) && !me.equals(driverId(o))) throw new Fail("订单不存在");
        if (status(o) == EXCEPTION) throw new Fail("该订单已提交异常");
        if (status(o) < MOVING || status(o) > DONE) throw new Fail("当前订单状态不能提交异常");
        JsonObject exception = new JsonObject();
        exception.addProperty("content", r.need("content", "请您简略描述异常问题"));
        exception.add("imageurl", Backend.strings(r.list("imageurl")));
        exception.addProperty("result_content", (String) null);
        exception.add("result_imageurl", new JsonArray());
        inner(o).add("exception", exception);
        o.addProperty("status", EXCEPTION);
        step(o, "订单异常：" + s(exception, "content"));
        return true;
    }

    /** Operator: the platform's handling result of an order's exception. */
    String handleException(String code, String result) {
        JsonObject o = byCode(code);
        if (o == null) return "no order " + code;
        if (status(o) != EXCEPTION) return "order " + code + " reports no exception";
        if (empty(result)) return "usage: handle-exception <order_code> <result>";
        inner(o).getAsJsonObject("exception").addProperty("result_content", result);
        o.addProperty("is_exceptional_deal", 1);
        step(o, "平台已处理异常：" + result);
        tell(o, shipper(o), 1, "异常处理结果", "订单" + code + "的异常已处理：" + result);
        return "exception of " + code + " handled";
    }

    /** InvoiceApplyParams: type 1 个人 2 单位 */
    private Object applyInvoice(Req r) {
        JsonObject o = shipperOrder(r.user, r.param("id"));
        if (status(o) != DONE || !"1".equals(s(o, "is_pay_invoice"))) throw new Fail("订单支付完成后才能申请发票");
        if (!"0".equals(s(o, "invoice_status"))) throw new Fail("该订单已申请发票");
        String type = r.param("type");
        if ("1".equals(type)) {
            r.need("name", "请您填写名称");
        } else if ("2".equals(type)) {
            r.need("name", "请您填写单位名称");
            r.need("number", "请您填写纳税人识别号");
        } else {
            throw new Fail("请选择发票类型");
        }
        String email = r.need("email", "请您填写邮箱信息");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("请您填写正确的邮箱");
        inner(o).add("invoice", r.form().deepCopy());
        o.addProperty("invoice_status", "1");
        return true;
    }

    /** Operator: the invoice of an order is issued; its image is read from a file. */
    String issueInvoice(String code, String file) {
        JsonObject o = byCode(code);
        if (o == null) return "no order " + code;
        if (!"1".equals(s(o, "invoice_status"))) return "no invoice application for " + code;
        if (empty(file)) return "usage: issue-invoice <order_code> <image file>";
        try {
            String name = "invoice" + b.newId() + (file.toLowerCase().endsWith(".png") ? ".png" : ".jpg");
            b.files.put(name, Files.readAllBytes(Paths.get(file.trim())));
            // 完整地址：SeeInvoiceActivity 保存时按原样加载，不拼 ossUrl
            o.addProperty("invoice_img", b.url() + "files/" + name);
        } catch (IOException e) {
            return "cannot read " + file;
        }
        o.addProperty("invoice_status", "2");
        tell(o, shipper(o), 1, "发票已开具", "订单" + code + "的发票已开具，可在订单中查看");
        return "invoice of " + code + " issued";
    }

    // ---------------------------------------------------------------- driver searches

    private List<JsonObject> waiting(int type, JsonObject driver) {
        return b.rows("orders", o -> status(o) == WAITING && o.get("delivery_type").getAsInt() == type
                && !s(driver, "id").equals(shipper(o)));
    }

    private static List<String> split(String v) {
        return empty(v) ? new ArrayList<>() : Arrays.asList(v.split(","));
    }

    private static boolean sameCity(String a, String c) {
        return a != null && c != null && a.replaceAll("市$", "").equals(c.replaceAll("市$", ""));
    }

    /** Whether the value falls in one of the ranges "a-b" (from a, below b). */
    private static boolean inRanges(List<String> ranges, String value) {
        double v = number(value);
        for (String range : ranges) {
            String[] ends = range.split("-");
            if (ends.length == 2 && v >= number(ends[0]) && v < number(ends[1])) return true;
        }
        return false;
    }

    /** Whether the order starts within nearby_km of the driver (true when his place is unknown). */
    private boolean near(double[] at, JsonObject o) {
        return at == null || km(at, start(o)) <= b.data.getAsJsonObject("search").get("nearby_km").getAsDouble();
    }

    /** 路程改为司机所在位置到发货地的距离（不知道司机位置时保留全程） */
    private static void distanceFrom(JsonObject v, double[] at) {
        if (at != null) v.addProperty("distance", plain(Math.round(km(at, start(v)) * 10) / 10.0));
    }

    /** 找货：按类型、出发/到达城市、重量和体积筛选，离司机近的在前 */
    private Object lookingGoods(Req r) {
        List<String> starts = split(r.param("start_city")), ends = split(r.param("end_city"));
        List<String> weights = split(r.param("weight")), volumes = split(r.param("volume"));
        double[] at = point(r.param("longitude"), r.param("latitude"));
        if (at == null) at = point(r.user.getAsJsonObject("location"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : waiting(r.intParam("type", 1), r.user)) {
            if (!starts.isEmpty() && starts.stream().noneMatch(c -> sameCity(c, s(o, "start_city")))) continue;
            if (!ends.isEmpty() && ends.stream().noneMatch(c -> sameCity(c, s(o, "end_city")))) continue;
            // 拼车按出发城市找货；没有出发城市时找司机附近出发的
            if (o.get("delivery_type").getAsInt() == 0 && starts.isEmpty() && !near(at, o)) continue;
            if (!weights.isEmpty() && !inRanges(weights, s(o, "weight"))) continue;
            if (!volumes.isEmpty() && !inRanges(volumes, s(o, "volume"))) continue;
            JsonObject v = view(o, r.user);
            distanceFrom(v, at);
            found.add(0, v);
        }
        if (at != null) found.sort(Comparator.comparingDouble(v -> number(s(v, "distance"))));
        return Backend.page(found, r);
    }

    /** Waiting carpool orders that pass the filter, counted by place ({key: place, "order_num": n}), most first. */
    private JsonObject counts(Req r, String key, Function<JsonObject, String> place, Predicate<JsonObject> filter) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject o : waiting(0, r.user)) {
            if (filter.test(o)) counts.merge(place.apply(o), 1, Integer::sum);
        }
        List<JsonElement> list = new ArrayList<>();
        counts.entrySet().stream().sorted((x, y) -> y.getValue() - x.getValue()).forEach(e -> {
            JsonObject row = new JsonObject();
            row.addProperty(key, e.getKey());
            row.addProperty("order_num", String.valueOf(e.getValue()));
            list.add(row);
        });
        return Backend.page(list, r);
    }

    private static String searchKey(Req r) {
        return s(r.user, "id") + "|" + r.param("start_city") + "|" + r.param("end_city");
    }
}
