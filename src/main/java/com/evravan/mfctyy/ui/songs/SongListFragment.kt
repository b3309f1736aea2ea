/*
 * Shows the user's saved ring lists in a vertical RecyclerView and keeps that list in step with
 * stored data. initView registers the fragment on the default EventBus, builds the adapter, loads
 * the list and wires the create button to a dialog. The list is reloaded from SharePreferenceUtils
 * in three cases: once the UI is built, when the add dialog is confirmed, and when an
 * EB_UpdateRingListDetails event arrives. Separately, the view model's clickState is observed to
 * show a toast.
 */
package com.evravan.mfctyy.ui.songs

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evravan.mfctyy.BR
import com.evravan.mfctyy.R
import com.evravan.mfctyy.adapter.MineRingListAdapter
import com.evravan.mfctyy.bean.EB_UpdateRingListDetails
import com.evravan.mfctyy.bean.RingListDetails
import com.evravan.mfctyy.databinding.FragmentSongListBinding
import com.evravan.mfctyy.dialog.AddRingListDialogKt
import com.evravan.mfctyy.utils.SharePreferenceUtils
import com.svkj.basemvvm.base.MvvmFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SongListFragment : MvvmFragment<FragmentSongListBinding, SongListViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_song_list
    }

    override fun getViewModel(): SongListViewModel {
        return provideViewModel(SongListViewModel::class.java)
    }

    override fun getBindingVariable(): Int {
        return BR.songListViewModel
    }

    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        // Matched by the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        initUI()
        mViewDataBinding.tvCreateRingList.setOnClickListener {
            clickCreate()
        }
    }


    override fun initData() {

    }


    var adapter: MineRingListAdapter? = null

    /**
     * Starts empty and is handed to the adapter; later loads go through the adapter and never
     * reassign this field.
     */
    var ringLists: List<RingListDetails> = ArrayList()


    fun initUI() {
        val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mViewDataBinding.rvMineRinglist.layoutManager = linearLayoutManager
        adapter = MineRingListAdapter(ringLists)
        mViewDataBinding.rvMineRinglist.adapter = adapter
        adapter?.setOnItemClickListener { adapter, view, position ->

            when (view.id) {

            }
        }
        // Must run after the adapter is assigned above, since getRingList writes through it and
        // does nothing to the view while it is null.
        getRingList()
    }

    fun clickCreate() {
        val addRingListDialog = AddRingListDialogKt()
        addRingListDialog.tipListener = object : AddRingListDialogKt.TipListener {
            override fun clickSure() {
                getRingList()
            }

            override fun clickCancel() {

            }

        }
        addRingListDialog.show(childFragmentManager, "AddRingListDialogKt")

    }




    /**
     * Reloads by emptying the adapter's data and notifying it, then appending the stored list with
     * addData. An empty stored list leaves the view empty.
     */
    private fun getRingList() {
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        val ringDetailsList = SharePreferenceUtils.getRingDetailsList(requireContext())
        adapter?.addData(ringDetailsList)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the register call made in initView.
        EventBus.getDefault().unregister(this)

    }

    override fun initListener() {
        super.initListener()
        mViewModel.clickState.observe(this) {
            if (it == 1) {
                showToast("点击了1事件")
            }

        }
    }


    /**
     * Delivered on the main thread, so the adapter can be updated here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(details: EB_UpdateRingListDetails) {
       getRingList()
    }


}
