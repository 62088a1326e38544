/*
 * Reads the bundled asset city.json into City records with Gson, then returns them either flat or
 * linked into a three-level tree by matching each record's pId to another record's id. getGsArea
 * keeps only the first root whose id is 620000, while getArea keeps every root with an empty pId.
 * Both then run the same two passes to fill child lists. Each call rereads and reparses the file,
 * so callers get fresh objects every time.
 */
package cn.com.norronix.gsqmcb.model;

import android.content.Context;
import android.text.TextUtils;

import cn.com.norronix.gsqmcb.model.interf.IWheel;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class City implements IWheel {

    /**
     * Gson reads a field from either the value name or the alternate name, and writes only the
     * value name.
     */
    @SerializedName(alternate = "id", value = "REGIONCODE")
    public String id;
    @SerializedName(alternate = "name", value = "REGIONNAME")
    public String name;
    @SerializedName(alternate = "pId", value = "PCODE")
    public String pId;
    public String idCardNum;

    /**
     * Stays null until a record with a matching pId is found, so callers must null-check;
     * third-level records always keep it null.
     */
    public List<City> child;

    public static List<City> getGsArea(Context context) {
        List<City> cities = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(context.getAssets().open("city.json")))) {
            String line;
            while ((line = bf.readLine()) != null) {
                builder.append(line);
            }
            String data = builder.toString();
            // The flat list is kept alongside the roots, so each tree node is the same object that
            // appears in the flat list.
            List<City> all = new Gson().fromJson(data, new TypeToken<List<City>>(){}.getType());
            cities = new ArrayList<>();
            for (City city : all) {
                // A root is a record with an empty or null pId; the break stops at the first root
                // whose id matches, giving at most one root.
                if (TextUtils.isEmpty(city.pId)) {
                    if (city.id.equals("620000")) {
                        cities.add(city);
                        break;
                    }
                }
            }
            // A quadratic scan that attaches every record whose pId equals a root's id, keeping
            // the order of city.json.
            for (City province : cities) {
                for (City city : all) {
                    if (province.id.equals(city.pId)) {
                        if (province.child == null) {
                            province.child = new ArrayList<>();
                        }
                        province.child.add(city);
                    }
                }
            }
            // The second level is linked the same way; records nested deeper than this are never
            // attached.
            for (City province : cities) {
                if (province.child != null) {
                    for (City city : province.child) {
                        for (City area : all) {
                            if (city.id.equals(area.pId)) {
                                if (city.child == null) {
                                    city.child = new ArrayList<>();
                                }
                                city.child.add(area);
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cities;
    }

    /**
     * Returns the parsed records with no filtering or linking, so every child field is null.
     */
    public static List<City> getFlatCities(Context context) {
        List<City> cities = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(context.getAssets().open("city.json")))) {
            String line;
            while ((line = bf.readLine()) != null) {
                builder.append(line);
            }
            String data = builder.toString();
            cities = new Gson().fromJson(data, new TypeToken<List<City>>(){}.getType());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cities;
    }

    /**
     * For example, a root with id A gets every record with pId A as a child, and each such child
     * with id B gets every record with pId B.
     */
    public static List<City> getArea(Context context) {
        List<City> cities = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(context.getAssets().open("city.json")))) {
            String line;
            while ((line = bf.readLine()) != null) {
                builder.append(line);
            }
            String data = builder.toString();
            List<City> provinces = new Gson().fromJson(data, new TypeToken<List<City>>(){}.getType());
            cities = new ArrayList<>();
            for (City city : provinces) {
                if (TextUtils.isEmpty(city.pId)) {
                    cities.add(city);
                }
            }
            for (City province : cities) {
                for (City city : provinces) {
                    if (province.id.equals(city.pId)) {
                        if (province.child == null) {
                            province.child = new ArrayList<>();
                        }
                        province.child.add(city);
                    }
                }
            }
            for (City province : cities) {
                if (province.child != null) {
                    for (City city : province.child) {
                        for (City area : provinces) {
                            if (city.id.equals(area.pId)) {
                                if (city.child == null) {
                                    city.child = new ArrayList<>();
                                }
                                city.child.add(area);
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cities;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Returning the name makes default string rendering show the display label.
     */
    @Override
    public String toString() {
        return name;
    }
}
