/*
 * Hosts the app's tabbed pages and its login, search and compass entries. A tab tap or an
 * EXTRA_TAB in the launching intent writes an index into the view model's currentTab, and the
 * observer set up in initView passes each value to showTab. showTab hides every page, then shows
 * or creates the one tagged for that index. Pages are built lazily from the pages factories and
 * kept hidden rather than removed, so each keeps its state between visits.
 */
package com.quarevex.djsmf.ui

import android.content.Intent
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.quarevex.djsmf.BR
import com.quarevex.djsmf.R
import com.quarevex.djsmf.databinding.ActivityMainBinding
import com.quarevex.djsmf.ui.compass1.CompassActivity
import com.quarevex.djsmf.ui.fragment.Fragment2
import com.quarevex.djsmf.ui.fragment.Fragment3
import com.quarevex.djsmf.ui.fragment.Fragment4
import com.quarevex.djsmf.ui.mine.LoginActivity
import com.quarevex.djsmf.ui.home.HomeFragment
import com.evravan.mfctyy.bean.SetRing
import com.evravan.mfctyy.ui.play.PlayMusicFragment
import com.evravan.mfctyy.ui.search.SearchActivity
import com.evravan.mfctyy.ui.songs.SongListFragment
import com.quarevex.djsmf.ui.worktime1.CalendarFragment
import com.svkj.basemvvm.base.MvvmActivity
import org.greenrobot.eventbus.EventBus

/**
 * The main screen: the tab bar hosts the app's pages, currentTab selects one, and the entries
 * above open the other screens.
 */
class MainActivity : MvvmActivity<ActivityMainBinding, MainViewModel>() {

    // The page of each tab, in the order of the tab bar.
    private val pages: Map<Int, () -> Fragment> = mapOf(
        0 to { HomeFragment() },
        1 to { Fragment2() },
        3 to { PlayMusicFragment() },
        4 to { SongListFragment() },
        2 to { CalendarFragment() },
        5 to { Fragment3() },
        6 to { Fragment4() }
    )

    override fun getLayoutId(): Int = R.layout.activity_main
    override fun getBindingVariable(): Int = BR.mainViewModel
    override fun getViewModel(): MainViewModel = provideViewModel(MainViewModel::class.java)

    override fun initView() {
        // A tab's index is its position among llTabs' children, and that position must match the
        // keys of pages.
        mViewDataBinding.llTabs.children.forEachIndexed { index, tab ->
            tab.setOnClickListener { mViewModel.currentTab.value = index }
        }
        // LiveData hands a new observer the latest value, so any tab already in currentTab is
        // shown at once.
        mViewModel.currentTab.observe(this) { showTab(it) }
        mViewDataBinding.btnLogin.setOnClickListener { startActivity(Intent(this, LoginActivity::class.java)) }
        mViewDataBinding.btnSearch.setOnClickListener { startActivity(Intent(this, SearchActivity::class.java)) }
        mViewDataBinding.btnCompass.setOnClickListener { startActivity(Intent(this, CompassActivity::class.java)) }
        showTabOf(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // When the activity is reused, its tab request arrives here rather than in initView.
        showTabOf(intent)
    }

    // A screen may ask for a tab with EXTRA_TAB (the music search opens the player).
    private fun showTabOf(intent: Intent) {
        // Without the extra the current tab stays as it is; the default 0 is never used because
        // hasExtra is checked first.
        if (intent.hasExtra(EXTRA_TAB)) mViewModel.currentTab.value = intent.getIntExtra(EXTRA_TAB, 0)
    }

    override fun initData() {
    }

    // The player page asks for its ringtone permissions with code 200; each answer moves it to the next one.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 200) EventBus.getDefault().post(SetRing())
    }

    private fun showTab(index: Int) {
        mViewDataBinding.llTabs.children.forEachIndexed { i, tab -> tab.isSelected = i == index }
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        // Hides every page so that only the one chosen below shows; an index with no page, such as
        // 7, leaves all of them hidden.
        fm.fragments.forEach { transaction.hide(it) }
        val tag = "tab$index"
        // The tag keeps one instance per tab, also across recreation, because fragments restored
        // by the FragmentManager keep their tags.
        val page = fm.findFragmentByTag(tag)
        if (page != null) {
            transaction.show(page)
        } else {
            pages[index]?.let { transaction.add(R.id.fl_content, it.invoke(), tag) }
        }
        transaction.commit()
    }

    companion object {
        const val EXTRA_TAB = "tab"
        /**
         * The key of PlayMusicFragment in pages.
         */
        const val TAB_PLAYER = 3
    }
}
