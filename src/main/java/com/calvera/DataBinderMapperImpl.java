/*
 * Acts as the app-level data binding mapper: it holds no layout bindings of its own and lists one
 * mapper per feature package plus the base adapters, for the data binding runtime to consult. Its
 * own tables are fixed in static initializers when the classes load: an empty set of tag-checked
 * layouts, an empty tag-to-layout map, and a table that turns binding variable ids back into their
 * names. Both getDataBinder overloads end in null unless they throw, and getLayoutId ends in 0 for
 * any tag while the map stays empty.
 */
package com.calvera;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a positive value when the root view of that layout must carry a tag.
   * SparseIntArray.get returns 0 for absent keys, and no entries are added in the static block, so
   * a layout id with no entry skips the tag check in both getDataBinder methods.
   */
  public static final SparseIntArray tagRequiredLayouts;
  static {
    tagRequiredLayouts = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 47 matches the 47 mappers added below, so the list does not grow while filling;
    // each call builds new mapper instances rather than reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(47);
    // Adding a feature package with its own bindings means adding its mapper to this list, and the
    // capacity above should follow the new count.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvera.academia.DataBinderMapperImpl());
    result.add(new com.calvera.activity.DataBinderMapperImpl());
    result.add(new com.calvera.application.DataBinderMapperImpl());
    result.add(new com.calvera.article.DataBinderMapperImpl());
    result.add(new com.calvera.baselibrary.DataBinderMapperImpl());
    result.add(new com.calvera.baseresource.DataBinderMapperImpl());
    result.add(new com.calvera.certificate.DataBinderMapperImpl());
    result.add(new com.calvera.cmpt.face.DataBinderMapperImpl());
    result.add(new com.calvera.cmpt.pay.DataBinderMapperImpl());
    result.add(new com.calvera.conference.DataBinderMapperImpl());
    result.add(new com.calvera.conferencework.DataBinderMapperImpl());
    result.add(new com.calvera.credit.DataBinderMapperImpl());
    result.add(new com.calvera.creditmanagement.DataBinderMapperImpl());
    result.add(new com.calvera.doctor.DataBinderMapperImpl());
    result.add(new com.calvera.edu.DataBinderMapperImpl());
    result.add(new com.calvera.exam.DataBinderMapperImpl());
    result.add(new com.calvera.examapply.DataBinderMapperImpl());
    result.add(new com.calvera.examapply.xuzhou.DataBinderMapperImpl());
    result.add(new com.calvera.expert.DataBinderMapperImpl());
    result.add(new com.calvera.group.DataBinderMapperImpl());
    result.add(new com.calvera.home.DataBinderMapperImpl());
    result.add(new com.calvera.hygienism.DataBinderMapperImpl());
    result.add(new com.calvera.identificationexpert.DataBinderMapperImpl());
    result.add(new com.calvera.invoice.DataBinderMapperImpl());
    result.add(new com.calvera.knowledge.DataBinderMapperImpl());
    result.add(new com.calvera.learning.DataBinderMapperImpl());
    result.add(new com.calvera.master.DataBinderMapperImpl());
    result.add(new com.calvera.medical.DataBinderMapperImpl());
    result.add(new com.calvera.medicine.DataBinderMapperImpl());
    result.add(new com.calvera.membership.DataBinderMapperImpl());
    result.add(new com.calvera.monitor.DataBinderMapperImpl());
    result.add(new com.calvera.news.DataBinderMapperImpl());
    result.add(new com.calvera.oa.hainan.DataBinderMapperImpl());
    result.add(new com.calvera.paper.DataBinderMapperImpl());
    result.add(new com.calvera.periodical.DataBinderMapperImpl());
    result.add(new com.calvera.plesson.DataBinderMapperImpl());
    result.add(new com.calvera.policy.DataBinderMapperImpl());
    result.add(new com.calvera.question.DataBinderMapperImpl());
    result.add(new com.calvera.rank.DataBinderMapperImpl());
    result.add(new com.calvera.school.DataBinderMapperImpl());
    result.add(new com.calvera.setting.DataBinderMapperImpl());
    result.add(new com.calvera.train.DataBinderMapperImpl());
    result.add(new com.calvera.user.DataBinderMapperImpl());
    result.add(new com.calvera.vip.DataBinderMapperImpl());
    result.add(new com.calvera.vote.DataBinderMapperImpl());
    result.add(new com.calvera.vote.hainan.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A result of 0 means the layout id is absent and the tag check is skipped; a positive value
    // requires the root view to carry a tag, and a missing tag throws RuntimeException instead of
    // returning null.
    int localizedLayoutId = tagRequiredLayouts.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null is reached whenever no exception was thrown, signalling that this mapper supplies no
    // binding for the layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 without touching the map, since 0 stands for no layout here.
    if (tag == null) {
      return 0;
    }
    // A tag absent from the map gives null, which becomes 0 instead of failing on unboxing; with
    // the map left empty every non-null tag also yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so ids outside 0 to 142 come back as
    // null; for example convertBrIdToString(53) returns "name" and convertBrIdToString(0) returns
    // "_all".
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // Checked before view[0] is read, so a null or empty array returns null instead of throwing;
    // for several roots only the first root's tag is tested.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = tagRequiredLayouts.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Kept as a nested holder so the table is built once, when the class is first used by
   * convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 143 equals the number of ids put below, 0 through 142 with no gaps; SparseArray
     * keeps keys sorted on insert, so putting 1 before 0 changes nothing in lookups.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(143);

    static {
      // Names are keyed by id, and a second put with the same id would replace the earlier name,
      // so each id appears once in this block.
      sKeys.put(1, "IDNumber");
      sKeys.put(0, "_all");
      sKeys.put(2, "approval");
      sKeys.put(3, "background");
      sKeys.put(4, "btnName");
      sKeys.put(5, "canApply");
      sKeys.put(6, "canBalanceChannel");
      sKeys.put(7, "canEnd");
      sKeys.put(8, "canMarksChannel");
      sKeys.put(9, "canPauseStart");
      sKeys.put(10, "canShowAdmissionTicket");
      sKeys.put(11, "canShowPass");
      sKeys.put(12, "canShowProgress");
      sKeys.put(13, "canStart");
      sKeys.put(14, "cardType");
      sKeys.put(15, "cardTypeStr");
      sKeys.put(16, "centerListener");
      sKeys.put(17, "content");
      sKeys.put(18, "data");
      sKeys.put(19, "date");
      sKeys.put(20, "dateStr");
      sKeys.put(21, "editable");
      sKeys.put(22, "educationStr");
      sKeys.put(23, "error");
      sKeys.put(24, "examQualifiedBoolean");
      sKeys.put(25, "fixedListener");
      sKeys.put(26, "gender");
      sKeys.put(27, "genderStr");
      sKeys.put(28, "hasAlipayChannel");
      sKeys.put(29, "hasBalanceChannel");
      sKeys.put(30, "hasBalancePrice");
      sKeys.put(31, "hasMarksChannel");
      sKeys.put(32, "hasMarksPrice");
      sKeys.put(33, "hasOfflinepayChannel");
      sKeys.put(34, "hasQualificationStr");
      sKeys.put(35, "hasWxpayChannel");
      sKeys.put(36, "hideArrow");
      sKeys.put(37, "hideTop");
      sKeys.put(38, "hint");
      sKeys.put(39, "img");
      sKeys.put(40, "imgListener");
      sKeys.put(41, "imgRowModel");
      sKeys.put(42, "isFirst");
      sKeys.put(43, "isLast");
      sKeys.put(44, "leftListener");
      sKeys.put(45, "listence");
      sKeys.put(46, "listener");
      sKeys.put(47, "liveStatusStr");
      sKeys.put(48, "mainModel");
      sKeys.put(49, "makeupCount");
      sKeys.put(50, "message");
      sKeys.put(51, "model");
      sKeys.put(52, "msgSubjectStr");
      sKeys.put(53, "name");
      sKeys.put(54, "noDataListener");
      sKeys.put(55, "noDataModel");
      sKeys.put(56, "organization");
      sKeys.put(57, "otherStr");
      sKeys.put(58, "parentVM");
      sKeys.put(59, "pause");
      sKeys.put(60, "person");
      sKeys.put(61, "personnelNatureStr");
      sKeys.put(62, "popupFixedListener");
      sKeys.put(63, "popupVariableListener");
      sKeys.put(64, "position");
      sKeys.put(65, "projectName");
      sKeys.put(66, "qrcodeStr");
      sKeys.put(67, "rightListener");
      sKeys.put(68, "score");
      sKeys.put(69, "showActiveServiceMilitary");
      sKeys.put(70, "showApplyNum");
      sKeys.put(71, "showArrow");
      sKeys.put(72, "showAssistDoctorPracticeRegister");
      sKeys.put(73, "showAssistDoctorQualification");
      sKeys.put(74, "showAuditList");
      sKeys.put(75, "showAuditorHandlerList");
      sKeys.put(76, "showBranch");
      sKeys.put(77, "showCertificateDate");
      sKeys.put(78, "showCertificateEndDate");
      sKeys.put(79, "showComment");
      sKeys.put(80, "showCompany");
      sKeys.put(81, "showCompanyExam");
      sKeys.put(82, "showCountersignOpinions");
      sKeys.put(83, "showCountry");
      sKeys.put(84, "showCurrentQualification");
      sKeys.put(85, "showCurrentUsers");
      sKeys.put(86, "showDoctorQualification");
      sKeys.put(87, "showEntryForm");
      sKeys.put(88, "showExamCode");
      sKeys.put(89, "showExamInfo");
      sKeys.put(90, "showExamLevel");
      sKeys.put(91, "showExamMajor");
      sKeys.put(92, "showExamProject");
      sKeys.put(93, "showExamType");
      sKeys.put(94, "showGraduate");
      sKeys.put(95, "showGraduateNumber");
      sKeys.put(96, "showGraduateOrProve");
      sKeys.put(97, "showHire");
      sKeys.put(98, "showIDCardBack");
      sKeys.put(99, "showIDCardFront");
      sKeys.put(100, "showLeaderOpinions");
      sKeys.put(101, "showMajor");
      sKeys.put(102, "showMajorCode");
      sKeys.put(103, "showMsg");
      sKeys.put(104, "showPlaceHolder");
      sKeys.put(105, "showPracticeAssistDoctorNumber");
      sKeys.put(106, "showPracticeAssistDoctorRegisterDate");
      sKeys.put(107, "showPracticeAssistQualificationDate");
      sKeys.put(108, "showPracticeAssistQualificationNumber");
      sKeys.put(109, "showPracticeRegister");
      sKeys.put(110, "showPromise");
      sKeys.put(111, "showQualification");
      sKeys.put(112, "showQualificationDate");
      sKeys.put(113, "showStatusCanceled");
      sKeys.put(114, "showStatusFailed");
      sKeys.put(115, "showStatusSuccess");
      sKeys.put(116, "showStatusWait");
      sKeys.put(117, "showStudyStyle");
      sKeys.put(118, "starSuffix");
      sKeys.put(119, "statusBoolean");
      sKeys.put(120, "statusString");
      sKeys.put(121, "stepFirst");
      sKeys.put(122, "stepSecond");
      sKeys.put(123, "subjectStr");
      sKeys.put(124, "title");
      sKeys.put(125, "titleLeft");
      sKeys.put(126, "titleLeftDrawable");
      sKeys.put(127, "titleLeftDrawableDirection");
      sKeys.put(128, "titleLeftDrawablePadding");
      sKeys.put(129, "titleRight");
      sKeys.put(130, "titleRightColor");
      sKeys.put(131, "titleRightDrawable");
      sKeys.put(132, "titleRightDrawableDirection");
      sKeys.put(133, "titleRightDrawablePadding");
      sKeys.put(134, "titlecolor");
      sKeys.put(135, "toolBarListener");
      sKeys.put(136, "toolBarModel");
      sKeys.put(137, "toolbarTitle");
      sKeys.put(138, "toolunderlinehide");
      sKeys.put(139, "tuitionFee");
      sKeys.put(140, "value");
      sKeys.put(141, "variableListener");
      sKeys.put(142, "year");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Created empty with no static block, so getLayoutId returns 0 for every tag as long as
     * nothing is put into this public map.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

  }
}
