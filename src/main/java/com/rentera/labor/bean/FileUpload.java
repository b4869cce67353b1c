/*
 * Holds an upload result: name, size and path as strings, plus width and height as doubles.
 */
package com.rentera.labor.bean;

public class FileUpload {

    public String result;
    public String name;
    public String size;
    public String path;
    public double height;
    public double width;

}
