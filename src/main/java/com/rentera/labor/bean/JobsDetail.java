/*
 * Groups a job's Recruitment, its poster and lists of RecDesc sections and Tags.
 */
package com.rentera.labor.bean;

import java.util.List;

public class JobsDetail {
    public List<RecDesc> recRequire;
    public List<Tags> tags;
    public List<RecDesc> recDesc;
    public List<RecDesc> recKnow;
    public AccountBusiness   accountUser;
    public Recruitment  recruitment;
    public List<Tags>    attrs;
}
