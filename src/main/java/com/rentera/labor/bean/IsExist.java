/*
 * Wraps a single boolean result with no other state.
 */
package com.rentera.labor.bean;

public class IsExist {
    public boolean result;
}
