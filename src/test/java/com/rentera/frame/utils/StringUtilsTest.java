/*
 * Pins down the mobile number check and the empty check in StringUtils.
 */
package com.rentera.frame.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void chinaMobileIsElevenDigitsFrom13To19() {
        assertTrue(StringUtils.INSTANCE.isChinaMobile("13800000000"));
        assertTrue(StringUtils.INSTANCE.isChinaMobile("19912345678"));
        // A second digit of 2 falls outside 3 to 9.
        assertFalse(StringUtils.INSTANCE.isChinaMobile("12800000000"));
        // Ten and twelve digits both fail, as does a letter in place of the last digit.
        assertFalse(StringUtils.INSTANCE.isChinaMobile("1380000000"));
        assertFalse(StringUtils.INSTANCE.isChinaMobile("138000000001"));
        assertFalse(StringUtils.INSTANCE.isChinaMobile("1380000000a"));
        assertFalse(StringUtils.INSTANCE.isChinaMobile(null));
    }

    @Test
    public void emptyIsNullOrNoCharacters() {
        assertTrue(StringUtils.INSTANCE.isEmpty(null));
        assertTrue(StringUtils.INSTANCE.isEmpty(""));
        // A single space is not empty: isEmpty does not trim.
        assertFalse(StringUtils.INSTANCE.isEmpty(" "));
    }
}
