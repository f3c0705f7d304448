/*
 * Exercises the scan screen opened from the home tab's search tool. code renders text as a QR
 * picture, and the tests feed it to the ZXingView's decoder as the camera would. The first test
 * checks a rejected code, an accepted contact code with its sound and detail screen, and that the
 * always-scan switch carries over into a new scan screen. The second seeds an exhibitor's staff
 * member and expects that exhibitor's detail. Camera permission is granted in setUp.
 */
package com.brivomex.imaster.exhibit;

import android.Manifest;
import android.graphics.Bitmap;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.exhibitor.view.activity.ExhibitorDetailActivity;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.scan.view.ScanActivity;
import com.brivomex.imaster.exhibit.utils.SoundHelper;
import com.brivomex.imaster.jingdong.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import static com.brivomex.imaster.exhibit.AppTestSupport.insert;
import static com.brivomex.imaster.exhibit.AppTestSupport.next;
import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scanning a QR code from the home tab's scan button. */
@RunWith(RobolectricTestRunner.class)
public class ScanScreensTest {

    @Before
    public void setUp() {
        BackendServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** The picture of a QR code holding text, as the camera would see it. */
    private static Bitmap code(String text) throws Exception {
        // A 300 by 300 matrix in which true marks a dark module; each cell becomes one opaque
        // black or white pixel, with x and y in the same order for both.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                picture.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        return picture;
    }

    private static ScanActivity openScan() {
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        // This tool button opens the scan screen, which next returns.
        main.findViewById(R.id.rv_main_tool_search).performClick();
        return next(main);
    }

    /**
     * An unknown code is refused and scanning goes on; a user's code adds the contact, plays the sound and
     * opens the contact; the always-scan switch is kept for the next scan.
     */
    @Test
    public void scanningACodeAddsTheContact() throws Exception {
        ScanActivity scan = openScan();
        AppTestSupport.assertDeclared(Manifest.permission.CAMERA);
        ZXingView camera = scan.findViewById(R.id.zxingview);
        ((CheckBox) scan.findViewById(R.id.cb_isAlwayScan)).setChecked(true);
        assertTrue(SharePreferHelper.getAlwaysScan());

        // A web address that is no user's code: the screen shows its invalid-code toast, keeps the
        // camera spotting and adds no contact.
        camera.decodeQRCode(code("https://example.com/not-a-contact"));
        waitFor(() -> "二维码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(camera.isSpotting());
        assertEquals(0, BackendServer.records().where("contactPersons", "contactId", "u1002").size());

        // A user id as the code: contact u1002 is added, the scan sound plays, and the screen
        // finishes after starting a detail screen.
        camera.decodeQRCode(code("u1002"));
        waitFor(() -> scan.isFinishing());
        assertEquals(1, BackendServer.records().where("contactPersons", "contactId", "u1002").size());
        assertTrue(shadowOf(SoundHelper.soundPool).wasResourcePlayed(R.raw.qrcode));
        assertTrue(AppTestSupport.startedBy(scan).getComponent().getClassName().contains("Detail"));

        // A fresh scan screen built with a pageId extra of 10 reads the stored switch and shows it
        // checked.
        ScanActivity again = Robolectric.buildActivity(ScanActivity.class,
                new android.content.Intent().putExtra("pageId", 10)).setup().get();
        assertTrue(((CheckBox) again.findViewById(R.id.cb_isAlwayScan)).isChecked());
    }

    /** A visitor scanning the code of an exhibitor's staff member opens that exhibitor's detail. */
    @Test
    public void scanningAStaffCodeOpensTheExhibitor() throws Exception {
        // Staff member u4001 carries qrCode staff-u4001 and an exhibitor registration for x9, so
        // scanning that code is expected to open x9's detail with booth 2B05.
        insert("exhibitors", "{id:'x9',exhibitionId:'e1',name:'远东模具',enName:'Far East Moulds',exhibitionBoothNumber:'2B05'}");
        insert("users", "{id:'u4001',name:'赵敏',qrCode:'staff-u4001'}");
        insert("exhibitionUserRegisters", "{userAccountId:'u4001',exhibitionId:'e1',subjectType:'ACTOR',exhibitorId:'x9'}");
        ScanActivity scan = openScan();
        ((ZXingView) scan.findViewById(R.id.zxingview)).decodeQRCode(code("staff-u4001"));
        ExhibitorDetailActivity detail = next(scan);
        TextView name = detail.findViewById(R.id.tv_exhibitor_name);
        // The name filling in marks the exhibitor reply as loaded before the booth number is read.
        waitFor(() -> name.getText().length() > 0);
        assertEquals("2B05", ((TextView) detail.findViewById(R.id.tv_exhibitor_bth)).getText().toString());
    }
}
