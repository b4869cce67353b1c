/*
 * Holds a path, title and url; one constructor leaves it blank and the other sets the title.
 */
package com.rentera.labor.bean;

public class SelectJobsImage {
    public String path;
    public String title;
    public String url;

    public SelectJobsImage(String title) {
        this.title = title;
    }

    public SelectJobsImage() {
    }
}
