/*
 * A bare AppCompatActivity shell: it sets a layout holding a fragment container and, on first
 * creation, places one AtmWithDrawFragment in it. All withdraw logic lives in that fragment.
 */
package com.garrilix.walk.home.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrilix.walk.R
import com.garrilix.walk.home.fragment.AtmWithDrawFragment

/**
 * ATM withdraw page (InnerSplashActivityNew position 10, route "/b_walk_feed/AtmWithDrawActivity"
 * from the wallet): hosts AtmWithDrawFragment, the withdraw screen WithdrawPresenter drives.
 */
@Route(path = "/b_walk_feed/AtmWithDrawActivity")
class AtmWithDrawActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_atm_withdraw)
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            // Uses replace, so the container holds exactly one withdraw fragment.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_atm_withdraw, AtmWithDrawFragment())
                .commit()
        }
    }
}
