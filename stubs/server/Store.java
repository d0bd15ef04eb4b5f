/*
 * Keeps every record in public maps and lists of nested record classes, with ids drawn from
 * per-kind counters that start at "1", and follows stored as "uid>target" strings that the
 * counting methods scan. All look-ups are linear scans. credit changes a balance and appends a
 * Txn, and refundRed uses the refunded flag so that leftover shares are paid back only once. split
 * draws each share from 1 up to about twice the mean of what is left, keeps at least 1 fen for
 * each later share, and then shuffles. For split(300, 3), the first share is drawn from 1..199.
 */
package server;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in backend (not the real service): the in-memory data of {@link BackendServer}.
 * Replaces the app's real backend database. Every record lives only as long as the process.
 * Money is kept in fen (1/100 yuan) as long; times in seconds.
 */
public class Store {

    // ---- records ----

    public static class User {
        public String id, phone, password, payPwd = "", name, avatar = "", sex = "0", bothday = "",
                address = "", brief = "", icode, parentId = "", wname = "", openid = "",
                peoplejson = "", shopjson = "", token = "", rongtoken = "", shopId = "0";
        public long income, createTime;
        /** last position the app sent with this user's token */
        public double lat, lng;
        public boolean frozen;
        public String bankNo = "", bankIdNo = "", bankName = "";
        public boolean bankBound;
    }

    public static class Shop {
        public String id, uid, cate, name = "", main = "", des = "", img = "", tel = "", storer = "",
                card = "", cardImage = "", businessImg = "", businessNumber = "", manager = "",
                fullName = "", addr = "", shopAddr = "", cityName = "", icode,
                isPass = "2", level = "1", reson = "";
        public double lat, lng;
        public List<String> chanelIds = new ArrayList<>(), chanelPids = new ArrayList<>();
        public long createTime, passTime, levelEnd;
        /** address / channel edits waiting for the operator (admin/approve-shop) */
        public String pendingAddr, pendingShopAddr;
        public List<String> pendingChanelIds;
    }

    public static class Post {
        public String id, uid, shopId = "", type, content = "", cover = "", location = "";
        public List<String> images = new ArrayList<>();
        public double lat, lng;
        public long createTime, browse, play;
        public Set<String> likes = new LinkedHashSet<>();
        public boolean deleted;
        /** "1" visible, "0" promotion waiting for payment */
        public String status = "1";
        public List<String> chanel = new ArrayList<>(), chanelcate = new ArrayList<>(), squal = new ArrayList<>();
        public String topId = "0", redId = "";
        public long topUntil, topFirstUntil;
    }

    public static class Comment {
        public String id, postId, uid, content;
        public long createTime;
    }

    public static class RedPacket {
        public String id, uid, type, postId = "";
        public long money, deadline;
        public int counts;
        public double distance;
        public List<String> ques = new ArrayList<>();
        public List<List<String>> ans = new ArrayList<>(), real = new ArrayList<>();
        public List<Long> shares = new ArrayList<>();
        public List<Grab> grabs = new ArrayList<>();
        public boolean active, refunded;
    }

    public static class Grab {
        public String uid;
        public long money, time;
        public double distance;
    }

    public static class Order {
        public String id, uid, type, cate = "", pid = "", toUid = "", pay = "", title = "", postId = "";
        public long money, createTime;
        public boolean paid;
    }

    public static class Withdrawal {
        public String id, uid, status = "1";
        public long money, createTime;
        public Txn txn;
    }

    public static class Txn {
        public String uid, name, type, status;
        public long money, time;
    }

    public static class Notice {
        public String id, uid, content, status = "0";
        public long createTime;
    }

    public static class Top {
        public String id, uid;
        public List<String> second = new ArrayList<>(), first = new ArrayList<>();
        public int sDays, fDays;
        public long money;
    }

    public static class Group {
        public String id, name, isDef = "0", isHot = "0";
        public long money, createTime;
        public List<Sub> subs = new ArrayList<>();
    }

    public static class Sub {
        public String id, pid, title;
        public long money, extendMoney, createTime;
    }

    public static class Area {
        public String adcode, name, city, province;
        public long price;
    }

    public static class Agency {
        public String id, uid, adcode, name;
        public long money, sTime, eTime;
        public List<Commission> records = new ArrayList<>();
    }

    public static class Commission {
        public String uid, fromUid, level;
        public long money, time;
    }

    public static class View {
        public String viewer, target;
        public long time;
    }

    public static class Report {
        public String uid, qid, type;
        public List<String> cate;
        public long time;
    }

    public static class HelpEntry {
        public String category, title, content;
    }

    public static class Material {
        public String type, content;
        public List<String> images = new ArrayList<>();
        public long time;
    }

    // ---- tables ----

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Shop> shops = new LinkedHashMap<>();
    public final Map<String, Post> posts = new LinkedHashMap<>();
    public final List<Comment> comments = new ArrayList<>();
    public final Map<String, RedPacket> reds = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, Withdrawal> withdrawals = new LinkedHashMap<>();
    public final List<Txn> txns = new ArrayList<>();
    public final Map<String, Notice> notices = new LinkedHashMap<>();
    public final Map<String, Top> tops = new LinkedHashMap<>();
    public final List<Group> groups = new ArrayList<>();
    public final List<Area> areas = new ArrayList<>();
    public final Map<String, Agency> agencies = new LinkedHashMap<>();
    /** agent earnings from the inviter chain (passport/myfrom, passport/teaminfo) */
    public final List<Commission> commissions = new ArrayList<>();
    public final List<View> views = new ArrayList<>();
    public final List<Report> reports = new ArrayList<>();
    public final List<HelpEntry> help = new ArrayList<>();
    public final List<Material> materials = new ArrayList<>();
    /** "uid>uid" user follows */
    public final Set<String> userFollows = new LinkedHashSet<>();
    /** "uid>shopId" shop follows */
    public final Set<String> shopFollows = new LinkedHashSet<>();
    /** phone -> last SMS code */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    /** operator settings: version, ad image, support tel, prices, terms texts ("terms.N") */
    public final Map<String, String> config = new HashMap<>();

    private final Map<String, Integer> seq = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public String nextId(String kind) {
        int n = seq.getOrDefault(kind, 0) + 1;
        seq.put(kind, n);
        return String.valueOf(n);
    }

    public String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    public int randomInt(int bound) {
        return random.nextInt(bound);
    }

    /** A 6-character invite code no user or shop has yet. */
    public String newIcode() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append(chars.charAt(random.nextInt(chars.length())));
            }
            String c = sb.toString();
            if (userByIcode(c) == null && shopByIcode(c) == null) {
                return c;
            }
        }
    }

    // ---- look-ups ----

    public User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    public User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public User userByRongToken(String t) {
        if (t == null || t.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (t.equals(u.rongtoken)) {
                return u;
            }
        }
        return null;
    }

    public User userByIcode(String c) {
        for (User u : users.values()) {
            if (u.icode.equalsIgnoreCase(c)) {
                return u;
            }
        }
        return null;
    }

    public Shop shopByIcode(String c) {
        for (Shop s : shops.values()) {
            if (s.icode.equalsIgnoreCase(c)) {
                return s;
            }
        }
        return null;
    }

    public Shop shopOf(User u) {
        return u == null ? null : shops.get(u.shopId);
    }

    public Group group(String id) {
        for (Group g : groups) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        return null;
    }

    public Sub sub(String id) {
        for (Group g : groups) {
            for (Sub s : g.subs) {
                if (s.id.equals(id)) {
                    return s;
                }
            }
        }
        return null;
    }

    public Area area(String adcode) {
        for (Area a : areas) {
            if (a.adcode.equals(adcode)) {
                return a;
            }
        }
        return null;
    }

    public boolean follows(String uid, String target) {
        return userFollows.contains(uid + ">" + target);
    }

    public boolean followsShop(String uid, String shopId) {
        return shopFollows.contains(uid + ">" + shopId);
    }

    public int fansOf(String uid) {
        int n = 0;
        for (String f : userFollows) {
            if (f.endsWith(">" + uid)) {
                n++;
            }
        }
        return n;
    }

    public int followingOf(String uid) {
        int n = 0;
        for (String f : userFollows) {
            if (f.startsWith(uid + ">")) {
                n++;
            }
        }
        for (String f : shopFollows) {
            if (f.startsWith(uid + ">")) {
                n++;
            }
        }
        return n;
    }

    public int shopFans(String shopId) {
        int n = 0;
        for (String f : shopFollows) {
            if (f.endsWith(">" + shopId)) {
                n++;
            }
        }
        return n;
    }

    public List<Comment> commentsOf(String postId) {
        List<Comment> r = new ArrayList<>();
        for (Comment c : comments) {
            if (c.postId.equals(postId)) {
                r.add(c);
            }
        }
        return r;
    }

    // ---- money ----

    /** Moves money into or out of a user's balance and records the transaction. */
    public Txn credit(User u, long fen, String name) {
        u.income += fen;
        Txn t = new Txn();
        t.uid = u.id;
        t.name = name;
        t.money = Math.abs(fen);
        t.type = fen >= 0 ? "0" : "1";
        t.status = "成功";
        t.time = now();
        txns.add(t);
        return t;
    }

    /** Records a payment made from outside the wallet (an order paid through a pay channel). */
    public void recordPayment(User u, long fen, String name) {
        Txn t = new Txn();
        t.uid = u.id;
        t.name = name;
        t.money = fen;
        t.type = "1";
        t.status = "成功";
        t.time = now();
        txns.add(t);
    }

    /** The shares nobody took (after the deadline, or when the promotion is deleted) go back to
     * the shop owner's balance. */
    public void refundRed(RedPacket red) {
        if (red.refunded) {
            return;
        }
        red.refunded = true;
        long left = 0;
        for (long x : red.shares) {
            left += x;
        }
        red.shares.clear();
        if (left > 0) {
            credit(users.get(red.uid), left, "红包退回");
        }
    }

    public void notify(String uid, String content) {
        Notice n = new Notice();
        n.id = nextId("notice");
        n.uid = uid;
        n.content = content;
        n.createTime = now();
        notices.put(n.id, n);
        System.out.println("[backend] notice to user " + uid + ": " + content);
    }

    // ---- helpers ----

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }

    public static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    /** Great-circle distance in km; 0 when either point is unknown (0,0). */
    public static double km(double lat1, double lng1, double lat2, double lng2) {
        if ((lat1 == 0 && lng1 == 0) || (lat2 == 0 && lng2 == 0)) {
            return 0;
        }
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return r * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** fen as "x.xx" yuan */
    public static String yuan(long fen) {
        return String.format("%d.%02d", fen / 100, Math.abs(fen % 100));
    }

    /** "12", "12.5", "12.50" yuan -> fen; -1 if unreadable */
    public static long parseYuan(String s) {
        try {
            return Math.round(Double.parseDouble(s.trim()) * 100);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    public static double parseD(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static int parseI(String s, int def) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /**
     * Splits a total into n random shares of at least 1 fen each ("twice the mean" rule: each share
     * is drawn from 1 .. 2 x the mean of what is left; the last share takes the rest).
     */
    public List<Long> split(long total, int n) {
        List<Long> r = new ArrayList<>();
        long left = total;
        for (int i = n; i > 1; i--) {
            long max = Math.max(1, (left / i) * 2 - 1);
            long share = 1 + (long) (random.nextDouble() * max);
            share = Math.min(share, left - (i - 1));
            r.add(share);
            left -= share;
        }
        r.add(left);
        java.util.Collections.shuffle(r, random);
        return r;
    }
}
