/*
 * Supplies a ViewPager with pre-built ChildRecyclerView pages, titled by the membershipName at the
 * same position.
 */
package com.brivomex.imaster.exhibit.mine.VIP.adapter

import androidx.viewpager.widget.PagerAdapter
import android.view.View
import android.view.ViewGroup
import com.brivomex.imaster.exhibit.mine.VIP.view.ChildRecyclerView
import com.brivomex.imaster.exhibit.model.response.MemberRunctionPackageListResponse

class VipPagerAdapter(private val viewList: ArrayList<ChildRecyclerView>,
                      private val tabTitleList:  List<MemberRunctionPackageListResponse>) : PagerAdapter() {

    override fun getCount(): Int {
        return viewList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // getCount follows viewList, so tabTitleList needs at least as many entries or this index
        // throws.
        return tabTitleList[position].membershipName
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = viewList[position]
        // Removing before adding lets a page that is still attached be added again, since
        // destroyItem leaves pages in place.
        if (container == view.parent) {
            container.removeView(view)
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Identity works because instantiateItem returns the page itself as its key.
        return view === obj
    }
}
