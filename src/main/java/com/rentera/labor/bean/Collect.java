/*
 * Pairs two int ids with a nested JobsList record and has no logic.
 */
package com.rentera.labor.bean;

public class Collect {
    public int ids;
    public int accountId;
    public JobsList collect;

}
