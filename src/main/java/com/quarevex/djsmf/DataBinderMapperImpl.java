/*
 * Resolves a layout resource id and an inflated root view to the typed binding object for that
 * layout, and answers the reverse lookups that the data binding library asks for. A static
 * SparseIntArray first turns each R.layout id into a local number from 1 to 47. getDataBinder then
 * switches on that number, checks the root view's tag string and constructs the binding class for
 * that layout. getLayoutId goes the other way, from a tag string to an R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns a binding-variable number into its name
 * through InnerBrLookup. All tables are filled in static initializers, and the methods shown only
 * read them.
 */
package com.quarevex.djsmf;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarevex.djsmf.databinding.ActivityAboutUsBindingImpl;
import com.quarevex.djsmf.databinding.ActivityAddNewBindingImpl;
import com.quarevex.djsmf.databinding.ActivityAddRecordBindingImpl;
import com.quarevex.djsmf.databinding.ActivityAlarmEditBindingImpl;
import com.quarevex.djsmf.databinding.ActivityCompassBindingImpl;
import com.quarevex.djsmf.databinding.ActivityContactUsBindingImpl;
import com.quarevex.djsmf.databinding.ActivityCountdownDayBindingImpl;
import com.quarevex.djsmf.databinding.ActivityFestivalBindingImpl;
import com.quarevex.djsmf.databinding.ActivityFloatClockBindingImpl;
import com.quarevex.djsmf.databinding.ActivityGuideBindingImpl;
import com.quarevex.djsmf.databinding.ActivityLoginAccountBindingImpl;
import com.quarevex.djsmf.databinding.ActivityLoginBindingImpl;
import com.quarevex.djsmf.databinding.ActivityLoginPhoneBindingImpl;
import com.quarevex.djsmf.databinding.ActivityMainBindingImpl;
import com.quarevex.djsmf.databinding.ActivityScreenBindingImpl;
import com.quarevex.djsmf.databinding.ActivitySetSalaryBindingImpl;
import com.quarevex.djsmf.databinding.ActivitySettingSimpleBindingImpl;
import com.quarevex.djsmf.databinding.ActivitySimpleBindingImpl;
import com.quarevex.djsmf.databinding.ActivityStopwatchBindingImpl;
import com.quarevex.djsmf.databinding.ActivitySuggestionBindingImpl;
import com.quarevex.djsmf.databinding.ActivityTimerDetailBindingImpl;
import com.quarevex.djsmf.databinding.ActivityTitleListBindingImpl;
import com.quarevex.djsmf.databinding.ActivityWebviewBindingImpl;
import com.quarevex.djsmf.databinding.ActivityWorkTimeBindingImpl;
import com.quarevex.djsmf.databinding.ActivityWorkTimeSetBindingImpl;
import com.quarevex.djsmf.databinding.ActivityWorldTimeBindingImpl;
import com.quarevex.djsmf.databinding.AdapterItemPagerBindingImpl;
import com.quarevex.djsmf.databinding.DialogAdBindingImpl;
import com.quarevex.djsmf.databinding.DialogDataPickerBindingImpl;
import com.quarevex.djsmf.databinding.DialogPermissionBindingImpl;
import com.quarevex.djsmf.databinding.DialogTimerAddBindingImpl;
import com.quarevex.djsmf.databinding.DialogTimerEndBindingImpl;
import com.quarevex.djsmf.databinding.DialogTipBindingImpl;
import com.quarevex.djsmf.databinding.DialogTipNewBindingImpl;
import com.quarevex.djsmf.databinding.DialogWorkSalaryBindingImpl;
import com.quarevex.djsmf.databinding.Fragment2BindingImpl;
import com.quarevex.djsmf.databinding.Fragment3BindingImpl;
import com.quarevex.djsmf.databinding.Fragment4BindingImpl;
import com.quarevex.djsmf.databinding.FragmentCalendarBindingImpl;
import com.quarevex.djsmf.databinding.FragmentHomeBindingImpl;
import com.quarevex.djsmf.databinding.FragmentListBindingImpl;
import com.quarevex.djsmf.databinding.FragmentMineBindingImpl;
import com.quarevex.djsmf.databinding.LayoutCalendarItemBindingImpl;
import com.quarevex.djsmf.databinding.LayoutFloatClockItemBindingImpl;
import com.quarevex.djsmf.databinding.LayoutTimeBindingImpl;
import com.quarevex.djsmf.databinding.LayoutWorkSalaryBindingImpl;
import com.quarevex.djsmf.databinding.ListitemPermissionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * As a DataBinderMapper subclass, each method here overrides a lookup the library calls. Each
 * layout must stay consistent in four places: its LAYOUT_ constant, its INTERNAL_LAYOUT_ID_LOOKUP
 * put, its switch case in getDataBinder and its tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYADDNEW = 2;

  private static final int LAYOUT_ACTIVITYADDRECORD = 3;

  private static final int LAYOUT_ACTIVITYALARMEDIT = 4;

  private static final int LAYOUT_ACTIVITYCOMPASS = 5;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 6;

  private static final int LAYOUT_ACTIVITYCOUNTDOWNDAY = 7;

  private static final int LAYOUT_ACTIVITYFESTIVAL = 8;

  private static final int LAYOUT_ACTIVITYFLOATCLOCK = 9;

  private static final int LAYOUT_ACTIVITYGUIDE = 10;

  private static final int LAYOUT_ACTIVITYLOGIN = 11;

  private static final int LAYOUT_ACTIVITYLOGINACCOUNT = 12;

  private static final int LAYOUT_ACTIVITYLOGINPHONE = 13;

  private static final int LAYOUT_ACTIVITYMAIN = 14;

  private static final int LAYOUT_ACTIVITYSCREEN = 15;

  private static final int LAYOUT_ACTIVITYSETSALARY = 16;

  private static final int LAYOUT_ACTIVITYSETTINGSIMPLE = 17;

  private static final int LAYOUT_ACTIVITYSIMPLE = 18;

  private static final int LAYOUT_ACTIVITYSTOPWATCH = 19;

  private static final int LAYOUT_ACTIVITYSUGGESTION = 20;

  private static final int LAYOUT_ACTIVITYTIMERDETAIL = 21;

  private static final int LAYOUT_ACTIVITYTITLELIST = 22;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 23;

  private static final int LAYOUT_ACTIVITYWORKTIME = 24;

  private static final int LAYOUT_ACTIVITYWORKTIMESET = 25;

  private static final int LAYOUT_ACTIVITYWORLDTIME = 26;

  private static final int LAYOUT_ADAPTERITEMPAGER = 27;

  private static final int LAYOUT_DIALOGAD = 28;

  private static final int LAYOUT_DIALOGDATAPICKER = 29;

  private static final int LAYOUT_DIALOGPERMISSION = 30;

  private static final int LAYOUT_DIALOGTIMERADD = 31;

  private static final int LAYOUT_DIALOGTIMEREND = 32;

  private static final int LAYOUT_DIALOGTIP = 33;

  private static final int LAYOUT_DIALOGTIPNEW = 34;

  private static final int LAYOUT_DIALOGWORKSALARY = 35;

  /**
   * Numbers follow the alphabetical order of the layout names. The switch needs only that they are
   * distinct and above zero, so the order itself carries no meaning.
   */
  private static final int LAYOUT_FRAGMENT2 = 36;

  private static final int LAYOUT_FRAGMENT3 = 37;

  private static final int LAYOUT_FRAGMENT4 = 38;

  private static final int LAYOUT_FRAGMENTCALENDAR = 39;

  private static final int LAYOUT_FRAGMENTHOME = 40;

  private static final int LAYOUT_FRAGMENTLIST = 41;

  private static final int LAYOUT_FRAGMENTMINE = 42;

  private static final int LAYOUT_LAYOUTCALENDARITEM = 43;

  private static final int LAYOUT_LAYOUTFLOATCLOCKITEM = 44;

  private static final int LAYOUT_LAYOUTTIME = 45;

  private static final int LAYOUT_LAYOUTWORKSALARY = 46;

  /**
   * 47 is both the highest local number and the count of layouts handled here, which is why both
   * lookup tables are given 47 as their initial size.
   */
  private static final int LAYOUT_LISTITEMPERMISSION = 47;

  /**
   * Maps R.layout ids to the local numbers above, and is shared as a static by every instance. The
   * 47 passed in is only an initial capacity, so further puts would still be accepted.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Runs once when the class is initialised, before any method can read the table. If an
    // R.layout id were put twice, only the last local number would be kept.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_new, LAYOUT_ACTIVITYADDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_record, LAYOUT_ACTIVITYADDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alarm_edit, LAYOUT_ACTIVITYALARMEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compass, LAYOUT_ACTIVITYCOMPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_countdown_day, LAYOUT_ACTIVITYCOUNTDOWNDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_festival, LAYOUT_ACTIVITYFESTIVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_float_clock, LAYOUT_ACTIVITYFLOATCLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_account, LAYOUT_ACTIVITYLOGINACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_phone, LAYOUT_ACTIVITYLOGINPHONE);
    // Example: R.layout.activity_main is stored with value 14, so getDataBinder called with that
    // id reaches the LAYOUT_ACTIVITYMAIN case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_screen, LAYOUT_ACTIVITYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_salary, LAYOUT_ACTIVITYSETSALARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_simple, LAYOUT_ACTIVITYSETTINGSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple, LAYOUT_ACTIVITYSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stopwatch, LAYOUT_ACTIVITYSTOPWATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suggestion, LAYOUT_ACTIVITYSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_timer_detail, LAYOUT_ACTIVITYTIMERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_title_list, LAYOUT_ACTIVITYTITLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_time, LAYOUT_ACTIVITYWORKTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_time_set, LAYOUT_ACTIVITYWORKTIMESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_world_time, LAYOUT_ACTIVITYWORLDTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_pager, LAYOUT_ADAPTERITEMPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ad, LAYOUT_DIALOGAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_data_picker, LAYOUT_DIALOGDATAPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_timer_add, LAYOUT_DIALOGTIMERADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_timer_end, LAYOUT_DIALOGTIMEREND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip, LAYOUT_DIALOGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip_new, LAYOUT_DIALOGTIPNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_work_salary, LAYOUT_DIALOGWORKSALARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_2, LAYOUT_FRAGMENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_3, LAYOUT_FRAGMENT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_4, LAYOUT_FRAGMENT4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_calendar_item, LAYOUT_LAYOUTCALENDARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_float_clock_item, LAYOUT_LAYOUTFLOATCLOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_time, LAYOUT_LAYOUTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_work_salary, LAYOUT_LAYOUTWORKSALARY);
    // Last of the 47 puts. Each R.layout id here must also appear as a value in
    // InnerLayoutIdLookup, or getLayoutId can never return it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_permission, LAYOUT_LISTITEMPERMISSION);
  }

  /**
   * Builds the binding for a single root view in three steps. layoutId is translated to a local
   * number, the view's tag must equal the exact string for that layout, and then the matching
   * BindingImpl is constructed from bindingComponent and view. A layoutId missing from the table
   * returns null instead of throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Yields 0 when layoutId is not one of the 47 keys, for example a layout belonging to another
    // module. That skips the whole block and ends at the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. Each case compares with equals called on a String
      // constant, so a tag that is not a String simply fails the check and no cast is needed.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails here, before the switch, so every handled layout reports this same
        // message when its root has no tag.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name written as layout/<name>_0, and
      // otherwise throws IllegalArgumentException. No case falls through, because each one ends in
      // a return or a throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // Example: a view inflated from activity_about_us must carry the tag
          // layout/activity_about_us_0. A tag of layout/activity_add_new_0 throws here, even
          // though it is valid for another layout.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(bindingComponent, view);
          }
          // The message names both the expected layout and the tag actually found. That separates
          // a view tagged for another layout from one with no tag at all, which fails earlier with
          // a different message.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDNEW: {
          if ("layout/activity_add_new_0".equals(tag)) {
            return new ActivityAddNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRECORD: {
          if ("layout/activity_add_record_0".equals(tag)) {
            return new ActivityAddRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALARMEDIT: {
          if ("layout/activity_alarm_edit_0".equals(tag)) {
            return new ActivityAlarmEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_alarm_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPASS: {
          if ("layout/activity_compass_0".equals(tag)) {
            return new ActivityCompassBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_compass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTDOWNDAY: {
          if ("layout/activity_countdown_day_0".equals(tag)) {
            return new ActivityCountdownDayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_countdown_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFESTIVAL: {
          if ("layout/activity_festival_0".equals(tag)) {
            return new ActivityFestivalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_festival is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLOATCLOCK: {
          if ("layout/activity_float_clock_0".equals(tag)) {
            return new ActivityFloatClockBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_float_clock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINACCOUNT: {
          if ("layout/activity_login_account_0".equals(tag)) {
            return new ActivityLoginAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPHONE: {
          if ("layout/activity_login_phone_0".equals(tag)) {
            return new ActivityLoginPhoneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_phone is invalid. Received: " + tag);
        }
        // Example: layoutId R.layout.activity_main gives local number 14 and lands here, and the
        // view must then carry layout/activity_main_0 to get an ActivityMainBindingImpl.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCREEN: {
          if ("layout/activity_screen_0".equals(tag)) {
            return new ActivityScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETSALARY: {
          if ("layout/activity_set_salary_0".equals(tag)) {
            return new ActivitySetSalaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_salary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGSIMPLE: {
          if ("layout/activity_setting_simple_0".equals(tag)) {
            return new ActivitySettingSimpleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMPLE: {
          if ("layout/activity_simple_0".equals(tag)) {
            return new ActivitySimpleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOPWATCH: {
          if ("layout/activity_stopwatch_0".equals(tag)) {
            return new ActivityStopwatchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_stopwatch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUGGESTION: {
          if ("layout/activity_suggestion_0".equals(tag)) {
            return new ActivitySuggestionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMERDETAIL: {
          if ("layout/activity_timer_detail_0".equals(tag)) {
            return new ActivityTimerDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_timer_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTITLELIST: {
          if ("layout/activity_title_list_0".equals(tag)) {
            return new ActivityTitleListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_title_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORKTIME: {
          if ("layout/activity_work_time_0".equals(tag)) {
            return new ActivityWorkTimeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORKTIMESET: {
          if ("layout/activity_work_time_set_0".equals(tag)) {
            return new ActivityWorkTimeSetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_time_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORLDTIME: {
          if ("layout/activity_world_time_0".equals(tag)) {
            return new ActivityWorldTimeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_world_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMPAGER: {
          if ("layout/adapter_item_pager_0".equals(tag)) {
            return new AdapterItemPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAD: {
          if ("layout/dialog_ad_0".equals(tag)) {
            return new DialogAdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATAPICKER: {
          if ("layout/dialog_data_picker_0".equals(tag)) {
            return new DialogDataPickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_data_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSION: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new DialogPermissionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIMERADD: {
          if ("layout/dialog_timer_add_0".equals(tag)) {
            return new DialogTimerAddBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_timer_add is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIMEREND: {
          if ("layout/dialog_timer_end_0".equals(tag)) {
            return new DialogTimerEndBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_timer_end is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIP: {
          if ("layout/dialog_tip_0".equals(tag)) {
            return new DialogTipBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIPNEW: {
          if ("layout/dialog_tip_new_0".equals(tag)) {
            return new DialogTipNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWORKSALARY: {
          if ("layout/dialog_work_salary_0".equals(tag)) {
            return new DialogWorkSalaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_work_salary is invalid. Received: " + tag);
        }
        // The _0 suffix comes after the whole layout name, so fragment_2 needs the tag
        // layout/fragment_2_0, which ends in two numeric parts.
        case  LAYOUT_FRAGMENT2: {
          if ("layout/fragment_2_0".equals(tag)) {
            return new Fragment2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT3: {
          if ("layout/fragment_3_0".equals(tag)) {
            return new Fragment3BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT4: {
          if ("layout/fragment_4_0".equals(tag)) {
            return new Fragment4BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_4 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALENDAR: {
          if ("layout/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIST: {
          if ("layout/fragment_list_0".equals(tag)) {
            return new FragmentListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCALENDARITEM: {
          if ("layout/layout_calendar_item_0".equals(tag)) {
            return new LayoutCalendarItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_calendar_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLOATCLOCKITEM: {
          if ("layout/layout_float_clock_item_0".equals(tag)) {
            return new LayoutFloatClockItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_float_clock_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTIME: {
          if ("layout/layout_time_0".equals(tag)) {
            return new LayoutTimeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_time is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWORKSALARY: {
          if ("layout/layout_work_salary_0".equals(tag)) {
            return new LayoutWorkSalaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_work_salary is invalid. Received: " + tag);
        }
        // Last case. A new layout needs a case here as well as entries in both lookup tables;
        // without a case, its local number would pass the check above and end at return null.
        case  LAYOUT_LISTITEMPERMISSION: {
          if ("layout/listitem_permission_0".equals(tag)) {
            return new ListitemPermissionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for listitem_permission is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layoutId absent from INTERNAL_LAYOUT_ID_LOOKUP. A local number without a
    // case would end here too, though each number from 1 to 47 has one.
    return null;
  }

  /**
   * Variant for a binding given several root views. It returns null for a null or empty array and
   * for a layout not in the table. For a layout in the table, it only checks that views[0] has a
   * tag and still returns null, because there is no switch here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Tested first, so that views[0] below cannot throw on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the tags of the other views are never read.
      final Object tag = views[0].getTag();
      // Same error as the single-view path, so a root without a tag fails the same way in both
      // variants.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that gets past the checks above, whether the layout is handled here
    // or not.
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag such as layout/activity_main_0 into
   * R.layout.activity_main. Returns 0 for a null tag or for a tag that is not one of the 47 keys,
   * so callers can treat 0 as not found.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The match is exact, so a tag with a different suffix, such as layout/activity_main_1, is not
    // a key and gives null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before returning avoids unboxing a null Integer, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the number up in InnerBrLookup. Ids 0 to 11 return a name, for example 6 gives
   * homeViewModel, and any other id returns null because SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lists the mappers of five other modules, so the library can consult them for layouts and
   * variable ids this class answers with null or 0. The list and all five mapper objects are
   * created anew on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // An initial capacity of 5 matches the five add calls below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The base adapters mapper from the androidx data binding library is added first; the list
    // keeps the order of these add calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.hhjz.adlib.DataBinderMapperImpl());
    result.add(new com.evravan.mfctyy.DataBinderMapperImpl());
    result.add(new com.svkj.basemvvm.DataBinderMapperImpl());
    result.add(new com.dalnomex.tools.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding-variable number to variable name, with contiguous numbers 0 to 11. Number 0
   * holds _all, the name the data binding library uses for the id that stands for every variable.
   */
  public static class InnerBrLookup {
    /**
     * Initial capacity 12 matches the twelve entries put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "addRecordViewModel");
      sKeys.put(2, "baseViewModel");
      sKeys.put(3, "calendarViewModel");
      sKeys.put(4, "floatClockViewModel");
      sKeys.put(5, "guideViewModel");
      sKeys.put(6, "homeViewModel");
      sKeys.put(7, "mainViewModel");
      sKeys.put(8, "playMusicActivityViewModel");
      sKeys.put(9, "searchActivityViewModel");
      sKeys.put(10, "setSalaryViewModel");
      sKeys.put(11, "songListViewModel");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder. Each key is the exact tag string that one case
   * accepts, and each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to that case.
   * Keeping both tables in step lets a tag lead to an R.layout id and from there to the right
   * binding class.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The requested 47 is rounded up to a table of 64 slots, whose resize threshold of 48 stays
     * above the 47 keys put below, so filling it needs no resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      // Example: the tag layout/activity_about_us_0 yields R.layout.activity_about_us, which
      // INTERNAL_LAYOUT_ID_LOOKUP in turn maps to local number 1.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_add_new_0", R.layout.activity_add_new);
      sKeys.put("layout/activity_add_record_0", R.layout.activity_add_record);
      sKeys.put("layout/activity_alarm_edit_0", R.layout.activity_alarm_edit);
      sKeys.put("layout/activity_compass_0", R.layout.activity_compass);
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_countdown_day_0", R.layout.activity_countdown_day);
      sKeys.put("layout/activity_festival_0", R.layout.activity_festival);
      sKeys.put("layout/activity_float_clock_0", R.layout.activity_float_clock);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_account_0", R.layout.activity_login_account);
      sKeys.put("layout/activity_login_phone_0", R.layout.activity_login_phone);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_screen_0", R.layout.activity_screen);
      sKeys.put("layout/activity_set_salary_0", R.layout.activity_set_salary);
      sKeys.put("layout/activity_setting_simple_0", R.layout.activity_setting_simple);
      sKeys.put("layout/activity_simple_0", R.layout.activity_simple);
      sKeys.put("layout/activity_stopwatch_0", R.layout.activity_stopwatch);
      sKeys.put("layout/activity_suggestion_0", R.layout.activity_suggestion);
      sKeys.put("layout/activity_timer_detail_0", R.layout.activity_timer_detail);
      sKeys.put("layout/activity_title_list_0", R.layout.activity_title_list);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_work_time_0", R.layout.activity_work_time);
      sKeys.put("layout/activity_work_time_set_0", R.layout.activity_work_time_set);
      sKeys.put("layout/activity_world_time_0", R.layout.activity_world_time);
      sKeys.put("layout/adapter_item_pager_0", R.layout.adapter_item_pager);
      sKeys.put("layout/dialog_ad_0", R.layout.dialog_ad);
      sKeys.put("layout/dialog_data_picker_0", R.layout.dialog_data_picker);
      sKeys.put("layout/dialog_permission_0", R.layout.dialog_permission);
      sKeys.put("layout/dialog_timer_add_0", R.layout.dialog_timer_add);
      sKeys.put("layout/dialog_timer_end_0", R.layout.dialog_timer_end);
      sKeys.put("layout/dialog_tip_0", R.layout.dialog_tip);
      sKeys.put("layout/dialog_tip_new_0", R.layout.dialog_tip_new);
      sKeys.put("layout/dialog_work_salary_0", R.layout.dialog_work_salary);
      sKeys.put("layout/fragment_2_0", R.layout.fragment_2);
      sKeys.put("layout/fragment_3_0", R.layout.fragment_3);
      sKeys.put("layout/fragment_4_0", R.layout.fragment_4);
      sKeys.put("layout/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_list_0", R.layout.fragment_list);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/layout_calendar_item_0", R.layout.layout_calendar_item);
      sKeys.put("layout/layout_float_clock_item_0", R.layout.layout_float_clock_item);
      sKeys.put("layout/layout_time_0", R.layout.layout_time);
      sKeys.put("layout/layout_work_salary_0", R.layout.layout_work_salary);
      sKeys.put("layout/listitem_permission_0", R.layout.listitem_permission);
    }
  }
}
