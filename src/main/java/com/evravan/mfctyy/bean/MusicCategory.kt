/*
 * Holds three song lists and turns them into display entries, each with an icon resource and a
 * title.
 */
package com.evravan.mfctyy.bean

import com.evravan.mfctyy.R

class MusicCategory(
    var douyin: List<MusicBean> = emptyList(),
    var siren: List<MusicBean> = emptyList(),
    var chaoliu: List<MusicBean> = emptyList()
) {
    /**
     * Builds a new list on each call in a fixed order: douyin, chaoliu, then siren, which is not
     * the constructor order. An empty list still produces its entry.
     */
    fun getDetailCategory(): List<MusicCategoryItem> {
        var list = ArrayList<MusicCategoryItem>()
        list.add(
            MusicCategoryItem(
                R.drawable.ic_music_type1,
                "巅峰热歌榜",
                douyin
            )
        )
        list.add(
            MusicCategoryItem(
                R.drawable.ic_music_type2,
                "潮流尝鲜榜",
                chaoliu
            )
        )
        list.add(
            MusicCategoryItem(
                R.drawable.ic_music_type3,
                "私人订制榜",
                siren
            )
        )
        return list
    }

    /**
     * One display entry. The songs list is shared with the MusicCategory it came from, not copied.
     */
    class MusicCategoryItem(

        var iconResId: Int,
        var categoryName: String,
        var musicBeans: List<MusicBean>,

    )

}
