/*
 * Wraps the leave reply, in which outres holds the flag, the variant and the texts. Gson reads the
 * is_show key into isShow, and is_show() returns that same value under the server's name.
 */
package com.garrilix.common.bean.qcjb

import com.google.gson.annotations.SerializedName

/**
 * What to show when the user leaves the thousand-yuan quiz: outres says whether to show the
 * "come back" dialog (is_show 1), which variant (p) and its texts (tip_obj).
 */
data class AnswerBackBean(
    var code: Int? = 0,
    var msg: String? = "",
    var outres: Outres = Outres()
) {
    /**
     * outres, tip_obj and date have non-null types with defaults, so reading a dialog text needs
     * no null check on its containers.
     */
    data class Outres(
        @SerializedName("is_show")
        var isShow: Int = 0,
        var p: Int = 0,
        var tip_obj: TipObj = TipObj()
    ) {
        /** 1 when the leave dialog is to be shown. */
        fun is_show(): Int = isShow
    }

    /**
     * Texts of the leave dialog; date is passed on when the dialog leads to a withdrawal.
     */
    data class TipObj(
        var title_msg: String? = "",
        var title_msg_sub: String? = "",
        var date: String = ""
    )
}
