/*
 * Uses the same descending isTop order as TopFirstComparator and never looks at time.
 */
package com.quarevex.djsmf.ui.calcul6

import com.quarevex.djsmf.bean.ThingsRecord

// Pinned records come first.
class TopFirstTieComparator : Comparator<ThingsRecord> {
    override fun compare(o1: ThingsRecord, o2: ThingsRecord): Int = compareValues(o2.isTop, o1.isTop)

}
