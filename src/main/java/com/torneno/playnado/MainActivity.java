/*
 * Hosts the app's main screens in main_container: the first launch adds HomeFragment, and the four
 * bottom-bar items each replace the shown screen with a new fragment instance, recording every
 * change on the back stack.
 */
package com.torneno.playnado;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.torneno.playnado.Fragment.HomeFragment;
import com.torneno.playnado.Fragment.ProfileFragment;
import com.torneno.playnado.Fragment.ReferFriendFragment;
import com.torneno.playnado.Fragment.WithdrawFragment;

/**
 * The start: opens on HomeFragment, and the bottom bar's items show the other screens in
 * main_container.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Each tap creates a new fragment, so tapping the item already shown still pushes another
        // back-stack entry.
        findViewById(R.id.nav_home).setOnClickListener(v -> showFragment(new HomeFragment()));
        findViewById(R.id.nav_wallet).setOnClickListener(v -> showFragment(new WithdrawFragment()));
        findViewById(R.id.nav_award).setOnClickListener(v -> showFragment(new ReferFriendFragment()));
        findViewById(R.id.nav_profile).setOnClickListener(v -> showFragment(new ProfileFragment()));

        // Only on a fresh start: after recreation the fragment manager restores the shown fragment
        // itself, and adding here would put a second home on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_container, new HomeFragment())
                    .commit();
        }
    }

    /**
     * The screen left behind goes on the back stack, so it stays attached to this activity and
     * the answers that it is still waiting for find their context.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
