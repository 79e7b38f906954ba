package com.bralerix.ui.theme.detail;

import androidx.appcompat.app.AppCompatActivity;

// Theme apply page: only the members ActivityObserver case 4 calls (no route reaches it).
public class ThemeContentActivity extends AppCompatActivity {
}
