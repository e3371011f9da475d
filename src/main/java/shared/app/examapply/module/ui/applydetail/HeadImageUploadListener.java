/*
 * Handles the result of the head image upload for the exam detail fragment. Either outcome first
 * hides the fragment's loading view. Success parses an Image from the response into the view
 * model's imageId, and failure shows a long toast.
 */
package shared.app.examapply.module.ui.applydetail;

import android.widget.Toast;
import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.model.base.entity.Image;
import com.calvera.examapply.xuzhou.fragment.applydetail.ExamApplyDetailFrament;
import com.calvera.examapply.xuzhou.fragment.applydetail.ExamApplyDetailVM;

import shared.app.base.utils.ToastUtils;

/**
 * The uploaded head image's id goes into the form; a failed upload is told with the server's
 * message.
 */
public class HeadImageUploadListener implements NetResponseListener {
    public final ExamApplyDetailFrament fragment;

    public HeadImageUploadListener(ExamApplyDetailFrament fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONResultO resultO) {
        // Hidden before the result is read, so the loading view goes away even if parsing fails.
        fragment.hideLoading();
        // fragment.viewModel must be an ExamApplyDetailVM for the cast below. A null image sets
        // imageId to null, which clears any earlier id.
        Image image = resultO.getObject(Image.class);
        ((ExamApplyDetailVM) fragment.viewModel).imageId.setValue(image != null ? image.getId() : null);
    }

    @Override
    public void onFailed(JSONResultO resultO) {
        fragment.hideLoading();
        // Shows the server's message exactly as given.
        ToastUtils.showToast(fragment.context, resultO.getMessage(), Toast.LENGTH_LONG);
    }
}
