// Replacement for the support library's FragmentActivity: only named by Glide's with(...) overloads.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
