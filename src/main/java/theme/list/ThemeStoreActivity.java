/*
 * An activity whose entire content area is a ThemeListFragment.
 */
package theme.list;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

// Hosts the theme store list.
public final class ThemeStoreActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only on a fresh start; after recreation the fragment manager restores
        // the existing one, and adding again would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ThemeListFragment()).commit();
        }
    }
}
