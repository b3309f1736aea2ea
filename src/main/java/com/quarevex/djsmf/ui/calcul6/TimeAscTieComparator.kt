package com.quarevex.djsmf.ui.calcul6

import com.quarevex.djsmf.bean.ThingsRecord

// Falls back to ascending time when the given comparator sees a tie.
class TimeAscTieComparator(private val topFirst: Comparator<ThingsRecord>) : Comparator<ThingsRecord> {
    /**
     * The pinned rule decides first, and only ties are ordered by time. Within each group, the
     * earliest time comes first.
     */
    override fun compare(o1: ThingsRecord, o2: ThingsRecord): Int {
        val compareValue = topFirst.compare(o1, o2)
        return if (compareValue == 0) {
            compareValues(o1.time, o2.time)
        } else {
            compareValue
        }
    }

}
