/*
 * Builds the home screen as a swipeable pager with a row of tab buttons beneath it. The tab list
 * comes from getHomeTabs and depends on the VIP state at creation time. Each tab id does three
 * jobs: it picks the page's fragment, and it indexes both the label array and the icon array.
 * Button i of the bar always selects page i.
 */
package com.tools.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bjhytc.love.plants.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.getHomeTabDrawableArray
import com.tools.app.common.getHomeTabTextArray
import com.tools.app.common.getHomeTabs
import com.tools.app.common.createFragment as homeFragment
import com.tools.pay.PaySdk

/**
 * Home page of skin IV: pages over the home tabs, one tab button each. The "type" extra "ME" opens
 * the Me page; any other type keeps the first page.
 */
class MainIVActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutInflater.inflate(R.layout.activity_main_iv, null))
        // The VIP state is read once here. A later change only shows up once the activity is
        // created again.
        val tabs = getHomeTabs(PaySdk.isVip())
        val pager = findViewById<ViewPager2>(R.id.main_pager)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size
            // Pages are built lazily by the adapter, one fragment per tab id. For example, with
            // tabs [0, 2, 3], position 2 builds the page for tab id 3.
            override fun createFragment(position: Int): Fragment = homeFragment(tabs[position])
        }
        val labels = resources.getStringArray(getHomeTabTextArray())
        val icons = resources.obtainTypedArray(getHomeTabDrawableArray())
        val bar = findViewById<ViewGroup>(R.id.main_tabs)
        // Each tab needs a TextView child at the same index in main_tabs.
        tabs.forEachIndexed { i, tab ->
            val button = bar.getChildAt(i) as TextView
            button.text = labels[tab]
            button.setCompoundDrawablesWithIntrinsicBounds(0, icons.getResourceId(tab, 0), 0, 0)
            button.setOnClickListener { pager.currentItem = i }
        }
        // The typed array is recycled only after every getResourceId call has run, since those
        // calls read from it.
        icons.recycle()
        // Jumps straight to the page whose tab id is 3, without a scroll animation. Every other
        // type value, null included, stays on page 0.
        if (intent.getStringExtra("type") == "ME") pager.setCurrentItem(tabs.indexOf(3), false)
    }

    companion object {
        fun start(context: Context, type: String?) {
            context.startActivity(Intent(context, MainIVActivity::class.java)
                .putExtra("type", type))
        }
    }
}
