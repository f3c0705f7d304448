/*
 * Paged list of one exhibitor's employees. It loads PAGE_SIZE items per page through
 * EmployeeListPresenterImpl and keeps the next page number in pageIndex. A tap returns the
 * employee as a selection result when isSelect is set. Otherwise it records an IM conversation and
 * opens a chat, unless the employee has no chat account. The first page's response replaces the
 * list and can show an empty or error view, while later pages append or mark load-more as failed.
 */
package com.brivomex.imaster.exhibit.kotlin.employee.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivomex.fashionshow.publicaudience.kotlin.employee.adapter.EmployeeListAdapter
import com.brivomex.imaster.exhibit.base.EFBaseActivity
import com.brivomex.imaster.exhibit.data.EFDBHelper
import com.brivomex.imaster.exhibit.employee.EmployeeListPresenter
import com.brivomex.imaster.exhibit.employee.EmployeeListView
import com.brivomex.imaster.exhibit.employee.presenter.EmployeeListPresenterImpl
import com.brivomex.imaster.exhibit.model.response.ReceptionDetailData
import com.brivomex.imaster.jingdong.R
import com.brivomex.imaster.moblib.ui.ChatActivity
import com.bumptech.glide.Glide

/**
 * 展商的员工（接待人员）列表，分页加载；点选一行与该员工聊天，选择接待人员时（actorData、isSelect）返回 receptionId、receptionName
 */
class EmployeeListActivity : EFBaseActivity(), EmployeeListView {

    companion object {
        private const val PAGE_SIZE = 20

        @JvmStatic
        fun start(context: Context, actorId: String?, logo: String?, name: String?) {
            val intent = Intent(context, EmployeeListActivity::class.java)
                    .putExtra("actorId", actorId)
                    .putExtra("logo", logo)
                    .putExtra("name", name)
            // Starting from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var presenter: EmployeeListPresenter
    private lateinit var adapter: EmployeeListAdapter
    private var actorId: String = ""
    private var isSelect = false
    private var pageIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_employee_list)
        // actorId is preferred over actorData; if neither is present the id is empty.
        actorId = intent.getStringExtra("actorId") ?: intent.getStringExtra("actorData") ?: ""
        // Selection mode is read from the string extra "true", not from a boolean extra.
        isSelect = intent.getStringExtra("isSelect") == "true"
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.employee_list_title), true)
                .setNavigationOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_employee_exhibitor_name)!!.text = intent.getStringExtra("name") ?: ""
        val logo = intent.getStringExtra("logo")
        if (!logo.isNullOrEmpty()) {
            Glide.with(this).load(logo).into(findViewById<ImageView>(R.id.iv_employee_exhibitor_logo)!!)
        }
        val recyclerView = findViewById<RecyclerView>(R.id.rv_employee_list)!!
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = EmployeeListAdapter(ArrayList())
        adapter.setIndicatorHidden(true)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position]
            if (isSelect) {
                setResult(Activity.RESULT_OK, Intent().putExtra("receptionId", bean.id).putExtra("receptionName", bean.name))
                finish()
            } else if (bean.easemobAccount.isNullOrEmpty()) {
                showToast(getString(R.string.exhibitor_consulting_offline))
            } else {
                // 添加会话到 db，再进入与该员工的聊天
                EFDBHelper.updateOrInsertIMConversation(bean.headImage, bean.name, bean.easemobAccount)
                ChatActivity.start(this, bean.easemobAccount, bean.name)
            }
        }
        // Load-more reuses pageIndex, which showEmployees has already advanced.
        adapter.setOnLoadMoreListener({ presenter.loadEmployees(actorId, pageIndex, PAGE_SIZE) }, recyclerView)
        presenter = EmployeeListPresenterImpl(this)
        showLoadingView()
        presenter.loadEmployees(actorId, pageIndex, PAGE_SIZE)
    }

    override fun showEmployees(data: ReceptionDetailData) {
        hiddenEmptyView()
        val list = data.list ?: ArrayList()
        // At this point pageIndex is still the page just loaded; it is incremented only after the
        // data is applied.
        if (pageIndex == 1) {
            adapter.setNewData(list)
        } else {
            adapter.addData(list)
        }
        if (adapter.data.isEmpty()) {
            showNoneDataView()
        }
        // Advanced only on success, so a failed load retries the same page.
        pageIndex++
        if (adapter.data.size >= data.total || list.isEmpty()) {
            adapter.loadMoreEnd()
        } else {
            adapter.loadMoreComplete()
        }
    }

    override fun showError(message: String?) {
        // pageIndex 1 means nothing has loaded yet, so a full-screen error with retry is shown;
        // otherwise only the load-more footer fails.
        if (pageIndex == 1) {
            showNetErrorView { presenter.loadEmployees(actorId, pageIndex, PAGE_SIZE) }
        } else {
            adapter.loadMoreFail()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.refresh()
    }
}
