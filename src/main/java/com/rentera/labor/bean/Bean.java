/*
 * Empty class with no fields or methods.
 */
package com.rentera.labor.bean;

public class Bean {
}
