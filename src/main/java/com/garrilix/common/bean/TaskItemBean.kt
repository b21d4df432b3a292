/*
 * Carries a task item's status code, its status name and two text lines, each bound by Gson to a
 * snake_case key.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

data class TaskItemBean(
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("status_name")
    var statusName: String? = null,
    @SerializedName("text_one")
    var textOne: String? = null,
    @SerializedName("text_two")
    var textTwo: String? = null
)
