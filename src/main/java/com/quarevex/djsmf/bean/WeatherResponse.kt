package com.quarevex.djsmf.bean

class WeatherResponse<T> {
    /**
     * status : 状态码
     * data : 数据主体
     */
    val message: String = ""

    //状态码
    var status = 0
        /**
         * The setters are private, so outside code can only read status and data.
         */
        private set

    var data: T? = null
        private set
}
