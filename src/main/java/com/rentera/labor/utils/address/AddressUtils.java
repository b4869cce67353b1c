package com.rentera.labor.utils.address;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the region tree (province, city, district) from assets/address.json. The listener is
 * called before the load method returns, with a fresh copy each time.
 */
public class AddressUtils {
    /** The city whose districts loadCity lists (东莞市, the pages' default city). */
    private static final String CITY_ID = "441900";
    private static AddressUtils instance;
    private final Context context;

    private AddressUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AddressUtils getIntance(Context context) {
        if (instance == null) instance = new AddressUtils(context);
        return instance;
    }

    /** All provinces with their cities and districts. */
    public void loadAll(AddressListener listener) {
        listener.getAll(read());
    }

    /** The districts of the default city, whose ids the shared-order filter sends as quId. */
    public void loadCity(AddressListener listener) {
        for (SwitchCity province : read()) {
            for (SwitchCity city : province.children) {
                if (CITY_ID.equals(city.id)) {
                    listener.getAll(city.children);
                    return;
                }
            }
        }
        listener.getAll(new ArrayList<>());
    }

    private List<SwitchCity> read() {
        try (Reader reader = new InputStreamReader(context.getAssets().open("address.json"), StandardCharsets.UTF_8)) {
            List<SwitchCity> list = new Gson().fromJson(reader, new TypeToken<List<SwitchCity>>() {}.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (IOException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
