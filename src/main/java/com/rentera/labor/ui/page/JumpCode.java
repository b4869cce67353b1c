/*
 * Holds two public static int constants named for selection screens.
 */
package com.rentera.labor.ui.page;

public class JumpCode {
    public static final int select_label =257;
    public static final int select_jobs_type =258;
}
