/*
 * Turns a stream of raw position samples into geographic locations and exchanges data with a
 * location server. Each sample passed to getLocationWithCoords goes into a static buffer that all
 * instances share. When the buffer fills, filter drops isolated points, averages the densest
 * cluster and empties the buffer. Variance may then adjust the point, and tTansWJ maps it onto
 * longitude and latitude using a room loaded by loadConstellationCoords. Rooms arrive
 * asynchronously, so locations computed before any room is loaded use the fixed fallback
 * reference, and the send methods post one- or two-dimensional readings and only log the reply.
 */
package cn.welnetra.uppc.inner;

import androidx.annotation.NonNull;
import android.util.Log;

import cn.welnetra.uppc.TACoordinates;
import cn.welnetra.uppc.TALocation;
import cn.welnetra.uppc.https.CachableAsyncHttpClient;
import cn.welnetra.uppc.lib.UppcLib;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CoordinatesManager {

    public final static String TAG = "uppc-crdmgr";

    /**
     * Every constructor passes this value to UppcLib.static_Set_SNR.
     */
    private static double DEFAULT_SNR = 2.0;

    /**
     * Number of samples filter collects before it computes a point: with the default 5 and an
     * empty buffer, four calls return null and the fifth may yield a result.
     */
    public static int CACHE_N = 5;
    /**
     * 缓存点的最小密度
     */
    public static double POOL_CONST = 0.2;

    /**
     * Radius used to count neighbours in the cluster step; a point counts itself, since its
     * distance to itself is 0.
     */
    public static double torlerance2 = 0.6;

    /**
     * Static, so every CoordinatesManager instance appends to and clears the same buffer; CACHE_N
     * here sets only the starting capacity, not a size limit.
     */
    public static final ArrayList<UppcCoords> CACHE_LIST= new ArrayList<>(CACHE_N);

    /**
     * 是否启用反馈调校
     */
    public static boolean isVariance = true;

    private static boolean isChangeCacheSize = false;

    /**
     * Takes effect on the next filter call, which only reserves capacity; the batch threshold is
     * CACHE_N itself, read on every call.
     */
    public static void changeCacheSize(int n){
        CACHE_N = n;
        isChangeCacheSize = true;
    }


    /**
     * Vendor string set on every coordinate that getLocationWithCoords returns.
     */
    private static final String VENDOR_PAL_MAP = "";

    private CachableAsyncHttpClient mRequestClient;
    private String mConstsURL;

    private ICoordinatesManagerListener mListener;

    /**
     * Filled by loadConstellationCoords from the keys of the constRooms object; a later load
     * overwrites entries with the same key and keeps the others.
     */
    private Map<String, ConstRoom> rooms = new HashMap<>(); // K: roomId
    /**
     * Filled the same way from the keys of the constCoords object.
     */
    private Map<String, Constellation> consts =  new HashMap<>(); // K: groupId

    private final String roomId;
    private String mapVendor; // 坐标系类型
    /**
     * Endpoint for sendOneDimensionalLocation; sendURL2 serves sendTwoDimensionalLocation.
     */
    private final String sendURL1 = "http://location-server.example/device/onepoint";
    private final String sendURL2 = "http://location-server.example/device/twopoint";
    public CoordinatesManager(String app, String addr, int port, String vendor, String roomid) {

        this.roomId = roomid;
        this.mapVendor = vendor;
        // Loads request this base followed by a separator and the caller's info string.
        mConstsURL = "http://" + addr + ":" + String.valueOf(port) + "/consts";
        mRequestClient = new CachableAsyncHttpClient();
        // Every request from this client carries basic authentication with the app name as the
        // user.
        mRequestClient.setHttpBasicAuth(app, "null");

        UppcLib.static_Set_SNR(DEFAULT_SNR);
    }


    private int centerIndexOf(int kl_size){
        //当列表个数为奇数的时候
        if (kl_size%2!=0) {
            return (kl_size)/2;
        }

        return (kl_size-1)/2+1;
    }

    /**
     * 基于视图中的过滤、加权与可变距离误差
     */
    private double[] filter(@NonNull UppcCoords coordinates){
        // Applies a pending changeCacheSize call; ensureCapacity only grows the backing array and
        // does not change when a batch completes.
        if(isChangeCacheSize){
            CACHE_LIST.ensureCapacity(CACHE_N);
            isChangeCacheSize = false;
        }
        // The sample is stored before the size check, so calls that return null still add to the
        // next batch.
        CACHE_LIST.add(coordinates);
        //点的数量太少了
        if(CACHE_LIST.size()<CACHE_N){
            return null;
        }
        //过滤
        List<Double> tempX = new ArrayList<>(CACHE_LIST.size());
        List<Double> tempY = new ArrayList<>(CACHE_LIST.size());

        /**
         * 迭代进行过滤
         */
        for(int i=0;i<CACHE_LIST.size();i++){
            // Keeps a sample only if its nearest other sample is within POOL_CONST, e.g. samples
            // at x=0, 0.1 and 2 on one line keep the first two, because the third is 1.9 from its
            // nearest neighbour; a lone sample keeps Double.MAX_VALUE and is dropped.
            UppcCoords point0 = CACHE_LIST.get(i);
            double distance=Double.MAX_VALUE;
            for(int j=0;j<CACHE_LIST.size();j++){
                if(i==j) continue;
                UppcCoords point1 = CACHE_LIST.get(j);
                //取与所有点中的最小值
                distance = Math.min(distance,point0.distanceOf(point1));
            }
            if(distance<=POOL_CONST) {
                tempX.add(point0.getX());
                tempY.add(point0.getY());
            }
        }
        // The buffer is emptied whether or not a point comes out, so each batch is used once and
        // the next result needs CACHE_N new samples.
        CACHE_LIST.clear();
        //加权平均
        int n= tempX.size();

        /**
         * 找到中心点
         */
        Map<Integer, Integer> maps = new HashMap<>();
        // For each kept point, counts the kept points within torlerance2, itself included; e.g.
        // kept points at x=0, 0.1, 0.2, 1.0 and 1.1 give counts 3, 3, 3, 2 and 2.
        for (int i = 0; i < n; i++) {
            int count = 0;
            for(int j= 0;j<n;j++){
                Double dx = tempX.get(i)-tempX.get(j);
                Double dy = tempY.get(i)-tempY.get(j);
                double distance = Math.sqrt(dx*dx + dy*dy);

                if(distance<torlerance2){
                    count++;
                }
            }
            maps.put(i,count);
        }
        //如果为空
        if(maps.isEmpty()) return null;

        //排序
        List<Map.Entry<Integer,Integer>> list = new LinkedList(maps.entrySet());

        // Negating compareTo sorts by count in descending order, so the densest points come first.
        Collections.sort(list, new Comparator<Map.Entry<Integer, Integer>>() {
            @Override
            public int compare(Map.Entry<Integer, Integer> o1, Map.Entry<Integer, Integer> o2) {
                return -o1.getValue().compareTo(o2.getValue());
            }
        });

        Integer index=null;
        Double x=0.0;
        Double y=0.0;
        int k=0;
        // Running mean over the leading entries that share the top count: with k points already
        // averaged, (x*k+new)/(k+1) adds the next one with equal weight, and the loop stops at the
        // first lower count. In the example above, the three points with count 3 average to x=0.1.
        for(Map.Entry<Integer,Integer> entry:list){
            if(index==null){
                index=entry.getValue();
                x=tempX.get(entry.getKey());
                y=tempY.get(entry.getKey());
            }else{
                if(index.equals(entry.getValue())){
                    x=(x*k+tempX.get(entry.getKey()))/(k+1);
                    y=(y*k+tempY.get(entry.getKey()))/(k+1);
                    index=entry.getValue();
                }else{
                    break;
                }
            }
            k++;
        }

        return new double[]{x,y};
    }


    /**
     * 通过ConstId查找coordinate
     *
     * @param constId groupId
     */
    private Constellation findCoordWithId(String constId) {
        if (consts.containsKey(constId)) {
            return consts.get(constId);
        }
        return null;
    }

    private ConstRoom findRoomWithId(String roomId) {
        return rooms.get(roomId);
    }

    // 以c0指向c1的方向为y轴，将p0旋转平移到c0所在的坐标系
    private double[] tTansXYZ(double[] c0, double[] c1, double[] p0) {

        // The rotation angle comes from the c0→c1 direction: c0=(0,0) and c1=(1,0) give
        // theta=-π/2, and p0=(0,1,z) then maps to (1,0,z), so p0's y axis points from c0 towards
        // c1.
        double len_x = c1[0] - c0[0];
        double len_y = c1[1] - c0[1];
        double theta;
        //由于我们的x轴朝右, y轴朝上,所以这里就是atan(x/y) ,若x/y,那么我们的坐标系就需要顺时针调整theta
        if (len_x < 0) { //右侧

            if (len_y == 0) { //y轴
                theta = Math.PI / 2;
            } else if (len_y > 0) {
                theta = -Math.atan(len_x / len_y);
            } else {
                theta = (Math.PI - Math.atan(len_x / len_y));
            }

        } else if (len_x > 0) {//左侧

            if (len_y == 0) { //y轴
                theta = -Math.PI / 2;
            } else if (len_y > 0) {
                theta = -Math.atan(len_x / len_y);
            } else {
                theta = -(Math.PI + Math.atan(len_x / len_y));
            }

        } else { //x相等

            if (len_y > 0) {
                theta = 0;
            } else if (len_y < 0) {
                theta = Math.PI;
            } else {
                // When c0 and c1 share x and y there is no direction, so the c0 array itself is
                // returned and p0 is not applied.
                return c0;
            }

        }

        //此处由于我们的z轴朝上,x轴朝右 并且 逆时针旋转为正 ,
        //所以我们选择 顺时针旋转,即数学形式逆时针旋转顺时针为负

        double x = c0[0] + Math.cos(theta) * p0[0] - Math.sin(theta) * p0[1];
        double y = c0[1] + Math.sin(theta) * p0[0] + Math.cos(theta) * p0[1];

        // Only x and y are rotated; z is copied from p0 unchanged.
        return new double[]{x, y, p0[2]};
    }

    /**
     * Rotates p0 into the c0/c1 frame, then maps it affinely: x scales along ppos→pb by 1/LB and y
     * along ppos→pc by 1/LC, so p=(LB,0) lands on pb and p=(0,LC) lands on pc.
     */
    private double[] tTansMap(double[] c0, double[] c1, double[] p0, double[] ppos, double[] pb, double[] pc, double LB, double LC) {
        double[] p = tTansXYZ(c0, c1, p0);
        double x = ppos[0] + p[0] * (pb[0] - ppos[0]) / LB + p[1] * (pc[0] - ppos[0]) / LC;
        double y = ppos[1] + p[0] * (pb[1] - ppos[1]) / LB + p[1] * (pc[1] - ppos[1]) / LC;
        return new double[]{x, y, p0[2]};
    }


    private double[] tTansWJ(Constellation coord, ConstRoom constRoom, double[] p0) {

        double[] c0, c1, ppos, pb, pc;
        // Reads the first two constellation points, so the list must hold at least two or get
        // throws.
        c0 = new double[]{coord.xyz.get(0).x, coord.xyz.get(0).y, coord.xyz.get(0).z};
        c1 = new double[]{coord.xyz.get(1).x, coord.xyz.get(1).y, coord.xyz.get(1).z};


        ppos = new double[]{constRoom.latLonO.lat, constRoom.latLonO.lon};
        pb = new double[]{constRoom.latLonB.lat, constRoom.latLonB.lon};
        pc = new double[]{constRoom.latLonC.lat, constRoom.latLonC.lon};

        double LB = constRoom.LB;
        double LC = constRoom.LC;

        return tTansWJ(c0, c1, p0, ppos, pb, pc, LB, LC);
    }

    /**
     * Same affine map as tTansMap without the rotation step, but the output puts the
     * longitude-based value first and the latitude-based value second, followed by p0's third
     * component.
     */
    private double[] tTansWJ(double[] c0, double[] c1, double[] p0, double[] ppos, double[] pb, double[] pc, double LB, double LC) {

        double a, b, c, x, y;

        a = p0[0];
        b = p0[1];
        x = ppos[1] + a * (pb[1] - ppos[1]) / LB + b * (pc[1] - ppos[1]) / LC;
        y = ppos[0] + a * (pb[0] - ppos[0]) / LB + b * (pc[0] - ppos[0]) / LC;
        return new double[]{x, y, p0[2]};
    }


    private double[] tTansWJ(ConstRoom constRoom, double[] p0) {
        double[] ppos, pb, pc;
        // With a room, p0[0] runs along O→B and p0[1] along O→C, scaled by LB and LC; e.g.
        // p0=(LB,0) returns B's longitude, then its latitude, then 0.
        if (constRoom != null) {
            double LB = constRoom.LB;
            double LC = constRoom.LC;

            ppos = new double[]{constRoom.latLonO.lat, constRoom.latLonO.lon};
            pb = new double[]{constRoom.latLonB.lat, constRoom.latLonB.lon};
            pc = new double[]{constRoom.latLonC.lat, constRoom.latLonC.lon};

            return new double[]{ppos[1] + p0[0] * (pb[1] - ppos[1]) / LB + p0[1] * (pc[1] - ppos[1]) / LC,
                    ppos[0] + p0[0] * (pb[0] - ppos[0]) / LB + p0[1] * (pc[0] - ppos[0]) / LC, 0.0};
        }

        // 没有房间数据时使用默认的参考点与边长
        ppos = new double[]{31.265523631309236, 120.73633298277855};
        pb = new double[]{31.265523488017028, 120.73635879904032};
        pc = new double[]{31.265579945128096, 120.73633298277855};

        // The fallback side lengths 2.8 and 7.3 take the place of LB and LC, so p0=(2.8,0) returns
        // pb's longitude, then its latitude.
        return new double[]{ppos[1] + p0[0] * (pb[1] - ppos[1]) / 2.8 + p0[1] * (pc[1] - ppos[1]) / 7.3,
                ppos[0] + p0[0] * (pb[0] - ppos[0]) / 2.8 + p0[1] * (pc[0] - ppos[0]) / 7.3, 0.0};
    }

    public TALocation getDebugLocationWith(UppcCoords coordinates){

        // The debug path skips filtering, Variance and the geographic mapping: the raw toXYZ
        // values go out directly, and null input gives null.
        if (coordinates != null) {
            double[] coords = coordinates.toXYZ();
            TALocation location = new TALocation();
            TACoordinates locatedCoords = new TACoordinates(coords);
            // 调试状态强制设置坐标系为plane，使用空字符串阻止vendor等其他位于正式版的行为
            locatedCoords.setType("plane");
            locatedCoords.setVendor("");

            location.setBlockNumber(coordinates.getBlockNumber());
            location.setDeviceId(coordinates.getDeviceId());
            location.setCoords(locatedCoords);
            return location;
        }

        return null;
    }
    /**
     * 位置更新算法核心方法
     *
     * @param coordinates 输入
     * @return 输出
     */
    public TALocation getLocationWithCoords(UppcCoords coordinates) {

        //合法性校验
        if (null == coordinates || !coordinates.isVliad()) {
            return null;
        }
        TALocation talocation = null;
        //积累点数是否足够
        double[] coords = filter(coordinates);
        if(coords!=null) {

            //加权补偿方案
            if (isVariance) {
                // Variance.getPoint runs on the filtered x, y pair before the room mapping.
                coords = Variance.getPoint(coords);
            }

            //坐标映射
            ConstRoom room = null;
            if (coordinates != null) {
                // A roomId given to the constructor is used only once that room is loaded.
                // Otherwise the loop leaves room set to the last entry in the map's iteration
                // order, and with no rooms loaded room stays null, so tTansWJ uses its fixed
                // reference.
                if (roomId != null && rooms.containsKey(roomId)) {
                    room = findRoomWithId(roomId);
                } else {
                    for (Map.Entry<String, ConstRoom> entry : rooms.entrySet()) {
                        room = entry.getValue();
                    }
                }
            }
            // The result holds longitude, latitude and 0, in that order, and becomes the x, y and
            // z of the coordinates.
            coords = tTansWJ(room, coords);
            TACoordinates locatedCoords = new TACoordinates(coords);
            locatedCoords.setType("plane");
            locatedCoords.setVendor(VENDOR_PAL_MAP);

            talocation = new TALocation();
            talocation.setCoords(locatedCoords);
            // Floor and room ids are always set to 0 here and are not taken from the room used.
            talocation.setFloorId(0);
            talocation.setRoomId(0);
            talocation.setBlockNumber(coordinates.getBlockNumber());
            talocation.setDeviceId(coordinates.getDeviceId());

            return talocation;
        }
        return talocation;
    }

    public void loadConstellationCoords(String info) {

        // The reply is handled asynchronously. rooms and consts are filled entry by entry as they
        // parse, so a JSONException partway through leaves the earlier entries stored and reports
        // failure code 1.
        mRequestClient.sendRequest(mConstsURL + File.separator + info, new CachableAsyncHttpClient.Listener() {
            @Override
            public void onError(String errMsg) {

                Log.e(TAG, errMsg);
                if (mListener != null) {
                    mListener.onLoadConstellationCoordinatesFailed(MessageConst.UPPC_DEMODULIZE_LOCATION_FAILED);
                }
            }

            @Override
            public void onSuccess(JSONObject respJson) {

                try {
                    // Both constRooms and constCoords must be present as objects; their keys, not
                    // the ids inside each record, become the map keys.
                    JSONObject jsonRooms = respJson.getJSONObject("constRooms");

                    Iterator<String> iterator = jsonRooms.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();

                        JSONObject roomJson = jsonRooms.getJSONObject(key);
                        ConstRoom room = ConstRoom.makeFromJson(roomJson);

                        rooms.put(key, room);
                    }

                    JSONObject jsonCoords = respJson.getJSONObject("constCoords");

                    Iterator<String> iterator1 = jsonCoords.keys();
                    while (iterator1.hasNext()) {
                        String key = iterator1.next();

                        JSONObject coordJson = jsonCoords.getJSONObject(key);
                        Constellation coord = Constellation.makeFromJson(coordJson);

                        consts.put(key, coord);
                    }

                    if (mListener != null) {
                        mListener.onLoadConstellationCoordinatesSuccess();
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "parse coords response error");
                    if (mListener != null) {
                        mListener.onLoadConstellationCoordinatesFailed(1);
                    }
                }
            }
        });

    }

    //一维定位信息
    public void sendOneDimensionalLocation(String id, double signaldistance){
        final Map<String, Object> params = new HashMap<>(3);
        params.put("deviceId", id);
        // created is the send time in milliseconds since the epoch; the reply is only logged.
        params.put("created", System.currentTimeMillis());
        params.put("distance", signaldistance);
        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json");
        mRequestClient.sendRequest("POST", sendURL1, params, header, new CachableAsyncHttpClient.Listener() {
            @Override
            public void onSuccess(JSONObject respJson) {
                Log.d(TAG, "上传位置成功！");

            }

            @Override
            public void onError(String errMsg) {
                Log.d(TAG, "上传位置失败：" + errMsg);
            }
        });
    }

    //二维定位信息
    public void sendTwoDimensionalLocation(String id, double x, double y){
        // Same request shape as the one-dimensional send, with x and y in place of distance.
        final Map<String, Object> params = new HashMap<>(4);
        params.put("deviceId", id);
        params.put("created", System.currentTimeMillis());
        params.put("x", x);
        params.put("y", y);

        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json");
        mRequestClient.sendRequest("POST", sendURL2, params, header, new CachableAsyncHttpClient.Listener() {
            @Override
            public void onSuccess(JSONObject respJson) {
                Log.d(TAG, "上传位置成功！");

            }

            @Override
            public void onError(String errMsg) {
                Log.d(TAG, "上传位置失败：" + errMsg);
            }
        });
    }



    /**
     * Callbacks check for null, so loading works without a listener; set the listener before
     * loadConstellationCoords to receive the result.
     */
    public void setListener(ICoordinatesManagerListener listener) {
        mListener = listener;
    }

    public double distanceBetween(TALocation loc1, TALocation loc2){
        return 0;
    }
}
