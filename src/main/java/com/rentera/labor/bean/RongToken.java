/*
 * Holds a single token string with no other state or logic.
 */
package com.rentera.labor.bean;

public class RongToken {

    public String token;
}
