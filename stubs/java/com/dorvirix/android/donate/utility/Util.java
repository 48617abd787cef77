// Stand-in for the maker's billing library (com.dorvirix.android.donate): opens the user's mail app.
package com.dorvirix.android.donate.utility;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Util {

    public static void toEmail(Context context) {
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
    }
}
