/*
 * Dispatches each backend command, named by its cmd string, to a case that reads or changes the
 * shared State: users, addresses, goods, orders, donations, activities and areas. Before the
 * switch, call reads the session user and TargetUserID once, so every case can use them. Cases
 * that must know the caller pass it through need, which turns a missing session into a 401
 * Failure. Helpers such as address, order, ownGoods and ticket look a row up, check who owns it
 * and throw a State.fail refusal, so a case stops at the first failed check. Lists leave through
 * state.page or state.list with a field spec naming what the client sees.
 */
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
    /**
     * Shared reply for every action that succeeds; the same Row instance goes out each time, so no
     * caller may change it.
     */
    private static final Object OK = Row.of("Flag", true);

    /**
     * All data lives in this State; Api keeps no rows of its own.
     */
    private final State state;

    Api(State state) {
        this.state = state;
    }

    /**
     * p holds the request fields, and files and fileNames hold the uploaded parts keyed by part
     * name; the result is the reply object, or a State.Failure is thrown as the refusal.
     */
    Object call(String cmd, Row p, Map<String, byte[]> files, Map<String, String> fileNames) {
        // me may be null; only cases that pass it through need require a session, while S.U.1 and
        // G.Q.2 also work without one.
        Row me = state.session(p);
        // Read once for the cases that look at another user's data: U.P.10, S.U.L, G.Q.8, G.D.5,
        // O.B.6 and D.Q.5.
        long targetId = p.getLong("TargetUserID");
        switch (cmd) {
            // ---- system, SMS and accounts
            case "S.C.1":
                // Hands out the two limits; editGoods checks LoveNum against the same
                // LoveNumUpperLimit.
                return state.settings.pick("#LoveNumUpperLimit #ExpressFeeUpperLimit");
            case "S.V.1":
                return state.version.pick(State.VERSION);
            case "S.M.1":
            // S.M.1 sends a sign-up code and S.M.3 a code for a number that must already be
            // registered; both first require a 1 followed by ten digits, e.g. 13800000000.
            case "S.M.3": {
                String mobile = p.getString("Mobile");
                if (!mobile.matches("1\\d{10}")) throw State.fail("手机号格式不正确");
                boolean known = state.byMobile(mobile) != null;
                if (cmd.equals("S.M.3") && !known) throw State.fail("该手机号未注册");
                // Only with IsCheckExist does sign-up refuse a number in use; without it a known
                // number still gets a code.
                if (cmd.equals("S.M.1") && known && p.getBoolean("IsCheckExist")) throw State.fail("该手机号已注册");
                state.sendCode(mobile);
                return OK;
            }
            case "S.M.2":
                // Only checks the code; U.A.1 and U.A.14 call checkCode with true, just before
                // they act.
                state.checkCode(p.getString("Mobile"), p.getString("CheckCode"), false);
                return OK;
            case "U.A.1": {
                // The number and password are checked before the code, and a RecommendMobile with
                // no user hands register a null referrer.
                if (state.byMobile(p.getString("Mobile")) != null) throw State.fail("该手机号已注册");
                if (p.getString("Pwd").isEmpty()) throw State.fail("请输入密码");
                state.checkCode(p.getString("Mobile"), p.getString("CheckCode"), true);
                return login(state.register(p.getString("Mobile"), p.getString("Pwd"), state.byMobile(p.getString("RecommendMobile"))), p);
            }
            case "U.A.2": {
                Row u = state.byMobile(p.getString("Mobile"));
                // An unknown number and a wrong password give the same message; passwords are
                // compared ignoring case.
                if (u == null || !u.getString("Pwd").equalsIgnoreCase(p.getString("Pwd"))) throw State.fail("手机号或密码错误");
                return login(u, p);
            }
            case "U.A.11":
                // need runs first, so a missing session fails with 401 before the old password is
                // compared.
                if (!need(me).getString("Pwd").equalsIgnoreCase(p.getString("OldPwd"))) throw State.fail("原密码错误");
                return setPassword(me, p.getString("NewPwd"));
            case "U.A.14": {
                Row u = state.byMobile(p.getString("Mobile"));
                if (u == null) throw State.fail("该手机号未注册");
                state.checkCode(p.getString("Mobile"), p.getString("CheckCode"), true);
                return setPassword(u, p.getString("NewPwd"));
            }
            case "U.P.1":
                return state.out(need(me), State.USER);
            case "U.P.10":
                return state.out(state.user(targetId), State.USER);
            case "U.P.2": {
                need(me);
                // The picture must come in the part named HeadImage; the stored URL is saved on
                // the user and returned in the reply.
                if (!files.containsKey("HeadImage")) throw State.fail("请选择头像图片");
                me.put("HeadImageUrl", state.saveFile(files.get("HeadImage"), fileNames.get("HeadImage")));
                return Row.of("Flag", true, "HeadImageUrl", me.getString("HeadImageUrl"));
            }
            case "U.P.3": {
                String field = p.getString("FieldName"), value = p.getString("FieldValue").trim();
                // Only these three fields may change; FieldValue is trimmed first, so a value made
                // only of spaces is refused.
                if (!Arrays.asList("Nickname", "Sex", "Birthday").contains(field)) throw State.fail("不能修改该资料");
                if (value.isEmpty()) throw State.fail("资料不能为空");
                need(me).put(field, value);
                return OK;
            }
            case "U.T.1":
                return need(me).pick(State.WALLET);
            case "U.T.5":
                return Row.of("UsableLoveNum", need(me).getLong("LoveBalance"));

            // ---- addresses (U.D.*)
            case "U.D.1":
                return state.list(mine(state.addresses, need(me), "UserID"), State.ADDRESS);
            case "U.D.2": {
                // Without an address marked IsDefault, the reply is an empty address row with
                // Address null rather than a refusal.
                Row a = State.first(mine(state.addresses, need(me), "UserID"), r -> r.getBoolean("IsDefault"));
                return a == null ? new Row().pick(State.ADDRESS).with("Address", null) : a.pick(State.ADDRESS);
            }
            case "U.D.3":
                return address(p.getLong("ID"), null).pick(State.ADDRESS);
            case "U.D.4": {
                Row a = fillAddress(Row.of("ID", state.newId(), "UserID", need(me).getLong("UserID"), "CreateTime", State.now()), p);
                // mine runs before the add, so an empty list means this is the user's first
                // address, which becomes the default.
                a.put("IsDefault", mine(state.addresses, me, "UserID").isEmpty());
                state.addresses.add(a);
                return Row.of("Flag", true, "ID", a.getLong("ID"));
            }
            case "U.D.5":
                fillAddress(address(p.getLong("ID"), need(me)), p);
                return OK;
            case "U.D.6": {
                Row a = address(p.getLong("ID"), need(me));
                state.addresses.remove(a);
                List<Row> left = mine(state.addresses, me, "UserID");
                // When the default is removed, the last row of mine's list for the remaining
                // addresses becomes the default.
                if (a.getBoolean("IsDefault") && !left.isEmpty()) left.get(left.size() - 1).put("IsDefault", true);
                return OK;
            }
            case "U.D.7": {
                Row a = address(p.getLong("ID"), need(me));
                // Compares by identity, which works because address returns the very row stored in
                // state.addresses; exactly one address ends up default.
                mine(state.addresses, me, "UserID").forEach(r -> r.put("IsDefault", r == a));
                return OK;
            }

            // ---- messages
            case "M.S.1":
                // Message rows are keyed by UserId, not UserID, so mine and message use that
                // spelling.
                return state.page(mine(state.messages, need(me), "UserId"), p, State.MESSAGE);
            case "M.S.2":
                // Status 1 marks a message read; M.S.3 counts the rows still at 0.
                message(me, p).put("Status", 1);
                return OK;
            case "M.S.3":
                return Row.of("Count", mine(state.messages, need(me), "UserId").stream().filter(m -> m.getInt("Status") == 0).count());
            case "M.S.4":
                state.messages.remove(message(me, p));
                return OK;

            // ---- ranking, love ledger, feedback, banners
            case "S.U.R": {
                // Users sorted by LoveTotal, highest first, each copied with new Row so Ranking
                // and LoveValue go on the copy and not the stored user.
                List<Row> ranked = state.users.values().stream().sorted(Comparator.comparingLong((Row u) -> -u.getLong("LoveTotal")))
                        .map(Row::new).collect(Collectors.toList());
                // Ranking is the 1-based position over all users before paging, e.g. the 21st user
                // gets 21 on whatever page it lands.
                for (int i = 0; i < ranked.size(); i++) ranked.get(i).with("Ranking", i + 1).put("LoveValue", ranked.get(i).getDouble("LoveTotal"));
                return state.page(ranked, p, State.RANKING);
            }
            case "S.U.L":
                return state.page(State.newest(state.feeds, f -> f.getLong("UserID") == targetId), p, State.FEED);
            case "S.U.1":
                if (p.getString("Content").trim().isEmpty()) throw State.fail("请填写反馈内容");
                // Feedback is accepted without a session and is then stored with UserID 0.
                state.feedback.add(Row.of("UserID", me == null ? 0 : me.getLong("UserID"), "Content", p.getString("Content"),
                        "CreateTime", State.now()));
                return OK;
            case "S.P.1":
                // Only banners whose Flag equals the requested Flag are listed.
                return state.list(State.newest(state.banners, b -> b.getInt("Flag") == p.getInt("Flag")), State.BANNER);

            // ---- goods
            case "G.C.1": {
                need(me);
                TreeMap<Integer, String> parts = new TreeMap<>();
                // substring(6) skips the six characters of "Image-"; other part names are ignored.
                files.keySet().stream().filter(n -> n.matches("Image-\\d+")).forEach(n -> parts.put(Integer.parseInt(n.substring(6)), n));
                if (parts.isEmpty()) throw State.fail("请选择图片");
                List<String> urls = new ArrayList<>();
                // The TreeMap sorts parts by number, so URLs come back in number order, e.g.
                // Image-10 after Image-2, whatever order the parts arrived in.
                parts.values().forEach(n -> urls.add(state.saveFile(files.get(n), fileNames.get(n))));
                return urls;
            }
            case "G.C.2": {
                // ImageList must arrive as a list; its first entry becomes the cover ImageUrl.
                List<?> images = p.get("ImageList") instanceof List ? (List<?>) p.get("ImageList") : new ArrayList<>();
                if (images.isEmpty()) throw State.fail("请上传宝贝图片");
                // New goods start as type 1, on sale (Status 1), with one in stock.
                Row g = Row.of("GoodsID", state.newId(), "UserID", need(me).getLong("UserID"), "GoodsType", 1, "Status", 1, "Num", 1, "StockNum", 1,
                        "ImageList", images, "ImageUrl", images.get(0), "LNG", p.getDouble("Longitude"), "LAT", p.getDouble("Latitude"),
                        "CreateTime", State.now());
                for (String key : new String[] {"DeliveryRegion", "City", "District", "Landmark"}) g.put(key, p.getString(key));
                // AreaID is the first area whose name matches City with or without a trailing 市,
                // or 0 when none does.
                Row area = State.first(state.areas, a -> sameCity(a.getString("AreaName"), g.getString("City")));
                g.put("AreaID", area == null ? 0 : area.getLong("AreaID"));
                // editGoods runs before put, so goods with a refused name or LoveNum are never
                // stored.
                state.goods.put(g.getLong("GoodsID"), editGoods(g, p));
                return Row.of("Flag", true, "GoodsID", g.getLong("GoodsID"));
            }
            case "G.C.6":
                editGoods(ownGoods(me, p), p);
                return OK;
            case "G.C.4":
                // Puts goods back on sale and resets CreateTime, the key that SortFlag 1 sorts by.
                ownGoods(me, p).with("Status", 1).put("CreateTime", State.now());
                return OK;
            case "G.C.5":
                // Status 9 takes goods off sale; searchGoods lists only Status 1.
                ownGoods(me, p).put("Status", 9);
                return OK;
            case "G.C.7":
                state.goods.remove(ownGoods(me, p).getLong("GoodsID"));
                return OK;
            case "G.Q.1":
            case "G.Q.4":
                return state.page(searchGoods(p), p, State.GOODS);
            case "G.Q.2": {
                // Works on a copy, so CategoryName and IsCollect are never written into the stored
                // goods; without a session IsCollect is false.
                Row g = new Row(state.goods(p.getLong("GoodsID")));
                Row category = State.first(state.categories, c -> c.getLong("CategoryID") == g.getLong("CategoryID"));
                g.put("CategoryName", category == null ? "" : category.getString("CategoryName"));
                g.put("IsCollect", me != null && favorite(me, g.getLong("GoodsID")) != null);
                return state.out(g, State.GOODS_DETAIL);
            }
            case "G.Q.8":
                return state.page(State.newest(state.goods.values(), g -> g.getLong("UserID") == targetId), p, State.GOODS)
                        .with("TargetUserID", targetId);
            case "G.D.1": {
                Row g = state.goods(p.getLong("GoodsID"));
                String content = p.getString("Content").trim();
                // Length is counted after trimming: 2 to 200 characters.
                if (content.length() < 2 || content.length() > 200) throw State.fail("留言需2到200个字");
                state.comments.add(Row.of("GoodsID", g.getLong("GoodsID"), "UserID", need(me).getLong("UserID"), "Content", content,
                        "CommentTime", State.now(), "ReplyUserID", p.getLong("ReplyUserID"), "ReplyNickname", p.getString("ReplyNickname")));
                Row ext = Row.of("GoodsID", g.getLong("GoodsID"), "GoodsName", g.getString("GoodsName"));
                // The goods' owner always gets a type 2 message; a replied-to user gets one too,
                // unless that user is the owner, so no one is told twice.
                state.message(g.getLong("UserID"), me, 2, content, ext);
                if (p.getLong("ReplyUserID") > 0 && p.getLong("ReplyUserID") != g.getLong("UserID")) {
                    // ext is copied so the two messages don't share one row.
                    state.message(p.getLong("ReplyUserID"), me, 2, content, new Row(ext));
                }
                return OK;
            }
            case "G.D.2":
                return state.page(State.newest(state.comments, c -> c.getLong("GoodsID") == p.getLong("GoodsID")), p, State.COMMENT);
            case "G.D.5":
                return state.page(State.newest(state.favorites, f -> f.getLong("UserID") == targetId), p, State.FAVORITE);
            case "G.D.6": {
                Row g = state.goods(p.getLong("GoodsID"));
                // Adding a favourite a second time does nothing.
                if (favorite(need(me), g.getLong("GoodsID")) == null) {
                    // The stored favourite is a copy of the goods with its own ID and the caller's
                    // UserID, cut down to the FAVORITE fields.
                    state.favorites.add(new Row(g).with("ID", state.newId()).with("UserID", me.getLong("UserID")).pick(State.FAVORITE));
                }
                return OK;
            }
            case "G.D.7":
                state.favorites.remove(favorite(need(me), p.getLong("GoodsID")));
                return OK;

            // ---- orders and payment
            case "O.B.1":
                return createOrder(need(me), p);
            case "O.B.3":
                // Either party of the order may read it.
                return orderDetail(order(me, p, null));
            case "O.B.4": {
                // OrderFlag 2 lists the caller's sales, any other value purchases; each side hides
                // only orders it deleted itself, through its own BuyerDeleted or SellerDeleted
                // flag.
                String side = p.getInt("OrderFlag") == 2 ? "Seller" : "Buyer";
                long id = need(me).getLong("UserID");
                return state.page(State.newest(state.orders.values(), o -> o.getLong(side + "ID") == id && !o.getBoolean(side + "Deleted")),
                        p, State.ORDER);
            }
            case "O.B.6":
                return state.page(State.newest(state.orders.values(), o -> o.getLong("BuyerID") == targetId), p, State.ORDER);
            case "O.B.5": {
                Row o = order(me, p, "BuyerID");
                // Only a shipped order (Status 2, set by O.T.2) can be confirmed as received.
                if (o.getInt("Status") != 2) throw State.fail("订单尚未发货");
                state.finishOrder(me, o);
                return OK;
            }
            case "O.B.7": {
                Row o = order(me, p, null);
                if (o.getInt("Status") != 9 && o.getInt("Status") != 10) throw State.fail("订单未结束，不能删除");
                // me is non-null here because order already called need; only the caller's own
                // side is marked deleted.
                o.put(o.getLong("BuyerID") == me.getLong("UserID") ? "BuyerDeleted" : "SellerDeleted", true);
                return OK;
            }
            case "O.T.2": {
                Row o = order(me, p, "SellerID");
                if (o.getInt("Status") != 1) throw State.fail("订单不是待发货状态");
                // DeliveryMode 1 needs express company and number; in other modes the buyer is
                // told to come and collect instead.
                if (o.getInt("DeliveryMode") == 1 && (p.getString("ExpressCompany").isEmpty() || p.getString("ExpressNo").isEmpty())) {
                    throw State.fail("请填写快递公司和单号");
                }
                o.with("Status", 2).with("DeliverTime", State.now()).with("ExpressCompany", p.getString("ExpressCompany"))
                        .put("ExpressNo", p.getString("ExpressNo"));
                state.message(o.getLong("BuyerID"), me, 1,
                        (o.getInt("DeliveryMode") == 1 ? "宝贝已发货：" : "卖家已确认，请上门取货：") + o.getString("GoodsName"),
                        Row.of("OrderID", o.getLong("OrderID")));
                return OK;
            }
            case "O.T.3": {
                Row o = order(me, p, "BuyerID");
                // The buyer may remind the seller only while the order still waits for shipping
                // (Status 1).
                if (o.getInt("Status") != 1) throw State.fail("订单不是待发货状态");
                state.message(o.getLong("SellerID"), me, 1, "买家提醒您尽快处理订单「" + o.getString("GoodsName") + "」",
                        Row.of("OrderID", o.getLong("OrderID")));
                return OK;
            }
            case "O.T.4":
            case "O.T.6":
                // O.T.6 closes with a fixed refund reason, O.T.4 with the caller's CancelReason;
                // either party may call, and what closing does is up to State.closeOrder.
                state.closeOrder(me, order(me, p, null), cmd.equals("O.T.6") ? "买家申请退款" : p.getString("CancelReason"));
                return OK;
            case "O.P.1": {
                Row t = state.trade(need(me), p.getInt("TradeObject"), p.getLong("TradeID"));
                // Concatenates the trade row's GoodsName, DonationName and ActivityName into the
                // subject.
                String name = t.getString("GoodsName") + t.getString("DonationName") + t.getString("ActivityName");
                // out_trade_no joins the trade kind and id, e.g. "1-42", which N.P.2 parses back;
                // total_fee has two decimals, e.g. 12.5 gives 12.50.
                return Row.of("Sign", String.format("out_trade_no=\"%d-%d\"&subject=\"%s\"&total_fee=\"%.2f\"&notify_url=\"%s/api\"",
                        p.getInt("TradeObject"), p.getLong("TradeID"), name, State.amount(p.getInt("TradeObject"), t), state.baseUrl));
            }
            case "O.P.9": {
                Row t = state.trade(need(me), p.getInt("TradeObject"), p.getLong("TradeID"));
                // Paying from the balance needs the pay password, compared ignoring case; settle
                // gets true here and false from N.P.2.
                if (!p.getString("Pwd").equalsIgnoreCase(me.getString("PayPwd"))) throw State.fail("支付密码错误");
                state.settle(me, p.getInt("TradeObject"), t, true);
                return OK;
            }
            case "N.P.2": {
                // The trade kind is matched as one digit, so only kinds 0 to 9 parse; Sign must
                // also carry success="true".
                Matcher m = Pattern.compile("out_trade_no=\"(\\d)-(\\d+)\"").matcher(p.getString("Sign"));
                if (!m.find() || !p.getString("Sign").contains("success=\"true\"")) throw State.fail("支付未完成");
                int object = Integer.parseInt(m.group(1));
                // Java evaluates arguments left to right, so need(me) has proven me non-null
                // before state.trade uses it.
                state.settle(need(me), object, state.trade(me, object, Long.parseLong(m.group(2))), false);
                return OK;
            }

            // ---- donations
            case "D.Q.1":
                // Each Is* flag set in the request keeps only projects with that flag; an empty
                // City or DonationType 0 leaves that field unfiltered.
                return state.page(State.newest(state.donations.values(), d -> (!p.getBoolean("IsDonateGoods") || d.getBoolean("IsDonateGoods"))
                        && (!p.getBoolean("IsDonateMoney") || d.getBoolean("IsDonateMoney"))
                        && (!p.getBoolean("IsCharityAuction") || d.getBoolean("IsCharityAuction"))
                        && (p.getString("City").isEmpty() || sameCity(p.getString("City"), d.getString("City")))
                        && (p.getInt("DonationType") == 0 || p.getInt("DonationType") == d.getInt("DonationType"))), p, State.DONATION);
            case "D.Q.2":
                return state.donation(p.getLong("DonationID")).pick(State.DONATION);
            case "D.Q.3":
                return donors(state.donationRecords, p, State.DONATION_RECORD);
            case "D.Q.4":
                // p.with writes DonationFlag 2 into the request row that donors then filters on,
                // so only goods donations are listed.
                return donors(state.donationItems, p.with("DonationFlag", 2), State.DONATION_ITEM);
            case "D.Q.5":
                return state.page(State.newest(state.donationItems, d -> d.getLong("UserID") == targetId), p, State.DONATION_ITEM);
            case "D.Q.6": {
                List<Row> open = State.newest(state.donations.values(), d -> d.getInt("Status") != 9 && d.getBoolean("IsDonateMoney"));
                if (open.isEmpty()) throw State.fail("暂无公益项目");
                // Math.random() is below 1, so the random index always stays below the list size.
                return open.get((int) (Math.random() * open.size())).pick(State.DONATION);
            }
            case "D.C.1":
                // Name, phone and address are required; the whole request row is stored as the
                // application.
                for (String key : new String[] {"TrueName", "Phone", "Address"}) {
                    if (p.getString(key).trim().isEmpty()) throw State.fail("请填写完整的申请信息");
                }
                state.applications.add(new Row(p).with("UserID", need(me).getLong("UserID")).with("CreateTime", State.now()));
                return OK;
            case "D.C.2": {
                Row d = openDonation(p, "IsDonateMoney");
                // Stores an unpaid donation order (Paid 0) of at least 1 yuan; nothing is counted
                // on the project here.
                if (p.getDouble("Amount") < 1) throw State.fail("捐款金额至少1元");
                Row t = Row.of("ID", state.newId(), "DonationID", d.getLong("DonationID"), "DonationName", d.getString("DonationName"),
                        "UserID", need(me).getLong("UserID"), "DonationAmount", p.getDouble("Amount"), "TradeMode", p.getInt("TradeMode"),
                        "TrueName", p.getString("TrueName"), "Memo", p.getString("Memo"), "Paid", 0);
                state.donationOrders.add(t);
                return Row.of("Flag", true, "ID", t.getLong("ID"));
            }
            case "D.C.3": {
                Row d = openDonation(p, "IsDonateGoods");
                if (p.getString("ExpressCompany").isEmpty() || p.getString("ExpressNo").isEmpty()) throw State.fail("请填写快递公司和单号");
                // Goods donations are stored with DonationFlag 2, the value D.Q.4 lists, and the
                // project's counters rise by one at once, with no payment step.
                state.donationItems.add(Row.of("DonationID", d.getLong("DonationID"), "DonationType", d.getLong("DonationType"), "DonationFlag", 2,
                        "DonationName", d.getString("DonationName"), "DonationImageUrl", d.getString("ImageUrl"),
                        "UserID", need(me).getLong("UserID"), "City", me.getString("City"), "DonationGoodsImageUrl", p.getString("GoodsImageUrl"),
                        "ExpressCompany", p.getString("ExpressCompany"), "ExpressNo", p.getString("ExpressNo"), "CreateTime", State.now(),
                        "Memo", p.getString("Memo")));
                d.add("DonateGoodsNum", 1).add("DonateTotalNum", 1);
                return OK;
            }

            // ---- events and tickets
            case "A.Q.3":
                // Status is computed on copies by State.activityStatus at each request, so stored
                // activities never hold it.
                return state.page(state.activities.values().stream().map(a -> new Row(a).with("Status", State.activityStatus(a)))
                        .collect(Collectors.toList()), p, State.ACTIVITY);
            case "A.Q.4": {
                // The detail needs a ticket: a user without one is refused rather than shown the
                // bare activity.
                Row a = activity(p), t = ticket(me, a, null);
                return new Row(a).with("ActivityStatus", State.activityStatus(a)).with("TicketStatus", t.getLong("TicketStatus"))
                        .with("PayStatus", t.getLong("PayStatus")).with("Price", t.getDouble("Price")).with("UserID", t.getLong("UserID"))
                        .with("TrueName", t.getString("TrueName")).with("Mobile", t.getString("Mobile")).with("BuyTime", t.getString("BuyTime"))
                        .with("UsedTime", t.getString("UsedTime")).pick(State.ACTIVITY_DETAIL);
            }
            case "A.Q.7": {
                long id = need(me).getLong("UserID");
                Row t = State.first(state.tickets, r -> r.getLong("ID") == p.getLong("ID") && r.getLong("UserID") == id);
                if (t == null) throw State.fail("门票订单不存在");
                return t.pick(State.TICKET);
            }
            case "A.C.2": {
                // Check-in needs a paid (PayStatus 1), unused (TicketStatus 0) ticket, looked up
                // before the activity must be running (status 2); then TicketStatus becomes 1 with
                // UsedTime.
                Row a = activity(p), t = ticket(me, a, r -> r.getInt("PayStatus") == 1 && r.getInt("TicketStatus") == 0);
                if (State.activityStatus(a) != 2) throw State.fail("活动不在进行中");
                t.with("TicketStatus", 1).put("UsedTime", State.now());
                return OK;
            }

            // ---- categories, regions, places
            case "B.C.1":
                return state.list(state.categories, State.CATEGORY);
            case "B.A.1": {
                // Level 1 areas are matched as provinces here; an empty ProvinceName lists every
                // Level 2 area, otherwise those whose ParentName equals the province's AreaID.
                Row province = State.first(state.areas, a -> a.getInt("Level") == 1 && p.getString("ProvinceName").equals(a.getString("AreaName")));
                return areas(a -> a.getInt("Level") == 2 && (p.getString("ProvinceName").isEmpty()
                        || province != null && a.getLong("ParentName") == province.getLong("AreaID")));
            }
            case "B.A.2":
                // Hot works as a rank, e.g. Top 5 returns areas with Hot 1 to 5; 0 is never
                // listed.
                return areas(a -> a.getInt("Hot") > 0 && a.getInt("Hot") <= p.getInt("Top"));
            case "B.A.3": {
                // The city is matched by id or by name ignoring a trailing 市; the areas whose
                // ParentName equals its AreaID are listed, or none when no city matches.
                Row city = State.first(state.areas, a -> a.getInt("Level") == 2
                        && (a.getString("AreaID").equals(p.getString("CityId")) || sameCity(a.getString("AreaName"), p.getString("CityName"))));
                return areas(a -> city != null && a.getLong("ParentName") == city.getLong("AreaID"));
            }
            case "B.M.1":
                return nearby(p).stream().map(l -> l.getString("Name")).collect(Collectors.toList());
            case "B.M.2": {
                // The nearest landmark, copied, with its address parts joined and its distance
                // rounded to whole metres as a string.
                Row place = new Row(nearby(p).get(0));
                return place.with("FormatAddress", place.getString("Province") + place.getString("City") + place.getString("District")
                                + place.getString("Street") + place.getString("StreetNumber"))
                        .with("Distance", String.valueOf(Math.round(distance(place, p)))).pick(State.LOCATION);
            }
            default:
                throw new State.Failure(404, "1002", "未知命令 " + cmd);
        }
    }

    private Row need(Row me) {
        // Every case that must know the caller goes through here; status 401 with code 1009 is the
        // sign-in-again refusal.
        if (me == null) throw new State.Failure(401, "1009", "登录已失效，请重新登录");
        return me;
    }

    private Row login(Row u, Row p) {
        // Each login replaces the stored Token with a new random one and stores DeviceID; the
        // reply carries only UserID and Token.
        u.with("Token", state.randomHex(16)).put("DeviceID", p.getString("DeviceID"));
        return Row.of("UserID", u.getString("UserID"), "Token", u.getString("Token"));
    }

    private Object setPassword(Row u, String pwd) {
        // Shared by U.A.11 and U.A.14, so an empty new password is refused only after the old
        // password or the code has been checked.
        if (pwd.isEmpty()) throw State.fail("请输入新密码");
        u.put("Pwd", pwd);
        return OK;
    }

    private static List<Row> mine(List<Row> rows, Row me, String key) {
        // The key column is named per table (UserID, or UserId for messages); State.newest both
        // filters and orders the rows.
        return State.newest(rows, r -> r.getLong(key) == me.getLong("UserID"));
    }

    /** An address by id; with owner given, only one of the owner's. */
    private Row address(long id, Row owner) {
        Row a = State.first(state.addresses, r -> r.getLong("ID") == id && (owner == null || r.getLong("UserID") == owner.getLong("UserID")));
        if (a == null) throw State.fail("地址不存在");
        return a;
    }

    private Row fillAddress(Row a, Row p) {
        for (String key : new String[] {"Phone", "TrueName", "Address", "ZipCode", "Province", "City", "District"}) {
            // All seven fields are overwritten from the request, so fields an edit leaves out are
            // set to whatever p.getString gives for them.
            a.put(key, p.getString(key).trim());
        }
        // Phone, name and street address are required; the other four may be empty.
        if (a.getString("Phone").isEmpty() || a.getString("TrueName").isEmpty() || a.getString("Address").isEmpty()) {
            throw State.fail("请填写完整的收货地址");
        }
        return a.with("ModifyTime", State.now());
    }

    private Row message(Row me, Row p) {
        long id = need(me).getLong("UserID");
        // Only a message of the caller, looked up by MessageID.
        Row m = State.first(state.messages, r -> r.getLong("ID") == p.getLong("MessageID") && r.getLong("UserId") == id);
        if (m == null) throw State.fail("消息不存在");
        return m;
    }

    private Row ownGoods(Row me, Row p) {
        Row g = state.goods(p.getLong("GoodsID"));
        // A goods row of another user is refused; state.goods decides what happens for an unknown
        // id.
        if (g.getLong("UserID") != need(me).getLong("UserID")) throw State.fail("不是您的宝贝");
        return g;
    }

    /** The goods fields the publish and edit screens send, checked against the limits S.C.1 hands out. */
    private Row editGoods(Row g, Row p) {
        for (String key : new String[] {"GoodsName", "Memo", "CategoryID", "LoveNum", "DeliveryMode", "AddressID"}) {
            // Only keys present in the request change, so an edit may send a subset; strings are
            // trimmed, other values are stored as sent.
            if (p.containsKey(key)) g.put(key, p.get(key) instanceof String ? p.getString(key).trim() : p.get(key));
        }
        if (g.getString("GoodsName").isEmpty()) throw State.fail("请填写宝贝名称");
        // LoveNum must lie between 0 and LoveNumUpperLimit inclusive, e.g. with a limit of 100,
        // 100 passes and 101 is refused.
        if (g.getLong("LoveNum") < 0 || g.getLong("LoveNum") > state.settings.getLong("LoveNumUpperLimit")) throw State.fail("爱心数超出上限");
        return g;
    }

    private Row favorite(Row me, long goodsId) {
        return State.first(state.favorites, f -> f.getLong("UserID") == me.getLong("UserID") && f.getLong("GoodsID") == goodsId);
    }

    private static boolean sameCity(String a, String b) {
        // Strips one trailing 市, so 北京市 and 北京 match; an empty first name never matches, which is
        // why callers skip empty filters before calling.
        return !a.isEmpty() && a.replaceAll("市$", "").equals(b.replaceAll("市$", ""));
    }

    /** G.Q.1 and G.Q.4: goods on sale, filtered by type, category, place and words, in SortFlag order. */
    private List<Row> searchGoods(Row p) {
        // Only goods on sale with stock; a filter of 0 or an empty string is skipped, and an empty
        // Keyword or Landmark matches all, since contains of an empty string is true.
        List<Row> found = State.newest(state.goods.values(), g -> g.getInt("Status") == 1 && g.getLong("StockNum") > 0
                && (p.getInt("GoodsType") == 0 || p.getInt("GoodsType") == g.getInt("GoodsType"))
                && (p.getInt("CategoryID") == 0 || p.getInt("CategoryID") == g.getInt("CategoryID"))
                && (p.getInt("CommunityID") == 0 || p.getInt("CommunityID") == g.getInt("CommunityID"))
                && (p.getString("City").isEmpty() || sameCity(p.getString("City"), g.getString("City")))
                && (p.getString("District").isEmpty() || p.getString("District").equals(g.getString("District")))
                && g.getString("GoodsName").contains(p.getString("Keyword")) && g.getString("Landmark").contains(p.getString("Landmark")));
        // keys is indexed by SortFlag: 0 GoodsID, 1 CreateTime, 2 and 3 LoveNum, 4 and 5 Price.
        String[] keys = {"GoodsID", "CreateTime", "LoveNum", "LoveNum", "Price", "Price"};
        // Out-of-range SortFlag is clamped, e.g. 7 becomes 5 and -1 becomes 0.
        int sort = Math.max(0, Math.min(5, p.getInt("SortFlag")));
        // Sort 1 compares CreateTime as text; all others compare numbers.
        Comparator<Row> order = sort == 1 ? Comparator.comparing((Row g) -> g.getString("CreateTime"))
                : Comparator.comparingDouble((Row g) -> g.getDouble(keys[sort]));
        found.sort(sort == 3 || sort == 5 ? order : order.reversed()); // 3 and 5 are 从少到多, the rest most first
        return found;
    }

    /** O.B.1: an order of goods paid with love and money; love the buyer lacks is bought by a donation. */
    private Row createOrder(Row me, Row p) {
        Row g = state.goods(p.getLong("GoodsID"));
        // Num is at least 1, so 0 or a negative count orders one; goodsLove is the love for all
        // items, e.g. LoveNum 10 and Num 2 give 20.
        int num = Math.max(1, p.getInt("Num")), goodsLove = g.getInt("LoveNum") * num, love = p.getInt("LoveNum");
        boolean charity = g.getInt("GoodsType") == 3;
        if (g.getInt("Status") != 1) throw State.fail("该宝贝已下架");
        if (g.getLong("UserID") == me.getLong("UserID")) throw State.fail("不能兑换自己的宝贝");
        // A count above stock, or above BuyNumLimit when that is above 0, gets the same stock
        // refusal.
        if (num > g.getInt("StockNum") || g.getInt("BuyNumLimit") > 0 && num > g.getInt("BuyNumLimit")) throw State.fail("库存不足");
        // The love offered must lie between 0 and goodsLove; type 3 goods must be offered none.
        if (love < 0 || love > goodsLove || charity && love > 0) throw State.fail("爱心数不正确");
        // Example: goodsLove 20 and 15 love offered leave a shortfall of 5; type 3 goods have no
        // shortfall.
        int shortfall = charity ? 0 : goodsLove - love;
        Row project = state.donations.get(p.getLong("DonationID"));
        // The buyer must hold the love offered, and any shortfall needs an existing project under
        // DonationID, else code 6003.
        if (love > me.getLong("LoveBalance") || shortfall > 0 && project == null) throw new State.Failure(400, "6003", "爱心不足");
        // price multiplies by Num, but DeliveryFee below is charged once per order.
        double lovePrice = state.settings.getDouble("LovePrice"), price = g.getDouble("Price") * num;
        // With the example above, Amount is price + 5 × LovePrice + DeliveryFee and DonateMoney is
        // 5 × LovePrice; type 3 goods donate all of goodsLove × LovePrice. The order starts in
        // Status 0 and the buyer's balance is not touched here.
        Row o = Row.of("OrderID", state.newId(), "GoodsID", g.getLong("GoodsID"), "GoodsName", g.getString("GoodsName"),
                "GoodsType", g.getLong("GoodsType"), "ImageUrl", g.getString("ImageUrl"), "Status", 0, "BuyerID", me.getLong("UserID"),
                "SellerID", g.getLong("UserID"), "CreateTime", State.now(), "Memo", p.getString("Memo"), "FinishPrice", price,
                "DeliveryFee", g.getDouble("DeliveryFee"), "DeliveryMode", g.getLong("DeliveryMode"),
                "LoveNum", love, "Amount", price + shortfall * lovePrice + g.getDouble("DeliveryFee"), "Quantity", num, "GoodsLove", goodsLove,
                "DonationID", p.getLong("DonationID"), "DonateMoney", (charity ? goodsLove : shortfall) * lovePrice);
        // ON_SITE means pickup at the event, with no receiver data; any other AddressID must name
        // an existing address.
        if (p.getLong("AddressID") == ON_SITE) {
            o.put("ReceiveAddress", "活动现场");
        } else {
            Row a = address(p.getLong("AddressID"), null);
            o.with("ReceiverPhone", a.getString("Phone")).with("ReceiverName", a.getString("TrueName")).with("ZipCode", a.getString("ZipCode"))
                    .put("ReceiveAddress", a.getString("Province") + " " + a.getString("City") + " " + a.getString("District") + " "
                            + a.getString("Address"));
        }
        // Stock is taken when the order is placed; selling the last item sets Status 2, which
        // searchGoods and createOrder no longer accept.
        g.add("StockNum", -num);
        if (g.getLong("StockNum") == 0) g.put("Status", 2);
        state.orders.put(o.getLong("OrderID"), o);
        return Row.of("Flag", true, "OrderID", o.getLong("OrderID"));
    }

    /** An order of the user; with side given ("BuyerID" or "SellerID"), only as that side. */
    private Row order(Row me, Row p, String side) {
        Row o = state.orders.get(p.getLong("OrderID"));
        long id = need(me).getLong("UserID");
        // Without side, the caller may be buyer or seller; unknown and foreign orders get the same
        // refusal.
        if (o == null || (side == null ? o.getLong("BuyerID") != id && o.getLong("SellerID") != id : o.getLong(side) != id)) {
            throw State.fail("订单不存在");
        }
        return o;
    }

    private Row orderDetail(Row o) {
        // Works on a copy with both users' name, mobile and head image added.
        Row d = new Row(o), buyer = state.user(o.getLong("BuyerID")), seller = state.user(o.getLong("SellerID"));
        Row g = state.goods.get(o.getLong("GoodsID"));
        for (String side : new String[] {"Buyer", "Seller"}) {
            Row u = side.equals("Buyer") ? buyer : seller;
            d.with(side + "Name", u.getString("Nickname")).with(side + "Mobile", u.getString("Mobile"))
                    .put(side + "HeaderImage", u.getString("HeadImageUrl"));
        }
        // GoodsStatus is 0 once the goods were deleted by G.C.7.
        return d.with("GoodsStatus", g == null ? 0 : g.getLong("Status")).pick(State.ORDER_DETAIL);
    }

    private Row openDonation(Row p, String kind) {
        Row d = state.donation(p.getLong("DonationID"));
        // Projects in Status 9, or without the given Is* flag, refuse that kind of donation.
        if (d.getInt("Status") == 9 || !d.getBoolean(kind)) throw State.fail("该项目不接受此类捐赠");
        return d;
    }

    /** A project's donors, each with the project's status (9 = ended). */
    private Row donors(List<Row> rows, Row p, String spec) {
        Row d = state.donation(p.getLong("DonationID"));
        // Without DonationFlag in p every record of the project is listed.
        List<Row> found = State.newest(rows, r -> r.getLong("DonationID") == d.getLong("DonationID") && (!p.containsKey("DonationFlag")
                || r.getInt("DonationFlag") == p.getInt("DonationFlag")));
        found.replaceAll(r -> new Row(r).with("Status", d.getLong("Status")));
        return state.page(found, p, spec);
    }

    private Row activity(Row p) {
        Row a = state.activities.get(p.getLong("ActivityID"));
        if (a == null) throw State.fail("活动不存在");
        return a;
    }

    /** The user's latest ticket of an activity that passes the test. */
    private Row ticket(Row me, Row a, Predicate<Row> test) {
        long id = need(me).getLong("UserID");
        // Takes the first of the matching tickets in State.newest order; r -> true accepts any
        // row.
        Row t = State.first(State.newest(state.tickets, r -> r.getLong("UserID") == id && r.getLong("ActivityID") == a.getLong("ActivityID")
                && (test == null || test.test(r))), r -> true);
        if (t == null) throw State.fail(test == null ? "您没有该活动的门票" : "没有可验的门票");
        return t;
    }

    private List<Row> areas(Predicate<Row> test) {
        // # becomes ~, which comes after letters in character order, so # entries sort last; ties
        // are broken by AreaID.
        return state.list(State.newest(state.areas, test).stream()
                .sorted(Comparator.comparing((Row a) -> a.getString("FirstLetter").replace("#", "~")).thenComparingLong(a -> a.getLong("AreaID")))
                .collect(Collectors.toList()), State.AREA);
    }

    private List<Row> nearby(Row p) {
        // Sorts a copy, so state.landmarks keeps its own order.
        List<Row> places = new ArrayList<>(state.landmarks);
        places.sort(Comparator.comparingDouble(l -> distance(l, p)));
        return places;
    }

    /** Metres between a landmark and the request's Longitude/Latitude. */
    private static double distance(Row landmark, Row p) {
        // Longitude difference is shrunk by cos(latitude), so a degree east counts for less away
        // from the equator.
        double dx = (landmark.getDouble("Longitude") - p.getDouble("Longitude")) * Math.cos(Math.toRadians(p.getDouble("Latitude")));
        double dy = landmark.getDouble("Latitude") - p.getDouble("Latitude");
        // Degrees become metres at 111320 per degree, e.g. 0.001 degree due north gives about 111
        // m.
        return Math.sqrt(dx * dx + dy * dy) * 111320;
    }
}
