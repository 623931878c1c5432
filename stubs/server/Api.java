package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stands in for the app's backend: answers each command (cmd) from the state and the request's
 * parameters p. Replies are model objects, PageResults, bare arrays, or {"Flag": true} for actions;
 * a refusal is a State.Failure.
 */
final class Api {
    /** Goods AddressID meaning "picked up at the event" (goods types 3 and 4). */
    private static final long ON_SITE = 20000;
    private static final Object OK = Row.of("Flag", true);

    private final State st;

    Api(State st) {
        this.st = st;
    }

    Object call(String cmd, Row p, Map<String, byte[]> files, Map<String, String> fileNames) {
        Row me = st.session(p);
        long targetId = p.l("TargetUserID");
        switch (cmd) {
            // ---- system, SMS and accounts
            case "S.C.1":
                return st.settings.pick("#LoveNumUpperLimit #ExpressFeeUpperLimit");
            case "S.V.1":
                return st.version.pick(State.VERSION);
            case "S.M.1":
            case "S.M.3": {
                String mobile = p.s("Mobile");
                if (!mobile.matches("1\\d{10}")) throw State.fail("手机号格式不正确");
                boolean known = st.byMobile(mobile) != null;
                if (cmd.equals("S.M.3") && !known) throw State.fail("该手机号未注册");
                if (cmd.equals("S.M.1") && known && p.b("IsCheckExist")) throw State.fail("该手机号已注册");
                st.sendCode(mobile);
                return OK;
            }
            case "S.M.2":
                st.checkCode(p.s("Mobile"), p.s("CheckCode"), false);
                return OK;
            case "U.A.1": {
                if (st.byMobile(p.s("Mobile")) != null) throw State.fail("该手机号已注册");
                if (p.s("Pwd").isEmpty()) throw State.fail("请输入密码");
                st.checkCode(p.s("Mobile"), p.s("CheckCode"), true);
                return login(st.register(p.s("Mobile"), p.s("Pwd"), st.byMobile(p.s("RecommendMobile"))), p);
            }
            case "U.A.2": {
                Row u = st.byMobile(p.s("Mobile"));
                if (u == null || !u.s("Pwd").equalsIgnoreCase(p.s("Pwd"))) throw State.fail("手机号或密码错误");
                return login(u, p);
            }
            case "U.A.11":
                if (!need(me).s("Pwd").equalsIgnoreCase(p.s("OldPwd"))) throw State.fail("原密码错误");
                return setPassword(me, p.s("NewPwd"));
            case "U.A.14": {
                Row u = st.byMobile(p.s("Mobile"));
                if (u == null) throw State.fail("该手机号未注册");
                st.checkCode(p.s("Mobile"), p.s("CheckCode"), true);
                return setPassword(u, p.s("NewPwd"));
            }
            case "U.P.1":
                return st.out(need(me), State.USER);
            case "U.P.10":
                return st.out(st.user(targetId), State.USER);
            case "U.P.2": {
                need(me);
                if (!files.containsKey("HeadImage")) throw State.fail("请选择头像图片");
                me.put("HeadImageUrl", st.saveFile(files.get("HeadImage"), fileNames.get("HeadImage")));
                return Row.of("Flag", true, "HeadImageUrl", me.s("HeadImageUrl"));
            }
            case "U.P.3": {
                String field = p.s("FieldName"), value = p.s("FieldValue").trim();
                if (!Arrays.asList("Nickname", "Sex", "Birthday").contains(field)) throw State.fail("不能修改该资料");
                if (value.isEmpty()) throw State.fail("资料不能为空");
                need(me).put(field, value);
                return OK;
            }
            case "U.T.1":
                return need(me).pick(State.WALLET);
            case "U.T.5":
                return Row.of("UsableLoveNum", need(me).l("LoveBalance"));

            // ---- addresses (U.D.*)
            case "U.D.1":
                return st.list(mine(st.addresses, need(me), "UserID"), State.ADDRESS);
            case "U.D.2": {
                Row a = State.first(mine(st.addresses, need(me), "UserID"), r -> r.b("IsDefault"));
                return a == null ? new Row().pick(State.ADDRESS).with("Address", null) : a.pick(State.ADDRESS);
            }
            case "U.D.3":
                return address(p.l("ID"), null).pick(State.ADDRESS);
            case "U.D.4": {
                Row a = fillAddress(Row.of("ID", st.newId(), "UserID", need(me).l("UserID"), "CreateTime", State.now()), p);
                a.put("IsDefault", mine(st.addresses, me, "UserID").isEmpty());
                st.addresses.add(a);
                return Row.of("Flag", true, "ID", a.l("ID"));
            }
            case "U.D.5":
                fillAddress(address(p.l("ID"), need(me)), p);
                return OK;
            case "U.D.6": {
                Row a = address(p.l("ID"), need(me));
                st.addresses.remove(a);
                List<Row> left = mine(st.addresses, me, "UserID");
                if (a.b("IsDefault") && !left.isEmpty()) left.get(left.size() - 1).put("IsDefault", true);
                return OK;
            }
            case "U.D.7": {
                Row a = address(p.l("ID"), need(me));
                mine(st.addresses, me, "UserID").forEach(r -> r.put("IsDefault", r == a));
                return OK;
            }

            // ---- messages
            case "M.S.1":
                return st.page(mine(st.messages, need(me), "UserId"), p, State.MESSAGE);
            case "M.S.2":
                message(me, p).put("Status", 1);
                return OK;
            case "M.S.3":
                return Row.of("Count", mine(st.messages, need(me), "UserId").stream().filter(m -> m.i("Status") == 0).count());
            case "M.S.4":
                st.messages.remove(message(me, p));
                return OK;

            // ---- ranking, love ledger, feedback, banners
            case "S.U.R": {
                List<Row> ranked = st.users.values().stream().sorted(Comparator.comparingLong((Row u) -> -u.l("LoveTotal")))
                        .map(Row::new).collect(Collectors.toList());
                for (int i = 0; i < ranked.size(); i++) ranked.get(i).with("Ranking", i + 1).put("LoveValue", ranked.get(i).d("LoveTotal"));
                return st.page(ranked, p, State.RANKING);
            }
            case "S.U.L":
                return st.page(State.newest(st.feeds, f -> f.l("UserID") == targetId), p, State.FEED);
            case "S.U.1":
                if (p.s("Content").trim().isEmpty()) throw State.fail("请填写反馈内容");
                st.feedback.add(Row.of("UserID", me == null ? 0 : me.l("UserID"), "Content", p.s("Content"), "CreateTime", State.now()));
                return OK;
            case "S.P.1":
                return st.list(State.newest(st.banners, b -> b.i("Flag") == p.i("Flag")), State.BANNER);

            // ---- goods
            case "G.C.1": {
                need(me);
                TreeMap<Integer, String> parts = new TreeMap<>();
                files.keySet().stream().filter(n -> n.matches("Image-\\d+")).forEach(n -> parts.put(Integer.parseInt(n.substring(6)), n));
                if (parts.isEmpty()) throw State.fail("请选择图片");
                List<String> urls = new ArrayList<>();
                parts.values().forEach(n -> urls.add(st.saveFile(files.get(n), fileNames.get(n))));
                return urls;
            }
            case "G.C.2": {
                List<?> images = p.get("ImageList") instanceof List ? (List<?>) p.get("ImageList") : new ArrayList<>();
                if (images.isEmpty()) throw State.fail("请上传宝贝图片");
                Row g = Row.of("GoodsID", st.newId(), "UserID", need(me).l("UserID"), "GoodsType", 1, "Status", 1, "Num", 1, "StockNum", 1,
                        "ImageList", images, "ImageUrl", images.get(0), "LNG", p.d("Longitude"), "LAT", p.d("Latitude"),
                        "CreateTime", State.now());
                for (String key : new String[] {"DeliveryRegion", "City", "District", "Landmark"}) g.put(key, p.s(key));
                Row area = State.first(st.areas, a -> sameCity(a.s("AreaName"), g.s("City")));
                g.put("AreaID", area == null ? 0 : area.l("AreaID"));
                st.goods.put(g.l("GoodsID"), editGoods(g, p));
                return Row.of("Flag", true, "GoodsID", g.l("GoodsID"));
            }
            case "G.C.6":
                editGoods(ownGoods(me, p), p);
                return OK;
            case "G.C.4":
                ownGoods(me, p).with("Status", 1).put("CreateTime", State.now());
                return OK;
            case "G.C.5":
                ownGoods(me, p).put("Status", 9);
                return OK;
            case "G.C.7":
                st.goods.remove(ownGoods(me, p).l("GoodsID"));
                return OK;
            case "G.Q.1":
            case "G.Q.4":
                return st.page(searchGoods(p), p, State.GOODS);
            case "G.Q.2": {
                Row g = new Row(st.goods(p.l("GoodsID")));
                Row category = State.first(st.categories, c -> c.l("CategoryID") == g.l("CategoryID"));
                g.put("CategoryName", category == null ? "" : category.s("CategoryName"));
                g.put("IsCollect", me != null && favorite(me, g.l("GoodsID")) != null);
                return st.out(g, State.GOODS_DETAIL);
            }
            case "G.Q.8":
                return st.page(State.newest(st.goods.values(), g -> g.l("UserID") == targetId), p, State.GOODS).with("TargetUserID", targetId);
            case "G.D.1": {
                Row g = st.goods(p.l("GoodsID"));
                String content = p.s("Content").trim();
                if (content.length() < 2 || content.length() > 200) throw State.fail("留言需2到200个字");
                st.comments.add(Row.of("GoodsID", g.l("GoodsID"), "UserID", need(me).l("UserID"), "Content", content,
                        "CommentTime", State.now(), "ReplyUserID", p.l("ReplyUserID"), "ReplyNickname", p.s("ReplyNickname")));
                Row ext = Row.of("GoodsID", g.l("GoodsID"), "GoodsName", g.s("GoodsName"));
                st.message(g.l("UserID"), me, 2, content, ext);
                if (p.l("ReplyUserID") > 0 && p.l("ReplyUserID") != g.l("UserID")) st.message(p.l("ReplyUserID"), me, 2, content, new Row(ext));
                return OK;
            }
            case "G.D.2":
                return st.page(State.newest(st.comments, c -> c.l("GoodsID") == p.l("GoodsID")), p, State.COMMENT);
            case "G.D.5":
                return st.page(State.newest(st.favorites, f -> f.l("UserID") == targetId), p, State.FAVORITE);
            case "G.D.6": {
                Row g = st.goods(p.l("GoodsID"));
                if (favorite(need(me), g.l("GoodsID")) == null) {
                    st.favorites.add(new Row(g).with("ID", st.newId()).with("UserID", me.l("UserID")).pick(State.FAVORITE));
                }
                return OK;
            }
            case "G.D.7":
                st.favorites.remove(favorite(need(me), p.l("GoodsID")));
                return OK;

            // ---- orders and payment
            case "O.B.1":
                return createOrder(need(me), p);
            case "O.B.3":
                return orderDetail(order(me, p, null));
            case "O.B.4": {
                String side = p.i("OrderFlag") == 2 ? "Seller" : "Buyer";
                long id = need(me).l("UserID");
                return st.page(State.newest(st.orders.values(), o -> o.l(side + "ID") == id && !o.b(side + "Deleted")),
                        p, State.ORDER);
            }
            case "O.B.6":
                return st.page(State.newest(st.orders.values(), o -> o.l("BuyerID") == targetId), p, State.ORDER);
            case "O.B.5": {
                Row o = order(me, p, "BuyerID");
                if (o.i("Status") != 2) throw State.fail("订单尚未发货");
                st.finishOrder(me, o);
                return OK;
            }
            case "O.B.7": {
                Row o = order(me, p, null);
                if (o.i("Status") != 9 && o.i("Status") != 10) throw State.fail("订单未结束，不能删除");
                o.put(o.l("BuyerID") == me.l("UserID") ? "BuyerDeleted" : "SellerDeleted", true);
                return OK;
            }
            case "O.T.2": {
                Row o = order(me, p, "SellerID");
                if (o.i("Status") != 1) throw State.fail("订单不是待发货状态");
                if (o.i("DeliveryMode") == 1 && (p.s("ExpressCompany").isEmpty() || p.s("ExpressNo").isEmpty())) {
                    throw State.fail("请填写快递公司和单号");
                }
                o.with("Status", 2).with("DeliverTime", State.now()).with("ExpressCompany", p.s("ExpressCompany")).put("ExpressNo", p.s("ExpressNo"));
                st.message(o.l("BuyerID"), me, 1, (o.i("DeliveryMode") == 1 ? "宝贝已发货：" : "卖家已确认，请上门取货：") + o.s("GoodsName"),
                        Row.of("OrderID", o.l("OrderID")));
                return OK;
            }
            case "O.T.3": {
                Row o = order(me, p, "BuyerID");
                if (o.i("Status") != 1) throw State.fail("订单不是待发货状态");
                st.message(o.l("SellerID"), me, 1, "买家提醒您尽快处理订单「" + o.s("GoodsName") + "」", Row.of("OrderID", o.l("OrderID")));
                return OK;
            }
            case "O.T.4":
            case "O.T.6":
                st.closeOrder(me, order(me, p, null), cmd.equals("O.T.6") ? "买家申请退款" : p.s("CancelReason"));
                return OK;
            case "O.P.1": {
                Row t = st.trade(need(me), p.i("TradeObject"), p.l("TradeID"));
                String name = t.s("GoodsName") + t.s("DonationName") + t.s("ActivityName");
                return Row.of("Sign", String.format("out_trade_no=\"%d-%d\"&subject=\"%s\"&total_fee=\"%.2f\"&notify_url=\"%s/api\"",
                        p.i("TradeObject"), p.l("TradeID"), name, State.amount(p.i("TradeObject"), t), st.baseUrl));
            }
            case "O.P.9": {
                Row t = st.trade(need(me), p.i("TradeObject"), p.l("TradeID"));
                if (!p.s("Pwd").equalsIgnoreCase(me.s("PayPwd"))) throw State.fail("支付密码错误");
                st.settle(me, p.i("TradeObject"), t, true);
                return OK;
            }
            case "N.P.2": {
                Matcher m = Pattern.compile("out_trade_no=\"(\\d)-(\\d+)\"").matcher(p.s("Sign"));
                if (!m.find() || !p.s("Sign").contains("success=\"true\"")) throw State.fail("支付未完成");
                int object = Integer.parseInt(m.group(1));
                st.settle(need(me), object, st.trade(me, object, Long.parseLong(m.group(2))), false);
                return OK;
            }

            // ---- donations
            case "D.Q.1":
                return st.page(State.newest(st.donations.values(), d -> (!p.b("IsDonateGoods") || d.b("IsDonateGoods"))
                        && (!p.b("IsDonateMoney") || d.b("IsDonateMoney")) && (!p.b("IsCharityAuction") || d.b("IsCharityAuction"))
                        && (p.s("City").isEmpty() || sameCity(p.s("City"), d.s("City")))
                        && (p.i("DonationType") == 0 || p.i("DonationType") == d.i("DonationType"))), p, State.DONATION);
            case "D.Q.2":
                return st.donation(p.l("DonationID")).pick(State.DONATION);
            case "D.Q.3":
                return donors(st.donationRecords, p, State.DONATION_RECORD);
            case "D.Q.4":
                return donors(st.donationItems, p.with("DonationFlag", 2), State.DONATION_ITEM);
            case "D.Q.5":
                return st.page(State.newest(st.donationItems, d -> d.l("UserID") == targetId), p, State.DONATION_ITEM);
            case "D.Q.6": {
                List<Row> open = State.newest(st.donations.values(), d -> d.i("Status") != 9 && d.b("IsDonateMoney"));
                if (open.isEmpty()) throw State.fail("暂无公益项目");
                return open.get((int) (Math.random() * open.size())).pick(State.DONATION);
            }
            case "D.C.1":
                for (String key : new String[] {"TrueName", "Phone", "Address"}) if (p.s(key).trim().isEmpty()) throw State.fail("请填写完整的申请信息");
                st.applications.add(new Row(p).with("UserID", need(me).l("UserID")).with("CreateTime", State.now()));
                return OK;
            case "D.C.2": {
                Row d = openDonation(p, "IsDonateMoney");
                if (p.d("Amount") < 1) throw State.fail("捐款金额至少1元");
                Row t = Row.of("ID", st.newId(), "DonationID", d.l("DonationID"), "DonationName", d.s("DonationName"), "UserID", need(me).l("UserID"),
                        "DonationAmount", p.d("Amount"), "TradeMode", p.i("TradeMode"), "TrueName", p.s("TrueName"), "Memo", p.s("Memo"), "Paid", 0);
                st.donationOrders.add(t);
                return Row.of("Flag", true, "ID", t.l("ID"));
            }
            case "D.C.3": {
                Row d = openDonation(p, "IsDonateGoods");
                if (p.s("ExpressCompany").isEmpty() || p.s("ExpressNo").isEmpty()) throw State.fail("请填写快递公司和单号");
                st.donationItems.add(Row.of("DonationID", d.l("DonationID"), "DonationType", d.l("DonationType"), "DonationFlag", 2,
                        "DonationName", d.s("DonationName"), "DonationImageUrl", d.s("ImageUrl"), "UserID", need(me).l("UserID"),
                        "City", me.s("City"), "DonationGoodsImageUrl", p.s("GoodsImageUrl"), "ExpressCompany", p.s("ExpressCompany"),
                        "ExpressNo", p.s("ExpressNo"), "CreateTime", State.now(), "Memo", p.s("Memo")));
                d.add("DonateGoodsNum", 1).add("DonateTotalNum", 1);
                return OK;
            }

            // ---- events and tickets
            case "A.Q.3":
                return st.page(st.activities.values().stream().map(a -> new Row(a).with("Status", State.activityStatus(a)))
                        .collect(Collectors.toList()), p, State.ACTIVITY);
            case "A.Q.4": {
                Row a = activity(p), t = ticket(me, a, null);
                return new Row(a).with("ActivityStatus", State.activityStatus(a)).with("TicketStatus", t.l("TicketStatus"))
                        .with("PayStatus", t.l("PayStatus")).with("Price", t.d("Price")).with("UserID", t.l("UserID"))
                        .with("TrueName", t.s("TrueName")).with("Mobile", t.s("Mobile")).with("BuyTime", t.s("BuyTime"))
                        .with("UsedTime", t.s("UsedTime")).pick(State.ACTIVITY_DETAIL);
            }
            case "A.Q.7": {
                long id = need(me).l("UserID");
                Row t = State.first(st.tickets, r -> r.l("ID") == p.l("ID") && r.l("UserID") == id);
                if (t == null) throw State.fail("门票订单不存在");
                return t.pick(State.TICKET);
            }
            case "A.C.2": {
                Row a = activity(p), t = ticket(me, a, r -> r.i("PayStatus") == 1 && r.i("TicketStatus") == 0);
                if (State.activityStatus(a) != 2) throw State.fail("活动不在进行中");
                t.with("TicketStatus", 1).put("UsedTime", State.now());
                return OK;
            }

            // ---- categories, regions, places
            case "B.C.1":
                return st.list(st.categories, State.CATEGORY);
            case "B.A.1": {
                Row province = State.first(st.areas, a -> a.i("Level") == 1 && p.s("ProvinceName").equals(a.s("AreaName")));
                return areas(a -> a.i("Level") == 2 && (p.s("ProvinceName").isEmpty() || province != null && a.l("ParentName") == province.l("AreaID")));
            }
            case "B.A.2":
                return areas(a -> a.i("Hot") > 0 && a.i("Hot") <= p.i("Top"));
            case "B.A.3": {
                Row city = State.first(st.areas, a -> a.i("Level") == 2 && (a.s("AreaID").equals(p.s("CityId")) || sameCity(a.s("AreaName"), p.s("CityName"))));
                return areas(a -> city != null && a.l("ParentName") == city.l("AreaID"));
            }
            case "B.M.1":
                return nearby(p).stream().map(l -> l.s("Name")).collect(Collectors.toList());
            case "B.M.2": {
                Row l = new Row(nearby(p).get(0));
                return l.with("FormatAddress", l.s("Province") + l.s("City") + l.s("District") + l.s("Street") + l.s("StreetNumber"))
                        .with("Distance", String.valueOf(Math.round(distance(l, p)))).pick(State.LOCATION);
            }
            default:
                throw new State.Failure(404, "1002", "未知命令 " + cmd);
        }
    }

    private Row need(Row me) {
        if (me == null) throw new State.Failure(401, "1009", "登录已失效，请重新登录");
        return me;
    }

    private Row login(Row u, Row p) {
        u.with("Token", st.randomHex(16)).put("DeviceID", p.s("DeviceID"));
        return Row.of("UserID", u.s("UserID"), "Token", u.s("Token"));
    }

    private Object setPassword(Row u, String pwd) {
        if (pwd.isEmpty()) throw State.fail("请输入新密码");
        u.put("Pwd", pwd);
        return OK;
    }

    private static List<Row> mine(List<Row> rows, Row me, String key) {
        return State.newest(rows, r -> r.l(key) == me.l("UserID"));
    }

    /** An address by id; with owner given, only one of the owner's. */
    private Row address(long id, Row owner) {
        Row a = State.first(st.addresses, r -> r.l("ID") == id && (owner == null || r.l("UserID") == owner.l("UserID")));
        if (a == null) throw State.fail("地址不存在");
        return a;
    }

    private Row fillAddress(Row a, Row p) {
        for (String key : new String[] {"Phone", "TrueName", "Address", "ZipCode", "Province", "City", "District"}) a.put(key, p.s(key).trim());
        if (a.s("Phone").isEmpty() || a.s("TrueName").isEmpty() || a.s("Address").isEmpty()) throw State.fail("请填写完整的收货地址");
        return a.with("ModifyTime", State.now());
    }

    private Row message(Row me, Row p) {
        long id = need(me).l("UserID");
        Row m = State.first(st.messages, r -> r.l("ID") == p.l("MessageID") && r.l("UserId") == id);
        if (m == null) throw State.fail("消息不存在");
        return m;
    }

    private Row ownGoods(Row me, Row p) {
        Row g = st.goods(p.l("GoodsID"));
        if (g.l("UserID") != need(me).l("UserID")) throw State.fail("不是您的宝贝");
        return g;
    }

    /** The goods fields the publish and edit screens send, checked against the limits S.C.1 hands out. */
    private Row editGoods(Row g, Row p) {
        for (String key : new String[] {"GoodsName", "Memo", "CategoryID", "LoveNum", "DeliveryMode", "AddressID"}) {
            if (p.containsKey(key)) g.put(key, p.get(key) instanceof String ? p.s(key).trim() : p.get(key));
        }
        if (g.s("GoodsName").isEmpty()) throw State.fail("请填写宝贝名称");
        if (g.l("LoveNum") < 0 || g.l("LoveNum") > st.settings.l("LoveNumUpperLimit")) throw State.fail("爱心数超出上限");
        return g;
    }

    private Row favorite(Row me, long goodsId) {
        return State.first(st.favorites, f -> f.l("UserID") == me.l("UserID") && f.l("GoodsID") == goodsId);
    }

    private static boolean sameCity(String a, String b) {
        return !a.isEmpty() && a.replaceAll("市$", "").equals(b.replaceAll("市$", ""));
    }

    /** G.Q.1 and G.Q.4: goods on sale, filtered by type, category, place and words, in SortFlag order. */
    private List<Row> searchGoods(Row p) {
        List<Row> found = State.newest(st.goods.values(), g -> g.i("Status") == 1 && g.l("StockNum") > 0
                && (p.i("GoodsType") == 0 || p.i("GoodsType") == g.i("GoodsType"))
                && (p.i("CategoryID") == 0 || p.i("CategoryID") == g.i("CategoryID"))
                && (p.i("CommunityID") == 0 || p.i("CommunityID") == g.i("CommunityID"))
                && (p.s("City").isEmpty() || sameCity(p.s("City"), g.s("City")))
                && (p.s("District").isEmpty() || p.s("District").equals(g.s("District")))
                && g.s("GoodsName").contains(p.s("Keyword")) && g.s("Landmark").contains(p.s("Landmark")));
        String[] keys = {"GoodsID", "CreateTime", "LoveNum", "LoveNum", "Price", "Price"};
        int sort = Math.max(0, Math.min(5, p.i("SortFlag")));
        Comparator<Row> order = sort == 1 ? Comparator.comparing((Row g) -> g.s("CreateTime")) : Comparator.comparingDouble((Row g) -> g.d(keys[sort]));
        found.sort(sort == 3 || sort == 5 ? order : order.reversed()); // 3 and 5 are 从少到多, the rest most first
        return found;
    }

    /** O.B.1: an order of goods paid with love and money; love the buyer lacks is bought by a donation. */
    private Row createOrder(Row me, Row p) {
        Row g = st.goods(p.l("GoodsID"));
        int num = Math.max(1, p.i("Num")), goodsLove = g.i("LoveNum") * num, love = p.i("LoveNum");
        boolean charity = g.i("GoodsType") == 3;
        if (g.i("Status") != 1) throw State.fail("该宝贝已下架");
        if (g.l("UserID") == me.l("UserID")) throw State.fail("不能兑换自己的宝贝");
        if (num > g.i("StockNum") || g.i("BuyNumLimit") > 0 && num > g.i("BuyNumLimit")) throw State.fail("库存不足");
        if (love < 0 || love > goodsLove || charity && love > 0) throw State.fail("爱心数不正确");
        int shortfall = charity ? 0 : goodsLove - love;
        Row project = st.donations.get(p.l("DonationID"));
        if (love > me.l("LoveBalance") || shortfall > 0 && project == null) throw new State.Failure(400, "6003", "爱心不足");
        double lovePrice = st.settings.d("LovePrice"), price = g.d("Price") * num;
        Row o = Row.of("OrderID", st.newId(), "GoodsID", g.l("GoodsID"), "GoodsName", g.s("GoodsName"), "GoodsType", g.l("GoodsType"),
                "ImageUrl", g.s("ImageUrl"), "Status", 0, "BuyerID", me.l("UserID"), "SellerID", g.l("UserID"), "CreateTime", State.now(),
                "Memo", p.s("Memo"), "FinishPrice", price, "DeliveryFee", g.d("DeliveryFee"), "DeliveryMode", g.l("DeliveryMode"),
                "LoveNum", love, "Amount", price + shortfall * lovePrice + g.d("DeliveryFee"), "Quantity", num, "GoodsLove", goodsLove,
                "DonationID", p.l("DonationID"), "DonateMoney", (charity ? goodsLove : shortfall) * lovePrice);
        if (p.l("AddressID") == ON_SITE) {
            o.put("ReceiveAddress", "活动现场");
        } else {
            Row a = address(p.l("AddressID"), null);
            o.with("ReceiverPhone", a.s("Phone")).with("ReceiverName", a.s("TrueName")).with("ZipCode", a.s("ZipCode"))
                    .put("ReceiveAddress", a.s("Province") + " " + a.s("City") + " " + a.s("District") + " " + a.s("Address"));
        }
        g.add("StockNum", -num);
        if (g.l("StockNum") == 0) g.put("Status", 2);
        st.orders.put(o.l("OrderID"), o);
        return Row.of("Flag", true, "OrderID", o.l("OrderID"));
    }

    /** An order of the user; with side given ("BuyerID" or "SellerID"), only as that side. */
    private Row order(Row me, Row p, String side) {
        Row o = st.orders.get(p.l("OrderID"));
        long id = need(me).l("UserID");
        if (o == null || (side == null ? o.l("BuyerID") != id && o.l("SellerID") != id : o.l(side) != id)) throw State.fail("订单不存在");
        return o;
    }

    private Row orderDetail(Row o) {
        Row d = new Row(o), buyer = st.user(o.l("BuyerID")), seller = st.user(o.l("SellerID")), g = st.goods.get(o.l("GoodsID"));
        for (String side : new String[] {"Buyer", "Seller"}) {
            Row u = side.equals("Buyer") ? buyer : seller;
            d.with(side + "Name", u.s("Nickname")).with(side + "Mobile", u.s("Mobile")).put(side + "HeaderImage", u.s("HeadImageUrl"));
        }
        return d.with("GoodsStatus", g == null ? 0 : g.l("Status")).pick(State.ORDER_DETAIL);
    }

    private Row openDonation(Row p, String kind) {
        Row d = st.donation(p.l("DonationID"));
        if (d.i("Status") == 9 || !d.b(kind)) throw State.fail("该项目不接受此类捐赠");
        return d;
    }

    /** A project's donors, each with the project's status (9 = ended). */
    private Row donors(List<Row> rows, Row p, String spec) {
        Row d = st.donation(p.l("DonationID"));
        List<Row> found = State.newest(rows, r -> r.l("DonationID") == d.l("DonationID") && (!p.containsKey("DonationFlag")
                || r.i("DonationFlag") == p.i("DonationFlag")));
        found.replaceAll(r -> new Row(r).with("Status", d.l("Status")));
        return st.page(found, p, spec);
    }

    private Row activity(Row p) {
        Row a = st.activities.get(p.l("ActivityID"));
        if (a == null) throw State.fail("活动不存在");
        return a;
    }

    /** The user's latest ticket of an activity that passes the test. */
    private Row ticket(Row me, Row a, Predicate<Row> test) {
        long id = need(me).l("UserID");
        Row t = State.first(State.newest(st.tickets, r -> r.l("UserID") == id && r.l("ActivityID") == a.l("ActivityID")
                && (test == null || test.test(r))), r -> true);
        if (t == null) throw State.fail(test == null ? "您没有该活动的门票" : "没有可验的门票");
        return t;
    }

    private List<Row> areas(Predicate<Row> test) {
        return st.list(State.newest(st.areas, test).stream().sorted(Comparator.comparing((Row a) -> a.s("FirstLetter").replace("#", "~"))
                .thenComparingLong(a -> a.l("AreaID"))).collect(Collectors.toList()), State.AREA);
    }

    private List<Row> nearby(Row p) {
        List<Row> places = new ArrayList<>(st.landmarks);
        places.sort(Comparator.comparingDouble(l -> distance(l, p)));
        return places;
    }

    /** Metres between a landmark and the request's Longitude/Latitude. */
    private static double distance(Row l, Row p) {
        double dx = (l.d("Longitude") - p.d("Longitude")) * Math.cos(Math.toRadians(p.d("Latitude"))), dy = l.d("Latitude") - p.d("Latitude");
        return Math.sqrt(dx * dx + dy * dy) * 111320;
    }
}
