package com.DorvaLia.helpers

import android.content.DialogInterface

/** A dialog's refusing button ([kind]: the dialog it belongs to): closes the dialog and leaves things as they are. */
class DenyClickListener(val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
