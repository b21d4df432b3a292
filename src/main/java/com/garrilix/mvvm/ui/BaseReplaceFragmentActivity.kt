/*
 * Passes a fragment instance to a new activity through a process-wide map: newIntent stores it
 * under a fresh token, and initView takes it back out and shows it in R.id.content. Taking removes
 * the entry, so each token works once; any later use of the same intent, including after process
 * death, builds the class by reflection instead. Back presses and finish become LiveData events
 * for the hosted fragment, and every companion overload ends in start or launchForResult.
 */
package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.library_mvvm.R
import com.example.library_mvvm.databinding.ActivityReplaceFragmentBinding
import com.garrilix.mvvm.base.BaseDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * A screen that hosts one fragment, handed over by the static helpers ([start], [startFragment],
 * [startWithFragment], [launch], [launchForResult], [replaceFragment], [newIntent]).
 *
 * The fragment instance waits in a table under a token carried in the intent; after the
 * process was recreated it is rebuilt from its class name and arguments, which the intent also
 * carries.
 *
 * The hosted fragment hears about the screen closing through [finishLiveData] /
 * [baseFinishLiveData] (set once, with true, when [finish] runs), about back presses through
 * [backPressLiveData] (while it has an observer, back presses go there instead of closing the
 * screen; [isBackEnabled] is a flag the fragment keeps here for its own back handling).
 */
open class BaseReplaceFragmentActivity : BaseDbActivity<BaseViewModel, ActivityReplaceFragmentBinding>() {

    /**
     * Backs finishLiveData, baseFinishLiveData and pageShowLiveData; finish sets it at most once.
     */
    private val finishEvent = MutableLiveData<Boolean>()

    /** Set to true when the screen finishes. */
    val finishLiveData: LiveData<Boolean> get() = finishEvent

    /** The same event as [finishLiveData]. */
    val baseFinishLiveData: LiveData<Boolean> get() = finishEvent

    /** Set on each back press that the screen did not handle by closing. */
    val backPressLiveData = MutableLiveData<Boolean>()

    private var backEnabled = true

    private var finishing = false

    override fun layoutId(): Int = R.layout.activity_replace_fragment

    override fun initView(savedInstanceState: Bundle?) {
        // Registered with this activity as lifecycle owner, so the callback goes away when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // hasObservers also counts observers that are not active, so a fragment that
                // observes but is stopped still takes the back press.
                if (backPressLiveData.hasObservers()) {
                    backPressLiveData.value = true
                } else {
                    finish()
                }
            }
        })
        // After recreation the fragment manager has already put the old fragment back in the
        // container, so adding another would show two; the token was also used up on the first
        // take.
        if (savedInstanceState != null && supportFragmentManager.findFragmentById(R.id.content) != null) {
            return
        }
        val fragment = takeFragment(intent)
        // The token can be used up, the class name can be missing, or the class can fail to build;
        // in any of these cases the screen closes at once.
        if (fragment == null) {
            finish()
            return
        }
        replaceFragment(fragment, R.id.content)
    }

    /** The same event as [finishLiveData]: the cash rain home releases itself and shows its page-return ad on it. */
    fun pageShowLiveData(): LiveData<Boolean> = finishEvent

    /** Whether a back press may close the screen. */
    fun isBackEnabled(): Boolean = backEnabled

    fun setBackEnabled(enabled: Boolean) {
        backEnabled = enabled
    }

    override fun finish() {
        // The guard stops a second finish call from sending the event again; setting value this
        // way must happen on the main thread.
        if (!finishing) {
            finishing = true
            finishEvent.value = true
        }
        super.finish()
    }

    companion object {
        private const val EXTRA_TOKEN = "replace_fragment_token"
        private const val EXTRA_CLASS = "replace_fragment_class"
        private const val EXTRA_ARGS = "replace_fragment_args"

        /**
         * Shared by every screen in the process and locked on itself wherever it is touched; an
         * entry leaves only when takeFragment removes it.
         */
        private val pending = HashMap<String, Fragment>()
        /**
         * Advanced only inside synchronized(pending), so tokens run f0, f1, f2 with no repeat in
         * one process.
         */
        private var nextToken = 0

        /** This object, for callers that reach the helpers through an instance. */
        @JvmField
        val instance: Companion = this

        /** An intent that opens this screen showing [fragment]. */
        @JvmStatic
        fun newIntent(fragment: Fragment, context: Context?): Intent {
            // Throws IllegalArgumentException for a null context; start and launchForResult return
            // before they reach this.
            val ctx = requireNotNull(context) { "a context is needed to open ${fragment.javaClass.name}" }
            val token = synchronized(pending) {
                val key = "f${nextToken++}"
                pending[key] = fragment
                key
            }
            // Outside an activity there is no task to join, so startActivity needs NEW_TASK in
            // that case.
            return Intent(ctx, BaseReplaceFragmentActivity::class.java)
                .putExtra(EXTRA_TOKEN, token)
                .putExtra(EXTRA_CLASS, fragment.javaClass.name)
                .putExtra(EXTRA_ARGS, fragment.arguments)
                .apply { if (ctx !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        }

        /** Opens a screen showing [fragment]; nothing happens without a context. */
        @JvmStatic
        fun start(fragment: Fragment, context: Context?) {
            context ?: return
            context.startActivity(newIntent(fragment, context))
        }

        /** Opens a screen showing [fragment], whose arguments become [args]. */
        @JvmStatic
        fun start(fragment: Fragment, context: Context?, args: Bundle?) {
            // Null args keep whatever arguments the fragment already has.
            if (args != null) fragment.arguments = args
            start(fragment, context)
        }

        @JvmStatic
        fun startFragment(fragment: Fragment, context: Context?) = start(fragment, context)

        /** Opens a screen showing [fragment] through [launcher], so its result comes back there. */
        @JvmStatic
        fun startFragment(fragment: Fragment, context: Context?, launcher: ActivityResultLauncher<Intent>) =
            launchForResult(fragment, context, launcher)

        @JvmStatic
        fun startWithFragment(fragment: Fragment, context: Context?) = start(fragment, context)

        @JvmStatic
        fun launch(fragment: Fragment, context: Context?) = start(fragment, context)

        @JvmStatic
        fun replaceFragment(fragment: Fragment, context: Context?) = start(fragment, context)

        @JvmStatic
        fun replaceFragment(fragment: Fragment, context: Context?, args: Bundle?) = start(fragment, context, args)

        @JvmStatic
        fun launchForResult(fragment: Fragment, context: Context?, launcher: ActivityResultLauncher<Intent>) {
            // The context only builds the intent; the launcher starts the screen and receives its
            // result.
            context ?: return
            launcher.launch(newIntent(fragment, context))
        }

        private fun takeFragment(intent: Intent?): Fragment? {
            intent ?: return null
            val token = intent.getStringExtra(EXTRA_TOKEN)
            if (token != null) {
                // remove reads and clears in one step, so a second take of the same token misses
                // and falls through to the class name.
                synchronized(pending) { pending.remove(token) }?.let { return it }
            }
            val className = intent.getStringExtra(EXTRA_CLASS) ?: return null
            return try {
                (Class.forName(className).getDeclaredConstructor().newInstance() as Fragment).apply {
                    arguments = intent.getBundleExtra(EXTRA_ARGS)
                }
            } catch (e: ReflectiveOperationException) {
                null
            }
        }
    }
}
