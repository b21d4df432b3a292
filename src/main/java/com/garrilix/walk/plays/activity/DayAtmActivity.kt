/*
 * Gives the ATM withdraw fragment a screen of its own. The layout holds one container, and the
 * fragment is added only when the activity starts fresh.
 */
package com.garrilix.walk.plays.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.walk.R
import com.garrilix.walk.home.fragment.AtmWithDrawFragment

/**
 * 每日ATM提现 (the home's daily ATM row): hosts AtmWithDrawFragment, the ATM withdraw screen that
 * WithdrawPresenter drives (amount, phone account, SMS code, holder name, submit).
 */
class DayAtmActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_atm_withdraw)
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            // replace, not add, so the container holds only this fragment.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_atm_withdraw, AtmWithDrawFragment())
                .commit()
        }
    }
}
