package com.rentera.labor.utils;

import com.rentera.labor.bean.MetaByKey;
import com.rentera.labor.bean.UserData;
import com.rentera.labor.bean.UserIds;

import java.util.HashMap;
import java.util.Map;

public class Constants {
    /**
     * End time sent and shown for a long-term (长期) post: a far-future date in the server's
     * yyyy-MM-dd HH:mm:ss form, so it also passes the "later than now" checks.
     */
    public static String allTime = "2099-12-31 23:59:59";
    /** The logged-in user's card, once loaded. */
    public static UserData mineUserData;
    /** Customer service: value = phone, value2 = its IM user id. */
    public static MetaByKey serviceMeta;
    /** IM users keyed by accountId. */
    public static Map<String, UserIds> userMap = new HashMap<>();
}
