package com.rentera.labor.utils.address;

import java.util.ArrayList;
import java.util.List;

/**
 * One region: a province, city or district, with its GB/T 2260 code as id.
 */
public class SwitchCity {
    public String id;
    public String text;
    public List<SwitchCity> children = new ArrayList<>();

    public SwitchCity() {
    }

    public SwitchCity(String id, String text) {
        this.id = id;
        this.text = text;
    }
}
