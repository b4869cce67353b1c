/*
 * Pairs a recommendation count with a list of MineNowHiring entries.
 */
package com.rentera.labor.bean;

import java.util.List;

public class NowJob {

    public int recommendCount;
    public List<MineNowHiring> recommendList;

}
