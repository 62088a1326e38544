/*
 * Covers the ID card scan and the pickers on the add forms. Scanning starts the camera screen for
 * a result and reads the ID from its idCard extra, and the tests answer that request themselves
 * through scan. They check that the ID lands in the form or the input field and that the add form
 * looks the ID up on the server. They also check that a destroyed screen ignores IDs posted later
 * on the RxBus, and that a refused camera permission shows a toast and opens no camera. The picker
 * tests drive the cascading address dialog and the date dialog, checking the shown label and the
 * value kept for submission.
 */
package cn.com.norronix.gsqmcb;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.norronix.gsqmcb.activity.AddInputActivity;
import cn.com.norronix.gsqmcb.activity.AddPeopleActivity;
import cn.com.norronix.gsqmcb.activity.InfoInputActivity;
import cn.com.norronix.gsqmcb.multitype.model.FormDate;
import cn.com.norronix.gsqmcb.multitype.model.FormMulti;
import cn.com.norronix.ocr.idcard.CameraActivity;
import cn.ycoder.android.library.tool.RxBus;

import com.aigestudio.wheelpicker.WheelPicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import me.drakeet.multitype.MultiTypeAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** ID scan and pickers. */
public class ScanAndPickersTest extends AppTest {
    /**
     * Granting both up front lets a click on scan go straight to the camera screen without a
     * permission request.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void scannedIdReachesFormRowAndIsLookedUp() throws Exception {
        login();
        shadowOf(App.getInstance()).grantPermissions(PERMISSIONS);
        AddInputActivity add = start(AddInputActivity.class);
        // Form row 1 holds the ID field and its scan button.
        scan(add, row(add, 1).findViewById(R.id.scanTv), "620103197811050223");
        assertEquals("620103197811050223", text(row(add, 1), R.id.edtx_idcard));
        // The scanned ID also triggers a server lookup that fills the name into row 2, so the test
        // waits for it.
        waitFor(() -> "李秀兰".equals(text(row(add, 2), R.id.edtx_name)));
    }

    @Test
    public void leftScreenTakesNoMoreScans() {
        login();
        // Built through a controller so the screen's lifecycle can be ended by hand.
        ActivityController<AddInputActivity> controller = Robolectric.buildActivity(AddInputActivity.class).setup();
        idle();
        TextView idField = row(controller.get(), 1).findViewById(R.id.edtx_idcard);
        // After destroy the screen must stop listening, so the ID posted next on the bus may not
        // reach the field.
        controller.pause().stop().destroy();
        RxBus.singleton().post("620103197811050223");
        // idle lets any queued delivery run before the field is checked.
        idle();
        assertEquals("", idField.getText().toString());
    }

    @Test
    public void scannedIdReachesInputField() throws Exception {
        login();
        shadowOf(App.getInstance()).grantPermissions(PERMISSIONS);
        InfoInputActivity input = start(InfoInputActivity.class);
        // An upper-case X check character comes through unchanged.
        scan(input, input.findViewById(R.id.scanTv), "62010219650312017X");
        assertEquals("62010219650312017X", text(input.getWindow().getDecorView(), R.id.editText));
    }

    @Test
    public void refusedPermissionShowsWhy() {
        login();
        InfoInputActivity input = start(InfoInputActivity.class);
        // No permission is granted in this test, so the click asks for it instead of opening the
        // camera.
        click(input.findViewById(R.id.scanTv));
        ShadowActivity.PermissionsRequest request = shadowOf(input).getLastRequestedPermission();
        // Answers the request as denied for both permissions.
        input.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("您拒绝了应用对相机权限的开启，请到系统设置中开启后再使用此功能！", ShadowToast.getTextOfLatestToast());
        // Drains every started intent; none may name a component, so the camera screen was never
        // started.
        for (Intent started; (started = shadowOf(input).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());
        }
    }

    @Test
    public void addressPickerCascadesAndReturnsDeepestRegion() {
        login();
        AddPeopleActivity add = start(AddPeopleActivity.class);
        // Row 11 is the address row, and its item object receives the chosen area code.
        View multi = row(add, 11);
        FormMulti item = (FormMulti) ((MultiTypeAdapter) ((RecyclerView) add.findViewById(R.id.recyclerView)).getAdapter()).getItems().get(11);
        click(multi.findViewById(R.id.rbtn_female));
        Dialog dialog = open(multi.findViewById(R.id.valueTv));
        // Province 27 is 甘肃省; picking it fills the second wheel with its 14 cities and the third
        // with the 8 districts of the first city.
        choose(dialog, R.id.picker1, 27);
        assertEquals(14, ((WheelPicker) dialog.findViewById(R.id.picker2)).getData().size());
        assertEquals(8, ((WheelPicker) dialog.findViewById(R.id.picker3)).getData().size());
        choose(dialog, R.id.picker2, 1);
        // City 1, 嘉峪关市, has no districts, so the third wheel empties.
        assertEquals(0, ((WheelPicker) dialog.findViewById(R.id.picker3)).getData().size());
        click(dialog.findViewById(R.id.sureTv));
        assertEquals("甘肃省-嘉峪关市", text(multi, R.id.valueTv));
        // The kept code is that of the deepest region chosen, here the city, since it has no
        // districts.
        assertEquals("620200", item.areaCode);

        dialog = open(multi.findViewById(R.id.valueTv));
        choose(dialog, R.id.picker1, 27);
        choose(dialog, R.id.picker2, 0);
        // District 2 of 兰州市 is 西固区, so the code becomes the district's, 620104.
        choose(dialog, R.id.picker3, 2);
        click(dialog.findViewById(R.id.sureTv));
        assertEquals("甘肃省-兰州市-西固区", text(multi, R.id.valueTv));
        assertEquals("620104", item.areaCode);

        dialog = open(multi.findViewById(R.id.valueTv));
        // A province without children gives the province alone, both as label and as code.
        choose(dialog, R.id.picker1, 0);
        click(dialog.findViewById(R.id.sureTv));
        assertEquals("北京市", text(multi, R.id.valueTv));
        assertEquals("110000", item.areaCode);
    }

    @Test
    public void datePickerGivesDashedDateSubmittedWithout() {
        login();
        AddPeopleActivity add = start(AddPeopleActivity.class);
        Dialog dialog = open(row(add, 8).findViewById(R.id.valueTv));
        // The date dialog's wheels are lists of year, month and day. Clicking positions 90, 2 and
        // 6 gives 1990-03-07 below, so the year list starts at 1900 and the first month and first
        // day sit at position 0.
        ViewGroup wheels = dialog.findViewById(R.id.datePicker);
        ((ListView) wheels.getChildAt(0)).performItemClick(null, 90, 90);
        ((ListView) wheels.getChildAt(1)).performItemClick(null, 2, 2);
        ((ListView) wheels.getChildAt(2)).performItemClick(null, 6, 6);
        click(dialog.findViewById(R.id.sureTv));
        // The shown date is dashed; the value kept for submit drops the dashes, 19900307.
        assertEquals("1990-03-07", text(row(add, 8), R.id.valueTv));
        FormDate date = (FormDate) ((MultiTypeAdapter) ((RecyclerView) add.findViewById(R.id.recyclerView)).getAdapter()).getItems().get(8);
        assertEquals("19900307", date.getSubmitValue());

        dialog = open(row(add, 5).findViewById(R.id.valueTv));
        // Cancel closes the dialog and leaves row 5 empty.
        click(dialog.findViewById(R.id.cancelTv));
        assertFalse(dialog.isShowing());
        assertEquals("", text(row(add, 5), R.id.valueTv));
    }

    /** Taps scan, and answers the camera screen it opens with the ID. */
    private static void scan(Activity activity, View scanButton, String id) {
        click(scanButton);
        // The camera screen must be started for a result with request code 100; the answer carries
        // the ID under the idCard extra.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        assertEquals(100, camera.requestCode);
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("idCard", id));
        // idle runs the result handling before the caller checks the field.
        idle();
    }
}
