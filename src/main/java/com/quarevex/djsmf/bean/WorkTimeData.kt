/*
 * Serializable holder for one work setting: a day salary, a start and end time, and a work type.
 */
package com.quarevex.djsmf.bean

import java.io.Serializable

class WorkTimeData(
    var daySalary: Double = 0.0,
    var startTime: String = "",
    var endTime: String = "",
    var workType: String = ""
) : Serializable
