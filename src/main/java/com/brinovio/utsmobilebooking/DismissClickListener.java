/*
 * Shared dialog button handler that only dismisses the dialog it belongs to; callers reuse the
 * single stateless INSTANCE.
 */
package com.brinovio.utsmobilebooking;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener
{
    public static final DismissClickListener INSTANCE;
    static {
        INSTANCE = new DismissClickListener();
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
    }
}
