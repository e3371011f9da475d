// Stand-in for the sign-in screen (calvera://biz/user/login), a module of the product outside this
// project: it signs in the user whom the backend stand-in knows by the mobile number typed, sets
// AppContext's user and returns RESULT_OK. It checks no password.
package user.login;

import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.model.user.entity.User;

import java.util.Collections;

import base.util.ToastUtils;
import core.app.base.context.AppContext;

public class LoginActivity extends AppCompatActivity {
    public EditText mobile;
    public Button login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("登录");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        mobile = new EditText(this);
        mobile.setHint("手机号");
        mobile.setInputType(InputType.TYPE_CLASS_PHONE);
        login = new Button(this);
        login.setText("登录");
        login.setOnClickListener(v -> login());
        layout.addView(mobile);
        layout.addView(login);
        setContentView(layout);
    }

    public void login() {
        Object qo = Collections.singletonMap("contactInfoQO", Collections.singletonMap("mobile", mobile.getText().toString()));
        PostEngine.requestObject("/user/query", qo, new NetResponseListener() {
            @Override
            public void onSuccess(JSONResultO resultO) {
                User user = resultO.getObject(User.class);
                if (user == null) {
                    ToastUtils.show(LoginActivity.this, "该手机号未注册", Toast.LENGTH_SHORT);
                    return;
                }
                AppContext.getInstance().user.setValue(user);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(JSONResultO resultO) {
                ToastUtils.show(LoginActivity.this, resultO.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }
}
