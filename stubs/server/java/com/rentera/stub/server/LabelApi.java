// Backend stand-in for the app's server: work types (labels) and job tags, including each user's own tags.
package com.rentera.stub.server;

import com.rentera.stub.server.Store.Acc;
import com.rentera.stub.server.Store.Label;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import static com.rentera.stub.server.StubServer.*;

class LabelApi {
    static void register(StubServer s) {
        Store d = s.store;
        s.on("gongleduolabelone", NONE, r -> {
            int type = r.num("type", 4);
            return ok(d.labels.stream().filter(l -> l.parentId == null && l.accountId == null && l.type == type)
                    .map(l -> view(l, List.of())).collect(Collectors.toList()));
        });
        s.on("gongleduolabelnext", NONE, r -> ok(views(d, r.num("parentId", 0), null, -1)));
        s.on("gongleduolabelchoiceLabel", OPTIONAL, r -> ok(pageAll(groups(d, r.me))));
        s.on("gongleduotagtagAndLabel", REQUIRED, r -> ok(pageAll(groups(d, r.me))));
        s.on("gongleduotagtagByType", REQUIRED, r -> ok(pageAll(views(d, r.num("labelId", 0), r.me, r.num("type", -1)))));
        s.on("gongleduotagsave", REQUIRED, r -> {
            if (r.str("name").isEmpty()) throw new Fail(1, "请输入标签名称");
            Label l = new Label();
            l.id = d.newId();
            l.type = r.num("type", 6);
            l.name = r.str("name");
            l.accountId = r.me.id;
            l.parentId = d.labels.stream().filter(g -> g.custom).map(g -> g.id).findFirst().orElse(null);
            d.labels.add(l);
            return ok("添加成功", null);
        });
        s.on("gongleduotagtagByLabel", REQUIRED, r -> ok(pageAll(d.labels.stream()
                .filter(l -> Objects.equals(l.accountId, r.me.id)).map(l -> view(l, List.of())).collect(Collectors.toList()))));
        s.on("gongleduotagdelete", REQUIRED, r -> {
            Label l = d.label(r.num("id", 0));
            if (l == null || !Objects.equals(l.accountId, r.me.id)) throw new Fail(1, "标签不存在");
            d.labels.remove(l);
            return ok("删除成功", null);
        });
    }

    /** JobSelectType. */
    static Map<String, Object> view(Label l, List<?> tags) {
        return m("id", l.id, "name", Objects.toString(l.name, ""), "parentId", l.parentId, "type", l.type, "sort", l.sort,
                "tags", tags, "select", false, "show", true);
    }

    /** Children of parent (of the given type, or any when type < 0) that everyone or this user sees. */
    private static List<Map<String, Object>> views(Store d, int parent, Acc me, int type) {
        return d.labels.stream().filter(l -> l.parentId != null && l.parentId == parent && (type < 0 || l.type == type)
                        && (l.accountId == null || me != null && l.accountId == me.id))
                .map(l -> view(l, List.of())).collect(Collectors.toList());
    }

    /** Tag groups (type 5) with their options. */
    private static List<Object> groups(Store d, Acc me) {
        return d.labels.stream().filter(g -> g.parentId == null && g.type == 5)
                .map(g -> view(g, views(d, g.id, me, -1))).collect(Collectors.toList());
    }
}
