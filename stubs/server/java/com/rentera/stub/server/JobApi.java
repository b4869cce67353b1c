// Backend stand-in for the app's server: recruitments (post, edit, state changes, lists, detail, shared orders).
package com.rentera.stub.server;

import com.rentera.stub.server.Store.Acc;
import com.rentera.stub.server.Store.Job;
import com.rentera.stub.server.Store.Label;

import java.text.SimpleDateFormat;
import java.util.*;
import java.util.stream.Collectors;

import static com.rentera.stub.server.StubServer.*;

class JobApi {
    static final String[][] DESC = {{"content", "工作内容"}, {"workShift", "工作班次"}, {"rClothing", "服装要求"},
            {"working", "工作环境"}, {"rBoard", "食宿安排"}, {"rLimittime", "工期要求"}, {"rOrther", "其他"}};
    static final String[][] REQUIRE = {{"rAge", "年龄"}, {"rSex", "性别"}, {"rEducation", "文化"}, {"nation", "民族"}, {"orther", "其他"}};
    static final String[][] KNOW = {{"medical", "体检费"}, {"secure", "保险费"}, {"clothingCost", "工衣费"},
            {"datum", "面试携带"}, {"rExit", "离职要求"}, {"nOrther", "其他"}};
    static final String[][] PHOTOS = {{"tagone", "环境"}, {"tagtwo", "食堂"}, {"tagthree", "宿舍"}, {"tagfour", "车间"},
            {"tagfive", "工位"}, {"tagsix", "其他"}};
    private static final Set<String> NOT_FIELDS = Set.of("sessionId", "id", "type", "accountId", "recruitmentId");
    private static final Comparator<Job> NEWEST = Comparator.comparing((Job j) -> j.sortTime).reversed();

    static void register(StubServer s) {
        Store d = s.store;
        s.on("gongleduorecruitmentsave", REQUIRED, r -> {
            Job j = new Job();
            j.id = d.newId();
            j.accountId = r.me.id;
            j.createTime = j.sortTime = Store.now();
            fill(j, r);
            d.recruitments.add(j);
            return ok("发布成功", null);
        });
        s.on("gongleduorecruitmentupdate", REQUIRED, r -> {
            Job j = own(d, r, r.num("id", 0));
            switch (r.num("type", -1)) {
                case 0 -> fill(j, r);
                case 1 -> {
                    Acc a = r.me;
                    if (remaining(a) <= 0) throw new Fail(1, "今日刷新次数已用完");
                    a.refreshUsed++;
                    j.sortTime = Store.now();
                    return ok("刷新成功", null);
                }
                case 2 -> {
                    if (j.state == 2) throw new Fail(1, "该岗位已被平台暂停");
                    j.state = 1;
                    return ok("已暂停招聘", null);
                }
                case 3 -> {
                    if (j.state == 2) throw new Fail(1, "该岗位已被平台暂停");
                    j.state = 0;
                    if (!r.str("endTime").isEmpty()) j.f.put("endTime", r.str("endTime"));
                    j.sortTime = Store.now();
                    return ok("该岗位已恢复招聘", null);
                }
                case 4 -> {
                    j.isShare = 1;
                    j.nums = r.num("nums", 0);
                    j.man = r.num("man", 0);
                    j.women = r.num("women", 0);
                    j.shareMoney = r.dbl("shareMoney", 0);
                    j.shareMoneyType = r.num("shareMoneyType", 0);
                    return ok("共享单发布成功", null);
                }
                case 5 -> {
                    j.isShare = j.nums = j.man = j.women = 0;
                    j.shareMoney = 0;
                    return ok("共享单已撤回", null);
                }
                default -> throw new Fail(1, "未知的操作类型");
            }
            return ok("修改成功", null);
        });
        s.on("gongleduorecruitmentdelete", REQUIRED, r -> {
            Job j = own(d, r, r.num("recruitmentId", r.num("id", 0)));
            d.recruitments.remove(j);
            d.interactions.removeIf(i -> i.interactionType == 0 && i.type == 5 && i.ids == j.id);
            return ok("删除成功", null);
        });
        s.on("gongleduorecruitmentget", REQUIRED, r -> ok(detail(d, find(d, r.num("id", 0)), r.me)));
        s.on("gongleduorecruitmentcopy", REQUIRED, r -> ok("复制成功", detail(d, find(d, r.num("id", 0)), r.me)));
        s.on("gongleduorecruitmentpage", REQUIRED, r -> {
            String kw = r.str("keyword"), qu = r.str("quId"), share = r.str("isShare");
            int type = r.num("type", 0);
            Comparator<Job> order = type == 1 ? Comparator.comparingDouble((Job j) -> -j.shareMoney).thenComparing(NEWEST)
                    : Comparator.comparingInt((Job j) -> -j.isTop).thenComparing(NEWEST);
            List<Object> list = d.recruitments.stream()
                    .filter(j -> state(j) == 0 && (share.isEmpty() || share.equals("" + j.isShare))
                            && (qu.isEmpty() || qu.equals(j.f.get("quId")))
                            && (type != 2 || billing(j) == 0) && (type != 3 || billing(j) == 1)
                            && (kw.isEmpty() || (f(j, "name") + "\n" + f(j, "factoryName") + "\n" + d.acc(j.accountId).simpleName).contains(kw)))
                    .sorted(order).map(j -> item(d, j)).collect(Collectors.toList());
            return ok(page(list, r));
        });
        s.on("gongleduorecruitmentpageMyRecruitment", REQUIRED, r -> {
            int aid = r.num("accountId", r.me.id);
            String type = r.str("type");
            List<Object> list = d.recruitments.stream()
                    .filter(j -> j.accountId == aid && (type.isEmpty() || type.equals("0") == (state(j) == 0)))
                    .sorted(NEWEST).map(j -> item(d, j)).collect(Collectors.toList());
            return ok(page(list, r));
        });
    }

    private static Job find(Store d, int id) {
        Job j = d.job(id);
        if (j == null) throw new Fail(1, "岗位不存在或已删除");
        return j;
    }

    private static Job own(Store d, Req r, int id) {
        Job j = find(d, id);
        if (j.accountId != r.me.id) throw new Fail(1, "只能操作自己发布的岗位");
        return j;
    }

    private static void fill(Job j, Req r) {
        r.p.forEach((k, v) -> { if (!NOT_FIELDS.contains(k)) j.f.put(k, v); });
        if (num(j, "salaryType", 0) == 1 && !r.p.containsKey("billingCycle")) j.f.remove("billingCycle");
    }

    private static String f(Job j, String k) { return Objects.toString(j.f.get(k), ""); }

    private static int num(Job j, String k, int def) {
        try { return (int) Math.round(Double.parseDouble(f(j, k))); } catch (NumberFormatException e) { return def; }
    }

    /** Monthly pay without a cycle settles monthly. */
    private static int billing(Job j) { return num(j, "billingCycle", num(j, "salaryType", 0) == 1 ? 2 : 0); }

    /** Recruiting or paused jobs whose end time has passed report 4 (expired). */
    static int state(Job j) {
        Date end = Store.date(j.f.get("endTime"));
        return j.state <= 1 && end != null && end.before(new Date()) ? 4 : j.state;
    }

    private static int remaining(Acc a) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (!today.equals(a.refreshDay)) { a.refreshDay = today; a.refreshUsed = 0; }
        return Math.max(0, a.refreshPerDay - a.refreshUsed);
    }

    private static List<Label> tags(Store d, Job j) {
        return Arrays.stream(f(j, "tags").split(",")).map(String::trim).filter(t -> t.matches("\\d+"))
                .map(t -> d.label(Integer.parseInt(t))).filter(Objects::nonNull).collect(Collectors.toList());
    }

    /** JobsList: a row of the job lists. */
    static Map<String, Object> item(Store d, Job j) {
        Acc o = d.acc(j.accountId);
        return m("id", j.id, "name", f(j, "name"), "salary", num(j, "salary", 0), "salaryType", num(j, "salaryType", 0),
                "billingCycle", billing(j), "isShare", j.isShare, "shareMoney", j.shareMoney, "shareMoneyType", j.shareMoneyType,
                "nums", j.nums, "man", j.man, "women", j.women, "factoryName", f(j, "factoryName"), "address", f(j, "address"),
                "sheng", f(j, "sheng"), "shi", f(j, "shi"), "qu", f(j, "qu"), "simpleName", o.simpleName,
                "accountUser", AccountApi.business(o), "longType", 0, "type", 0, "state", state(j), "isTop", j.isTop,
                "endTime", f(j, "endTime"), "eTime", f(j, "endTime"), "createTime", j.createTime,
                "hasRefreshCount", remaining(o),
                "tags", tags(d, j).stream().map(l -> m("id", l.id, "tagId", l.id, "tagName", l.name, "name", l.name)).collect(Collectors.toList()));
    }

    /** JobsDetail: recruitment, poster, the three text sections and the six photo slots. */
    static Map<String, Object> detail(Store d, Job j, Acc me) {
        Acc o = d.acc(j.accountId);
        Label l = d.label(num(j, "labelId", 0));
        Map<String, Object> rec = item(d, j);
        rec.remove("accountUser");
        rec.remove("tags");
        rec.putAll(m("label", l == null ? LabelApi.view(new Label(), List.of()) : LabelApi.view(l, List.of()),
                "recTags", m("tags", tags(d, j).stream().map(t -> LabelApi.view(t, List.of())).collect(Collectors.toList())),
                "isCollect", me != null && d.inter(me.id, 0, 5, j.id) != null,
                "shengId", f(j, "shengId"), "shiId", f(j, "shiId"), "quId", f(j, "quId")));
        List<Object> photos = new ArrayList<>();
        for (String[] p : PHOTOS) photos.add(m("name", p[1], "image", f(j, p[0])));
        return m("recruitment", rec, "accountUser", AccountApi.business(o), "recDesc", section(j, DESC),
                "recRequire", section(j, REQUIRE), "recKnow", section(j, KNOW), "tags", photos, "attrs", item(d, j).get("tags"));
    }

    private static List<Object> section(Job j, String[][] fields) {
        List<Object> list = new ArrayList<>();
        for (String[] p : fields) list.add(m("title", p[1], "content", f(j, p[0]), "list", List.of()));
        return list;
    }
}
