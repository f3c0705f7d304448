/*
 * Launches the system picker for one video and turns the picked Uri back into a file path. Callers
 * check isAvailable, call openPicker, then pass the Intent that arrives for request code 188 to
 * getVideoPath. isAvailable and openPicker both build their Intent with videoIntent, so
 * availability is tested against the same query that is launched.
 */
package app.picker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.brivomex.imaster.baselib.BaseApp;

/**
 * 选视频：系统的视频选择界面，结果在 onActivityResult(requestCode 188) 中用 getVideoPath 取
 */
public class PictureHelper {

    public static final int REQUEST_CODE_CHOOSE = 188;
    public static final String EXTRA_MAX_SIZE = "android.intent.extra.sizeLimit";

    /** 设备上有能选视频的应用时才可用 */
    public static boolean isAvailable() {
        // The null check avoids a crash before the application object exists; a size of 0 leaves
        // the size extra off the probe.
        return BaseApp.getAppInstance() != null
                && videoIntent(0).resolveActivity(BaseApp.getAppInstance().getPackageManager()) != null;
    }

    public static void openPicker(Activity activity, long maxSize) {
        activity.startActivityForResult(videoIntent(maxSize), REQUEST_CODE_CHOOSE);
    }

    private static Intent videoIntent(long maxSize) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Zero or a negative size means no limit, so the extra is omitted.
        if (maxSize > 0) {
            intent.putExtra(EXTRA_MAX_SIZE, maxSize);
        }
        return intent;
    }

    /** 选中视频的本地路径，没有时为 null */
    public static String getVideoPath(Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return null;
        }
        // content Uris are looked up in the media store DATA column, and a missing row, a null
        // value or a rejected query all give null; any other scheme, such as file, returns the Uri
        // path.
        if ("content".equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = BaseApp.getAppInstance().getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getString(0);
                }
            } catch (RuntimeException ignored) {
                // 不是媒体库的地址
            }
            return null;
        }
        return uri.getPath();
    }
}
