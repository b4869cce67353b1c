package com.rentera.labor.utils.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Background service started by MainFgm.startService1 (which nothing calls); it does no work and
 * allows no binding.
 */
public class LiveRoomService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
