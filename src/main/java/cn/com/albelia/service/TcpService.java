package cn.com.albelia.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Runs while the app is logged in to a controller: started after a successful login
 * (MiniListActivity), stopped on logout (HomeActivity, MiniSettingActivity). The device link itself
 * lives in the native library, so the service holds no state and binds nothing.
 */
public class TcpService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the process is killed the system recreates the service, with a null intent, which is
        // never read here.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null: the service is started, not bound.
        return null;
    }

}
