package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in backend (not the real service): a small working replacement for the app's backend,
 * the 79 @PUT paths of HomeReposition, LoginReposition, MeReposition and PayReposition. It uses
 * the JDK's HTTP server and Gson, keeps all data in memory ({@link Store}) and listens on
 * 127.0.0.1 only. Every request is a PUT (POST is taken too) with a JSON body; the caller's
 * token is the body field "_t". Replies carry "flag" ("0" = success) and "msg".
 *
 * Besides the app's paths it answers:
 * - PUT rong/check {"token"} -> {"flag":"0","data":{"userid"}} for a chat token this server
 *   issued at login, else {"flag":"1","msg"} (used by the chat stand-in).
 * - GET /files/NAME: uploaded images and videos (upload/Images, upload/video) and the files the
 *   server makes (ad.png, qr-ID.png). GET /h5/register?icode=X: the invite page of passport/mypromote;
 *   GET /h5/ad: the page the detail pages' ad opens (unless admin/set-config sets ad.link).
 *
 * Operator paths (the real service has staff for these; nothing in the app calls them):
 * - PUT admin/approve-shop {"id" shop id | "phone" owner phone, "pass":"1" approve | "0" reject,
 *   "reson"}: decides a shop application (shop/create leaves is_pass "2" = under review) and
 *   applies pending address/channel edits (shop/editshop types 1 and 5).
 * - PUT admin/settle-withdrawal {"id" | "phone", "ok":"1" paid out | "0" refused (money back)}:
 *   passport/balance only files a request (status "1").
 * - Orders (pay/create, paid promotions of question/Create) stay unpaid: the billing stand-ins
 *   answer unpaid and no path here marks an order paid. Only test code may apply a payment, through
 *   the package-private wallet.applyPaid (promotion goes live with its red packet and pinning, shop
 *   level up, district agency bought, tip credited, agent commissions 10% / 5% / 3% up the payer's
 *   inviter chain and 10% to the district agent).
 * - PUT admin/sms-code {"phone"} -> data.code: the last SMS code (codes are also printed here).
 * - PUT admin/set-config {key: value, ...}: version.code, version.url (index/refresh), ad.img
 *   (file name or URL), ad.name, ad.link, ad.status ("99" hides the detail/help ad), tel (support
 *   phone), price.yin, price.jin (shop upgrade, yuan), terms.N (HTML of classify/point type N).
 * - PUT admin/put-file {"name","data" base64} -> data.url: a file to serve (e.g. an update apk).
 * - PUT admin/notify {"id" user id | "phone", "content"}: a system message (notify/all).
 * - PUT admin/add-help {"category","title","content"}; admin/add-material {"type","content",
 *   "images"}: help centre entries and share-centre material.
 *
 * Seed data: 5 channel groups with sub-channels, 13 districts (agency areas), and one approved
 * demo shop beside the location stand-in's default position, so a new user can register with its
 * invite code (printed at start; its owner signs in as 13800000000 / demo123). Nothing else.
 */
public class BackendServer {

    private final HttpServer http;
    private final ExecutorService pool;
    final Store store = new Store();
    final WalletApi wallet;
    private final Map<String, Api.Route> routes = new HashMap<>();

    private BackendServer(int port) throws IOException {
        seed();
        new AccountApi(store).routes(routes);
        new FeedApi(store).routes(routes);
        new ShopApi(store).routes(routes);
        wallet = new WalletApi(store);
        wallet.routes(routes);
        new AdminApi(store).routes(routes);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1 at the port (0 = any free port). */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            System.out.println("[backend] listening on http://127.0.0.1:" + s.getPort() + "/");
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start: " + e, e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (method.equals("GET") && path.startsWith("/files/")) {
                byte[] b;
                synchronized (store) {
                    b = store.files.get(path.substring("/files/".length()));
                }
                send(ex, b == null ? 404 : 200, contentType(path), b == null ? new byte[0] : b);
                return;
            }
            if (method.equals("GET") && path.endsWith("/h5/register")) {
                String q = ex.getRequestURI().getQuery();
                String icode = q != null && q.startsWith("icode=") ? q.substring(6) : "";
                String html = "<html><head><meta charset=\"utf-8\"><title>邀请注册</title></head><body>"
                        + "<h3>邀请码</h3><p>" + icode.replaceAll("[^A-Za-z0-9]", "") + "</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (method.equals("GET") && path.endsWith("/h5/ad")) {
                String html = "<html><head><meta charset=\"utf-8\"><title>广告</title></head><body>"
                        + "<h3>" + store.config.getOrDefault("ad.name", "广告") + "</h3></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Api.Route route = find(path);
            JsonObject reply;
            if (route == null) {
                reply = Api.fail("no such path: " + path);
                System.out.println("[backend] " + method + " " + path + " -> unknown path");
                send(ex, 404, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            JsonObject body = new JsonObject();
            if (!text.trim().isEmpty()) {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) {
                    body = e.getAsJsonObject();
                }
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + getPort() : host);
            synchronized (store) {
                try {
                    reply = route.handle(new Api.Req(body, base));
                } catch (Api.Fail f) {
                    reply = Api.fail(f.getMessage());
                }
            }
            String flag = reply.get("flag").getAsString();
            System.out.println("[backend] " + method + " " + path + " flag=" + flag
                    + (flag.equals("0") ? "" : " msg=" + reply.get("msg").getAsString()));
            send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            byte[] b = Api.fail("server error: " + e).toString().getBytes(StandardCharsets.UTF_8);
            send(ex, 500, "application/json; charset=utf-8", b);
        }
    }

    /** The route for a URL path; any leading segments of the base URL are skipped. */
    private Api.Route find(String path) {
        String p = path.replaceAll("^/+", "").replaceAll("/+$", "");
        while (true) {
            Api.Route r = routes.get(p);
            if (r == null) {
                for (Map.Entry<String, Api.Route> e : routes.entrySet()) {
                    if (e.getKey().equalsIgnoreCase(p)) {
                        r = e.getValue();
                    }
                }
            }
            if (r != null) {
                return r;
            }
            int slash = p.indexOf('/');
            if (slash < 0) {
                return null;
            }
            p = p.substring(slash + 1);
        }
    }

    private static String contentType(String path) {
        if (path.endsWith(".png")) {
            return "image/png";
        }
        if (path.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (path.endsWith(".3gp")) {
            return "video/3gpp";
        }
        if (path.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        return "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        int n;
        while ((n = in.read(b)) > 0) {
            bos.write(b, 0, n);
        }
        return bos.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(b);
            }
        }
        ex.close();
    }

    /** A plain PNG: a frame colour with a filled inner rectangle (the ad picture, QR placeholders). */
    static byte[] png(int w, int h, int fill, int frame) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                boolean inner = x >= w / 10 && x < w - w / 10 && y >= h / 10 && y < h - h / 10;
                int c = inner ? fill : frame;
                raw.write(c >> 16 & 0xff);
                raw.write(c >> 8 & 0xff);
                raw.write(c & 0xff);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x89);
        out.writeBytes("PNG\r\n\u001a\n".getBytes(StandardCharsets.ISO_8859_1));
        ByteBuffer ihdr = ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", ihdr.array());
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---- seed data ----

    /** Where the demo shop stands: beside the location stand-in's default position (雁塔区, 西安市). */
    static final double SEED_LAT = 34.2065, SEED_LNG = 108.9130;

    private void seed() {
        Store s = store;
        s.config.put("version.code", "1");
        s.config.put("version.url", "");
        s.config.put("ad.img", "ad.png");
        s.config.put("tel", "4000000000");
        s.config.put("price.yin", "100");
        s.config.put("price.jin", "300");
        s.config.put("terms.2", "<h3>余额条款</h3>");
        s.config.put("terms.3", "<h3>推广代理协议</h3>");
        s.config.put("terms.4", "<h3>区县代理协议</h3>");
        s.config.put("terms.6", "<h3>店铺VIP条款</h3>");
        s.config.put("terms.9", "<h3>收益说明</h3>");
        s.files.put("ad.png", png(720, 1280, 0x2E86DE, 0xF5A623));

        // channel groups (一级) with sub-channels (二级); money in fen: money = pinning per day,
        // extend_money = placing a promotion in the sub-channel
        String[][] groups = {
                {"美食", "火锅", "小吃快餐", "饮品甜点"},
                {"休闲娱乐", "KTV", "电影", "运动健身"},
                {"生活服务", "家政保洁", "维修", "洗衣"},
                {"丽人", "美发", "美甲"},
                {"招聘", "全职", "兼职"}};
        long t = Store.now();
        for (int i = 0; i < groups.length; i++) {
            Store.Group g = new Store.Group();
            g.id = s.nextId("group");
            g.name = groups[i][0];
            g.money = 500;
            g.isDef = i < 2 ? "1" : "0";
            g.isHot = i == 0 ? "1" : "0";
            g.createTime = t;
            for (int j = 1; j < groups[i].length; j++) {
                Store.Sub sub = new Store.Sub();
                sub.id = String.valueOf(100 * (i + 1) + j);
                sub.pid = g.id;
                sub.title = groups[i][j];
                sub.money = 200;
                sub.extendMoney = 1000;
                sub.createTime = t;
                g.subs.add(sub);
            }
            s.groups.add(g);
        }

        // districts (agency areas and placement targets); price in fen per year of agency
        String[][] areas = {
                {"陕西省", "西安市", "610113", "雁塔区"}, {"陕西省", "西安市", "610103", "碑林区"},
                {"陕西省", "西安市", "610104", "莲湖区"}, {"陕西省", "西安市", "610102", "新城区"},
                {"上海市", "上海市", "310101", "黄浦区"}, {"上海市", "上海市", "310104", "徐汇区"},
                {"上海市", "上海市", "310105", "长宁区"}, {"上海市", "上海市", "310106", "静安区"},
                {"上海市", "上海市", "310115", "浦东新区"},
                {"北京市", "北京市", "110101", "东城区"}, {"北京市", "北京市", "110105", "朝阳区"},
                {"广东省", "广州市", "440106", "天河区"}, {"广东省", "深圳市", "440305", "南山区"}};
        for (String[] a : areas) {
            Store.Area ar = new Store.Area();
            ar.province = a[0];
            ar.city = a[1];
            ar.adcode = a[2];
            ar.name = a[3];
            ar.price = 100000;
            s.areas.add(ar);
        }

        // a demo shop (approved) so a new user can register with its invite code
        Store.User owner = new Store.User();
        owner.id = s.nextId("user");
        owner.phone = "13800000000";
        owner.password = "demo123";
        owner.name = "示例店主";
        owner.icode = s.newIcode();
        owner.createTime = t;
        s.users.put(owner.id, owner);
        Store.Shop shop = new Store.Shop();
        shop.id = s.nextId("shop");
        shop.uid = owner.id;
        shop.cate = "1";
        shop.name = "示例小店";
        shop.main = "小吃快餐";
        shop.des = "演示用店铺";
        shop.tel = owner.phone;
        shop.storer = owner.name;
        shop.addr = "610113";
        shop.cityName = "雁塔区";
        shop.shopAddr = "陕西省西安市雁塔区科技路";
        shop.lat = SEED_LAT;
        shop.lng = SEED_LNG;
        shop.chanelPids.add("1");
        shop.chanelIds.add("101");
        shop.chanelIds.add("102");
        shop.chanelIds.add("103");
        shop.isPass = "1";
        shop.icode = s.newIcode();
        shop.createTime = t;
        shop.passTime = t;
        s.shops.put(shop.id, shop);
        owner.shopId = shop.id;
        System.out.println("[backend] demo shop " + shop.id + " \"" + shop.name + "\" invite code " + shop.icode
                + " (owner phone " + owner.phone + ", password " + owner.password + ")");
    }
}
