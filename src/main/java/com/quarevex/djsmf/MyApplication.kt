/*
 * MyApplication is the process-wide Application. It fills the ad base class's configuration hooks
 * with fixed values, and on start-up it restores saved alarm, timer and work-time data from
 * preferences into in-memory stores. onCreate must register the singleton before anything else,
 * because the preference reads call getInstance(), which throws until it is set. Each stored JSON
 * string is parsed only when it is non-empty, so a missing key leaves that store as it was. On the
 * first run only, it opens the Room database and inserts two anniversary records through
 * ClockSettings, then clears the first-run flag so later launches skip this.
 */
package com.quarevex.djsmf

import androidx.room.Room

import com.google.gson.Gson
import com.hhjz.adlib.base.BaseAdApp
import com.hhjz.pdlib.AppStartPrivacyBuilder
import com.evravan.mfctyy.MusicPlayerSdk
import com.quarevex.djsmf.bean.ThingsRecord
import com.quarevex.djsmf.bean.TimerItem
import com.quarevex.djsmf.bean.WorkTimeData
import com.quarevex.djsmf.ui.HomeSplashActivity
import com.quarevex.djsmf.ui.MainActivity
import com.quarevex.djsmf.ui.calcul6.dao.ThingsDataBase
import com.qq.e.R

import util.ClockSettings

import com.clock.app.FoundingInsertCallback
import com.clock.app.NewYearInsertCallback
import com.clock.app.helper.AlarmDataStore
import com.clock.app.helper.AlarmListTypeToken
import com.clock.app.helper.ServerUrlConfig
import com.clock.app.helper.TimerDataStore
import com.clock.app.helper.TimerListTypeToken
import com.clock.app.helper.WorkTimeStore
import com.clock.app.helper.WorkTimeTypeToken

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MyApplication : BaseAdApp() {

    override val noInterActivities: Array<String>?
        get() = null

    override val isAgree: Boolean
        get() = false

    override fun getVipServiceUrl(): String? {
        return ""
    }

    override fun getVipRuleUrl(): String? {
        return ""
    }

    override fun getFlavor(): String {
        return "huawei"
    }

    override val versionCode: String
        get() = "6"

    override fun isDebug(): Boolean {
        return false
    }

    override fun onCreate() {
        super.onCreate()
        // A second onCreate in the same process fails here instead of silently replacing the
        // instance.
        if (instance != null) {
            throw IllegalStateException("Not a singleton")
        }
        instance = this
        // The empty-string default means a missing key skips parsing, and the existing alarmList
        // is kept.
        val alarmJson = ClockSettings.getPreference(getInstance(), "dataListAlarmHelper", "") as String
        if (alarmJson.isNotEmpty()) {
            AlarmDataStore.alarmList = Gson().fromJson(alarmJson, AlarmListTypeToken().type)
        }
        AlarmDataStore.alarmItems = AlarmDataStore.loadAlarmItems()
        val timerJson = ClockSettings.getPreference(getInstance(), "dataListTimerHelper", "") as String
        if (timerJson.isNotEmpty()) {
            TimerDataStore.timerList = Gson().fromJson(timerJson, TimerListTypeToken().type)
        }
        // This check covers both "nothing stored" and "stored list is empty". A user who deletes
        // every timer therefore gets the four defaults back on the next launch. Durations are in
        // milliseconds: 2 * 60 * 1000 = 120000 ms is two minutes.
        if (TimerDataStore.timerList.isEmpty()) {
            TimerDataStore.timerList.add(TimerItem("刷牙", 2 * 60 * 1000L))
            TimerDataStore.timerList.add(TimerItem("泡面", 3 * 60 * 1000L))
            TimerDataStore.timerList.add(TimerItem("水煮蛋", 10 * 60 * 1000L))
            TimerDataStore.timerList.add(TimerItem("专注（番茄）", 25 * 60 * 1000L))
            TimerDataStore.save()
        }
        val workJson = ClockSettings.getPreference(getInstance(), "workDataStr", "") as String
        if (workJson.isNotEmpty()) {
            // The explicit WorkTimeData type argument fixes the generic return type of fromJson
            // for this assignment.
            WorkTimeStore.workTimeData = Gson().fromJson<WorkTimeData>(workJson, WorkTimeTypeToken().type)
        }
        // The default is true, so the seeding block runs when the key has never been written.
        // After both inserts are issued, the key is set to false.
        val isFirstRun = ClockSettings.getPreference(this, "isFirstRun", true) as Boolean
        if (isFirstRun) {
            // 创建数据库实例
            val dao = Room.databaseBuilder(
                this,
                ThingsDataBase::class.java, "thingsData"
            ).build().recordDao()
            val firstThings = ThingsRecord()
            val firstThingsTitle = ThingsRecord()
            val foundingDay = ThingsRecord()
            try {
                // The current year is formatted as a string, converted to an Int, incremented, and
                // parsed as January 1st of the next year. The result is stored in epoch
                // milliseconds.
                val format = SimpleDateFormat("yyyy", Locale.getDefault())
                val curYear = format.format(Date())
                val nextYearTime =
                    SimpleDateFormat("yyyy-MM-dd").parse(
                        "${curYear.toInt().plus(1)}-01-01"
                    ).time
                firstThings.time = nextYearTime
                firstThingsTitle.time = nextYearTime
            } catch (e: Exception) {
                // Any failure while formatting, converting or parsing falls back to a fixed
                // literal date.
                val nextYearTime =
                    SimpleDateFormat("yyyy-MM-dd").parse("2026-01-01").time
                firstThings.time = nextYearTime
                firstThingsTitle.time = nextYearTime
            }
            // This parse uses the default time zone, so the stored millisecond value depends on
            // the device setting.
            foundingDay.time =
                SimpleDateFormat("yyyy-MM-dd").parse("1949-10-01").time
            firstThingsTitle.header = true
            firstThingsTitle.things = "新年"
            firstThingsTitle.classify = 0
            firstThingsTitle.restart = 0
            firstThingsTitle.top = false
            firstThingsTitle.canNotClick = true

            firstThings.things = "新年"
            firstThings.classify = 0
            firstThings.restart = 0
            firstThings.top = false
            firstThings.canNotClick = true


            foundingDay.things = "新中国成立"
            foundingDay.classify = 0
            foundingDay.restart = 0
            foundingDay.top = false
            foundingDay.canNotClick = true

            // Each insert is passed its own callback, built with this Application as the context.
            ClockSettings.insertThings(firstThings, dao, NewYearInsertCallback(this))
            ClockSettings.insertThings(foundingDay, dao, FoundingInsertCallback(this))
            ClockSettings.putPreference(this, "isFirstRun", false)
        }
    }

    /**
     * The base SDK setup runs first, then the music player SDK is initialised.
     */
    override fun initSdk() {
        super.initSdk()
        MusicPlayerSdk.initSdk()
    }

    companion object {
        /**
         * This is null until onCreate assigns it, and it is only written there.
         */
        private var instance: MyApplication? = null

        /**
         * It throws instead of returning null, so any call made before onCreate fails loudly.
         */
        fun getInstance(): MyApplication {
            if (instance == null) {
                throw IllegalStateException("Not yet initialized")
            }

            return instance!!
        }
    }

    override fun getOneKeyLoginShowPrivacyCheckBox(): Boolean {
        return false
    }

    override fun getSplashActivityClass(): Class<*> {
        return HomeSplashActivity::class.java
    }

    override fun getAppPackageName(): String {
        return packageName
    }

    override fun getMainActivityName(): String? {
        // It returns the simple class name, not the fully qualified one.
        return MainActivity::class.java.simpleName
    }

    override fun getAppName(): String {
        return getResources().getString(R.string.app_name)
    }

    override fun getUserServiceUrl(): String {
        // This passes the companion field, which is non-null only after onCreate has started.
        return ServerUrlConfig.userServiceUrl(instance)
    }


    override fun getSecretServiceUrl(): String? {
        return ServerUrlConfig.secretServiceUrl(instance)
    }

    override fun getDefaultVipType(): Int {
        return 0
    }

    override fun getAppStartTheme(): AppStartPrivacyBuilder.DialogTheme {
        return AppStartPrivacyBuilder.DialogTheme.WhiteBgAndBlueBt
    }

    override fun getAdFlavor(): String {
        return ""
    }

    override fun getUmengFlavor(): String {
        return ""
    }

    override fun getWxAppId(): String? {
        return null
    }

    override fun getWxAppSecret(): String? {
        return null
    }

}
