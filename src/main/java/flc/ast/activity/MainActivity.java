/*
 * Hosts three pages in one container and switches between them by hiding and showing, so each page
 * keeps its state; tabs[i] selects fragments[i]. Fragments are tagged "tab0" to "tab2", so a
 * recreated activity reuses the ones the FragmentManager restored instead of adding copies.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import flc.ast.fragment.BookFragment;
import flc.ast.fragment.ClockFragment;
import flc.ast.fragment.RecordFragment;

import xkh.zhangshangyuedu.dongyan.R;

/**
 * Main screen: three tabs hosting the book, clock-in and notes pages; one is shown at a time.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    private final Fragment[] fragments = {new BookFragment(), new ClockFragment(), new RecordFragment()};
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{findViewById(R.id.tvMainBook), findViewById(R.id.tvMainClock), findViewById(R.id.tvMainRecord)};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tabs[i].setOnClickListener(this);
            // On recreation the restored fragment replaces the fresh one in the array, so showTab
            // acts on fragments that are actually attached.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            } else {
                transaction.add(R.id.flMainContainer, fragments[i], "tab" + i);
            }
        }
        // commitNow attaches the fragments before showTab hides and shows them.
        transaction.commitNow();
        // Always opens on the first tab, even after recreation.
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            // The selected tab gets the first colour, the others the second.
            tabs[i].setTextColor(Color.parseColor(i == index ? "#FFA866" : "#999999"));
        }
        transaction.commitNow();
    }
}
