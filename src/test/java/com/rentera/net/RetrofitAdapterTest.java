/*
 * Checks that RetrofitAdapter.deserialize returns a JSON object as the very same instance and
 * gives null for arrays and plain strings; a null context is enough for these cases.
 */
package com.rentera.net;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import org.junit.Test;

public class RetrofitAdapterTest {

    private final RetrofitAdapter adapter = new RetrofitAdapter();

    @Test
    public void objectPassesOtherJsonBecomesNull() {
        JsonElement object = JsonParser.parseString("{\"id\":1}");
        assertSame(object, adapter.deserialize(object, JsonElement.class, null));
        assertNull(adapter.deserialize(JsonParser.parseString("[1,2]"), JsonElement.class, null));
        assertNull(adapter.deserialize(JsonParser.parseString("\"text\""), JsonElement.class, null));
    }
}
