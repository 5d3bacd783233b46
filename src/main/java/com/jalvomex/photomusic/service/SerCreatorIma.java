package com.jalvomex.photomusic.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SerCreatorIma extends Service {
    public static boolean running;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
