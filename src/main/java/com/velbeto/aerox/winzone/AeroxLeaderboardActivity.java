package com.velbeto.aerox.winzone;

import androidx.appcompat.app.AppCompatActivity;

// Started by the other screens; it shows nothing of its own.
public class AeroxLeaderboardActivity extends AppCompatActivity {
}
