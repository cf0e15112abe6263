/*
 * Stand-in for the app's backend, which cannot be had here (ApiService: 18 endpoints under sys/,
 * user/, bill/, point/, payment/), and for Sentry's ingest server (envelopes at
 * /api/<project>/envelope/). A small HTTP server with real in-memory state: users by phone, SMS
 * codes it issues and prints as an SMS gateway would, tokens, bills, departures, points, member
 * products, unpaid orders, invitations. Answers in the app's BaseResponseDto shape
 * {code, msg, data}: code 0 = success, 1 = refused (msg says why), 1002 = token missing or
 * unknown (the one failure code the app's LoadingViewModel names), 500 = a server error a test asked for (failNext).
 * Endpoints are routed by path suffix, so any base-URL prefix (e.g. /api/) works.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.zip.GZIPInputStream;

/**
 * Serves the app's API and Sentry's envelope endpoint from one in-memory server whose maps and
 * counters are shared by every request and by the test accessors, all guarded by the instance's
 * lock. `handle` sends envelope posts straight to the envelope list. Other requests are matched by
 * path suffix, their HTTP method is checked, and the JSON body and query string are parsed; then,
 * under the lock, `dispatch` either answers the endpoints that need no login or resolves the token
 * to a `User` before calling the handler. A handler's `Refusal` becomes a `{code, msg, data}` body
 * with HTTP 200, while any other exception becomes HTTP 500. `start` must run before `port` or
 * `stop`, since both read the server it creates.
 */
public final class StubServer {
    public static final int OK = 0, REFUSED = 1, TOKEN_INVALID = 1002;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"),
            MEMBER_TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss"), HM = DateTimeFormatter.ofPattern("HH:mm"),
            SLASH_DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd"), CN_DATE = DateTimeFormatter.ofPattern("yyyy年MM月dd日");
    private static final String PHONE = "^1[3-9]\\d{9}$";
    /** ApiService relative path -> HTTP method. */
    private static final Map<String, String> ENDPOINTS = new LinkedHashMap<>();
    static {
        for (String e : new String[] {"POST sys/sms/send", "POST sys/login", "GET user/launchpad",
                "POST user/vehicle/departure", "GET bill/statistics", "GET bill/detail", "POST bill/add",
                "GET user/info", "GET user/product/list", "POST payment/create", "GET point/record",
                "POST point/cashout", "POST point/redeem", "GET point/product", "GET user/invite/list",
                "GET user/invite/info", "POST user/delete", "POST sys/logout"}) {
            ENDPOINTS.put(e.substring(e.indexOf(' ') + 1), e.substring(0, e.indexOf(' ')));
        }
    }
    /** Member products: id, name, price, original price, days of membership, recommended. */
    private static final Object[][] MEMBER_PRODUCTS = {{1, "月度会员", "15.00", "30.00", 30, false},
        {2, "年度会员", "98.00", "245.00", 365, true}, {3, "终身会员", "298.00", "596.00", 36890, false}};
    /** Point products: id, name, points, days of membership. */
    private static final Object[][] POINT_PRODUCTS = {{"1", "7天会员", "10", 7}, {"2", "月度会员", "30", 30},
        {"3", "季度会员", "80", 90}, {"4", "年度会员", "300", 365}};
    private static final String[] WEATHERS = {"晴", "晴", "多云", "多云", "阴", "小雨", "阵雨", "雷阵雨"};

    /** A user account; tests may read and set the public fields. */
    public static final class User {
        public final String id, phone, number;
        public BigDecimal points = BigDecimal.ZERO, commission = BigDecimal.ZERO;
        public LocalDateTime memberStart, memberExpire;
        public String memberType, referrerPhone;
        public final List<Map<String, Object>> bills = new ArrayList<>(), departures = new ArrayList<>(),
                pointRecords = new ArrayList<>();
        public final List<String> inviteePhones = new ArrayList<>();
        User(String id, String phone, String number) { this.id = id; this.phone = phone; this.number = number; }
        public boolean isMember() { return memberExpire != null && memberExpire.isAfter(LocalDateTime.now()); }
    }

    /** An order made by payment/create; nothing here pays it. */
    public record Order(String orderNo, String phone, int productId, BigDecimal amount, String referrerPhone,
                        String prepayId, String status) {}

    /** Thrown by handlers to refuse a request; becomes {code, msg}. */
    private static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Refusal(int code, String msg) { super(msg); this.code = code; }
    }

    private final Map<String, User> users = new LinkedHashMap<>(), tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<byte[]> envelopes = new ArrayList<>();
    private final Map<String, String> failures = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUser = 10001, nextSeq = 1;
    private HttpServer http;

    // ---- start / stop --------------------------------------------------------------------------

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8085);
        System.out.println("Stub backend listening on http://127.0.0.1:" + s.port() + "/");
    }

    // ---- accessors for tests -------------------------------------------------------------------

    /** The code last sent by sys/sms/send to this phone and not yet used, or null. */
    public synchronized String lastCode(String phone) { return smsCodes.get(phone); }

    /** The user with this phone, or null. */
    public synchronized User user(String phone) { return users.get(phone); }

    /** Credits points as a system top-up (typeId "30"), with a point record. */
    public synchronized void grantPoints(String phone, BigDecimal points, String remark) {
        changePoints(existing(phone), points, 1, "30", "系统充值", remark, "S" + nextSeq++);
    }

    /** Stores a bill as bill/add would; createTime "yyyy-MM-dd HH:mm:ss", outIn "1" income, "-1" expense, "0" energy. */
    public synchronized void addBill(String phone, String createTime, String outIn, BigDecimal amount, String remark) {
        JsonObject b = new JsonObject();
        b.addProperty("createTime", createTime);
        b.addProperty("outIn", outIn);
        b.addProperty("amount", amount);
        b.addProperty("remark", remark);
        existing(phone).bills.add(parseBill(b));
    }

    /** Records that referrerPhone invited inviteePhone (both must be users; a user has one referrer). */
    public synchronized void invite(String referrerPhone, String inviteePhone) {
        User r = existing(referrerPhone), i = existing(inviteePhone);
        if (r == i) throw new IllegalArgumentException("a user cannot invite itself");
        if (i.referrerPhone == null) {
            i.referrerPhone = r.phone;
            r.inviteePhones.add(i.phone);
        }
    }

    public synchronized List<Order> orders() { return List.copyOf(orders); }

    /** Expires the login of this phone's user: its tokens are forgotten, so its next calls get 1002. */
    public synchronized void expireLogin(String phone) { User u = existing(phone); tokens.values().removeIf(v -> v == u); }

    /** Makes the next call of this endpoint (e.g. "bill/statistics") fail with code 500 and this message, as a server error. */
    public synchronized void failNext(String endpoint, String msg) { failures.put(endpoint, msg); }

    /** Bodies (un-gzipped) of the Sentry envelopes received, oldest first. */
    public synchronized List<byte[]> envelopes() { return List.copyOf(envelopes); }

    private User existing(String phone) {
        User u = users.get(phone);
        if (u == null) throw new IllegalArgumentException("no user " + phone);
        return u;
    }

    // ---- HTTP ----------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            // Every post to this path is stored and answered with 200 without reading any auth
            // header or key, whereas Sentry checks the project's key before accepting an envelope.
            if (path.matches(".*/api/[^/]+/envelope/?")) {
                // Only gzip is undone here; a body sent with another Content-Encoding, such as
                // deflate or br (both of which Sentry accepts), is stored still encoded.
                if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
                    body = new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes();
                }
                synchronized (this) { envelopes.add(body); }
                send(ex, 200, Map.of("id", envelopeId(body)));
                return;
            }
            String endpoint = ENDPOINTS.keySet().stream()
                    .filter(e -> path.endsWith("/" + e) || path.endsWith("/" + e + "/")).findFirst().orElse(null);
            if (endpoint == null) { send(ex, 404, result(404, "no such endpoint: " + path, null)); return; }
            if (!ENDPOINTS.get(endpoint).equals(ex.getRequestMethod())) {
                send(ex, 405, result(405, "use " + ENDPOINTS.get(endpoint), null));
                return;
            }
            JsonElement parsed = body.length == 0 ? null : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            JsonObject in = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            Object response;
            synchronized (this) {
                try {
                    response = result(OK, "success", dispatch(endpoint, token(ex), query, in));
                } catch (Refusal r) {
                    response = result(r.code, r.getMessage(), null);
                }
            }
            send(ex, 200, response);
        } catch (Exception e) {
            send(ex, 500, result(500, "stub error: " + e, null));
        }
    }

    private Object dispatch(String endpoint, String token, Map<String, String> q, JsonObject in) {
        if (failures.containsKey(endpoint)) throw new Refusal(500, failures.remove(endpoint));
        switch (endpoint) {
            case "sys/sms/send": return sendSms(str(in, "phone"));
            case "sys/login": return login(str(in, "phone"), str(in, "code"));
            case "sys/logout": tokens.remove(token); return 0;  // an unknown token is already logged out
            case "user/product/list": return memberProducts(tokens.get(token));  // token optional
            default: break;
        }
        User u = tokens.get(token);
        if (u == null) throw new Refusal(TOKEN_INVALID, "登录已失效，请重新登录");
        switch (endpoint) {
            case "user/info": return userInfo(u, token);
            case "user/launchpad": return launchpad(u, dbl(q.get("longitude")), dbl(q.get("latitude")));
            case "user/vehicle/departure": return departure(u, in);
            case "bill/add": return addBills(u, in);
            case "bill/statistics": return billStatistics(u, q);
            case "bill/detail": return billDetail(u, q);
            case "payment/create": return createPayment(u, str(in, "pid"), str(in, "phoneNumber"));
            case "point/product": return pointProducts();
            case "point/redeem": return redeem(u, str(in, "id"));
            case "point/record": return page(reversed(u.pointRecords), q);
            case "point/cashout": return cashOut(u, dec(in, "point"), str(in, "wechat"), str(in, "alipay"));
            case "user/invite/info": return inviteInfo(u);
            case "user/invite/list": return page(inviteList(u), q);
            case "user/delete": return deleteUser(u);
            default: throw new IllegalStateException(endpoint);
        }
    }

    // ---- sys/ and user/ ------------------------------------------------------------------------

    private Object sendSms(String phone) {
        if (phone == null || !phone.matches(PHONE)) throw new Refusal(REFUSED, "请输入正确的手机号码");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return null;
    }

    private Object login(String phone, String code) {
        if (phone == null || !phone.matches(PHONE)) throw new Refusal(REFUSED, "请输入正确的手机号码");
        String issued = smsCodes.get(phone);
        if (issued == null) throw new Refusal(REFUSED, "请先获取验证码");
        if (!issued.equals(code)) throw new Refusal(REFUSED, "验证码错误");
        smsCodes.remove(phone);
        User u = users.computeIfAbsent(phone, p -> new User(String.valueOf(nextUser), p, String.valueOf(nextUser++ - 10000)));
        String token = HexFormat.of().formatHex(randomBytes(16));
        tokens.put(token, u);
        return token;
    }

    private Map<String, Object> userInfo(User u, String token) {
        boolean member = u.isMember();
        long days = member ? Duration.between(LocalDateTime.now(), u.memberExpire).toDays() : 0;
        return map("id", u.id, "token", token, "userId", u.id, "username", u.phone,
                "memberExpireTime", u.memberExpire == null ? null : u.memberExpire.format(MEMBER_TIME),
                "amount", money(u.points), "number", u.number, "expireDay", (int) days, "isVip", member,
                "isLifetimeMember", member && days > 36500, "memberType", member ? u.memberType : null,
                "memberStartTime", u.memberStart == null ? null : u.memberStart.format(MEMBER_TIME));
    }

    private Map<String, Object> launchpad(User u, Double lon, Double lat) {
        LocalDate today = LocalDate.now();
        double la = lat == null ? 0 : lat, lo = lon == null ? 0 : lon;
        // Weather is fixed per 0.1-degree cell and day; temperature follows latitude and season.
        Random r = new Random((Math.round(la * 10) * 7_919L + Math.round(lo * 10)) * 31 + today.toEpochDay());
        String weather = WEATHERS[r.nextInt(WEATHERS.length)];
        double season = Math.cos(2 * Math.PI * (today.getDayOfYear() - 200) / 365.0) * (la < 0 ? -1 : 1);
        long temperature = Math.round(27 - 0.45 * Math.abs(la) + 10 * season * Math.min(1, Math.abs(la) / 20)
                - (weather.contains("雨") ? 3 : 0) + r.nextInt(5) - 2);
        if (temperature <= 1 && weather.contains("雨")) weather = "小雪";
        LocalDateTime last = null;
        for (Map<String, Object> d : u.departures) {
            if (((LocalDateTime) d.get("time")).toLocalDate().equals(today)) last = (LocalDateTime) d.get("time");
        }
        return map("chineseDate", Almanac.chineseDate(today), "chineseYear", Almanac.chineseYear(today),
                "year", String.valueOf(today.getYear()), "month", String.format("%02d", today.getMonthValue()),
                "day", String.format("%02d", today.getDayOfMonth()), "isTravel", last != null,
                "travelTime", last == null ? null : last.format(TIME), "yi", Almanac.yi(today), "ji", Almanac.ji(today),
                "temperature", String.valueOf(temperature), "weather", weather);
    }

    private Object departure(User u, JsonObject in) {
        int id = u.departures.size() + 1;
        u.departures.add(map("id", id, "time", LocalDateTime.now().withNano(0), "address", str(in, "address"),
                "longitude", dec(in, "longitude"), "latitude", dec(in, "latitude")));
        return id;
    }

    /** memberValidDays: the expiry date if bought now (extending a running membership). */
    private List<Map<String, Object>> memberProducts(User u) {
        LocalDateTime base = u != null && u.isMember() ? u.memberExpire : LocalDateTime.now();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] p : MEMBER_PRODUCTS) {
            BigDecimal price = new BigDecimal((String) p[2]), original = new BigDecimal((String) p[3]);
            BigDecimal rate = BigDecimal.ONE.subtract(price.divide(original, 4, RoundingMode.HALF_UP))
                    .multiply(BigDecimal.valueOf(100)).setScale(2, RoundingMode.HALF_UP);
            list.add(map("id", p[0], "name", p[1], "amount", price, "originalPrice", original, "discountRate", rate,
                    "memberValidDays", base.plusDays((Integer) p[4]).toLocalDate().toString(),
                    "isRecommended", p[5], "appId", 1L));
        }
        return list;
    }

    private Map<String, Object> inviteInfo(User u) {
        long valid = u.inviteePhones.stream().map(users::get).filter(i -> i != null && i.isMember()).count();
        return map("amount", money(u.commission), "commissionRate", BigDecimal.TEN,
                "totalReferredCount", inviteList(u).size(), "validReferredCount", valid,
                "url", "https://service.example/invite?inviter=" + u.id);
    }

    private List<Map<String, Object>> inviteList(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String phone : u.inviteePhones) {
            User i = users.get(phone);
            if (i != null) list.add(map("id", i.id, "username", i.phone,
                    "memberExpireTime", i.memberExpire == null ? null : i.memberExpire.format(MEMBER_TIME)));
        }
        return list;
    }

    private Object deleteUser(User u) {
        users.remove(u.phone);
        tokens.values().removeIf(v -> v == u);
        smsCodes.remove(u.phone);
        for (User other : users.values()) {
            other.inviteePhones.remove(u.phone);
            if (u.phone.equals(other.referrerPhone)) other.referrerPhone = null;
        }
        return null;
    }

    // ---- bill/ ---------------------------------------------------------------------------------

    private Object addBills(User u, JsonObject in) {
        if (!in.has("data") || !in.get("data").isJsonArray()) throw new Refusal(REFUSED, "data 不能为空");
        List<Map<String, Object>> parsed = new ArrayList<>();
        for (JsonElement e : in.getAsJsonArray("data")) parsed.add(parseBill(e.getAsJsonObject()));
        u.bills.addAll(parsed);  // all or nothing
        return parsed.size();
    }

    /** Takes the DTO's names (createTime, startAddress, originAddress) or the mapper's (time, startLocation, location). */
    private static Map<String, Object> parseBill(JsonObject b) {
        BigDecimal amount = dec(b, "amount");
        String outIn = str(b, "outIn"), time = first(str(b, "createTime"), str(b, "time"));
        if (amount == null || amount.signum() < 0) throw new Refusal(REFUSED, "账单金额不正确");
        if (!List.of("1", "-1", "0").contains(outIn)) throw new Refusal(REFUSED, "账单类型不正确: " + outIn);
        LocalDateTime at;
        try {
            String t = time == null ? "" : time.trim().replace('/', '-').replace('T', ' ');
            at = t.isEmpty() ? LocalDateTime.now().withNano(0)  // the app sends "" when it has no time
                    : LocalDateTime.parse(t.length() == 16 ? t + ":00" : t.substring(0, Math.min(19, t.length())), TIME);
        } catch (Exception e) {
            throw new Refusal(REFUSED, "账单时间格式不正确: " + time);
        }
        return map("amount", money(amount), "createTime", at, "outIn", outIn, "remark", str(b, "remark"),
                "startAddress", first(str(b, "startAddress"), str(b, "startLocation")),
                "originAddress", first(str(b, "originAddress"), str(b, "location")),
                "latitude", dec(b, "latitude"), "longitude", dec(b, "longitude"));
    }

    /** One row per day of the month that has bills, newest first; amount = that day's income minus costs. */
    private Map<String, Object> billStatistics(User u, Map<String, String> q) {
        YearMonth month = YearMonth.from(date(q.get("date")));
        TreeMap<LocalDate, BigDecimal> net = new TreeMap<>(Comparator.reverseOrder());
        BigDecimal[] sums = {BigDecimal.ZERO, BigDecimal.ZERO};  // income, expense
        for (Map<String, Object> b : u.bills) {
            LocalDate day = ((LocalDateTime) b.get("createTime")).toLocalDate();
            if (YearMonth.from(day).equals(month)) net.merge(day, count(b, sums), BigDecimal::add);
        }
        List<Map<String, Object>> days = new ArrayList<>();
        net.forEach((day, amount) -> days.add(map("date", day.format(CN_DATE), "amount", money(amount))));
        Map<String, Object> page = page(days, q);
        page.put("additional", map("expense", money(sums[1]), "income", money(sums[0])));
        return page;
    }

    /** The day's bills in time order, with the day's totals and its first departure. */
    private Map<String, Object> billDetail(User u, Map<String, String> q) {
        LocalDate day = date(q.get("date"));
        List<Map<String, Object>> items = new ArrayList<>();
        BigDecimal[] sums = {BigDecimal.ZERO, BigDecimal.ZERO};
        List<Map<String, Object>> bills = new ArrayList<>(u.bills);
        bills.sort(Comparator.comparing(b -> (LocalDateTime) b.get("createTime")));
        for (Map<String, Object> b : bills) {
            LocalDateTime at = (LocalDateTime) b.get("createTime");
            if (!at.toLocalDate().equals(day)) continue;
            count(b, sums);
            String outIn = (String) b.get("outIn");
            items.add(map("amount", b.get("amount"), "createTime", at.format(HM), "outIn", outIn,
                    "outInText", outIn.equals("1") ? "收入" : outIn.equals("-1") ? "支出" : "能耗",
                    "remark", b.get("remark"), "startAddress", b.get("startAddress"), "originAddress", b.get("originAddress")));
        }
        Map<String, Object> dep = u.departures.stream()
                .filter(d -> ((LocalDateTime) d.get("time")).toLocalDate().equals(day)).findFirst().orElse(null);
        Object address = dep != null ? dep.get("address")
                : items.stream().map(i -> i.get("startAddress")).filter(a -> a != null).findFirst().orElse(null);
        Map<String, Object> page = page(items, q);
        page.put("additional", map("address", address, "date", day.format(SLASH_DATE),
                "time", dep == null ? null : ((LocalDateTime) dep.get("time")).format(HM),
                "expense", money(sums[1]), "income", money(sums[0]), "yi", Almanac.yi(day), "ji", Almanac.ji(day)));
        return page;
    }

    /** Adds the bill to {income, expense}; returns it signed: income positive, expense ("-1") and energy ("0") negative. */
    private static BigDecimal count(Map<String, Object> bill, BigDecimal[] sums) {
        BigDecimal a = (BigDecimal) bill.get("amount");
        boolean income = "1".equals(bill.get("outIn"));
        sums[income ? 0 : 1] = sums[income ? 0 : 1].add(a);
        return income ? a : a.negate();
    }

    // ---- payment/ and point/ -------------------------------------------------------------------

    /** phoneNumber is the optional referrer (the buyer is the token's user); the order stays unpaid. */
    private Map<String, Object> createPayment(User u, String pid, String referrerPhone) {
        Object[] product = null;
        for (Object[] p : MEMBER_PRODUCTS) if (String.valueOf(p[0]).equals(pid)) product = p;
        if (product == null) throw new Refusal(REFUSED, "套餐不存在");
        if (referrerPhone != null && !referrerPhone.isBlank()) {
            User r = users.get(referrerPhone.trim());
            if (r == null) throw new Refusal(REFUSED, "推荐人不存在");
            if (r == u) throw new Refusal(REFUSED, "不能推荐自己");
            invite(r.phone, u.phone);
        }
        String prepayId = "wx" + HexFormat.of().formatHex(randomBytes(14));
        orders.add(new Order("P" + System.currentTimeMillis() + nextSeq++, u.phone, (Integer) product[0],
                new BigDecimal((String) product[2]), referrerPhone, prepayId, "UNPAID"));
        // The appid and partnerid are fixed values, and the prepay id is random bytes that were
        // never registered with WeChat Pay, so WeChat cannot complete a payment from these
        // parameters; the sign below follows WeChat's sorted k=v&…&key= MD5 scheme, but with a
        // fixed key.
        Map<String, Object> pay = new TreeMap<>(map("appid", "wx0000000000stub",
                "noncestr", HexFormat.of().formatHex(randomBytes(16)), "package", "Sign=WXPay",
                "partnerid", "1900000000", "prepayid", prepayId,
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000)));
        StringBuilder signed = new StringBuilder();  // WeChat's scheme: sorted k=v&..., then the merchant key
        pay.forEach((k, v) -> signed.append(k).append('=').append(v).append('&'));
        pay.put("sign", md5(signed + "key=stub-merchant-key").toUpperCase());
        return pay;
    }

    private static List<Map<String, Object>> pointProducts() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] p : POINT_PRODUCTS) {
            list.add(map("id", p[0], "point", new BigDecimal((String) p[2]), "name", p[1], "duration", p[3]));
        }
        return list;
    }

    /** Spends points on membership days; data 0 = done (the app checks for 0). */
    private Object redeem(User u, String id) {
        Object[] product = null;
        for (Object[] p : POINT_PRODUCTS) if (p[0].equals(id)) product = p;
        if (product == null) throw new Refusal(REFUSED, "兑换商品不存在");
        BigDecimal cost = new BigDecimal((String) product[2]);
        if (u.points.compareTo(cost) < 0) throw new Refusal(REFUSED, "积分不足");
        changePoints(u, cost.negate(), 2, "2", "积分兑换", "兑换" + product[1], "R" + nextSeq++);
        if (!u.isMember()) u.memberStart = u.memberExpire = LocalDateTime.now().withNano(0);
        u.memberExpire = u.memberExpire.plusDays((Integer) product[3]);
        u.memberType = (String) product[1];
        return 0;
    }

    private Object cashOut(User u, BigDecimal points, String wechat, String alipay) {
        if (points == null || points.compareTo(BigDecimal.valueOf(100)) < 0) throw new Refusal(REFUSED, "最低需使用100积分");
        if (points.compareTo(u.points) > 0) throw new Refusal(REFUSED, "积分不足");
        boolean toWechat = wechat != null && !wechat.isEmpty();
        if (!toWechat && (alipay == null || alipay.isEmpty())) throw new Refusal(REFUSED, "微信号和支付宝账号请至少输入一个");
        changePoints(u, points.negate(), 2, "3", "积分提现", "提现至" + (toWechat ? "微信：" + wechat : "支付宝：" + alipay),
                "C" + nextSeq++);
        return 0;
    }

    /** outIn 1 = credit, 2 = debit (as the app's PointsDetailsDto mapper reads them). */
    private static void changePoints(User u, BigDecimal delta, int outIn, String typeId, String typeName, String remark,
                                     String refId) {
        BigDecimal before = u.points;
        u.points = before.add(delta);
        u.pointRecords.add(map("afterAmount", money(u.points), "amount", money(delta.abs()), "beforeAmount", money(before),
                "createTime", LocalDateTime.now().format(TIME), "outIn", outIn, "refId", refId, "remark", remark,
                "typeId", typeId, "typeName", typeName));
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** The app's BasePageResponse: pageNum (1-based), pageSize, total, totalPage, data. */
    private static Map<String, Object> page(List<?> all, Map<String, String> q) {
        int num = Math.max(1, first(dbl(q.get("pageNum")), 1.0).intValue());
        int size = Math.max(1, first(dbl(q.get("pageSize")), 20.0).intValue());
        int total = all.size(), from = (int) Math.min(total, (long) (num - 1) * size);
        return map("pageNum", num, "pageSize", size, "total", total, "totalPage", (total + size - 1) / size,
                "data", new ArrayList<>(all.subList(from, Math.min(total, from + size))));
    }

    private static <T> List<T> reversed(List<T> l) {
        List<T> r = new ArrayList<>(l);
        Collections.reverse(r);
        return r;
    }

    private static Map<String, Object> result(int code, String msg, Object data) {
        return map("code", code, "msg", msg, "data", data);
    }

    /** An ordered map from key, value pairs (values may be null). */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static void send(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    /** The "token" header, else "Authorization" with or without "Bearer ". */
    private static String token(HttpExchange ex) {
        String t = ex.getRequestHeaders().getFirst("token");
        if (t == null || t.isBlank()) t = ex.getRequestHeaders().getFirst("Authorization");
        if (t == null) return null;
        t = t.trim();
        return t.regionMatches(true, 0, "Bearer ", 0, 7) ? t.substring(7).trim() : t;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** The event_id of the envelope header line, else a fresh id. */
    private static String envelopeId(byte[] body) {
        try {
            JsonObject h = JsonParser.parseString(new String(body, StandardCharsets.UTF_8).split("\n", 2)[0]).getAsJsonObject();
            if (h.has("event_id")) return h.get("event_id").getAsString();
        } catch (RuntimeException notAnEnvelopeHeader) {
            // fall through
        }
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static LocalDate date(String s) {
        try {
            String t = s.trim().replace('/', '-');
            return LocalDate.parse(t.length() == 7 ? t + "-01" : t.substring(0, 10));
        } catch (RuntimeException e) {
            throw new Refusal(REFUSED, "日期格式不正确: " + s);
        }
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static BigDecimal dec(JsonObject o, String k) {
        try {
            return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsBigDecimal() : null;
        } catch (NumberFormatException e) {
            throw new Refusal(REFUSED, k + " 不是数字");
        }
    }

    private static Double dbl(String s) {
        try { return s == null ? null : Double.valueOf(s); } catch (NumberFormatException e) { return null; }
    }

    private static <T> T first(T a, T b) { return a != null ? a : b; }

    private static BigDecimal money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP); }

    private byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private static String md5(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
