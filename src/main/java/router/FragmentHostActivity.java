/*
 * Builds its container in code and, on first creation only, instantiates the fragment class named
 * by the FRAGMENT extra, passing the whole extras bundle, FRAGMENT key included, as its arguments.
 */
package router;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Shows the fragment that a route names by class, with the route's extras as its arguments.
 */
public class FragmentHostActivity extends AppCompatActivity {
    public static final String FRAGMENT = "route_fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // A generated id is needed because the transaction adds the fragment by container id.
        container.setId(android.view.View.generateViewId());
        setContentView(container);
        // Skipped on re-creation, when the fragment manager restores the fragment itself; adding
        // it again would stack a duplicate.
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra(FRAGMENT), getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
        }
    }
}
