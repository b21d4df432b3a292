/*
 * Maps a JSON response with Gson into a status code, a message and a result whose j_list holds two
 * blocks, bx and bj. Every constructor parameter has a default, so Kotlin emits a no-arg
 * constructor and keys absent from the JSON keep these defaults.
 */
package com.garrilix.common.model.walk

import com.google.gson.annotations.SerializedName

data class ToolLoanCalcModel(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: Result = Result()
) {

    data class

    Result(
        @SerializedName("j_list")
        var j_list: LoanCalc? = LoanCalc()
    )
    /**
     * Both blocks are nullable, so a response carrying an explicit null for bx or bj leaves that
     * field null despite its default.
     */
    data class LoanCalc(
        @SerializedName("bx")
        var bx: BxLoanCalc? = BxLoanCalc(),
        @SerializedName("bj")
        var bj: BjLoanCalc? = BjLoanCalc()
    )

    data class BxLoanCalc(
        @SerializedName("bxPerMonth")
        var bxPerMonth: String = "",
        @SerializedName("bxTotal")
        var bxTotal: String = "",
        @SerializedName("lxPerMonth")
        var lxPerMonth: String = "",
        @SerializedName("lxTotal")
        var lxTotal: String = ""
    )
    data class BjLoanCalc(
        @SerializedName("bxTotal")
        var bxTotal: String = "",
        @SerializedName("lxTotal")
        var lxTotal: String = "",
        @SerializedName("perMonth")
        var perMonth: List<String> = ArrayList(),
        @SerializedName("lxLastMonth")
        var lxLastMonth: String = "",
        @SerializedName("lxFirstMonth")
        var lxFirstMonth: String = "",
        @SerializedName("capital")
        var capital: String = ""
    )
}
