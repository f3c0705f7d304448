/*
 * Holds one room's reference data read from JSON: an id, floor number and name, three geographic
 * points O, B and C as latitude and longitude, three matching map points as x and y, and two
 * lengths LB and LC. makeFromJson reads every field with the strict org.json getters, so a missing
 * key or a wrong type aborts with JSONException and no partly filled room is returned.
 * CoordinatesManager uses O as the origin, B and C as the ends of two axes, and LB and LC as the
 * local lengths of those axes when it maps points to longitude and latitude.
 */
package cn.welnetra.uppc.inner;

import org.json.JSONException;
import org.json.JSONObject;

class ConstRoom {
    public String id;
    public int floorId;
    public String name;

    public LatLon latLonO;
    public LatLon latLonB;
    public LatLon latLonC;

    public WorldMap worldMapO;
    public WorldMap worldMapB;
    public WorldMap worldMapC;

    /**
     * Local coordinates are divided by these lengths along O→B and O→C, so a local value equal to
     * LB lands exactly on B.
     */
    public double LB;
    public double LC;

    public static class LatLon {
        public double lat;
        public double lon;
    }

    public static class WorldMap {
        public double x;
        public double y;
    }

    public static ConstRoom makeFromJson(JSONObject room) throws JSONException {
        ConstRoom r = new ConstRoom();
        r.id = room.getString("id");
        r.floorId = room.getInt("floorId");
        r.name = room.getString("name");

        JSONObject latLonO = room.getJSONObject("latLonO");
        r.latLonO = new LatLon();
        r.latLonO.lat = latLonO.getDouble("lat");
        r.latLonO.lon = latLonO.getDouble("lon");

        JSONObject latLonB = room.getJSONObject("latLonB");
        r.latLonB = new LatLon();
        r.latLonB.lat = latLonB.getDouble("lat");
        r.latLonB.lon = latLonB.getDouble("lon");

        JSONObject latLonC = room.getJSONObject("latLonC");
        r.latLonC = new LatLon();
        r.latLonC.lat = latLonC.getDouble("lat");
        r.latLonC.lon = latLonC.getDouble("lon");

        JSONObject worldMapO = room.getJSONObject("worldMapO");
        r.worldMapO = new WorldMap();
        r.worldMapO.x = worldMapO.getDouble("x");
        r.worldMapO.y = worldMapO.getDouble("y");

        JSONObject worldMapB = room.getJSONObject("worldMapB");
        r.worldMapB = new WorldMap();
        r.worldMapB.x = worldMapB.getDouble("x");
        r.worldMapB.y = worldMapB.getDouble("y");

        JSONObject worldMapC = room.getJSONObject("worldMapC");
        r.worldMapC = new WorldMap();
        r.worldMapC.x = worldMapC.getDouble("x");
        r.worldMapC.y = worldMapC.getDouble("y");

        r.LB = room.getDouble("LB");
        r.LC = room.getDouble("LC");

        return r;
    }
}
