/*
 * Covers the ways a user adds a box: typing its id, Wi-Fi pairing, and scanning an owner's share
 * QR code with the capture screen. Each test logs in through the login screen, opens the add
 * screen from home and checks toasts, the fake cloud's binding records and, after the home list
 * refreshes, the first row's name. The QR test decodes the share dialog's bitmap with ZXing, then
 * feeds that same image to the capture screen as a camera frame, so both drawing and reading the
 * code are exercised.
 */
package com.cq.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradalin.cloudservice.AC;
import com.cq.yooyoodayztwo.mvp.activity.device.ADDMainActivity;
import com.cq.yooyoodayztwo.mvp.activity.device.BoxManagerActivity;
import com.cq.yooyoodayztwo.mvp.activity.device.MainActivity;
import com.cq.yooyoodayztwo.mvp.zxing.activity.CaptureActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

public class AddBoxTest extends AppTest {
    /**
     * A box MAC the fake cloud knows; the home row shows its last four characters, "E4F5", as the
     * default name.
     */
    static final String BOX = "A0B1C2D3E4F5";

    private static ADDMainActivity addScreen(MainActivity main) {
        click(main, R.id.devices_add);
        return follow(main);
    }

    @Test
    public void typedIdBindsTheBoxAndTheHomeListsIt() {
        MainActivity main = logInAs("13600136000");
        ADDMainActivity add = addScreen(main);
        // Selects the id-entry tab before typing.
        click(add, R.id.tab_id);
        type(add, R.id.device_id, BOX);
        click(add, R.id.subit);
        assertEquals("绑定成功", toast());
        assertTrue(add.isFinishing());
        // Waits out the home list's delayed refresh before reading its first row.
        idleFor(2500);
        assertEquals("E4F5", HomeTest.rowText(main, 0, R.id.devices_name));
    }

    @Test
    public void unknownOrEmptyIdIsRefused() {
        ADDMainActivity add = addScreen(logInAs("13600136000"));
        click(add, R.id.tab_id);
        // An id the fake cloud does not know; the empty case after it checks the blank-field
        // message.
        type(add, R.id.device_id, "FFFFFFFFFFFF");
        click(add, R.id.subit);
        assertEquals("设备ID不存在", toast());
        type(add, R.id.device_id, "");
        click(add, R.id.subit);
        assertEquals("设备ID为空", toast());
        // Neither refusal closes the add screen.
        assertFalse(add.isFinishing());
    }

    @Test
    public void wifiPairingShowsTheUnboundBoxesAndBindsOne() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The SSID is set with quotes, as Android reports it, while the typed name has none.
        shadowOf(info).setSSID("\"HomeWiFi\"");
        shadowOf(wifi).setConnectionInfo(info);
        ADDMainActivity add = addScreen(logInAs("13600136000"));
        type(add, R.id.wifi_name, "HomeWiFi");
        type(add, R.id.wifi_password, "wifi-pass");
        click(add, R.id.connection);
        idleFor(2500);
        ViewPager pager = add.findViewById(R.id.viewPager);
        // The pager holds one page per box the pairing found, two here.
        assertEquals(2, pager.getAdapter().getCount());
        // Measure and layout make the pager build its page views so the first page's button can be
        // found.
        pager.measure(0, 0);
        pager.layout(0, 0, 1080, 1200);
        Button bind = pager.getChildAt(0).findViewById(R.id.button);
        bind.performClick();
        idle();
        // The bind button relabels itself, and exactly one cloud box now has users.
        assertEquals("已被绑定", bind.getText().toString());
        assertEquals(1, cloud().boxes().stream().filter(b -> !b.users.isEmpty()).count());
    }

    @Test
    public void ownersShareQrScannedByAnotherUserBindsTheBox() throws Exception {
        // admin() logs in the owner and binds BOX; action item 1 opens the share dialog.
        BoxManagerActivity admin = BoxAdminTest.admin();
        BoxAdminTest.myAction(admin, 1);
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        String code = shadowOf(share).getMessage().toString();
        // The share dialog's view is an ImageView holding the QR bitmap.
        Bitmap qr = ((BitmapDrawable) ((ImageView) shadowOf(share).getView()).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The QR text joins the share code shown in the dialog and the box MAC.
        assertEquals("share=" + code + "&" + BOX, text);
        // Logs the owner out so a second account can scan.
        AC.accountMgr().logout();

        MainActivity main = logInAs("13500135000");
        ADDMainActivity add = addScreen(main);
        click(add, R.id.tab_scan);
        Intent scan = shadowOf(add).getNextStartedActivityForResult().intent;
        // Camera permission is granted before the capture screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CaptureActivity capture = open(scan);
        ShadowSurfaceView.FakeSurfaceHolder preview = shadowOf((SurfaceView) capture.findViewById(R.id.preview_view)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : preview.getCallbacks()) {
            // The fake surface's callbacks are fired by hand so the capture screen starts its
            // camera.
            callback.surfaceCreated(preview);
        }
        // The capture screen's private camera gives the preview size the frame must match.
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // One frame with the code is enough for the capture screen to decode it and finish with a
        // result.
        shadowOf(camera).invokePreviewCallback(frame(qr, size.width, size.height));
        assertTrue(capture.isFinishing());
        // The test hands the capture result back to the add screen itself.
        shadowOf(add).receiveResult(scan, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        idle();
        assertEquals("绑定成功", toast());
        // The owner plus the scanning user.
        assertEquals(2, cloud().boxByMac(BOX).users.size());
        idleFor(2500);
        // The new user's home row shows the box's cloud name rather than the MAC suffix.
        assertEquals(cloud().boxByMac(BOX).name, HomeTest.rowText(main, 0, R.id.devices_name));
    }

    /** A camera preview frame (NV21) showing the image, scaled to the frame's height. */
    private static byte[] frame(Bitmap image, int width, int height) {
        // The image fills the top-left square of side min(width, height), sampled by nearest
        // pixel; e.g. a 640x480 frame gets a 480x480 square.
        int side = Math.min(width, height);
        // NV21 is a full-size Y plane followed by an interleaved VU plane of half that size, so
        // width*height*3/2 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // White luminance outside the square leaves a quiet zone around the code.
        java.util.Arrays.fill(frame, (byte) 0xFF);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                // The red channel stands in for luminance, which matches the gray level of a
                // black-and-white image.
                frame[y * width + x] = (byte) Color.red(image.getPixel(x * image.getWidth() / side, y * image.getHeight() / side));
            }
        }
        // 128 in every chroma byte means no color.
        java.util.Arrays.fill(frame, width * height, frame.length, (byte) 128);
        return frame;
    }
}
