// Stand-in for the JPush client (cn.jpush.android.service.JCommonService): the service the app
// extends so the push SDK can run in its process. Nothing to do without the push SDK.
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
