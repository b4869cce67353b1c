/*
 * Launches activities from an Activity through an explicit intent.
 */
package com.rentera.frame.tool

import android.app.Activity
import android.content.Intent
import android.os.Bundle

object StartActTool {

    /**
     * A code of -1 starts without a result; any other value uses startActivityForResult, so act
     * gets that code back in onActivityResult.
     */
    fun Start(act: Activity, cls: Class<*>, data: Bundle?, code: Int) {
        val intent = Intent()
        intent.setClass(act,cls)
        if (data != null) {
            intent.putExtras(data)
        }
        if(code != -1){
            act.startActivityForResult(intent, code)
        }else{
            act.startActivity(intent)
        }

    }

    /**
     * Starts cls as the only activity of a new task, clearing the existing task so Back does not
     * return to earlier screens.
     */
    fun Start(act: Activity, cls: Class<*>,top: Boolean){
        val intent = Intent()
        intent.setClass(act,cls)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        act.startActivity(intent)
    }

}
