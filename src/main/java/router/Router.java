/*
 * Fills SCREENS once, when the class loads, and hands out RouteBuilder objects that look a link up
 * there when they open it. build and of only wrap their argument. open copies the caller's extras
 * into a builder and starts it from the application instance.
 */
package router;

import android.os.Bundle;

import com.calvera.baselibrary.base.BaseApplicationLib;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the route to a screen by deep link, URL or class name.
 */
public class Router {

    /** The app's links (without their query) and the screen, activity or fragment, each opens. */
    public static final Map<String, String> SCREENS = new HashMap<>();

    static {
        // Keys are links without their query; values are fully qualified class names, and
        // RouteBuilder.screen decides whether one is opened as an activity or shown as a fragment
        // in FragmentHostActivity.
        SCREENS.put("calvera://biz/app/center", "com.calvera.application.ui.AppCenterActivity");
        SCREENS.put("calvera://biz/exam/apply/detail", "com.calvera.examapply.xuzhou.fragment.applydetail.ExamApplyDetailFrament");
        SCREENS.put("calvera://biz/membership/committee/apply/records", "com.calvera.membership.ui.specialcommittee.applyrecord.SpacialCommiteeApplyRecordsListFragment");
        SCREENS.put("calvera://biz/oa/officialcar", "com.calvera.oa.hainan.ui.officialcarsdetail.OAOfficialCarsDetailFragment");
        SCREENS.put("calvera://biz/oa/confroom", "com.calvera.oa.hainan.ui.reserveconfroom.OAReserveConfRoomDetailFragment");
        SCREENS.put("calvera://biz/oa/safetypatrol", "com.calvera.oa.hainan.ui.securitypatroldetail.OASecurityPatrolDetailFragment");
        SCREENS.put("calvera://biz/user/center", "com.calvera.membership.ui.member.me.MemberMeFragment");
        SCREENS.put("calvera://biz/vote/election/detail", "com.calvera.vote.hainan.fragment.electiondetail.ElectionDetailsListFragment");
        SCREENS.put("calvera://biz/doctor/apply", "com.calvera.doctor.ui.ApplyEditNewActivity");
        SCREENS.put("calvera://biz/user/organization/search/apply", "com.calvera.user.ui.OrganizationSearchActivity");
        SCREENS.put("calvera://biz/conference/work/detail", "com.calvera.conferencework.ui.detail.ConfWorkDetailActivity");
        SCREENS.put("calvera://biz/medical/office", "com.calvera.medical.ui.OfficeFilterActivity");
        SCREENS.put("calvera://biz/medical/doctor/search", "com.calvera.medical.ui.DoctorSearchActivity");
        SCREENS.put("calvera://biz/conference/detail", "com.calvera.conference.ui.ConfLiveLinkActivity");
        SCREENS.put("calvera://biz/learning/list", "com.calvera.learning.mvvm.learning.list.LearningListFragment");
        // outside screens, stand-ins in stubs/
        SCREENS.put("calvera://biz/user/login", "user.login.LoginActivity");
        SCREENS.put("calvera://biz/face/detection", "face.detection.FaceDetectionActivity");
    }

    /**
     * A shared instance for calling open; SCREENS, build and of are static.
     */
    public static final Router INSTANCE = new Router();

    public static RouteBuilder build(String target) {
        return new RouteBuilder(target);
    }

    /**
     * Same as build; any target works, not only a class name.
     */
    public static RouteBuilder of(String className) {
        return new RouteBuilder(className);
    }

    /** Opens the target from the application, with the given extras (may be null). */
    public void open(String target, Bundle extras) {
        RouteBuilder builder = build(target);
        // Null extras leave only the link's own query parameters as extras.
        if (extras != null) {
            // These are added after the query parameters, so a key present in both takes this
            // bundle's value.
            builder.extras.putAll(extras);
        }
        // When this context is not an Activity, go adds FLAG_ACTIVITY_NEW_TASK and ignores any
        // request code.
        builder.go(BaseApplicationLib.getInstance());
    }
}
