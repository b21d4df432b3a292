/*
 * Data classes that mirror the nested reply code/msg/result.data.{retcode,data}. Every property
 * has a default, so each class has a no-argument constructor and an instance built empty holds
 * empty strings and lists.
 */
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
        /**
         * Each nested class supplies its own defaults, so Data() alone gives an empty video list
         * and a default Song.
         */
        data class Data(
            var retcode: String = "",
            var data: List<Data_2> = listOf()
        ) {
            /**
             * A video of the page as the list and detail pages show it: title (nm), cover (pvurl),
             * video url and its song.
             */
            data class Data_2(
                var nm: String = "",
                var pvurl: String = "",
                var url: String = "",
                var song: Song = Song()
            )

            /** The song of a video. */
            data class Song(
                var singer: String = ""
            )
        }
    }
}
