/*
 * Holds one constellation record read from JSON: its room, floor, group id, type and an ordered
 * list of x, y, z points. makeFromJson copies the xyz array in order, so indexes 0 and 1 keep
 * their meaning for code that reads the first two points, and a missing key or a bad type throws
 * JSONException.
 */
package cn.welnetra.uppc.inner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class Constellation {
    public String roomId;
    public int floorId;
    public String groupId;
    public List<XYZ> xyz = new ArrayList<>();
    public String type;

    public static class XYZ {
        public double x;
        public double y;
        public double z;
    }

    public static Constellation makeFromJson(JSONObject cnstl) throws JSONException {
        Constellation c = new Constellation();
        c.roomId = cnstl.getString("roomId");
        c.floorId = cnstl.getInt("floorId");
        c.groupId = cnstl.getString("groupId");

        JSONArray xyzArr = cnstl.getJSONArray("xyz");
        for (int i = 0; i < xyzArr.length(); i++) {
            JSONObject e = xyzArr.getJSONObject(i);
            XYZ xyz = new XYZ();
            xyz.x = e.getDouble("x");
            xyz.y = e.getDouble("y");
            xyz.z = e.getDouble("z");

            c.xyz.add(xyz);
        }

        c.type = cnstl.getString("type");

        return c;
    }
}
