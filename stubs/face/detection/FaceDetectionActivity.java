// Stand-in for the face-detection screen (calvera://biz/face/detection), a module of the product
// outside this project that works the device's camera: in place of the camera's photo it uploads a
// plain drawn one to the server, then answers as its callers read it. face_type=one2one: RESULT_OK
// with the photo's "image_id". face_type=register: the photo becomes the signed-in user's face on
// the server (/user/face/register), then RESULT_OK.
package face.detection;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.model.base.entity.Image;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import base.util.ToastUtils;
import core.app.base.context.AppContext;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FaceDetectionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("人脸识别中…");
        setContentView(text);
        Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFFE0B090);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), out.toByteArray());
        PostEngine.executor.execute(() -> PostEngine.answer(PostEngine.post("/upload", body), new Answer() {
            @Override
            public void onSuccess(JSONResultO resultO) {
                Image image = resultO.getObject(Image.class);
                if (!"register".equals(getIntent().getStringExtra("face_type"))) {
                    setResult(RESULT_OK, new Intent().putExtra("image_id", image.getId()));
                    finish();
                    return;
                }
                Map<String, String> face = new HashMap<>();
                face.put("id", AppContext.getInstance().getUserId());
                face.put("faceUrl", image.getDefaultImage());
                PostEngine.requestObject("/user/face/register", face, new Answer() {
                    @Override
                    public void onSuccess(JSONResultO resultO) {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        }));
    }

    /** A failure toasts the server's message and returns RESULT_CANCELED. */
    public abstract class Answer implements NetResponseListener {
        @Override
        public void onFailed(JSONResultO resultO) {
            ToastUtils.show(FaceDetectionActivity.this, resultO.getMessage(), Toast.LENGTH_SHORT);
            finish();
        }
    }
}
