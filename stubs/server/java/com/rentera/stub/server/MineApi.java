// Backend stand-in for the app's server: collect and follow, their lists, urgent-hiring bookings and reports.
package com.rentera.stub.server;

import com.rentera.stub.server.Store.Acc;
import com.rentera.stub.server.Store.Booking;
import com.rentera.stub.server.Store.Inter;
import com.rentera.stub.server.Store.Job;

import java.util.*;
import java.util.stream.Collectors;

import static com.rentera.stub.server.StubServer.*;

class MineApi {
    static void register(StubServer s) {
        Store d = s.store;
        s.on("gongleduointeractioninteraction", REQUIRED, r -> {
            int it = r.num("interactionType", 0), type = r.num("type", 0), ids = r.num("ids", 0);
            if (type == 5 && d.job(ids) == null) throw new Fail(1, "岗位不存在或已删除");
            if (type == 0 && d.acc(ids) == null) throw new Fail(1, "用户不存在");
            String what = it == 0 ? "收藏" : it == 2 ? "关注" : "操作";
            Inter old = d.inter(r.me.id, it, type, ids);
            if (old != null) {
                d.interactions.remove(old);
                return ok("已取消" + what, null);
            }
            Inter i = new Inter();
            i.accountId = r.me.id;
            i.interactionType = it;
            i.type = type;
            i.ids = ids;
            i.createTime = Store.now();
            d.interactions.add(i);
            return ok(what + "成功", null);
        });
        s.on("gongleduointeractionisExist", REQUIRED, r -> ok(m("result",
                d.inter(r.me.id, r.num("interactionType", 2), r.num("type", 0), r.num("ids", 0)) != null)));
        s.on("gongleduointeractionmyCollectPage", REQUIRED, r -> {
            int aid = r.num("accountId", r.me.id), type = r.num("type", 5);
            List<Object> list = new ArrayList<>();
            for (Inter i : newest(d, aid, 0, type)) {
                Job j = d.job(i.ids);
                if (j != null) list.add(m("ids", i.ids, "accountId", aid, "collect", JobApi.item(d, j)));
            }
            return ok(page(list, r));
        });
        s.on("gongleduointeractionmyFollowPage", REQUIRED, r -> {
            List<Object> list = new ArrayList<>();
            for (Inter i : newest(d, r.num("accountId", r.me.id), 2, 0)) {
                Acc a = d.acc(i.ids);
                if (a != null) list.add(m("ids", a.id, "accountUser", m("sex", a.sex, "avatar", a.avatar, "nick", a.nick,
                        "followMeCount", d.followers(a.id), "countMyRec", d.jobCount(a.id), "countMyCollectRec", d.collects(a.id))));
            }
            return ok(page(list, r));
        });
        s.on("recommendsave", REQUIRED, r -> {
            Booking b = new Booking();
            b.id = d.newId();
            b.accountId = r.me.id;
            b.type = r.num("type", 0);
            b.serveTime = r.str("serveTime");
            b.phone = r.str("phone");
            b.createTime = Store.now();
            d.bookings.add(b);
            System.out.println("[booking] " + name(b) + " " + b.serveTime + " days, call " + b.phone + " (account " + b.accountId + ")");
            return ok("预约成功，工作人员将尽快与您联系", null);
        });
        s.on("recommendmyRecommendPage", REQUIRED, r -> {
            int aid = r.num("accountId", r.me.id);
            List<Object> all = d.bookings.stream().filter(b -> b.accountId == aid)
                    .sorted(Comparator.comparing((Booking b) -> b.createTime).thenComparingInt(b -> b.id).reversed())
                    .map(MineApi::booking).collect(Collectors.toList());
            return ok(m("recommendCount", all.size(), "recommendList", page(all, r).get("list")));
        });
        s.on("gongleduoreportsave", REQUIRED, r -> {
            d.reports.add(m("id", d.newId(), "accountId", r.me.id, "toAccountId", r.num("toAccountId", 0), "type", r.num("type", 6),
                    "ids", r.str("ids"), "reasons", r.str("reasons"), "createTime", Store.now()));
            return ok("举报成功，我们会尽快核实处理", null);
        });
    }

    private static List<Inter> newest(Store d, int aid, int it, int type) {
        List<Inter> l = d.interactions.stream().filter(i -> i.accountId == aid && i.interactionType == it && i.type == type)
                .collect(Collectors.toList());
        Collections.reverse(l);
        return l;
    }

    private static String name(Booking b) { return b.type == 1 ? "广场长期置顶" : "热门推荐"; }

    /** MineNowHiring: a booking runs for its days from the day it was made. */
    private static Map<String, Object> booking(Booking b) {
        int day = b.serveTime.matches("\\d{1,5}") ? Integer.parseInt(b.serveTime) : 0;
        Calendar end = Calendar.getInstance();
        end.setTime(Objects.requireNonNull(Store.date(b.createTime)));
        end.add(Calendar.DAY_OF_MONTH, day);
        boolean over = end.getTime().before(new Date());
        String endTime = Store.fmt().format(end.getTime());
        return m("id", b.id, "name", name(b), "state", over ? 1 : 0, "day", day, "serveTime", day, "endTime", endTime,
                "hotEndTime", endTime, "recommendState", over ? 0 : 1);
    }
}
