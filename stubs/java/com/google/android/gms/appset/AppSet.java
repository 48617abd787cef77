// Stand-in for Google Play services App Set (com.google.android.gms.appset): the id is made on the device.
package com.google.android.gms.appset;

import android.content.Context;

public class AppSet {

    public static AppSetIdClient getClient(Context context) {
        return new AppSetIdClient(context.getApplicationContext());
    }
}
