/*
 * Converts one Learning entity into display-ready LiveData fields for a list row. bind reads the
 * entity in guarded steps. The main block fills cover, title, dates, counts, status flags and the
 * price label. Sponsor and score have their own try blocks, so a failure in one leaves the others
 * intact. Values are computed into locals first and published together at the end, so even a
 * partly parsed entity sets every field, falling back to defaults.
 */
package com.calvera.learning.mvvm.learning.list.adapter;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvera.learning.R;
import com.calvera.learning.model.entity.Learning;
import com.calvera.learning.model.entity.LearningBaseInfo;

import app.shared.base.core.AppContext;

import java.text.SimpleDateFormat;

public class LearningItemVM extends ViewModel {
    public MutableLiveData<String> cover = new MutableLiveData<>();
    public MutableLiveData<String> titleText = new MutableLiveData<>();
    public MutableLiveData<String> dateRange = new MutableLiveData<>();
    public MutableLiveData<String> priceText = new MutableLiveData<>();
    public MutableLiveData<String> scoreText = new MutableLiveData<>();
    public MutableLiveData<Integer> learningCount = new MutableLiveData<>();
    public MutableLiveData<Boolean> finished = new MutableLiveData<>();
    public MutableLiveData<Boolean> isMuke = new MutableLiveData<>();
    public MutableLiveData<Boolean> isFree = new MutableLiveData<>();
    public String priceLabel = null;
    public MutableLiveData<String> sponsorText = new MutableLiveData<>();
    public MutableLiveData<String> learningCountText = new MutableLiveData<>();
    public MutableLiveData<Boolean> finishedFlag = new MutableLiveData<>();
    public MutableLiveData<Boolean> canLearn = new MutableLiveData<>();
    public MutableLiveData<Boolean> canApply = new MutableLiveData<>();
    public MutableLiveData<Boolean> showPrice = new MutableLiveData<>();
    public MutableLiveData<Boolean> applied = new MutableLiveData<>();
    /**
     * The entity last passed to bind; the adapter reads its free list to build the badges.
     */
    public Learning learning;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");

    public LearningItemVM(Learning learning) {
        bind(learning);
    }

    /**
     * Can be called again on the same instance to rebind, since every LiveData is overwritten.
     * Because it uses setValue, it must run on the main thread.
     */
    public void bind(Learning learning) {
        this.learning = learning;
        int learnerCount = 0;
        String cover = null;
        String title = null;
        String dateRange = null;
        String learningCount = null;
        boolean finished = false;
        boolean isMuke = false;
        boolean isFree = false;
        boolean applied = false;
        boolean canLearn = false;
        boolean canApply = false;
        boolean showPrice = false;
        String priceLabel = "";
        // Any exception here, such as a null baseInfo, skips the rest of this block. The remaining
        // locals keep their defaults above, for example an empty priceLabel.
        try {
            int count = learning.getLearningCount() != null ? learning.getLearningCount() : 0;
            learningCount = count + "人学习";
            LearningBaseInfo baseInfo = learning.getBaseInfo();
            cover = baseInfo.getTitleSpecImageMap() != null ?
                    baseInfo.getTitleSpecImageMap().get("default") : null;
            // A missing or empty default cover falls back to a drawable URI built from the bundled
            // placeholder's resource id.
            if (TextUtils.isEmpty(cover)) {
                cover = "drawable://" + R.drawable.conference_default_img;
            }
            title = baseInfo.getTitle();
            // Both dates are required. The range is the two dates in yyyy.MM.dd format joined by a
            // hyphen; otherwise it is null.
            dateRange = baseInfo.getBeginDate() != null && baseInfo.getEndDate() != null
                    ? dateFormat.format(baseInfo.getBeginDate()) + "-" + dateFormat.format(baseInfo.getEndDate())
                    : null;
            learnerCount = learning.getLearningCount() != null ? learning.getLearningCount() : 0;
            double points = baseInfo.getTuitionFeePoint() != null ? baseInfo.getTuitionFeePoint() : 0;
            double fee = baseInfo.getTuitionFee() != null ? baseInfo.getTuitionFee() : 0;
            // A null status object is caught here, so it only resets finished instead of aborting
            // the whole parse.
            try {
                finished = learning.getStatus().getFinish() != null ? learning.getStatus().getFinish() : false;
            } catch (Exception e) {
                finished = false;
            }
            isMuke = TextUtils.equals(learning.getLearningType(), "muke");
            // Muke entries never show as finished, always show the price, and get none of the
            // apply, learn or applied flags. Finished non-muke entries also get none of these
            // flags.
            if (isMuke) {
                finished = false;
                showPrice = true;
            } else if (!finished) {
                String status = learning.getLearningStatus();
                // Logged-out users are treated as not applied, whatever the server said.
                // "learning" enables learning, "success" marks the entry as applied, and null or
                // any other value enables applying.
                if (!AppContext.getInstance().isLogin()) {
                    status = "not_apply";
                }
                switch (status == null ? "" : status) {
                    case "learning":
                        canLearn = true;
                        break;
                    case "success":
                        applied = true;
                        break;
                    default:
                        canApply = true;
                        break;
                }
            }
            isFree = learning.getFreeList() != null && learning.getFreeList().size() > 0;
            // The label is free only when both amounts are zero or below. Otherwise a fee of 50
            // with 0 points gives "￥50.0", and when both are positive the fee text and points text
            // are joined with a slash.
            if (points <= 0 && fee <= 0) {
                priceLabel = "免费";
            } else {
                String feeText = fee > 0 ? "￥" + fee : "";
                String pointsText = points > 0 ? points + "积分" : "";
                priceLabel = points > 0 && fee > 0 ? feeText + "/" + pointsText : feeText + pointsText;
            }
        } catch (Exception e) {
            // 解析中途出错时，其余的值保持默认
        }
        String sponsor = null;
        try {
            sponsor = learning.getBaseInfo().getSponsor();
        } catch (Exception e) {
            // 取不到时保持 null
        }
        String scoreType = null;
        double score;
        // If the score DTO is missing, scoreType stays null and score falls back to 0.0. scoreText
        // then becomes empty, and priceText carries the score as text, for example "0.0".
        try {
            scoreType = learning.getScoreTypeDTO().getScoreTypeStr();
            score = learning.getScoreTypeDTO().getScore();
        } catch (Exception e) {
            score = 0.0;
        }
        this.cover.setValue(cover);
        this.titleText.setValue(title);
        this.scoreText.setValue(scoreType != null ? scoreType + ": " : "");
        this.priceText.setValue("" + score);
        this.dateRange.setValue(dateRange);
        this.learningCount.setValue(learnerCount);
        this.finished.setValue(finished);
        this.isMuke.setValue(isMuke);
        this.isFree.setValue(isFree);
        this.priceLabel = priceLabel;
        this.sponsorText.setValue(sponsor);
        this.learningCountText.setValue(learningCount);
        this.finishedFlag.setValue(finished);
        this.showPrice.setValue(showPrice);
        this.canApply.setValue(canApply);
        this.canLearn.setValue(canLearn);
        this.applied.setValue(applied);
    }

    public interface ItemListener {
        void onItemClick(int position, LearningItemVM vm);

        void onDetailClick(int position, LearningItemVM vm);

        void onBuyClick(int position, LearningItemVM vm);
    }
}
