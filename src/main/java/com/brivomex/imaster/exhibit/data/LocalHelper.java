/*
 * Stores cached app data in two places. List and service responses go into the shared
 * AsyncCacheHelper under fixed string keys. The app configuration is kept as JSON files in the
 * directory from StorageUtils.ensureConfigDir. Each cached type has a put and get pair that uses
 * the same key and class. loginOut removes every cache key this class writes but leaves the config
 * files; only removeAppConfigNewCache deletes a config file. getPostVideoPath builds output paths
 * for compressed videos under the cache directory.
 */
package com.brivomex.imaster.exhibit.data;

import com.brivomex.imaster.baselib.cache.AsyncCacheHelper;
import com.brivomex.imaster.baselib.utils.JsonUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.config.model.ConfigModel;
import com.brivomex.imaster.exhibit.model.response.AppConfigResponse;
import com.brivomex.imaster.exhibit.model.response.CustomerServiceResponse;
import com.brivomex.imaster.exhibit.model.response.ExhibitListResponse;
import com.brivomex.imaster.exhibit.model.response.ExhibitorCircleResponse;
import com.brivomex.imaster.exhibit.model.response.ExhibitorListResponse;
import com.brivomex.imaster.exhibit.model.response.NoticeListData;
import com.brivomex.imaster.exhibit.model.response.SourceObtainManualResponse;
import com.brivomex.imaster.exhibit.model.response.VisitorListResponse;
import com.brivomex.imaster.exhibit.utils.StorageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 本地缓存：列表首页数据、客服、展商手册等存缓存；app 配置存配置目录下的 json 文件
 */
public class LocalHelper {

    private static final String KEY_EXHIBITOR_LIST = "cache_exhibitor_list";
    private static final String KEY_EXHIBIT_LIST = "cache_exhibit_list";
    private static final String KEY_VISITOR_LIST = "cache_visitor_list";
    private static final String KEY_EXHIBITOR_CIRCLE = "cache_exhibitor_circle";
    private static final String KEY_CUSTOMER_SERVICE = "cache_customer_service";
    private static final String KEY_NOTICE_TYPE_LIST = "cache_notice_type_list";
    private static final String KEY_MANUAL_APPEND_URL = "cache_manual_append_url";

    /**
     * The singleton is looked up on each call rather than stored in a field.
     */
    private static AsyncCacheHelper cache() {
        return AsyncCacheHelper.getInstance();
    }

    public static void putExhibitorList(ExhibitorListResponse data) {
        cache().putObject(KEY_EXHIBITOR_LIST, data);
    }

    public static ExhibitorListResponse getExhibitorList() {
        return cache().getObject(KEY_EXHIBITOR_LIST, ExhibitorListResponse.class);
    }

    public static void putExhibitList(ExhibitListResponse data) {
        cache().putObject(KEY_EXHIBIT_LIST, data);
    }

    public static ExhibitListResponse getExhibitList() {
        return cache().getObject(KEY_EXHIBIT_LIST, ExhibitListResponse.class);
    }

    public static void putVisitorList(VisitorListResponse data) {
        cache().putObject(KEY_VISITOR_LIST, data);
    }

    public static VisitorListResponse getVisitorList() {
        return cache().getObject(KEY_VISITOR_LIST, VisitorListResponse.class);
    }

    public static void putExhibitorCircle(ExhibitorCircleResponse data) {
        cache().putObject(KEY_EXHIBITOR_CIRCLE, data);
    }

    public static ExhibitorCircleResponse getExhibitorCircle() {
        return cache().getObject(KEY_EXHIBITOR_CIRCLE, ExhibitorCircleResponse.class);
    }

    public static void putCustomerService(CustomerServiceResponse data) {
        cache().putObject(KEY_CUSTOMER_SERVICE, data);
    }

    public static CustomerServiceResponse getCustomerServiceData() {
        return cache().getObject(KEY_CUSTOMER_SERVICE, CustomerServiceResponse.class);
    }

    public static void putNoticeTypeList(List<NoticeListData> data) {
        // A null list is ignored, leaving any earlier cached list in place.
        if (data != null) {
            // The list is stored as an array so it can be read back with a plain class token,
            // because generic List types lose their element type at runtime.
            cache().putObject(KEY_NOTICE_TYPE_LIST, data.toArray(new NoticeListData[0]));
        }
    }

    public static List<NoticeListData> getNoticeTypeList() {
        NoticeListData[] data = cache().getObject(KEY_NOTICE_TYPE_LIST, NoticeListData[].class);
        // Arrays.asList is fixed-size, so it is copied into an ArrayList that callers can add to;
        // a missing entry stays null.
        return data == null ? null : new ArrayList<>(Arrays.asList(data));
    }

    public static void putManualAppendUrlData(SourceObtainManualResponse data) {
        cache().putObject(KEY_MANUAL_APPEND_URL, data);
    }

    public static SourceObtainManualResponse getManualAppendUrlData() {
        return cache().getObject(KEY_MANUAL_APPEND_URL, SourceObtainManualResponse.class);
    }

    public static void clearManualAppendUrlData() {
        cache().remove(KEY_MANUAL_APPEND_URL);
    }

    /**
     * 本地的 app 配置（配置目录下的 AppConfig.json）
     */
    public static ConfigModel getAppConfig() {
        return readJson(StorageUtils.appConfigFileName, ConfigModel.class);
    }

    /**
     * 服务器返回的 app 配置（配置目录下的 AppConfigNew.json）
     */
    public static AppConfigResponse getAppConfigNew() {
        return readJson(StorageUtils.appConfigNewFileName, AppConfigResponse.class);
    }

    public static void putAppConfigNew(AppConfigResponse data) {
        // Null data leaves the existing file untouched.
        if (data == null) {
            return;
        }
        // FileOutputStream without append truncates the file, so it holds only the latest JSON.
        try (FileOutputStream out = new FileOutputStream(configFile(StorageUtils.appConfigNewFileName))) {
            out.write(JsonUtils.toJson(data).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void removeAppConfigNewCache() {
        File file = configFile(StorageUtils.appConfigNewFileName);
        // Removing the file makes getAppConfigNew return null until putAppConfigNew writes it
        // again.
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 发布视频时压缩后的视频存放路径
     */
    public static String getPostVideoPath() {
        File dir = new File(App.getInstance().getCacheDir(), "video");
        if (!dir.exists()) {
            // The video folder is created on demand, along with any missing parents.
            dir.mkdirs();
        }
        // Each call names the file after the current time in milliseconds, as post_<millis>.mp4
        // inside cache/video.
        return new File(dir, "post_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }

    /**
     * 退出登录：清除与用户相关的缓存
     */
    public static void loginOut() {
        cache().remove(KEY_EXHIBITOR_LIST);
        cache().remove(KEY_EXHIBIT_LIST);
        cache().remove(KEY_VISITOR_LIST);
        cache().remove(KEY_EXHIBITOR_CIRCLE);
        cache().remove(KEY_CUSTOMER_SERVICE);
        cache().remove(KEY_NOTICE_TYPE_LIST);
        cache().remove(KEY_MANUAL_APPEND_URL);
    }

    private static File configFile(String name) {
        // StorageUtils.init runs before each lookup, so the config directory is resolved against
        // the App instance.
        StorageUtils.init(App.getInstance());
        return new File(StorageUtils.ensureConfigDir(), name);
    }

    private static <T> T readJson(String name, Class<T> type) {
        File file = configFile(name);
        // A missing file means no config has been saved, and null is returned.
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The file length sizes the buffer, and the loop keeps reading because one read may
            // return fewer bytes than asked.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                // End of stream stops the loop early, and only the bytes actually read are
                // decoded.
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return JsonUtils.fromJson(new String(bytes, 0, read, StandardCharsets.UTF_8), type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
