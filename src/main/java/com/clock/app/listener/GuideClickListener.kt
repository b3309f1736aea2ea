/*
 * On each click, passes the page position fixed at construction to the adapter's pageListener;
 * with no listener set, the click does nothing.
 */
package com.clock.app.listener

import android.view.View
import com.quarevex.djsmf.adapter.GuideAdapter

/**
 * The guide page's button: hands the page's position to the adapter's page listener.
 */
class GuideClickListener(private val adapter: GuideAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.pageListener?.invoke(position)
    }
}
