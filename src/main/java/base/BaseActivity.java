package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Read by the listeners of both activities.
     */
    public static int stateFlag;
}
