package com.velbeto.aerox.winzone;

import androidx.appcompat.app.AppCompatActivity;

// Started by the other screens; the first commit says nothing of what it shows.
public class AeroxLeaderboardActivity extends AppCompatActivity {
}
