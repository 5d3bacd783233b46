package com.jalvomex.photomusic.activity;

import android.support.v7.app.AppCompatActivity;

public class VideoActAlbum extends AppCompatActivity {
}
