package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import unnamed.HashUtil;

/**
 * Stands in for the app's backend: everything it holds while it runs (accounts, addresses, goods,
 * orders, donations, tickets, messages, the love ledger, uploaded images and SMS codes), started
 * from seed.json, and the moves of love and money that orders and donations make.
 */
final class State {
    /** The birthday of a user who has given none, as the app reads it (a year of 0 shows no date). */
    static final String NO_BIRTHDAY = "0000-00-00";
    /** The model keys the app's parsers read (see Row.pick for the marks). */
    static final String USER = "#UserID #UserType #UserLevel TrueName Nickname Birthday Sex IdCard AreaId District City SignName HeadImageUrl";
    static final String WALLET = "%Balance #LoveTotal #LoveBalance #UserLevel Alipay";
    static final String ADDRESS = "#ID #UserID Phone TrueName Address ZipCode Province City District ?IsDefault CreateTime ModifyTime";
    static final String CATEGORY = "#CategoryID CategoryName #SortFlag ?IsEnable Memo";
    static final String AREA = "#AreaID AreaName ShortName #ParentName FirstLetter ShortSpell FullSpell";
    static final String LOCATION = "Province City District FormatAddress Distance Direction Street StreetNumber %Longitude %Latitude";
    static final String GOODS = "#GoodsID GoodsName #UserID Nickname #GoodsType #CategoryID ImageUrl #DeliveryMode #DeliveryFee #AreaID City District"
            + " #Status %LNG %LAT #Num #StockNum #LoveNum #CommunityID CommunityName %MarketPrice MarketName MarketGoodsUrl %Price CreateTime";
    static final String GOODS_DETAIL = GOODS + " Memo HeadImageUrl #AddressID @ImageList ?IsCollect CategoryName #BuyNumLimit";
    static final String FAVORITE = "#ID #UserID #GoodsID GoodsName #GoodsType ImageUrl";
    static final String COMMENT = "#UserID HeadImageUrl Nickname Content CommentTime #ReplyUserID ReplyNickname";
    static final String ORDER = "#OrderID #GoodsID GoodsName #GoodsType ImageUrl #Status #BuyerID #SellerID CreateTime Memo %FinishPrice"
            + " %DeliveryFee #DeliveryMode #LoveNum %Amount #Quantity";
    static final String ORDER_DETAIL = ORDER + " ReceiverPhone ReceiverName ReceiveAddress DeliverTime ExpressCompany ExpressNo PayTime TradeOrderID"
            + " BuyerName BuyerMobile BuyerHeaderImage SellerName SellerMobile SellerHeaderImage ZipCode CancelTime #GoodsStatus CancelReason";
    static final String MESSAGE = "#ID #UserId #MsgType ExtData Content #Status CreateTime";
    static final String RANKING = "#Ranking #UserID #UserLevel Nickname HeadImageUrl #LoveTotal %LoveValue";
    static final String FEED = "#UserID #Method Title ImageUrl Nickname #LoveNum #RelationUserID #RelationGoodsID #RelationOrderID"
            + " #RelationAuctionID CreateTime";
    static final String VERSION = "#NewVersion #LastVersion VersionName ReleaseDate ChangeLog DownloadUrl #VersionType PackageName";
    static final String BANNER = "#ID Title ImageUrl Target Location EndTime Memo";
    static final String ACTIVITY = "#ActivityID ActivityName #ActivityType #SponsorID OrgName ImageUrl City #TicketNum BeginDate EndDate"
            + " Linkman Phone Location #Status Memo";
    static final String ACTIVITY_DETAIL = "#ActivityID ActivityName ImageUrl City BeginDate EndDate Location #ActivityStatus #UserID TrueName"
            + " Mobile #TicketID TicketName %Price %DonateAmount BuyTime UsedTime #TicketStatus #PayStatus";
    static final String TICKET = "#ID #ActivityID ActivityName #UserID TrueName Mobile #TicketID TicketName %Price %DonateAmount BuyTime"
            + " UsedTime #Status #PayStatus";
    static final String DONATION = "#DonationID #UserID SponsorName DonationName #DonationType City ImageUrl BeginDate EndDate %TargetAmount"
            + " %DonateAmount %DonatePercent ?IsDonateGoods ?IsDonateMoney ?IsCharityAuction #DonateGoodsNum #DonateMoneyNum"
            + " #AuctionFinishNum #AuctionGoodsNum #DonateTotalNum DeliveryName DeliveryMobile DeliveryAddress DonateGoodsMemo #Status Memo";
    static final String DONATION_RECORD = "#DonationID #DonationType DonationName DonationImageUrl #UserID Nickname HeadImageUrl City"
            + " %DonationAmount CreateTime Memo #Status";
    static final String DONATION_ITEM = "#DonationID #DonationType #DonationFlag DonationName DonationImageUrl #UserID Nickname HeadImageUrl"
            + " City %DonationAmount DonationGoodsImageUrl ExpressCompany ExpressNo #DonationRating #LoveNum CreateTime Memo #Status";

    /** Feed methods of the love ledger. */
    static final int GIFT = 0, GAVE = 1, TOOK = 2, REFERRAL = 3, CHARITY_GOODS = 5, MONEY_DONATION = 6;

    /** A refused request: its HTTP status and the code the app reads. */
    static final class Failure extends RuntimeException {
        final int status;
        final String code;

        Failure(int status, String code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }
    }

    final String baseUrl;
    final Row settings, version, pages;
    final Map<Long, Row> users = new LinkedHashMap<>(), goods = new LinkedHashMap<>(), orders = new LinkedHashMap<>(),
            donations = new LinkedHashMap<>(), activities = new LinkedHashMap<>();
    final List<Row> addresses = new ArrayList<>(), comments = new ArrayList<>(), favorites = new ArrayList<>(),
            messages = new ArrayList<>(), feeds = new ArrayList<>(), donationRecords = new ArrayList<>(),
            donationItems = new ArrayList<>(), donationOrders = new ArrayList<>(), tickets = new ArrayList<>(), applications = new ArrayList<>(),
            feedback = new ArrayList<>(), categories, areas, banners, landmarks;
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1000;

    @SuppressWarnings("unchecked")
    State(String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        Row seed = (Row) absolute(Json.parse(new String(resource("seed.json"), StandardCharsets.UTF_8)));
        settings = (Row) seed.get("Settings");
        version = (Row) seed.get("Version");
        pages = (Row) seed.get("Pages");
        categories = (List<Row>) seed.get("Categories");
        areas = (List<Row>) seed.get("Areas");
        banners = (List<Row>) seed.get("Banners");
        landmarks = (List<Row>) seed.get("Landmarks");
        load(seed, "Users", "UserID", users);
        load(seed, "Goods", "GoodsID", goods);
        load(seed, "Donations", "DonationID", donations);
        load(seed, "Activities", "ActivityID", activities);
        donations.values().forEach(d -> donate(d, 0));
    }

    @SuppressWarnings("unchecked")
    private void load(Row seed, String name, String idKey, Map<Long, Row> into) {
        for (Row row : (List<Row>) seed.get(name)) into.put(row.getLong(idKey), row);
    }

    static byte[] resource(String name) throws IOException {
        try (InputStream in = State.class.getResourceAsStream(name)) {
            if (in == null) throw new IOException(name + " is not on the class path");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /** The seed names its pages and images from the server root; they are served from baseUrl. */
    private Object absolute(Object value) {
        if (value instanceof String) {
            String text = (String) value;
            return text.startsWith("/") ? baseUrl + text : text.replace("src=\"/", "src=\"" + baseUrl + "/");
        }
        if (value instanceof Row) ((Row) value).replaceAll((k, v) -> absolute(v));
        if (value instanceof List) {
            @SuppressWarnings("unchecked") List<Object> list = (List<Object>) value;
            list.replaceAll(this::absolute);
        }
        return value;
    }

    /** The app's digest: HashUtil's MD5 hex, upper-cased as its callers do. */
    static String digest(String text) {
        return HashUtil.hash(text).toUpperCase(Locale.CHINA);
    }

    static Failure fail(String msg) {
        return new Failure(400, "2001", msg);
    }

    long newId() {
        return ++nextId;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ---- accounts

    /** The user that p's UserID and Token name, or null for an anonymous or stale session. */
    Row session(Row p) {
        Row user = users.get(p.getLong("UserID"));
        return user != null && !p.getString("Token").isEmpty() && p.getString("Token").equals(user.getString("Token")) ? user : null;
    }

    Row byMobile(String mobile) {
        return mobile.isEmpty() ? null : first(users.values(), u -> mobile.equals(u.getString("Mobile")));
    }

    Row user(long id) {
        Row u = users.get(id);
        if (u == null) throw fail("用户不存在");
        return u;
    }

    void sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[backend] SMS code for " + mobile + ": " + code);
    }

    void checkCode(String mobile, String code, boolean use) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) throw fail("验证码错误");
        if (use) smsCodes.remove(mobile);
    }

    Row register(String mobile, String pwd, Row referrer) {
        long id = newId();
        Row u = Row.of("UserID", id, "Mobile", mobile, "Pwd", pwd, "PayPwd", digest(""), "UserType", 1L,
                "Nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)), "Balance", settings.getDouble("GiftBalance"),
                "LoveBalance", 0L, "LoveTotal", 0L, "UserLevel", 1L, "Birthday", NO_BIRTHDAY, "CreateTime", now());
        users.put(id, u);
        love(u, settings.getInt("GiftLove"), GIFT, "注册赠送爱心", null, 0, 0);
        if (referrer != null) love(referrer, settings.getInt("ReferralLove"), REFERRAL, "推荐好友注册", null, id, 0);
        return u;
    }

    /** Moves love into (or out of) a user and writes it to the ledger. */
    void love(Row u, int n, int method, String title, Row goods, long relationUser, long orderId) {
        u.add("LoveBalance", n);
        if (n > 0 && method != TOOK) u.add("LoveTotal", n); // love given back on a closed order is not earned
        u.put("UserLevel", Math.min(5, 1 + u.getLong("LoveTotal") / 100));
        Row other = users.get(relationUser);
        feeds.add(Row.of("UserID", u.getLong("UserID"), "Method", method, "Title", goods == null ? title : goods.getString("GoodsName"),
                "ImageUrl", goods == null ? "" : goods.getString("ImageUrl"), "Nickname", other == null ? "" : other.getString("Nickname"),
                "LoveNum", n, "RelationUserID", relationUser, "RelationGoodsID", goods == null ? 0 : goods.getLong("GoodsID"),
                "RelationOrderID", orderId, "CreateTime", now()));
    }

    /** Tells a user of an order (type 1) or goods (type 2) event; ext names the other side. */
    void message(long to, Row from, int type, String content, Row ext) {
        if (to == from.getLong("UserID")) return;
        ext.with("UserID", from.getLong("UserID")).with("Nickname", from.getString("Nickname")).with("HeadImageUrl", from.getString("HeadImageUrl"));
        messages.add(Row.of("ID", newId(), "UserId", to, "MsgType", type, "ExtData", Json.write(ext), "Content", content,
                "Status", 0, "CreateTime", now()));
    }

    // ---- lists

    static <T> T first(Iterable<T> rows, Predicate<T> test) {
        for (T row : rows) if (test.test(row)) return row;
        return null;
    }

    /** The rows that pass, newest first. */
    static List<Row> newest(Iterable<Row> rows, Predicate<Row> test) {
        List<Row> out = new ArrayList<>();
        for (Row row : rows) if (test.test(row)) out.add(row);
        Collections.reverse(out);
        return out;
    }

    /** A reply object of one model with the owner's current nickname and avatar filled in. */
    Row out(Row row, String spec) {
        Row r = new Row(row);
        Row owner = users.get(row.getLong("UserID"));
        if (owner != null) {
            r.putIfAbsent("Nickname", owner.getString("Nickname"));
            r.putIfAbsent("HeadImageUrl", owner.getString("HeadImageUrl"));
        }
        return r.pick(spec);
    }

    List<Row> list(List<Row> rows, String spec) {
        return rows.stream().map(r -> out(r, spec)).collect(Collectors.toList());
    }

    /** A PageResult: Total counts every row, PageIndex is 1-based. */
    Row page(List<Row> rows, Row p, String spec) {
        int size = p.getInt("PageSize") > 0 ? p.getInt("PageSize") : 10, index = Math.max(1, p.getInt("PageIndex"));
        int from = Math.min(rows.size(), (index - 1) * size);
        return Row.of("Total", rows.size(), "PageSize", size, "PageIndex", index,
                "Data", list(rows.subList(from, Math.min(rows.size(), from + size)), spec));
    }

    // ---- goods, donations, activities

    Row goods(long id) {
        Row g = goods.get(id);
        if (g == null) throw fail("宝贝不存在");
        return g;
    }

    Row donation(long id) {
        Row d = donations.get(id);
        if (d == null) throw fail("公益项目不存在");
        return d;
    }

    /** Adds money to a donation project and keeps its share of the target. */
    void donate(Row project, double amount) {
        project.add("DonateAmount", amount);
        double target = project.getDouble("TargetAmount");
        project.put("DonatePercent", target > 0 ? Math.min(1, project.getDouble("DonateAmount") / target) : 0.0);
    }

    /** Records a money donation: the project, the donor's history and (buysLove) the love it buys. */
    void moneyDonation(Row user, Row project, double amount, String memo, boolean buysLove) {
        donate(project, amount);
        project.add("DonateMoneyNum", 1).add("DonateTotalNum", 1);
        int bought = buysLove ? (int) (amount / settings.getDouble("LovePrice")) : 0;
        Row record = Row.of("DonationID", project.getLong("DonationID"), "DonationType", project.getLong("DonationType"), "DonationFlag", 1,
                "DonationName", project.getString("DonationName"), "DonationImageUrl", project.getString("ImageUrl"),
                "UserID", user.getLong("UserID"), "City", user.getString("City"), "DonationAmount", amount, "CreateTime", now(), "Memo", memo,
                "LoveNum", bought);
        donationRecords.add(record);
        donationItems.add(new Row(record));
        if (bought > 0) {
            love(user, bought, MONEY_DONATION, project.getString("DonationName"), null, 0, 0);
            feeds.get(feeds.size() - 1).put("RelationGoodsID", project.getLong("DonationID")); // the ledger row opens the project
        }
    }

    /** 1 not started, 2 running, 3 ended, from the activity's dates. */
    static int activityStatus(Row a) {
        String now = now();
        return now.compareTo(a.getString("BeginDate")) < 0 ? 1 : now.compareTo(a.getString("EndDate")) > 0 ? 3 : 2;
    }

    /** Creates a ticket order of an activity for a user (from the event page); a free one is paid at once. */
    Row buyTicket(Row user, Row activity) {
        if (activityStatus(activity) == 3 || activity.getLong("TicketNum") < 1) throw fail("门票已售完");
        activity.add("TicketNum", -1);
        Row t = Row.of("ID", newId(), "ActivityID", activity.getLong("ActivityID"), "ActivityName", activity.getString("ActivityName"),
                "UserID", user.getLong("UserID"),
                "TrueName", user.getString("TrueName").isEmpty() ? user.getString("Nickname") : user.getString("TrueName"),
                "Mobile", user.getString("Mobile"), "TicketID", activity.getLong("TicketID"), "TicketName", activity.getString("TicketName"),
                "Price", activity.getDouble("Price"), "DonateAmount", activity.getDouble("DonateAmount"), "BuyTime", now(), "Status", 0,
                "PayStatus", 0, "TicketStatus", 0);
        tickets.add(t);
        if (t.getDouble("Price") + t.getDouble("DonateAmount") == 0) settle(user, 2, t, false);
        return t;
    }

    // ---- trades: 0 goods order, 1 money donation, 2 activity ticket

    Row trade(Row user, int object, long id) {
        Row t = object == 0 ? orders.get(id) : first(object == 1 ? donationOrders : tickets, r -> r.getLong("ID") == id);
        if (t == null || t.getLong(object == 0 ? "BuyerID" : "UserID") != user.getLong("UserID")) throw fail("交易不存在");
        if ((object == 0 ? t.getInt("Status") : object == 1 ? t.getInt("Paid") : t.getInt("PayStatus")) != 0) {
            throw fail("该交易已支付或已关闭");
        }
        return t;
    }

    static double amount(int object, Row t) {
        return object == 0 ? t.getDouble("Amount") : object == 1 ? t.getDouble("DonationAmount") : t.getDouble("Price") + t.getDouble("DonateAmount");
    }

    /** Pays a trade, from the balance or (fromBalance false) by Alipay, and makes its effects. */
    void settle(Row user, int object, Row t, boolean fromBalance) {
        double amount = amount(object, t);
        if (object == 0 && user.getLong("LoveBalance") < t.getLong("LoveNum")) throw new Failure(400, "6003", "爱心不足");
        if (fromBalance && user.getDouble("Balance") < amount) throw fail("余额不足");
        if (fromBalance) user.add("Balance", -amount);
        if (object == 0) {
            if (t.getLong("LoveNum") > 0) {
                love(user, -t.getInt("LoveNum"), TOOK, "", goods.get(t.getLong("GoodsID")), t.getLong("SellerID"), t.getLong("OrderID"));
            }
            t.with("Status", 1).with("PayTime", now()).put("TradeOrderID", fromBalance ? "" : "A" + t.getLong("OrderID"));
            message(t.getLong("SellerID"), user, 1, "您的宝贝「" + t.getString("GoodsName") + "」已被下单，请尽快处理",
                    Row.of("OrderID", t.getLong("OrderID")));
        } else if (object == 1) {
            t.put("Paid", 1);
            moneyDonation(user, donation(t.getLong("DonationID")), amount, t.getString("Memo"), true);
        } else {
            t.with("PayStatus", 1).put("Status", 1);
            Row activity = activities.get(t.getLong("ActivityID")), project = donations.get(activity.getLong("DonationID"));
            if (t.getDouble("DonateAmount") > 0 && project != null) {
                donationItems.add(Row.of("DonationID", project.getLong("DonationID"), "DonationFlag", 4, "DonationName", t.getString("ActivityName"),
                        "DonationImageUrl", activity.getString("ImageUrl"), "UserID", user.getLong("UserID"), "City", activity.getString("City"),
                        "DonationAmount", t.getDouble("DonateAmount"), "CreateTime", now()));
            }
        }
    }

    /**
     * Ends an order the buyer received: the seller gets the money and the goods' love (for charity
     * goods the buyer earns that love), a project the donated part (which bought that love).
     */
    void finishOrder(Row buyer, Row o) {
        Row seller = user(o.getLong("SellerID")), g = goods.get(o.getLong("GoodsID"));
        int goodsLove = o.getInt("GoodsLove");
        double donated = o.getDouble("DonateMoney");
        if (donated > 0 && donations.containsKey(o.getLong("DonationID"))) {
            moneyDonation(buyer, donations.get(o.getLong("DonationID")), donated, "购买宝贝「" + o.getString("GoodsName") + "」", false);
        }
        if (o.getInt("GoodsType") == 3) {
            love(buyer, goodsLove, CHARITY_GOODS, "", g, seller.getLong("UserID"), o.getLong("OrderID"));
        } else if (goodsLove > 0) {
            love(seller, goodsLove, GAVE, "", g, buyer.getLong("UserID"), o.getLong("OrderID"));
        }
        seller.add("Balance", o.getDouble("Amount") - donated);
        o.with("Status", 9).put("FinishTime", now());
        if (g != null && g.getInt("Status") == 2) g.put("Status", 3);
        message(seller.getLong("UserID"), buyer, 1, "买家已确认收货「" + o.getString("GoodsName") + "」",
                Row.of("OrderID", o.getLong("OrderID")));
    }

    /** Closes an order before shipping, giving back what the buyer paid and the stock. */
    void closeOrder(Row by, Row o, String reason) {
        if (o.getInt("Status") > 1) throw fail("订单已发货或已结束，不能关闭");
        if (o.getInt("Status") == 1) {
            Row buyer = user(o.getLong("BuyerID"));
            buyer.add("Balance", o.getDouble("Amount"));
            if (o.getLong("LoveNum") > 0) {
                love(buyer, o.getInt("LoveNum"), TOOK, "订单关闭退回爱心", null, o.getLong("SellerID"), o.getLong("OrderID"));
            }
        }
        Row g = goods.get(o.getLong("GoodsID"));
        if (g != null) g.add("StockNum", o.getLong("Quantity"));
        if (g != null && g.getInt("Status") == 2) g.put("Status", 1);
        o.with("Status", 10).with("CancelTime", now()).put("CancelReason", reason);
        long other = by.getLong("UserID") == o.getLong("BuyerID") ? o.getLong("SellerID") : o.getLong("BuyerID");
        message(other, by, 1, "订单「" + o.getString("GoodsName") + "」已关闭：" + reason, Row.of("OrderID", o.getLong("OrderID")));
    }

    // ---- files and pages

    String saveFile(byte[] data, String name) {
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg";
        String path = "/files/" + newId() + (ext.matches("\\.[a-z]{2,4}") ? ext : ".jpg");
        files.put(path, data);
        return baseUrl + path;
    }

    /** The web pages the app opens, or null for none. */
    String webPage(String name, Map<String, String> query) {
        long id = new Row(new HashMap<>(query)).getLong("id");
        if (name.equals("goods") && goods.containsKey(id)) {
            Row g = goods.get(id);
            return html(g.getString("GoodsName"), "<p>" + escape(g.getString("Memo")) + "</p><img src=\"" + g.getString("ImageUrl") + "\">");
        }
        if (name.equals("donation") && donations.containsKey(id)) {
            Row d = donations.get(id);
            return html(d.getString("DonationName"), d.getString("Memo"));
        }
        if (name.equals("event") && activities.containsKey(id)) return eventPage(activities.get(id), query);
        List<?> text = (List<?>) pages.get(name);
        return text == null ? null : html(text.get(0).toString(), "<p>" + text.get(1) + "</p>");
    }

    /** An event with its ticket: a signed-in user (UserID, Token in the query) can buy one (buy=1). */
    private String eventPage(Row a, Map<String, String> query) {
        String body = "<p>" + escape(a.getString("BeginDate")) + " 至 " + escape(a.getString("EndDate")) + "，" + escape(a.getString("Location"))
                + "</p><p>" + escape(a.getString("Memo")) + "</p><p>" + escape(a.getString("TicketName")) + " ¥" + a.getDouble("Price") + "</p>";
        Row user = session(new Row(new HashMap<>(query)));
        if (user == null) return html(a.getString("ActivityName"), body);
        String self = "event.html?id=" + a.getLong("ActivityID") + "&UserID=" + user.getLong("UserID") + "&Token=" + user.getString("Token");
        if (!"1".equals(query.get("buy"))) return html(a.getString("ActivityName"), body + "<a id=\"buy\" href=\"" + self + "&buy=1\">购票</a>");
        try {
            Row t = buyTicket(user, a);
            return html(a.getString("ActivityName"), body + "<p>已下单</p><a id=\"pay\" href=\"everyonelove://pay?tradeId=" + t.getLong("ID")
                    + "&tradeType=2\">去支付</a>");
        } catch (Failure f) {
            return html(a.getString("ActivityName"), body + "<p>" + f.getMessage() + "</p>");
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>"
                + escape(title) + "</h1>" + body + "</body></html>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
