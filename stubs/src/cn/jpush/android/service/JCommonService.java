// Stand-in for JPush's service base (push and IM delivery, a service not rebuilt here): it runs when the host starts
// or binds it, and delivers nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
