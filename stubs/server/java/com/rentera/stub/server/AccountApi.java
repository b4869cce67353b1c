// Backend stand-in for the app's server: login, verification codes, passwords, IM token, profile and card.
package com.rentera.stub.server;

import com.rentera.stub.server.Store.Acc;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static com.rentera.stub.server.StubServer.*;

class AccountApi {
    private static final SecureRandom RND = new SecureRandom();

    static void register(StubServer s) {
        Store d = s.store;
        s.on("gongleduoaccountgetVerificationCode", NONE, r -> {
            Acc a = known(d, r.str("key"));
            String code = String.format("%06d", RND.nextInt(1_000_000));
            d.codes.put(a.mobile, code);
            System.out.println("[SMS] verification code for " + a.mobile + ": " + code);
            return ok("验证码已发送", null);
        });
        s.on("gongleduoaccountchangePasswordByMobileVerificationCode", OPTIONAL, r -> {
            Acc a = known(d, r.str("mobile"));
            if (r.str("code").isEmpty() || !r.str("code").equals(d.codes.get(a.mobile))) throw new Fail(1, "验证码错误");
            d.codes.remove(a.mobile);
            a.password = r.str("password");
            a.isInit = 0;
            return ok("密码修改成功", null);
        });
        s.on("gongleduoaccountloginByMobil", NONE, r -> {
            Acc a = d.byMobile(r.str("mobile"));
            if (a == null || !a.password.equals(r.str("password"))) throw new Fail(1, "手机号或密码错误");
            if (a.frozen) throw new Fail(3, "账号已冻结");
            String sid = "";
            if (a.memberState != 1) d.sessions.put(sid = UUID.randomUUID().toString().replace("-", ""), a.id);
            return ok(a.memberState == 1 ? "账号权限已过期" : "登录成功", m("id", a.id, "account", a.mobile, "mobile", a.mobile, "email", "", "type", a.type,
                    "sessionId", sid, "memberState", a.memberState,
                    "otherIds", "", "createTime", a.createTime, "registerTime", a.createTime));
        });
        s.on("usergetToken", REQUIRED, r -> ok(m("token", "rentera-im:" + r.me.id)));
        s.on("gongleduoaccountisInit", REQUIRED, r -> ok(r.me.isInit));
        s.on("gongleduoaccountusergetAccountUserInfo", OPTIONAL, r -> {
            Acc a = d.acc(r.num("accountId", r.me == null ? 0 : r.me.id));
            if (a == null) throw new Fail(1, "用户不存在");
            return ok(m("id", a.id, "nick", a.nick, "simpleName", a.simpleName, "avatar", a.avatar, "cartAvatar", a.cartAvatar,
                    "realName", a.realName, "callPhone", a.callPhone, "sex", a.sex, "occupation", a.occupation,
                    "interviewerAddress", a.interviewerAddress, "isMember", a.isMember, "type", a.type, "mobile", a.mobile,
                    "phone", a.mobile, "recCount", a.recCount, "countMyRec", d.jobCount(a.id), "followMeCount", d.followers(a.id),
                    "myFollowCount", d.follows(a.id), "countMyCollectRec", d.collects(a.id),
                    "accountBusiness", business(a)));
        });
        s.on("gongleduoaccountuserupdateAccountInfo", REQUIRED, r -> {
            Acc a = r.me;
            if (r.num("type", 1) == 0) {
                a.avatar = s.saveFile(upload(r, "avatar"));
                return ok("头像修改成功", null);
            }
            a.cartAvatar = r.p.containsKey("cartAvatar") ? r.str("cartAvatar") : a.cartAvatar;
            a.realName = r.p.containsKey("realName") ? r.str("realName") : a.realName;
            a.callPhone = r.p.containsKey("callPhone") ? r.str("callPhone") : a.callPhone;
            a.interviewerAddress = r.p.containsKey("interviewerAddress") ? r.str("interviewerAddress") : a.interviewerAddress;
            a.sex = r.num("sex", a.sex);
            a.occupation = r.num("occupation", a.occupation == null ? 0 : a.occupation);
            a.isMember = 1;
            return ok("名片保存成功", m("id", a.id, "cartAvatar", a.cartAvatar, "realName", a.realName, "sex", a.sex,
                    "occupation", a.occupation, "callPhone", a.callPhone, "interviewerAddress", a.interviewerAddress,
                    "address", a.interviewerAddress, "avatar", a.avatar, "isMember", a.isMember));
        });
        s.on("gongleduoaccountusergetAccountUserAvatarByIds", NONE, r -> {
            List<Object> list = new ArrayList<>();
            for (String id : r.str("ids").split(",")) {
                Acc a = id.trim().matches("\\d+") ? d.acc(Integer.parseInt(id.trim())) : null;
                if (a != null) list.add(m("id", a.id, "accountId", a.id, "simpleName", a.simpleName, "avatar", a.avatar,
                        "type", a.type, "nick", a.nick, "name", a.realName, "phone", a.callPhone));
            }
            return ok(list);
        });
    }

    private static Acc known(Store d, String mobile) {
        Acc a = d.byMobile(mobile);
        if (a == null) throw new Fail(1, "该手机号未注册");
        return a;
    }

    /** AccountBusiness: the poster of a job. */
    static Object business(Acc a) {
        return m("id", a.id, "accountId", a.id, "nick", a.nick, "simpleName", a.simpleName, "avatar", a.avatar);
    }
}
