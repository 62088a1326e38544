package cn.com.norronix.gsqmcb.model;

import android.content.Context;

import cn.com.norronix.gsqmcb.model.interf.IWheel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * A code and name read from an asset such as country.json or nation.json.
 */
public class Country implements IWheel {

    public String id;
    public String name;

    /**
     * Reads the asset's JSON array of {id, name}. Returns an empty list if it can't be read.
     */
    public static List<Country> getCountries(Context context, String asset) {
        try (InputStreamReader reader = new InputStreamReader(context.getAssets().open(asset), "UTF-8")) {
            return new Gson().fromJson(reader, new TypeToken<List<Country>>(){}.getType());
        } catch (IOException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
