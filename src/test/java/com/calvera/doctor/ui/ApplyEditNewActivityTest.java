/*
 * Tests the doctor certification form against a local backend and a logged-in user held in the app
 * context; both are reset after each test. The open helper waits until the served field
 * definitions are in, because those definitions build the form's rows. A saved record passed as
 * JSON fills those rows. Submit is reached through the title-bar menu and validates field by
 * field, reporting the first problem in a toast. Other tests cover the office, profession, title
 * and party pickers, the login redirect, and the photo capture, crop and upload path, including a
 * bad album pick.
 */
package com.calvera.doctor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.calvera.baselibrary.model.base.entity.Image;
import com.calvera.baselibrary.model.base.entity.MedicalWorkerProfession;
import com.calvera.baselibrary.model.base.entity.Title;
import com.calvera.baselibrary.model.hospital.entity.AdministrativeOffice;
import com.calvera.baselibrary.model.user.entity.User;
import com.calvera.baseresource.base.BaseUserLoginActivity;
import com.calvera.baseresource.common.activity.TextListSelectorActivity;
import com.calvera.user.ui.OrganizationSearchActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import backend.Backend;
import backend.BackendServer;
import core.app.base.context.AppContext;
import lib.app.resource.view.dialog.input.ConfirmDialog;
import router.Router;
import user.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class ApplyEditNewActivityTest {

    final BackendServer server = Backend.start();

    @After
    public void stop() {
        server.stop();
        // The user lives in a static app context, so clearing it keeps the logged-in state from
        // leaking into the next test.
        AppContext.USER.setValue(null);
    }

    ApplyEditNewActivity open(String record) {
        User user = new User();
        // A user with an id counts as logged in. The login test below uses a user without one.
        user.id = "u1";
        AppContext.USER.setValue(user);
        Intent intent = new Intent().putExtra("RECORD_DATA_NEW_KEY", record);
        ApplyEditNewActivity activity = Robolectric.buildActivity(ApplyEditNewActivity.class, intent).setup().get();
        // The rows are built from these served field definitions, so nothing on the form can be
        // checked before they arrive.
        Backend.await(() -> activity.authFields != null && activity.authFields.size() > 0);
        return activity;
    }

    @Test
    public void servedFieldsBuildRowsAndRecordFillsThem() {
        ApplyEditNewActivity activity = open("{\"name\":\"李明\",\"gender\":\"male\",\"hospitalId\":\"h1\",\"hospitalName\":\"旧名\","
                + "\"administrativeOfficeId\":\"o11\",\"officeName\":\"心血管内科\",\"user\":{\"creditCardNo\":\"XF001\"}}");
        Backend.await(() -> "李明".contentEquals(activity.nameView.getText()));
        // The server defines 19 fields. Required ones get " *" after their title (name) and
        // optional ones do not (education).
        assertEquals(19, activity.authFields.size());
        assertEquals("姓名 *", activity.nameView.titleText.getText().toString());
        assertEquals("学历", activity.educationView.titleText.getText().toString());
        assertEquals(View.GONE, activity.reasonView.getVisibility());
        assertEquals("男", activity.genderView.getText().toString());
        // The record stores the gender code, and the row shows its label while keeping the code as
        // its content tag.
        assertEquals("male", activity.genderView.getContentTag());
        assertEquals("心血管内科", activity.officeView.getText().toString());
        assertEquals("XF001", activity.creditCardView.getText().toString());
        // The hospital comes from the record's id, not its display name.
        assertEquals("h1", activity.hospital.getId());
        assertNotNull(activity.headPhotoView);

        // the tip offers the record list
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplyRecordListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withoutUserGoesToLoginAndClosesTheForm() {
        // A user object without an id makes the form send the visitor to the login route and close
        // itself.
        AppContext.USER.setValue(new User());
        Intent entry = Router.build("calvera://biz/doctor/apply").intent(RuntimeEnvironment.getApplication());
        ApplyEditNewActivity activity = Robolectric.buildActivity(ApplyEditNewActivity.class, entry).setup().get();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals("calvera://biz/user/login", login.getDataString());
        assertTrue(activity.isFinishing());

        LoginActivity signIn = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        signIn.mobile.setText("13800000001");
        signIn.login.performClick();
        Backend.await(signIn::isFinishing);
        // The same entry intent is opened again after the login, and now the certification rows
        // appear without the form closing.
        ApplyEditNewActivity again = Robolectric.buildActivity(ApplyEditNewActivity.class, entry).setup().get();
        Backend.await(() -> again.certificationContainer.getChildCount() > 0);
        assertFalse(again.isFinishing());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String submit(ApplyEditNewActivity activity) {
        // Reads whatever toast came last, so a submit that shows no new toast would return the
        // previous text.
        shadowOf(activity).clickMenuItem(BaseUserLoginActivity.MENU_TITLE_RIGHT);
        return ShadowToast.getTextOfLatestToast();
    }

    static AlertDialog latestDialog() {
        // Dialogs are often shown from posted work, so the looper runs first and the newest dialog
        // is then picked up.
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void submitStopsAtFirstMissingFieldAndSendsTheRecordOnce() {
        ApplyEditNewActivity activity = open(null);
        // Dismisses the record-list tip, which open leaves showing.
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("请输入真实姓名！", submit(activity));
        activity.nameView.performClick();
        ConfirmDialog input = (ConfirmDialog) latestDialog();
        // The surrounding spaces are trimmed before the value reaches the row.
        input.editText.setText(" 李明 ");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("李明", activity.nameView.getText().toString());
        assertEquals("请先选择性别！", submit(activity));
        activity.genderView.performClick();
        // Position 1 of the gender list is the second entry, shown as "女" and sent later as
        // "female".
        latestDialog().getListView().performItemClick(null, 1, 1);
        assertEquals("女", activity.genderView.getText().toString());
        assertEquals("请填写身份证号！", submit(activity));
        activity.idCardView.setText("220102199001011234");
        // 501 NUL characters replaced by one character give a string one over the 500-character
        // limit.
        activity.skillIntroView.setBottomText(new String(new char[501]).replace('\0', '擅'));
        assertEquals("专业擅长内容的长度在500字以内！", submit(activity));
        activity.skillIntroView.setBottomText("冠心病介入治疗");
        assertEquals("请先选择单位！", submit(activity));

        // the hospital comes back from the organization search screen
        activity.hospitalView.performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals("calvera://biz/user/organization/search/apply", search.getDataString());
        assertEquals(OrganizationSearchActivity.class.getName(), search.getComponent().getClassName());
        OrganizationSearchActivity units = Robolectric.buildActivity(OrganizationSearchActivity.class, search).setup().get();
        units.searchText.setText("第一");
        Backend.await(() -> units.textList.size() == 1);
        assertEquals("吉林大学第一医院", units.textList.get(0));
        units.listView.performItemClick(null, 1, 1);
        // Hands the search screen's result back to the form as if that screen had returned, which
        // fills the hospital row.
        shadowOf(activity).receiveResult(search, shadowOf(units).getResultCode(), shadowOf(units).getResultIntent());
        assertEquals("吉林大学第一医院", activity.hospitalView.getText().toString());
        assertEquals("请先选择科室！", submit(activity));

        // The office, profession and title are set directly. A title without an id is enough to
        // pass the title check, so only the head photo is still missing.
        activity.selectedOffice = new AdministrativeOffice();
        activity.selectedOffice.setId("o11");
        activity.selectedProfession = new MedicalWorkerProfession();
        activity.selectedProfession.setId("p1");
        activity.selectedTitle = new Title();
        assertEquals("请先上传头像！", submit(activity));
        activity.headImage = new Image();
        activity.cerImage1 = new Image();
        activity.cerImage1.id = "img9";

        submit(activity);
        // The first submit has started its request. The second submit is made while that flag is
        // set, and then the form finishes.
        Backend.await(() -> activity.submitting);
        submit(activity);
        Backend.await(activity::isFinishing);
        assertEquals(2, server.collection("medicalWorkerAuthApply").size());
        // Reads the second stored apply entry and checks the fields collected by this form,
        // including the certificate image id.
        JsonObject sent = server.collection("medicalWorkerAuthApply").get(1).getAsJsonObject();
        assertEquals("u1", sent.get("userId").getAsString());
        assertEquals("李明", sent.get("name").getAsString());
        assertEquals("female", sent.get("gender").getAsString());
        assertEquals("h1", sent.get("hospitalId").getAsString());
        assertEquals("o11", sent.get("administrativeOfficeId").getAsString());
        assertEquals("img9", sent.get("cerImageId1").getAsString());
        assertEquals("提交成功，请等待审核！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickingOfficeProfessionTitleAndPartyFillsTheirRows() {
        ApplyEditNewActivity activity = open(null);
        activity.officeView.performClick();
        Backend.await(() -> activity.officePicker != null && activity.officePicker.isShowing());
        assertEquals(2, activity.officeList.size());
        ListView list = activity.officePicker.listView;
        // The office picker has two levels. The first click opens the second parent's two
        // children, and the second click picks the second child.
        list.performItemClick(null, 1, 1);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        assertEquals("骨科", activity.officeView.getText().toString());
        assertEquals("o22", activity.selectedOffice.getId());

        activity.titleView.performClick();
        // A title list depends on the profession, so without one the title row only toasts.
        assertEquals("请先选择职业!", ShadowToast.getTextOfLatestToast());
        activity.professionView.performClick();
        Backend.await(() -> activity.professionPicker != null && activity.professionPicker.isShowing());
        activity.professionPicker.listView.performItemClick(null, 0, 0);
        assertEquals("医师", activity.professionView.getText().toString());

        activity.titleView.performClick();
        // Titles are fetched per profession id and cached under it. The first profession here is
        // p1.
        Backend.await(() -> activity.titleCache.containsKey("p1"));
        Intent selector = shadowOf(activity).getNextStartedActivity();
        TextListSelectorActivity titles = Robolectric.buildActivity(TextListSelectorActivity.class, selector).setup().get();
        assertEquals(3, titles.listView.getAdapter().getCount());
        titles.listView.performItemClick(null, 1, 1);
        shadowOf(activity).receiveResult(selector, shadowOf(titles).getResultCode(), shadowOf(titles).getResultIntent());
        assertEquals("主治医师", activity.titleView.getText().toString());
        assertEquals("t2", activity.selectedTitle.getId());

        // the same profession keeps the title; another one clears it
        activity.professionView.performClick();
        activity.professionPicker.listView.performItemClick(null, 0, 0);
        // Picking the same profession again keeps the chosen title. Picking a different one below
        // clears the title and its text.
        assertEquals("t2", activity.selectedTitle.getId());
        activity.professionView.performClick();
        activity.professionPicker.listView.performItemClick(null, 1, 1);
        assertEquals("护士", activity.professionView.getText().toString());
        assertNull(activity.selectedTitle);
        assertEquals("", activity.titleView.getText().toString());

        activity.partyView.performClick();
        Backend.await(() -> activity.partyPicker != null && activity.partyPicker.isShowing());
        assertEquals(2, activity.partyPicker.listView.getAdapter().getCount());
        activity.partyPicker.listView.performItemClick(null, 0, 0);
        assertEquals("中共党员", activity.partyView.getText().toString());
        assertEquals("c1", activity.partyMap.getId());
    }

    static void writeJpeg(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 60 by 40 JPEG at quality 90 gives the capture and crop steps a file that
            // decodes as an image.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void capturedHeadPhotoIsCroppedUploadedAndShown() throws IOException {
        // Storage is mounted and the camera permission granted before the form opens, so the
        // camera path goes ahead without asking.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ApplyEditNewActivity activity = open(null);
        activity.headPhotoView.performClick();
        assertTrue(activity.photoPopup.isShowing());
        activity.popupCameraText.performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writes an image into the file the capture intent pointed at, then reports the capture as
        // successful.
        writeJpeg(activity.cameraFile);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop step reads its output from this file, so it needs an image as well.
        writeJpeg(activity.cropOutputFile);
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);

        // on a mobile network the upload asks first
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE) != null
                && "继续上传".contentEquals(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText()));
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> activity.headImage != null);
        // The image id kept by the form is the one the server stored.
        assertEquals(activity.headImage.getId(), server.collection("image").get(0).getAsJsonObject().get("id").getAsString());
        Backend.await(() -> activity.headImageView.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void albumPickWithoutRowOrPathColumnAsksAgainAndClosesTheCursor() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ApplyEditNewActivity activity = open(null);
        Uri uri = Uri.parse("content://gallery/images/7");
        // Two bad album results: a path column with no rows, then a row with only an id column.
        // Both must give the format toast and close the cursor.
        for (String column : new String[]{MediaStore.Images.Media.DATA, "_id"}) {
            activity.headPhotoView.performClick();
            activity.popupAlbumText.performClick();
            Intent album = shadowOf(activity).getNextStartedActivity();
            RoboCursor cursor = new RoboCursor();
            cursor.setColumnNames(Arrays.asList(column));
            cursor.setResults(column.equals("_id") ? new Object[][]{{7}} : new Object[0][]);
            // The shadow resolver returns this cursor for the picked URI, so the form's query
            // reads exactly these rows.
            shadowOf(activity.getContentResolver()).setCursor(uri, cursor);
            shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(uri));
            assertEquals("图片格式不正确，请重新选择!", ShadowToast.getTextOfLatestToast());
            assertTrue(cursor.getCloseWasCalled());
        }
    }
}
