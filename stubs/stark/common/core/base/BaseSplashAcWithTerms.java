// Stand-in for the maker's splash page base, whose terms-of-use prompt is its own service: this one
// shows the page's layout and goes on at once.
package stark.common.core.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public abstract class BaseSplashAcWithTerms extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        doAfterAgreeTerms();
    }

    protected abstract int getLayoutId();

    protected abstract void doAfterAgreeTerms();
}
