/*
 * Loads the full address tree and the default city's district list from AddressUtils, and checks
 * that the list matches, id for id, the children of city 441900 under 440000, which must include
 * 441928. Both loads report through callbacks, and the test reads each list right after the call,
 * so it relies on the callbacks having run by then.
 */
package com.rentera.labor.utils.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressUtilsTest {

    /**
     * Linear search by id; returns null when absent.
     */
    private static SwitchCity find(List<SwitchCity> list, String id) {
        for (SwitchCity c : list) if (c.id.equals(id)) return c;
        return null;
    }

    @Test
    public void wholeTreeHoldsThePagesDefaultsAndCityListIsItsDistricts() {
        AddressUtils utils = AddressUtils.getIntance(RuntimeEnvironment.getApplication());
        List<SwitchCity> all = new ArrayList<>();
        utils.loadAll(all::addAll);
        SwitchCity city = find(find(all, "440000").children, "441900");
        assertNotNull(find(city.children, "441928"));
        List<SwitchCity> districts = new ArrayList<>();
        utils.loadCity(districts::addAll);
        assertFalse(districts.isEmpty());
        // Equal sizes, with every listed id found among the children, mean the two hold the same
        // ids.
        assertEquals(city.children.size(), districts.size());
        for (SwitchCity d : districts) assertNotNull(d.text, find(city.children, d.id));
    }
}
