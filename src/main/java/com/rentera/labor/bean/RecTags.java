/*
 * Wraps a list of JobSelectType tags; the list starts as null.
 */
package com.rentera.labor.bean;

import java.util.List;

public class RecTags {
    public List<JobSelectType> tags;
}
