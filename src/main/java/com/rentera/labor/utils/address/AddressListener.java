/*
 * Callback that receives a list of regions from a load call.
 */
package com.rentera.labor.utils.address;

import java.util.List;

public interface AddressListener {
    void getAll(List<SwitchCity> list);
}
