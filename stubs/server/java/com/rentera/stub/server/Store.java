// Backend stand-in for the app's server: its data, in memory, loaded from seed.json.
package com.rentera.stub.server;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.stream.Stream;

public class Store {
    public static class Acc {
        public int id, type, sex, isMember, isInit, memberState, recCount = 10, refreshPerDay = 3, refreshUsed;
        public Integer occupation;
        public boolean frozen;
        public String mobile, password, nick = "", simpleName = "", avatar = "", cartAvatar = "", realName = "",
                callPhone = "", interviewerAddress = "", createTime = "", refreshDay = "";
    }

    /** A recruitment: f holds the fields the app saves (name, salary, tags, endTime, quId, content, tagone...). */
    public static class Job {
        public int id, accountId, state, isShare, nums, man, women, shareMoneyType, isTop;
        public double shareMoney;
        public String createTime = "", sortTime = "";
        public Map<String, String> f = new HashMap<>();
    }

    /** Work types (type 4 tree), tag groups (type 5) and their options (type 6; accountId set for a user's own). */
    public static class Label {
        public int id, type, sort;
        public Integer parentId, accountId;
        public boolean custom;
        public String name;
    }

    public static class Meta { public int id, type; public String key, name = "", value = "", value2 = ""; }

    public static class Notice { public int id, accountId; public String name, content = "", image = "", createTime = ""; }

    public static class Version { public int id, platform, type, state, versionNum; public String versionName, desc = "", url = "", createTime = ""; }

    public static class Inter { public int accountId, interactionType, type, ids; public String createTime; }

    public static class Booking { public int id, accountId, type; public String serveTime, phone, createTime; }

    public List<Acc> accounts = new ArrayList<>();
    public List<Job> recruitments = new ArrayList<>();
    public List<Label> labels = new ArrayList<>();
    public List<Meta> metas = new ArrayList<>();
    public List<Notice> notices = new ArrayList<>();
    public List<Version> versions = new ArrayList<>();
    public List<Inter> interactions = new ArrayList<>();
    public List<Booking> bookings = new ArrayList<>();
    public List<Map<String, Object>> reports = new ArrayList<>();
    public Map<String, Integer> sessions = new HashMap<>();
    /** Last verification code per mobile. */
    public Map<String, String> codes = new HashMap<>();
    /** "accountId:noticeId" of read notices. */
    public Set<String> readNotices = new HashSet<>();
    private int nextId;

    static Store load(String json) {
        Store s = new Gson().fromJson(json, Store.class);
        s.nextId = 1 + Stream.of(s.accounts.stream().map(a -> a.id), s.recruitments.stream().map(j -> j.id),
                s.labels.stream().map(l -> l.id), s.metas.stream().map(m -> m.id), s.notices.stream().map(n -> n.id),
                s.versions.stream().map(v -> v.id)).flatMap(x -> x).max(Integer::compare).orElse(0);
        for (Job j : s.recruitments) if (j.sortTime.isEmpty()) j.sortTime = j.createTime;
        return s;
    }

    synchronized int newId() { return nextId++; }

    public Acc acc(int id) { return accounts.stream().filter(a -> a.id == id).findFirst().orElse(null); }

    public Acc byMobile(String mobile) { return accounts.stream().filter(a -> a.mobile.equals(mobile)).findFirst().orElse(null); }

    public Job job(int id) { return recruitments.stream().filter(j -> j.id == id).findFirst().orElse(null); }

    public Label label(int id) { return labels.stream().filter(l -> l.id == id).findFirst().orElse(null); }

    public Inter inter(int accountId, int interactionType, int type, int ids) {
        return interactions.stream().filter(i -> i.accountId == accountId && i.interactionType == interactionType
                && i.type == type && i.ids == ids).findFirst().orElse(null);
    }

    int followers(int id) { return (int) interactions.stream().filter(i -> i.interactionType == 2 && i.type == 0 && i.ids == id).count(); }

    int follows(int id) { return (int) interactions.stream().filter(i -> i.interactionType == 2 && i.accountId == id).count(); }

    int collects(int id) { return (int) interactions.stream().filter(i -> i.interactionType == 0 && i.type == 5 && i.accountId == id).count(); }

    int jobCount(int id) { return (int) recruitments.stream().filter(j -> j.accountId == id).count(); }

    static String now() { return fmt().format(new Date()); }

    static SimpleDateFormat fmt() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setLenient(false);
        return f;
    }

    /** Parses a "yyyy-MM-dd HH:mm:ss" date-time (the long-term 2099-12-31 23:59:59 too); null or anything else ("") gives null: no expiry. */
    static Date date(String s) {
        try { return s == null ? null : fmt().parse(s); } catch (ParseException e) { return null; }
    }
}
