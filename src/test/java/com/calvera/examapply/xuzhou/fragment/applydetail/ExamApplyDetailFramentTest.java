/*
 * Robolectric tests that drive the exam apply detail screen against an in-process backend server.
 * Each test instance starts its own server and takes that server's first stored exam apply record.
 * The @Before step opens the detail link as user u1 and waits for the paid submit label. Tests
 * then edit that record in place and call loadDetail to move the screen into another state. The
 * click and confirm helpers idle the main looper, and the checks read toasts, the stored records
 * and the static PaymentLauncher.order.
 */
package com.calvera.examapply.xuzhou.fragment.applydetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import com.calvera.baselibrary.model.user.entity.User;
import com.calvera.examapply.xuzhou.databinding.ExamapplyFragmentExamApplyDetailBinding;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import app.core.bind.mvvm.factory.ViewModelFactoryBuilder;
import backend.Backend;
import backend.BackendServer;
import core.app.base.context.AppContext;
import router.FragmentHostActivity;
import router.Router;
import shared.app.resource.common.pay.launcher.PaymentLauncher;
import shared.app.resource.view.dialog.input.ConfirmDialog;

@RunWith(RobolectricTestRunner.class)
public class ExamApplyDetailFramentTest {

    /**
     * JUnit builds a new instance for every test, so each test gets a fresh server; stop() shuts
     * it down.
     */
    final BackendServer server = Backend.start();
    /**
     * Later loads show the edits that tests make to this object, and submits write into it, so it
     * stands for the server's stored row.
     */
    final JsonObject record = server.collection("examApplies").get(0).getAsJsonObject();
    FragmentHostActivity activity;
    ExamApplyDetailFrament fragment;
    ExamapplyFragmentExamApplyDetailBinding binding;
    ExamApplyDetailVM vm;

    @Before
    public void open() {
        open("u1");
    }

    /** Opens the home entry's link as the given user, once the detail has set the button. */
    void open(String userId) {
        // Cached repositories and a leftover payment order are static. Clearing them keeps one
        // test's detail or payment from leaking into the next, and lets later checks of order see
        // only this test's payment.
        ViewModelFactoryBuilder.repositories.clear();
        PaymentLauncher.order = null;
        User user = new User();
        user.id = userId;
        user.contactInfo.mobile = "13912345678";
        // The mobile number comes from the logged-in user, and a new applicant with no stored
        // record still shows it.
        AppContext.USER.setValue(user);
        activity = Robolectric.buildActivity(FragmentHostActivity.class, Router.build("calvera://biz/exam/apply/detail?examType=guipei")
                .intent(RuntimeEnvironment.getApplication())).setup().get();
        fragment = (ExamApplyDetailFrament) activity.getSupportFragmentManager().getFragments().get(0);
        binding = (ExamapplyFragmentExamApplyDetailBinding) fragment.binding;
        vm = (ExamApplyDetailVM) fragment.viewModel;
        // A visible button with this label means the first detail load has finished and the record
        // needs payment.
        awaitButton("提交并支付");
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Both conditions are awaited because during a reload the button may still be visible with the
     * previous state's label.
     */
    void awaitButton(String text) {
        Backend.await(() -> binding.submitButton.getVisibility() == View.VISIBLE
                && text.equals(binding.submitButton.getText().toString()));
    }

    /**
     * Runs the work that click handlers and LiveData posted to the main looper before the test
     * goes on to assert.
     */
    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * With null the dialog is just accepted, as for plain confirmations. Any other text casts the
     * dialog to ConfirmDialog and types into its field first.
     */
    void confirm(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (text != null) {
            ((ConfirmDialog) dialog).editText.setText(text);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * The toast checked is the latest one shown, so it must be raised by this submit click.
     */
    void assertToastOnSubmit(String toast) {
        click(binding.submitButton);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailFillsTheFormAndPicksTheButtonByState() {
        assertEquals("报名信息", fragment.toolbarBinding.titleText.getText().toString());
        assertEquals("张明", binding.userNameText.getText().toString());
        assertEquals("男", binding.genderText.getText().toString());
        assertEquals("13912345678", binding.mobileText.getText().toString());
        assertEquals("2021-09-01", binding.trainStartDateText.getText().toString());
        assertEquals(View.VISIBLE, binding.guipeiLayout.getVisibility());
        assertEquals(View.GONE, binding.examEntryText.getVisibility());

        // A record with needPay false switches the label to plain submit and shows the exam entry
        // text.
        record.addProperty("needPay", false);
        vm.loadDetail();
        awaitButton("确认提交");
        assertEquals(View.VISIBLE, binding.examEntryText.getVisibility());

        // A record that is not editable but is cancelable offers cancellation. A ticket code adds
        // the toolbar link, and with no browser installed under Robolectric, tapping it toasts.
        record.addProperty("editable", false);
        record.addProperty("cancelable", true);
        record.addProperty("ticketCode", "XZ2024031");
        record.addProperty("ticketCodeUrl", "https://exam.example.org/ticket/XZ2024031");
        vm.loadDetail();
        awaitButton("取消报名");
        assertEquals("我的准考证", fragment.toolbarBinding.rightText.getText().toString());
        click(fragment.toolbarBinding.rightText);
        assertEquals("请下载浏览器", ShadowToast.getTextOfLatestToast());

        // When the record is neither editable nor cancelable, the submit button is hidden.
        record.addProperty("cancelable", false);
        vm.loadDetail();
        Backend.await(() -> binding.submitButton.getVisibility() == View.GONE);
    }

    @Test
    public void editsGenderTrainingDatesAndRole() {
        click(binding.genderText);
        AlertDialog gender = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 of the gender list is 女.
        gender.getListView().performItemClick(null, 1, 1);
        assertEquals("女", vm.gender.getValue());

        // a start after the end moves the end to it
        click(binding.trainStartDateText);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so (2024, 9, 10) is 2024-10-10. That start lies after
        // the stored end, so the end is moved to it.
        picker.getDatePicker().updateDate(2024, 9, 10);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> "2024-10-10".equals(binding.trainEndDateText.getText().toString()));
        // and an end before the start moves the start back
        click(binding.trainEndDateText);
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // (2021, 5, 1) is 2021-06-01. That end lies before the current start, so the start is
        // moved back to it.
        picker.getDatePicker().updateDate(2021, 5, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> "2021-06-01".equals(binding.trainStartDateText.getText().toString()));

        click(binding.roleText);
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView()).performItemClick(null, 2, 2);
        Backend.await(() -> "进修医师".equals(binding.roleText.getText().toString()));
        assertEquals(Integer.valueOf(3), vm.role.getValue());
    }

    @Test
    public void submitChecksTheFieldsThenSubmitsAndPaysTheFee() throws Exception {
        // Validation order is name, then ID card, then head photo; each toast appears only once
        // the earlier fields pass.
        click(binding.userNameText);
        confirm("");
        assertToastOnSubmit("请填写姓名!");
        click(binding.userNameText);
        confirm("李华");
        click(binding.idCardText);
        // This number differs from the accepted one only in its last character, so the ID check
        // looks at that character too.
        confirm("320302199001011234");
        assertToastOnSubmit("请填写有效的身份证号!");
        click(binding.idCardText);
        confirm("320302199001011233");
        assertToastOnSubmit("请上传头像!");

        File photo = File.createTempFile("head", ".png");
        // createTempFile already made the file, so without REPLACE_EXISTING the copy would fail
        // because the target exists.
        Files.copy(Paths.get("src/main/res/drawable/exam_apply_tianjia.png"), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Feeds the chosen photo straight into the result callback instead of going through the
        // picker.
        fragment.onActivityResult(ExamApplyDetailFrament.RESULT_PHOTO_CHOOSE, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // imageId is set once the photo has been uploaded.
        Backend.await(() -> vm.imageId.getValue() != null);
        assertEquals(View.VISIBLE, binding.deleteHeadImage.getVisibility());

        click(binding.submitButton);
        // Submit asks for confirmation first; accepting it saves the form and then launches
        // payment.
        confirm(null);
        Backend.await(() -> PaymentLauncher.order != null);
        assertEquals("李华", record.get("userName").getAsString());
        assertEquals(vm.imageId.getValue(), record.get("imageId").getAsString());
        // The business order id is "EX" followed by the apply record's id, as the new-applicant
        // test checks.
        assertEquals("EX20240501", PaymentLauncher.order.getBusinessOrderId());
        // the payment answers unpaid: the detail is loaded again and still asks for the fee
        Backend.await(() -> vm.repository.free.getValue() == null && vm.repository.detailResult.getValue().isSucceed());
        awaitButton("提交并支付");

        click(binding.deleteHeadImage);
        assertNull(vm.imageId.getValue());
    }

    @Test
    public void freeExamChecksTheFormLikeThePaidOne() {
        record.addProperty("needPay", false);
        vm.loadDetail();
        awaitButton("确认提交");
        assertToastOnSubmit("请上传头像!");
        click(binding.userNameText);
        confirm("");
        assertToastOnSubmit("请填写姓名!");
    }

    @Test
    public void freeExamSubmitsThenCancelsByExamId() {
        record.addProperty("needPay", false);
        JsonObject image = new JsonObject();
        image.addProperty("id", "img1");
        // Giving the record an image lets the free submit pass the head photo check.
        record.add("image", image);
        vm.loadDetail();
        awaitButton("确认提交");
        click(binding.submitButton);
        confirm(null);
        awaitButton("取消报名");
        // After a free submit the record becomes cancelable and no payment is launched.
        assertTrue(record.get("cancelable").getAsBoolean());
        assertNull(PaymentLauncher.order);

        // In the cancel state the button cancels without a confirm dialog. It stores a cancel
        // request for the record's exam id, 31.
        click(binding.submitButton);
        awaitButton("确认提交");
        assertEquals("31", server.collection("examApplyCancels").get(0).getAsJsonObject().get("examId").getAsString());
    }

    @Test
    public void newApplicantFillsTheEmptyFormThenPaysTheFee() {
        // User u2 has no stored apply, so the form starts empty apart from the mobile number taken
        // from the user.
        open("u2");
        assertEquals("", binding.userNameText.getText().toString());
        assertEquals("13912345678", binding.mobileText.getText().toString());
        // The views and values are parallel arrays; each text field opens an input dialog that
        // confirm fills.
        View[] texts = {binding.userNameText, binding.idCardText, binding.hospitalText, binding.schoolText, binding.trainingBaseText};
        String[] values = {"王芳", "320302199001011233", "徐州市第一人民医院", "南京医科大学", "徐州市中心医院"};
        for (int i = 0; i < texts.length; i++) {
            click(texts[i]);
            confirm(values[i]);
        }
        click(binding.genderText);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        click(binding.roleText);
        ((ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 0, 0);
        // Accepting each picker unchanged keeps its default date.
        for (View date : new View[]{binding.trainStartDateText, binding.trainEndDateText}) {
            click(date);
            ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }

        // the head photo menu offers only what the screen takes: a chosen photo
        ResolveInfo picker = new ResolveInfo();
        // Registers a resolver only for the image GET_CONTENT intent, so the photo menu offers
        // exactly one choice.
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "photos";
        picker.activityInfo.name = "Picker";
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        Shadows.shadowOf(activity.getPackageManager()).addResolveInfoForIntent(pick, picker);
        click(binding.headImage);
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(1, menu.getCount());
        assertEquals("从相册选择", menu.getItemAtPosition(0));
        menu.performItemClick(null, 0, 0);
        idle();
        // The screen starts the chooser for a result; receiveResult delivers the picked file back
        // through the activity.
        Intent started = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, started.getAction());
        Shadows.shadowOf(activity).receiveResult(started, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("src/main/res/drawable/exam_apply_tianjia.png").getAbsoluteFile())));
        Backend.await(() -> vm.imageId.getValue() != null);

        click(binding.submitButton);
        confirm(null);
        Backend.await(() -> PaymentLauncher.order != null);
        // The new apply is appended after the seeded one, at index 1.
        JsonObject applied = server.collection("examApplies").get(1).getAsJsonObject();
        assertEquals("王芳", applied.get("userName").getAsString());
        assertEquals(31, applied.get("examId").getAsInt());
        assertEquals("EX" + applied.get("id").getAsString(), PaymentLauncher.order.getBusinessOrderId());
        // The fee for exam 31 is 300.
        assertEquals(300.0, PaymentLauncher.order.getAmount(), 0);
    }
}
