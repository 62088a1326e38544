/*
 * Data model whose sncbd and swcbd fields are held as untyped Objects; getCbd turns such an object
 * into a place name.
 */
package cn.com.norronix.gsqmcb.multitype.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

public class Ycbqk {
    public Object sncbd;
    public String sncbxz;
    /*原参保地  */
    public Object swcbd;
    /*省外参保性质  */
    public String swcnxz;
    /*参加养老保险标志  */
    public String cjylbz;

    public String getCbd(Object object) {
        // Only a Gson LinkedTreeMap is handled. Any other object, an empty map, or a conversion
        // that throws gives an empty string.
        if (object instanceof LinkedTreeMap) {
            LinkedTreeMap<String, String> m = (LinkedTreeMap<String, String>) object;
            if (m.isEmpty()) {
                return "";
            } else {
                try {
                    // The map is serialized back to JSON and parsed as Sncbd. A non-empty city
                    // name wins, otherwise the province name is used when a province is present.
                    Gson gson = new Gson();
                    String json = gson.toJson(m);
                    Sncbd s = gson.fromJson(json, Sncbd.class);
                    if (s.city != null && !TextUtils.isEmpty(s.city.name)) {
                        return s.city.name;
                    } else if (s.province != null) {
                        return s.province.name;
                    }
                } catch (Exception e) {
                    return "";
                }

            }
        }
        return "";
    }
}
