// Stand-in for the maker's web page activity (stark.common.basic.base.BaseWebviewActivity).
package stark.common.basic.base;

import android.app.Activity;

public abstract class BaseWebviewActivity extends Activity {
}
