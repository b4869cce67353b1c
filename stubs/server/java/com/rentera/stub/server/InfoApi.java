// Backend stand-in for the app's server: system notices, config rows (metas), report reasons and app versions.
package com.rentera.stub.server;

import com.rentera.stub.server.Store.Acc;
import com.rentera.stub.server.Store.Meta;
import com.rentera.stub.server.Store.Notice;
import com.rentera.stub.server.Store.Version;

import java.util.Comparator;
import java.util.Map;
import java.util.stream.Collectors;

import static com.rentera.stub.server.StubServer.*;

class InfoApi {
    static void register(StubServer s) {
        Store d = s.store;
        s.on("gongleduonoticesystemPage", REQUIRED, r -> ok(page(d.notices.stream().filter(n -> n.accountId == 0 || n.accountId == r.me.id)
                .sorted(Comparator.comparing((Notice n) -> n.createTime).thenComparingInt(n -> n.id).reversed())
                .map(n -> notice(d, n, r.me)).collect(Collectors.toList()), r)));
        s.on("gongleduonoticedetail", REQUIRED, r -> {
            int id = r.num("id", 0);
            Notice n = d.notices.stream().filter(x -> x.id == id && (x.accountId == 0 || x.accountId == r.me.id)).findFirst()
                    .orElseThrow(() -> new Fail(1, "消息不存在"));
            d.readNotices.add(r.me.id + ":" + n.id);
            return ok(notice(d, n, r.me));
        });
        s.on("gongleduometagetMetaByKey", NONE, r -> {
            Meta x = d.metas.stream().filter(v -> r.str("key").equals(v.key)).findFirst().orElseThrow(() -> new Fail(1, "配置不存在"));
            return ok(m("id", x.id, "key", x.key, "name", x.name, "value", x.value, "value2", x.value2));
        });
        s.on("gongleduometagetMetaList", NONE, r -> {
            int type = r.num("metaTypeId", 0);
            return ok(pageAll(d.metas.stream().filter(x -> x.type == type).map(x -> m("id", x.id, "ids", x.id, "name", x.name,
                    "key", x.key, "value", x.value, "value2", x.value2, "type", x.type)).collect(Collectors.toList())));
        });
        s.on("gongleduoappversiongetAppNewVersion", NONE, r -> {
            int platform = r.num("type", 0);
            Version v = d.versions.stream().filter(x -> x.platform == platform).max(Comparator.comparingInt(x -> x.versionNum))
                    .orElseThrow(() -> new Fail(1, "暂无版本信息"));
            return ok(m("id", v.id, "name", v.versionName, "versionName", v.versionName, "versionNum", v.versionNum,
                    "desc", v.desc, "url", v.url, "state", v.state, "type", v.type, "createTime", v.createTime, "updateTime", v.createTime));
        });
    }

    /** SystemMessage. */
    private static Map<String, Object> notice(Store d, Notice n, Acc me) {
        return m("id", n.id, "accountId", n.accountId, "name", n.name, "content", n.content, "image", n.image,
                "excerpt", n.content.replaceAll("<[^>]*>", ""), "createTime", n.createTime, "updateTime", n.createTime,
                "isRead", d.readNotices.contains(me.id + ":" + n.id) ? 1 : 0);
    }
}
