/*
 * Shows ToolChargeAnimFragment as the whole content view, with the opening transition turned off.
 */
package com.garrilix.dgcd.ui.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.garrilix.dgcd.ui.fragment.ToolChargeAnimFragment

class ChargeAnimActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0,0)
        supportFragmentManager.beginTransaction().apply{
            replace(android.R.id.content, ToolChargeAnimFragment())
        }.commitAllowingStateLoss()
    }
}
