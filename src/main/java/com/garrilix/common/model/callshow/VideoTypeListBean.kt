package com.garrilix.common.model.callshow

/**
 * Charging-animation video list of one category (paged). result.data carries the page: retcode
 * "2000" marks the end of the list, data the videos of the page.
 */
data class VideoTypeListBean(
    var code: Int = 0,
    var msg: String = "",
    var result: Result = Result()
) {
    data class Result(
        var data: Data = Data()
    ) {
        data class Data(
            var retcode: String = "",
            var data: List<Data> = listOf()
        ) {
            /** One video of the page. */
            class Data

            /** The video shown by the detail page. */
            class Data_2
        }
    }
}
