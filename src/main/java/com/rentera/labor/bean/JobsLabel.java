/*
 * Holds one public title string, which the constructor sets.
 */
package com.rentera.labor.bean;

public class JobsLabel {
   public  String  title;

    public JobsLabel(String title) {
        this.title = title;
    }
}
