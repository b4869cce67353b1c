/*
 * Holds two boolean flags, isSend and isMineSend, with no logic.
 */
package com.rentera.labor.bean;

public class ApplyCard {
    public boolean isSend;
    public boolean isMineSend;
}
