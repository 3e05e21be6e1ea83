// Stand-in for the on-demand photo-editor module's editor screen (a dynamic feature that is not in this repo
// and can't be installed here): it shows which tool ("module_id") and which image (the intent's data, if any)
// it was opened with.
package com.obverex.photoeditor.apps.dynamicfeature.activity

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

class PhotoEditorActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            textSize = 20f
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.WHITE)
            text = "Photo editor\ntool: ${intent.getStringExtra("module_id")}\nimage: ${intent.data ?: "none"}"
        })
    }
}
