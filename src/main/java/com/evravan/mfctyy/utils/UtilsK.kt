/*
 * Builds the fixed list of ring categories and sets an activity's window up for full-screen
 * layout. getRingCategory pairs each index from 0 to 10 with a drawable looked up by name and with
 * the matching entry of nameList. The loop range, the list size and the drawable names must
 * therefore stay in step.
 */
package com.evravan.mfctyy.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.evravan.mfctyy.MusicPlayerSdk
import com.evravan.mfctyy.bean.RingCategory

object UtilsK {

    /**
     * Order matters, because entry i is the display name of category i. The eleven entries cover
     * exactly the loop indices 0..10.
     */
    val nameList: List<String> = listOf(
        "最热",
        "抖音热歌",
        "搞笑来电",
        "古风",
        "广场舞曲",
        "欧美日韩",
        "起床铃",
        "情侣",
        "热播影视",
        "游戏动漫",
        "粤语"
    )

    fun getRingCategory(): MutableList<RingCategory> {
        val ringCategories: MutableList<RingCategory> = ArrayList()
        for (i in 0..10) {
            // getIdentifier returns 0 when no drawable named ic_ring_category_i exists, and that 0
            // is stored as it is.
            val identifier = MusicPlayerSdk.getmInstance()
                .resources
                .getIdentifier(
                    "ic_ring_category_$i",
                    "drawable",
                    MusicPlayerSdk.getmInstance().packageName
                )
            val name=nameList[i]

            ringCategories.add(RingCategory(i, identifier, name))

        }
        return ringCategories
    }


    const val PERMISSION_READ_EXTERNAL_STORAGE_CODE = 500
    /**
     * Lets content draw under the status bar, makes the bar transparent, then hides the action
     * bar. The activity must be an AppCompatActivity, or the cast throws.
     */
    fun hideStatusBarAndNavigationBar(activity: Activity) {
        // 获取window对象和decorView
        val window = activity.window
        val decorView = window.decorView

        // 设置flags让布局延伸到状态栏下方
        decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        // 设置状态栏背景透明
        window.statusBarColor = Color.TRANSPARENT

        hideActionBar(activity as AppCompatActivity)
    }

    private fun hideActionBar(activity: AppCompatActivity) {
        activity.apply {
            if (this.supportActionBar != null) {
                this.supportActionBar!!.hide()
            }
        }

    }
}
