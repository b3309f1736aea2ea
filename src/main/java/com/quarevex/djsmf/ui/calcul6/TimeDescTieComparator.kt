package com.quarevex.djsmf.ui.calcul6

import com.quarevex.djsmf.bean.ThingsRecord

// Falls back to descending time when the given comparator sees a tie.
class TimeDescTieComparator(private val topFirst: Comparator<ThingsRecord>) : Comparator<ThingsRecord> {
    /**
     * The pinned rule decides first, and only ties are ordered by time. Within each group, the
     * latest time comes first.
     */
    override fun compare(o1: ThingsRecord, o2: ThingsRecord): Int {
        val compareValue = topFirst.compare(o1, o2)
        return if (compareValue == 0) {
            compareValues(o2.time, o1.time)
        } else {
            compareValue
        }
    }

}
