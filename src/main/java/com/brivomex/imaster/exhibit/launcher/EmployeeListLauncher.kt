/*
 * Opens the employee list screen from either a brand exhibitor or an invite entry, taking an actor
 * id and an image (icon or logo) from each. Every path ends in EmployeeListActivity.start, with an
 * empty string as the last argument.
 */
package com.brivomex.imaster.exhibit.launcher

import android.content.Context

import com.brivomex.imaster.exhibit.kotlin.employee.view.EmployeeListActivity
import com.brivomex.imaster.exhibit.model.response.HomeBrandExhibitor
import com.brivomex.imaster.exhibit.model.response.InviteListData

class EmployeeListLauncher {

    companion object {

        fun launch(context: Context, data: HomeBrandExhibitor) {
            launch(context, data.actorId, data.icon)
        }

        fun launch(context: Context, data: InviteListData) {
            launch(context, data.actorId, data.logo)
        }

        fun launch(context: Context, actorId: String, logo: String?) {
            EmployeeListActivity.start(context, actorId, logo, "")
        }

    }
}
