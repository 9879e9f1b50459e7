/*
 * Lays out the toolbar page in onCreate and keeps its Toolbar for subclasses. updateToolBar and
 * setTitle dereference mToolbar, so they work only after super.onCreate has run. showNewFragment
 * puts one fragment into a container, replacing whatever is there.
 */
package com.platform.usercenter.ac.support.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.platform.usercenter.account.support.R;

/** A page of the account centre under a toolbar: the toolbar's title and menu, one fragment below. */
public class BaseModToolbarActivity extends AppCompatActivity {
    private Toolbar mToolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mod_toolbar);
        mToolbar = findViewById(R.id.toolbar);
    }

    protected Context getSelfContext() {
        return this;
    }

    /** The title, whether the back arrow shows, and a menu with its click. */
    protected void updateToolBar(String title, boolean showBack, int menuRes,
                                 Toolbar.OnMenuItemClickListener listener) {
        mToolbar.setTitle(title);
        // The arrow and its listener are only ever added. A later call with showBack false leaves
        // an earlier arrow in place.
        if (showBack) {
            mToolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
            mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
        // Clearing first keeps repeated calls from stacking menu items. With menuRes 0 the menu
        // stays empty and the old click listener is left as it was.
        mToolbar.getMenu().clear();
        if (menuRes != 0) {
            mToolbar.inflateMenu(menuRes);
            mToolbar.setOnMenuItemClickListener(listener);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // This mirrors the title onto the toolbar, so it relies on mToolbar having been set in
        // onCreate.
        mToolbar.setTitle(title);
    }

    protected void showNewFragment(Fragment fragment, int containerId, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag);
        if (addToBackStack) {
            // The tag doubles as the back-stack entry name.
            transaction.addToBackStack(tag);
        }
        // This commits even after state is saved, so the swap is not refused then, but it may be
        // lost when the activity is restored.
        transaction.commitAllowingStateLoss();
    }
}
