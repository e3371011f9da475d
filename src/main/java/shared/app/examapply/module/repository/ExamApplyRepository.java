/*
 * Creates one ExamApplyApi proxy per repository and runs the calls built from it through request,
 * which gives the call and the target LiveData to the inherited execute. The remaining LiveData
 * fields have no writer in this class; code that shares the repository sets and observes them.
 */
package shared.app.examapply.module.repository;

import androidx.lifecycle.MutableLiveData;

import com.calvera.examapply.xuzhou.data.model.vo.CheckDownExamDetailVO;
import com.calvera.examapply.xuzhou.data.model.vo.ExamApplyRoleInfoVQ;

import java.util.List;

import lib.app.base.engine.response.ApiResponse;
import retrofit2.Call;
import shared.app.base.engine.resource.Resource;
import shared.app.examapply.module.api.ExamApplyApi;
import shared.core.mvvm.data.repository.RequestExecutor;

/**
 * The exam application's calls and the state of the loaded application: its ids, what the user
 * may do with it (needPay, cancelable, editable), the admission ticket and the submission's
 * answer (free, recordId).
 */
public class ExamApplyRepository extends RequestExecutor {

    /**
     * Field initializers run after the superclass constructor, so apiClient must already be set by
     * then.
     */
    public final ExamApplyApi api = apiClient.create(ExamApplyApi.class);

    /**
     * Targets for request; resource below builds the shared.app Resource these hold.
     */
    public final MutableLiveData<Resource<CheckDownExamDetailVO>> detailResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<List<ExamApplyRoleInfoVQ>>> roleListResult = new MutableLiveData<>();

    /**
     * Ids of the exam and of the user's application, null until something sets them.
     */
    public final MutableLiveData<Integer> examId = new MutableLiveData<>();
    public final MutableLiveData<Integer> applyId = new MutableLiveData<>();
    public final MutableLiveData<Boolean> needPay = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cancelable = new MutableLiveData<>();
    public final MutableLiveData<Boolean> editable = new MutableLiveData<>();
    public final MutableLiveData<Boolean> free = new MutableLiveData<>();
    public final MutableLiveData<String> recordId = new MutableLiveData<>();
    public final MutableLiveData<String> ticketCodeUrl = new MutableLiveData<>();
    public final MutableLiveData<String> ticketCode = new MutableLiveData<>();

    /**
     * The raw MutableLiveData accepts any LiveData, so the caller must pass one whose Resource
     * data type matches T; it goes to execute unchanged.
     */
    public <T> void request(MutableLiveData liveData, Call<ApiResponse<T>> call) {
        execute(liveData, call);
    }

    /**
     * Builds shared.app Resource objects, the type that detailResult and roleListResult hold.
     */
    @Override
    public Object resource(int status, Object data, String message) {
        return new Resource<>(status, data, message);
    }
}
