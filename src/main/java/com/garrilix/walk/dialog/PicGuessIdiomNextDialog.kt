/*
 * Shows a centered popup after a correct picture-guess idiom answer. It fills a progress line from
 * a string resource, lays the answer out one character per item in a horizontal list, and loads a
 * banner ad into its ad frame. Cancel and confirm each run their own callback before dismissing,
 * so the caller can tell the two actions apart.
 */
package com.garrilix.walk.dialog

import android.app.Activity
import android.content.Context
import android.text.Html
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrilix.ad.msdk.presenter.AdBannerPresenter
import com.garrilix.walk.R
import com.garrilix.walk.adapter.PicGuessIdiomWordAdapter
import com.lxj.xpopup.core.CenterPopupView

class PicGuessIdiomNextDialog(
    @NonNull context: Context,
    private val progressText: String,
    private val answerText: String,
    private val confirmCallback: () -> Unit,
    private val cancelCallback: () -> Unit
) : CenterPopupView(context) {

    private val mAdapter by lazy { PicGuessIdiomWordAdapter() }

    override fun getImplLayoutId(): Int = R.layout.dialog_pic_guess_idiom_next

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvProgress).text =
            Html.fromHtml(context.getString(R.string.pic_guess_idiom_next_tip, progressText))
        findViewById<AppCompatImageView>(R.id.ivCancel).setOnClickListener {
            cancelCallback.invoke()
            dismiss()
        }
        findViewById<AppCompatImageView>(R.id.ivConfirm).setOnClickListener {
            confirmCallback.invoke()
            dismiss()
        }
        setupAnswerList()
        loadAd(findViewById(R.id.flAd))
    }

    private fun setupAnswerList() {
        val rvAnswer = findViewById<RecyclerView>(R.id.rvAnswer)
        rvAnswer.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rvAnswer.adapter = mAdapter
        // Each character of answerText becomes one list item, so a four-character idiom gives four
        // cells and an empty answer gives an empty list.
        mAdapter.setList(answerText.toCharArray().toList())
    }

    private fun loadAd(layout: FrameLayout) {
        // Both the presenter and showAd take context cast to Activity, so this popup has to be
        // created with an Activity context.
        AdBannerPresenter(context as Activity).apply {
            setAdConfig(1, "猜成语回答正确弹窗")
        }.showAd(layout, context as Activity)
    }
}
